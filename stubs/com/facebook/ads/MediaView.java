// Stand-in for the Audience Network SDK's MediaView: an empty FrameLayout for XML layouts; it
// plays nothing, so its listener is kept but never called.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private MediaViewListener listener;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(MediaViewListener listener) {
        this.listener = listener;
    }

    /**
     * Only clears the listener; the SDK's destroy also releases its media.
     */
    public void destroy() {
        listener = null;
    }
}
