// Plain stand-in for Bigo Ads (not served by Maven Central): only the members the app calls.
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumMap;
import java.util.Map;

import sg.bigo.ads.api.AdConfig;

public class BigoAdSdk {
    private static final Map<ConsentOptions, Boolean> CONSENT = new EnumMap<>(ConsentOptions.class);
    private static Context context;

    /** Keeps the application context for the ad views and reports on the main looper. */
    public static void initialize(Context context, AdConfig config, InitListener listener) {
        BigoAdSdk.context = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(listener::onInitialized);
    }

    public static void setUserConsent(Context context, ConsentOptions option, boolean consent) {
        CONSENT.put(option, consent);
    }

    /** The stand-in's own: the context given at initialize. */
    public static Context getContext() {
        return context;
    }

    public interface InitListener {
        void onInitialized();
    }
}
