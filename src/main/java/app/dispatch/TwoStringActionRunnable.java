/*
 * Captures a g6 owner and two strings and, when run, passes them in the order owner, first, second
 * to one of five static g6 methods.
 */
package app.dispatch;

import com.inmobi.media.g6;

public final class TwoStringActionRunnable implements Runnable {

    public final int mode;
    public final g6 owner;
    public final String first;
    public final String second;

    public TwoStringActionRunnable(g6 owner, String first, String second, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // 0 calls b, 1 calls e, 2 calls d, 3 calls a, and any other value calls c.
        switch (this.mode) {
            case 0:
                g6.b(this.owner, this.first, this.second);
                break;
            case 1:
                g6.e(this.owner, this.first, this.second);
                break;
            case 2:
                g6.d(this.owner, this.first, this.second);
                break;
            case 3:
                g6.a(this.owner, this.first, this.second);
                break;
            default:
                g6.c(this.owner, this.first, this.second);
                break;
        }

    }

}
