/*
 * Defers a static o8 call on a captured WeakReference, passing the reference object itself rather
 * than what it points to.
 */
package app.dispatch;

import com.inmobi.media.o8;

import java.lang.ref.WeakReference;

public final class WeakRefActionRunnable implements Runnable {

    public final int mode;
    public final WeakReference reference;

    /**
     * Unlike the other runnables in this package, the mode comes first in the constructor.
     */
    public WeakRefActionRunnable(int mode, WeakReference reference) {
        this.mode = mode;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                o8.b(this.reference);
                break;
            default:
                o8.a(this.reference);
                break;
        }

    }

}
