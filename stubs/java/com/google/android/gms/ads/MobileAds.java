/*
 * Stand-in for Google Mobile Ads (no registry here serves the API that the code calls): the SDK
 * entry point. No ad service is reached.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
