/*
 * Defers a static dd call on a captured HashMap; the map is held by reference, so changes made
 * before running are seen. Mode 0 calls dd.b, others dd.a.
 */
package app.dispatch;

import com.inmobi.media.dd;

import java.util.HashMap;

public final class MapActionRunnable implements Runnable {

    public final int mode;
    public final HashMap map;

    public MapActionRunnable(HashMap map, int mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                dd.b(this.map);
                break;
            default:
                dd.a(this.map);
                break;
        }

    }

}
