// Stand-in for the Google Mobile Ads SDK's MobileAds entry point: initialising does nothing,
// since no ad service is linked into this build.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
        // Nothing to set up: this build serves no ads.
    }
}
