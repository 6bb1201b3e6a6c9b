/*
 * Defers one of five static m1 calls on a captured owner, chosen by mode.
 */
package app.dispatch;

import com.inmobi.media.m1;

public final class IndexedActionRunnable implements Runnable {

    public final int mode;
    public final m1 owner;

    public IndexedActionRunnable(m1 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // 0 calls f, 1 calls d, 2 calls c, 3 calls e, and any other value, including negatives,
        // calls g.
        switch (this.mode) {
            case 0:
                m1.f(this.owner);
                break;
            case 1:
                m1.d(this.owner);
                break;
            case 2:
                m1.c(this.owner);
                break;
            case 3:
                m1.e(this.owner);
                break;
            default:
                m1.g(this.owner);
                break;
        }

    }

}
