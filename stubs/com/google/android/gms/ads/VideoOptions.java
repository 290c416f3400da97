// Stand-in for the Google Mobile Ads SDK's VideoOptions: an options object with no effect, since
// no video ad is ever served.
package com.google.android.gms.ads;

public class VideoOptions {
    private VideoOptions() {
    }

    public static class Builder {
        /** Takes a test-device id; nothing uses it here. */
        public Builder a(String testDeviceId) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
