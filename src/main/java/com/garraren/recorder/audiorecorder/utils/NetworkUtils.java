/*
 * Reports whether the active network is connected, and builds an upper-case MD5 hex id from the
 * device's ANDROID_ID.
 */
package com.garraren.recorder.audiorecorder.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * Network state, and this device's id as ad requests name a test device.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both a missing ConnectivityManager and no active network lead to false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The MD5 of the device's ANDROID_ID in upper-case hex, or "" when it cannot be read.
     */
    public static String getTestDeviceId(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // If ANDROID_ID is null, String.valueOf makes it the text "null", which is still
            // digested, so only a thrown exception leads to the empty result.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes("UTF-8"));
            // Signum 1 reads the digest as a positive number. BigInteger drops leading zero bytes,
            // so %032x pads the result back to the full 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest)).toUpperCase(Locale.US);
        } catch (Exception e) {
            return "";
        }
    }
}
