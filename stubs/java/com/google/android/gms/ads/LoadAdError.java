/*
 * Stand-in for Google Mobile Ads (no registry here serves the API that the code calls): the load
 * error. No ad service is reached.
 */
package com.google.android.gms.ads;

public class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
