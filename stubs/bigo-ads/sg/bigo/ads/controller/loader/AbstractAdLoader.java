// Plain stand-in for Bigo Ads (not served by Maven Central): only the members the app calls.
package sg.bigo.ads.controller.loader;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Function;

import sg.bigo.ads.api.AdLoadListener;

/** Each loadAd fills one ad for the request on the main looper. */
public abstract class AbstractAdLoader<T, R> {
    private final AdLoadListener<T> listener;
    private final Function<R, T> factory;

    protected AbstractAdLoader(AdLoadListener<T> listener, Function<R, T> factory) {
        this.listener = listener;
        this.factory = factory;
    }

    public void loadAd(R request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(factory.apply(request));
            }
        });
    }
}
