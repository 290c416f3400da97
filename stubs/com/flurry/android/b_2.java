// Stand-in for the Flurry analytics event call: each event is written to the device log
// (Log.i, tag "Analytics") instead of being sent anywhere.
package com.flurry.android;

import android.util.Log;

public final class b_2 {
    private static final String TAG = "Analytics";

    private b_2() {
    }

    public static void a(String event) {
        Log.i(TAG, String.valueOf(event));
    }
}
