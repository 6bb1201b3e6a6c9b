// Plain stand-in for Bigo Ads (not served by Maven Central): only the members the app calls.
package sg.bigo.ads.api;

/** A bid of price zero that records the outcome it is told. */
public class AdBid {
    private Boolean won;

    public double getPrice() {
        return 0;
    }

    public void notifyWin(Double secondPrice, String secondBidder) {
        won = true;
    }

    public void notifyLoss(Double firstPrice, String firstBidder, int lossReason) {
        won = false;
    }
}
