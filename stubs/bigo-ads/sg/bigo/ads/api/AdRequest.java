// Plain stand-in for Bigo Ads (not served by Maven Central): only the members the app calls.
package sg.bigo.ads.api;

public abstract class AdRequest {
    final String slotId;

    AdRequest(String slotId) {
        this.slotId = slotId;
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B, R>, R extends AdRequest> {
        String slotId;

        public B withSlotId(String slotId) {
            this.slotId = slotId;
            return (B) this;
        }

        public abstract R build();
    }
}
