// Stand-in for the Google Mobile Ads SDK's VideoController: reports no video content and keeps
// the callbacks it is given without ever calling them.
package com.google.android.gms.ads;

public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        /** Called when a video ends; never happens in this build. */
        public void onVideoEnd() {
        }
    }
}
