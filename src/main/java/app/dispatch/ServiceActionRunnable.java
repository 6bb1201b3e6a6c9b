/*
 * Defers a static w7 call on a captured owner: mode 0 calls e, 1 calls d, 2 calls a, and any other
 * value calls b.
 */
package app.dispatch;

import com.inmobi.media.w7;

public final class ServiceActionRunnable implements Runnable {

    public final int mode;
    public final w7 owner;

    public ServiceActionRunnable(w7 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                w7.e(this.owner);
                break;
            case 1:
                w7.d(this.owner);
                break;
            case 2:
                w7.a(this.owner);
                break;
            default:
                w7.b(this.owner);
                break;
        }

    }

}
