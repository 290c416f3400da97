// Stand-in for the Audience Network SDK's AdOptionsView: an empty view in place of the ad-choices
// icon, since no ad is ever shown.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout adLayout) {
        super(context);
    }

    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout adLayout,
                         Orientation orientation, int iconSizeDp) {
        // Orientation and icon size are ignored here, unlike in the SDK.
        super(context);
    }
}
