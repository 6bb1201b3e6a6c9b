/*
 * Carries an owner and a byte for one of two static targets, with the owner typed as Object
 * because the two targets take different owner types.
 */
package app.dispatch;

import com.inmobi.media.cd;
import com.inmobi.media.l0_2;
import com.inmobi.media.l0_2$c;

public final class ByteArgRunnable implements Runnable {

    public final int mode;
    public final Object owner;
    public final byte value;

    public ByteArgRunnable(Object owner, byte value, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        // Mode 0 casts the owner to cd and other modes cast it to l0_2, so a mismatched owner
        // fails with ClassCastException only when run, not at construction.
        switch (this.mode) {
            case 0:
                cd.a((cd) this.owner, this.value);
                break;
            default:
                l0_2$c.a((l0_2) this.owner, this.value);
                break;
        }

    }

}
