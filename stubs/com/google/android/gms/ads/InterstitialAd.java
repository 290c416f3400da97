// Stand-in for the Google Mobile Ads SDK's InterstitialAd: never loads. loadAd reports a no-fill
// failure (code 3) to the listener set at that time on the main thread, isLoaded is always false
// and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The failure is delivered later, so a listener set right after this call still gets it. */
    public void loadAd(AdRequest request) {
        // Nothing checks that an ad unit id was set, whereas the SDK throws IllegalStateException
        // when loadAd comes first.
        NoFill.post(new NoFill.Source() {
            @Override
            public AdListener listener() {
                return adListener;
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        // Nothing is ever loaded, so there is nothing to show.
    }
}
