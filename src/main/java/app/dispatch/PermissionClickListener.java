/*
 * Dialog click listener for two kinds of target, with the owner typed Object and the extra typed
 * Comparable so one field can hold either a String or a Uri.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.gb$h;

public final class PermissionClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object owner;
    public final Comparable extra;

    public PermissionClickListener(Object owner, Comparable extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Modes 0 and 1 need a GeolocationPermissions.Callback owner with a String extra, for
        // gb$h.a and gb$h.b; any other mode needs an applovin a.c owner with a Uri extra. A
        // mismatch fails with ClassCastException on click.
        switch (this.mode) {
            case 0:
                gb$h.a((GeolocationPermissions.Callback) this.owner, (String) this.extra, dialogInterface, which);
                break;
            case 1:
                gb$h.b((GeolocationPermissions.Callback) this.owner, (String) this.extra, dialogInterface, which);
                break;
            default:
                com.applovin.impl.privacy.a.c.g((com.applovin.impl.privacy.a.c) this.owner, (Uri) this.extra, dialogInterface, which);
                break;
        }

    }

}
