/*
 * Captures an e5 owner, a string, a flag and a w1 value and, when run, forwards all four in that
 * order to the static h2.a or h2.b.
 */
package app.dispatch;

import com.inmobi.media.e5;
import com.inmobi.media.h2;
import com.inmobi.media.w1;

public final class FlagActionRunnable implements Runnable {

    public final int mode;
    public final e5 owner;
    public final String text;
    public final boolean flag;
    public final w1 config;

    public FlagActionRunnable(e5 owner, String text, boolean flag, w1 config, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.text = text;
        this.flag = flag;
        this.config = config;
    }

    @Override
    public final void run() {
        // Mode 0 selects h2.a; every other value selects h2.b.
        switch (this.mode) {
            case 0:
                h2.a(this.owner, this.text, this.flag, this.config);
                break;
            default:
                h2.b(this.owner, this.text, this.flag, this.config);
                break;
        }

    }

}
