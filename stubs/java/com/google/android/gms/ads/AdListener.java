/*
 * Stand-in for Google Mobile Ads (no registry here serves the API that the code calls): the
 * banner listener. No ad service is reached.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
