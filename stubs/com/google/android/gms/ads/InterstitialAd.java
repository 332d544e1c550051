// Stand-in for the Google Mobile Ads service, which no registry here serves: an interstitial that
// loads when the device has a connected network and, having nothing to display, closes when shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private static final int ERROR_CODE_NETWORK_ERROR = 2;
    private final Context context;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * This stub ignores the id, whereas the library requires one before loadAd and throws
     * IllegalStateException if it is missing.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread after the call returns, as an ad network does. */
    public void loadAd(AdRequest request) {
        mainThread.post(() -> {
            ConnectivityManager connectivity =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            // Here, loading depends only on the network being connected, with no request ever
            // made. The library fetches an actual ad and can fail for other reasons.
            loaded = network != null && network.isConnected();
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // No ad is displayed and onAdOpened never fires. The close arrives on the next main-looper
        // task, whereas the library shows a full-screen ad and closes it only when the user
        // dismisses it.
        mainThread.post(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
