/*
 * Stand-in for Google Mobile Ads (no registry here serves the API that the code calls): the
 * banner view: with no ad server every load fails, so it never reports a loaded ad. No ad service
 * is reached.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError("No ad server is reachable"));
        }
    }
}
