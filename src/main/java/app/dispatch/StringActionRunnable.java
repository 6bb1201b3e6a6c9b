/*
 * Defers a static g6 call with a captured owner and string: mode 0 calls g6.c, 1 calls g6.a, and
 * any other value calls g6.b.
 */
package app.dispatch;

import com.inmobi.media.g6;

public final class StringActionRunnable implements Runnable {

    public final int mode;
    public final g6 owner;
    public final String text;

    public StringActionRunnable(g6 owner, String text, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                g6.c(this.owner, this.text);
                break;
            case 1:
                g6.a(this.owner, this.text);
                break;
            default:
                g6.b(this.owner, this.text);
                break;
        }

    }

}
