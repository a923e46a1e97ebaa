// Stand-in for the interstitial SDK that AdsManager uses, which can't be had here. There is no ad
// service: a load ends in the callback's onAdFailedToLoad with a no-fill error, and show() reports,
// posted to the main thread, that the ad could not be shown.
package w1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private FullScreenCallback callback;

    public static void load(Context context, String adUnitId, LoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(new ShowAdError("No fill")));
    }

    public void setFullScreenContentCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new ShowAdError("No ad service"));
        });
    }

    public abstract static class LoadCallback {
        public void onAdLoaded(InterstitialAd interstitialAd) {
        }

        public void onAdFailedToLoad(ShowAdError adError) {
        }
    }
}
