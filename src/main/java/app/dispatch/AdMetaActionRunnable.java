/*
 * Holds an e9 owner, an AdMetaInfo and a mode so that running it later calls one of two static e9
 * methods with both values.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.e9;

public final class AdMetaActionRunnable implements Runnable {

    public final int mode;
    public final e9 owner;
    public final AdMetaInfo info;

    public AdMetaActionRunnable(e9 owner, AdMetaInfo info, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        // Mode 0 calls e9.B; any other mode, not just 1, calls e9.E.
        switch (this.mode) {
            case 0:
                e9.B(this.owner, this.info);
                break;
            default:
                e9.E(this.owner, this.info);
                break;
        }

    }

}
