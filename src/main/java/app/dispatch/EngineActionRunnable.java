/*
 * Defers one of three static e9 calls on a captured owner, picked by mode: 0 calls D, 1 calls z,
 * and any other value calls C.
 */
package app.dispatch;

import com.inmobi.media.e9;

public final class EngineActionRunnable implements Runnable {

    public final int mode;
    public final e9 owner;

    public EngineActionRunnable(e9 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                e9.D(this.owner);
                break;
            case 1:
                e9.z(this.owner);
                break;
            default:
                e9.C(this.owner);
                break;
        }

    }

}
