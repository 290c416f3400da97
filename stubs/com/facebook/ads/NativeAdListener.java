// Stand-in for the Audience Network SDK's NativeAdListener: callbacks of a native ad. Only onError
// is ever called here, since no ad loads.
package com.facebook.ads;

public interface NativeAdListener {
    void onMediaDownloaded(Ad ad);

    void onLoggingImpression(Ad ad);

    void onAdClicked(Ad ad);

    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);
}
