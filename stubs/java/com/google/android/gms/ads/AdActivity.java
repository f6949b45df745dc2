/*
 * Stand-in for Google Mobile Ads (no registry here serves the API that the code calls): the
 * activity that shows full-screen ads. No ad service is reached.
 */
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
