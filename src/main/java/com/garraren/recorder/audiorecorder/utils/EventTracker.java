/*
 * Accepts an event name and does nothing with it.
 */
package com.garraren.recorder.audiorecorder.utils;

/**
 * 事件跟踪（空实现）
 */
public class EventTracker {

    public static void track(String event) {
    }
}
