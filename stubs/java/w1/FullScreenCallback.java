// Stand-in for the interstitial SDK that AdsManager uses, which can't be had here: what a shown
// full-screen ad reports. Every method does nothing unless overridden.
package w1;

public abstract class FullScreenCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(ShowAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
