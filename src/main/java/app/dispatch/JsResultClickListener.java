/*
 * Dialog click listener that hands the captured JsResult, the dialog and the clicked button index
 * to one of three static gb$h methods.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.gb$h;

public final class JsResultClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final JsResult result;

    public JsResultClickListener(JsResult result, int mode) {
        this.mode = mode;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 calls gb$h.b, 1 calls gb$h.c, and any other value calls gb$h.a.
        switch (this.mode) {
            case 0:
                gb$h.b(this.result, dialogInterface, which);
                break;
            case 1:
                gb$h.c(this.result, dialogInterface, which);
                break;
            default:
                gb$h.a(this.result, dialogInterface, which);
                break;
        }

    }

}
