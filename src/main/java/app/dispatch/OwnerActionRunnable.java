/*
 * Defers a static g6 call on a captured owner: mode 0 calls g6.c, 1 calls g6.b, and any other
 * value calls g6.a.
 */
package app.dispatch;

import com.inmobi.media.g6;

public final class OwnerActionRunnable implements Runnable {

    public final int mode;
    public final g6 owner;

    public OwnerActionRunnable(g6 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                g6.c(this.owner);
                break;
            case 1:
                g6.b(this.owner);
                break;
            default:
                g6.a(this.owner);
                break;
        }

    }

}
