/*
 * Defers a static eb call on a captured owner; mode 0 calls eb.b and any other mode calls eb.c.
 */
package app.dispatch;

import com.inmobi.media.eb;

public final class EventActionRunnable implements Runnable {

    public final int mode;
    public final eb owner;

    public EventActionRunnable(eb owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                eb.b(this.owner);
                break;
            default:
                eb.c(this.owner);
                break;
        }

    }

}
