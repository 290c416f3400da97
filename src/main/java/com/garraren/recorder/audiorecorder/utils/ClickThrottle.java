/*
 * Global debounce shared by all callers: canClick succeeds and records the time only when over 500
 * ms have passed since the last accepted click.
 */
package com.garraren.recorder.audiorecorder.utils;

/**
 * 控制按钮频繁点击的节流阀
 */
public class ClickThrottle {
    private static long lastClickTime = 0;

    public static boolean canClick() {
        long now = System.currentTimeMillis();
        // 两次点击间隔需超过500毫秒
        if (now - lastClickTime > 500L) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
