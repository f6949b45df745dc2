/*
 * Wraps API 33 framework calls in a class that cannot be instantiated, so WebviewActivity reaches
 * them only behind version checks.
 */
package com.belvabex.ucdemirwebview;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
public final class WebviewActivityApiHelper {

    // Do nothing
    private WebviewActivityApiHelper() {
    }

    @DoNotInline
    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    /**
     * Delegates to the activity's own rationale check. WebviewActivity calls it only on API 33 and
     * later.
     */
    @DoNotInline
    public static boolean shouldShowRequestPermissionRationale(@NonNull WebviewActivity webviewActivity, String permission) {
        return webviewActivity.shouldShowRequestPermissionRationale(permission);
    }
}
