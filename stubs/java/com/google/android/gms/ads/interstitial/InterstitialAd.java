/*
 * Stand-in for Google Mobile Ads (no registry here serves the API that the code calls): the
 * interstitial ad: with no ad server every load fails. No ad service is reached.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ad server is reachable"));
    }

    public abstract void show(Activity activity);
}
