/*
 * Stand-in for Google Mobile Ads (no registry here serves the API that the code calls): the ad
 * request. No ad service is reached.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
