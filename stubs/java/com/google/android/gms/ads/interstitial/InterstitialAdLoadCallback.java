/*
 * Stand-in for Google Mobile Ads (no registry here serves the API that the code calls): the
 * interstitial load callback. No ad service is reached.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
