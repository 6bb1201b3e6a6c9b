// Plain stand-in for Bigo Ads (not served by Maven Central): only the members the app calls.
package sg.bigo.ads.api;

import android.view.View;
import android.widget.FrameLayout;

import sg.bigo.ads.BigoAdSdk;

/** A plain banner view; attached to a window it counts the impression. */
public class BannerAd extends Ad {
    private View view;

    BannerAd(String slotId) {
        super(slotId);
    }

    public View adView() {
        if (view == null) {
            view = new FrameLayout(BigoAdSdk.getContext());
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    impression();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }
}
