package com.garraren.recorder.audiorecorder.fragment

import android.view.MotionEvent
import android.view.View
import com.garraren.audiorecorder.R
import com.garraren.recorder.audiorecorder.utils.EventTracker

/**
 * Listener to handle ad components click.
 */
internal object AdClickTouchListener : View.OnTouchListener {
    /**
     * Logs only on ACTION_DOWN, so one tap is tracked once and not again on move or up events.
     * Unknown ids get the generic event.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                when (v.id) {
                    R.id.native_ad_call_to_action -> EventTracker.track("Call to action button clicked")
                    R.id.native_icon_view -> EventTracker.track("Main image clicked")
                    else -> EventTracker.track("Other ad component clicked")
                }
            }
        }
        // Return false, so that the touch event can propagate to the onClick handler
        return false
    }
}
