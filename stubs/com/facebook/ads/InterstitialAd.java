// Stand-in for the Facebook Audience Network SDK, which is not served: shows no ad, but tells its
// listener that one was displayed and closed.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("AdStandIn", "interstitial loadAd " + placementId);
    }

    /**
     * Calls both callbacks at once and returns true even without a load, unlike the SDK.
     */
    public boolean show() {
        Log.i("AdStandIn", "interstitial show " + placementId);
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }
}
