/*
 * Defers a static n6 call on a captured owner: mode 0 calls c, 1 calls b, and any other value
 * calls a.
 */
package app.dispatch;

import com.inmobi.media.n6;

public final class IndexedOpRunnable implements Runnable {

    public final int mode;
    public final n6 owner;

    public IndexedOpRunnable(n6 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                n6.c(this.owner);
                break;
            case 1:
                n6.b(this.owner);
                break;
            default:
                n6.a(this.owner);
                break;
        }

    }

}
