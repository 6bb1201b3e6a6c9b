/*
 * Captures a g6 owner with a flag and a string and, when run, passes all three unchanged to g6.a
 * or g6.b depending on the mode.
 */
package app.dispatch;

import com.inmobi.media.g6;

public final class BoolStringActionRunnable implements Runnable {

    public final int mode;
    public final boolean flag;
    public final g6 owner;
    public final String text;

    public BoolStringActionRunnable(g6 owner, boolean flag, String text, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final void run() {
        // Only mode 0 selects g6.a; every other value selects g6.b.
        switch (this.mode) {
            case 0:
                g6.a(this.owner, this.flag, this.text);
                break;
            default:
                g6.b(this.owner, this.flag, this.text);
                break;
        }

    }

}
