// Stand-in helper of the ad SDK (no registry here serves it): no ad ever fills, so every load
// that has a listener ends in that listener's failure, code 3 (no fill), on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdFailure {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdFailure() {
    }

    public static void post(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }

    static void post(final AdListener listener) {
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            });
        }
    }
}
