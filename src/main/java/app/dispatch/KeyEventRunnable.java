/*
 * Defers a call to one of two f0.a overloads with a captured owner, timestamp, flag and e0 value.
 * The callback field is typed KeyEvent.Callback because both Activity and View implement it.
 */
package app.dispatch;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.f0;

public final class KeyEventRunnable implements Runnable {

    public final int mode;
    public final KeyEvent.Callback callback;
    public final long timestamp;
    public final boolean flag;
    public final com.inmobi.media.e0 info;
    public final f0 owner;

    public KeyEventRunnable(f0 owner, KeyEvent.Callback callback, long timestamp, boolean flag, com.inmobi.media.e0 info, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
        this.timestamp = timestamp;
        this.flag = flag;
        this.info = info;
    }

    @Override
    public final void run() {
        // Mode 0 casts to Activity and other modes cast to View, which picks the overload; a
        // callback of the other type fails with ClassCastException when run.
        switch (this.mode) {
            case 0:
                f0.a(this.owner, (Activity) this.callback, this.timestamp, this.flag, this.info);
                break;
            default:
                f0.a(this.owner, (View) this.callback, this.timestamp, this.flag, this.info);
                break;
        }

    }

}
