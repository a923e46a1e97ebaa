// Stand-in for the interstitial SDK that AdsManager uses: why an ad did not load or show.
package w1;

public class ShowAdError {
    private final String message;

    public ShowAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
