// Stand-in for the Google Mobile Ads service, which no registry here serves: hears an ad's events.
package com.google.android.gms.ads;

/**
 * Only the loaded, closed and failed-to-load callbacks exist here. The library's AdListener also
 * has onAdOpened, onAdClicked and others, all with empty bodies by default.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
