// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not rebuilt here:
// loaded once loadAd is called; show() records that it was shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;
    public boolean shown;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        shown = true;
    }

    public void destroy() {
        loaded = false;
    }
}
