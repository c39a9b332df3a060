// Stand-in for the Facebook Audience Network SDK, which is not served: a banner that shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    /**
     * Only logs, unlike the SDK's loadAd, which fetches a banner.
     */
    public void loadAd() {
        Log.i("AdStandIn", "banner loadAd " + placementId);
    }
}
