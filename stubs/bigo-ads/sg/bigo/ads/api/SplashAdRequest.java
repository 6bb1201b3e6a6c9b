// Plain stand-in for Bigo Ads (not served by Maven Central): only the members the app calls.
package sg.bigo.ads.api;

public class SplashAdRequest extends AdRequest {
    SplashAdRequest(String slotId) {
        super(slotId);
    }

    public static class Builder extends AdRequest.Builder<Builder, SplashAdRequest> {
        @Override
        public SplashAdRequest build() {
            return new SplashAdRequest(slotId);
        }
    }
}
