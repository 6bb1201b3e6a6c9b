// Plain stand-in for Bigo Ads (not served by Maven Central): only the members the app calls.
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/** A plain native ad: a title, a description naming its slot and a call to action. */
public class NativeAd extends Ad {
    NativeAd(String slotId) {
        super(slotId);
    }

    public String getTitle() {
        return "Test ad";
    }

    public String getDescription() {
        return "Ad slot " + slotId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getWarning() {
        return "";
    }

    public String getAdvertiser() {
        return "Bigo";
    }

    public void registerViewForInteraction(ViewGroup container, MediaView mediaView, ImageView iconView,
                                           AdOptionsView optionsView, List<View> clickableViews) {
        impression();
    }
}
