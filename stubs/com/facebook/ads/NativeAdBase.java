// Stand-in for the Audience Network SDK's NativeAdBase: no ad ever loads. loadAd posts
// onError(this, AdError 1001 "No fill") to the listener on the main thread; the asset getters
// return null and hasCallToAction false.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class NativeAdBase implements Ad {
    private static final int NO_FILL = 1001;

    private NativeAdListener listener;

    /**
     * Context and placement ID are dropped; the SDK uses them to request ads.
     */
    protected NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Read when the message runs, so a destroyed ad reports nothing.
                NativeAdListener current = listener;
                if (current != null) {
                    current.onError(NativeAdBase.this, new AdError(NO_FILL, "No fill"));
                }
            }
        });
    }

    /**
     * The cache flag is ignored, since nothing is fetched.
     */
    public void loadAd(MediaCacheFlag mediaCacheFlag) {
        loadAd();
    }

    public void unregisterView() {
        // No views are ever registered, because no ad loads.
    }

    public void destroy() {
        listener = null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        // No ad views exist to receive touches.
    }

    public enum MediaCacheFlag {
        NONE,
        ALL
    }

    public enum NativeComponentTag {
        AD_ICON,
        AD_TITLE,
        AD_BODY,
        AD_SOCIAL_CONTEXT,
        AD_CALL_TO_ACTION;

        /** Marks a view as showing an ad component; nothing reads the mark in this build. */
        public static void tagView(View view, NativeComponentTag tag) {
        }
    }
}
