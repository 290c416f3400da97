/*
 * Forwards a named event straight to the Flurry analytics agent, adding nothing.
 */
package com.garraren.recorder.audiorecorder.utils;

import com.flurry.android.FlurryAgent;

/**
 * 事件日志采集
 */
public class AnalyticsLogger {

    public static void logEvent(String event) {
        FlurryAgent.logEvent(event);
    }
}
