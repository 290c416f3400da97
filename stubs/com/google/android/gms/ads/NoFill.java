// Helper for the Google Mobile Ads stand-ins: reports "no fill" (error code 3) to an AdListener
// later on the main thread, as a real ad request answers asynchronously.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    /** Posts the failure; the listener is asked for only when the message runs. */
    static void post(final Source source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = source.listener();
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    interface Source {
        AdListener listener();
    }
}
