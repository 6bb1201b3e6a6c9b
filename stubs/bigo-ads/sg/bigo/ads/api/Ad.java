// Plain stand-in for Bigo Ads (not served by Maven Central): only the members the app calls.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

/** What the formats share here: a zero-price bid, the interaction listener and the show sequence. */
public abstract class Ad {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String slotId;
    protected AdInteractionListener listener;
    private final AdBid bid = new AdBid();
    private boolean destroyed;

    protected Ad(String slotId) {
        this.slotId = slotId;
    }

    public AdBid getBid() {
        return bid;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /** Reports the impression on the main looper, once the ad is on screen. */
    protected void impression() {
        MAIN.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdImpression();
            }
        });
    }

    /** A full-screen show: opened and the impression, then closed. */
    protected void present() {
        MAIN.post(() -> {
            AdInteractionListener l = listener;
            if (l != null) {
                l.onAdOpened();
                l.onAdImpression();
                MAIN.post(l::onAdClosed);
            }
        });
    }
}
