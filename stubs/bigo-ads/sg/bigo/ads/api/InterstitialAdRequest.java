// Plain stand-in for Bigo Ads (not served by Maven Central): only the members the app calls.
package sg.bigo.ads.api;

public class InterstitialAdRequest extends AdRequest {
    InterstitialAdRequest(String slotId) {
        super(slotId);
    }

    public static class Builder extends AdRequest.Builder<Builder, InterstitialAdRequest> {
        @Override
        public InterstitialAdRequest build() {
            return new InterstitialAdRequest(slotId);
        }
    }
}
