// Stand-in for the Google Mobile Ads SDK's AdRequest: an empty request object, built through
// Builder.build().
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
