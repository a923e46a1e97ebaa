// Stand-in for the Audience Network SDK (com.facebook.ads): a banner view. There is no ad network
// here, so a load finds no ad and the banner stays empty and hidden.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    /**
     * The placement id and size are ignored, where the Audience Network banner requests an ad of
     * that size for that placement.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
        setVisibility(GONE);
    }

    public void destroy() {
    }
}
