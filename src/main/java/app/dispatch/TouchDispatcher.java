/*
 * Touch listener that routes each event, with the view and the captured r3 owner, to one of four
 * static r3 methods chosen by mode.
 */
package app.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.r3;

public final class TouchDispatcher implements View.OnTouchListener {

    public final int mode;
    public final r3 owner;

    public TouchDispatcher(r3 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The chosen method's result is returned as is, and under the View.OnTouchListener
        // contract true marks the event as consumed. Mode 0 calls b, 1 calls d, 2 calls c, and
        // others call a.
        switch (this.mode) {
            case 0:
                return r3.b(this.owner, view, motionEvent);
            case 1:
                return r3.d(this.owner, view, motionEvent);
            case 2:
                return r3.c(this.owner, view, motionEvent);
            default:
                return r3.a(this.owner, view, motionEvent);
        }

    }

}
