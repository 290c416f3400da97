/*
 * Initializes the Mobile Ads SDK with the app's fixed application id and ignores any exception it
 * throws.
 */
package com.garraren.recorder.audiorecorder.utils;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Ads 初始化
 */
public class AdsInitializer {

    public static void initAds(final Context context) {
        try {
            MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");
        } catch (Exception e) {
        }
    }
}
