/*
 * Defers a static d6 call on a captured owner: mode 0 calls c, 1 calls d, 2 calls e, and any other
 * value calls b.
 */
package app.dispatch;

import com.inmobi.media.d6;

public final class IndexedTaskRunnable implements Runnable {

    public final int mode;
    public final d6 owner;

    public IndexedTaskRunnable(d6 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                d6.c(this.owner);
                break;
            case 1:
                d6.d(this.owner);
                break;
            case 2:
                d6.e(this.owner);
                break;
            default:
                d6.b(this.owner);
                break;
        }

    }

}
