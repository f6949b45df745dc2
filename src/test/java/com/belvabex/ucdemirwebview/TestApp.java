package com.belvabex.ucdemirwebview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.tr.bi.ankabinayonetimi.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Starts the app as Android's launcher does and plays the web view's and the user's part. */
final class TestApp {

    private TestApp() {
    }

    static ActivityController<MainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
        idle();
        return controller;
    }

    static MainActivity start() {
        return launch().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static WebViewClient client(WebviewActivity activity) {
        return shadowOf(activity.binding.webView).getWebViewClient();
    }

    static WebChromeClient chrome(WebviewActivity activity) {
        return shadowOf(activity.binding.webView).getWebChromeClient();
    }

    static JavaScriptInterface bridge(WebviewActivity activity) {
        return (JavaScriptInterface) shadowOf(activity.binding.webView).getJavascriptInterface("Android");
    }

    static String lastUrl(WebviewActivity activity) {
        return shadowOf(activity.binding.webView).getLastLoadedUrl();
    }

    /** Answers the last permission request as Android does after the user's choice. */
    static void answerPermissions(Activity activity, boolean granted) {
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[permissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        }
        // The request went out as an activity started for a result, and comes back as its result.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    /** Waits, running the main looper, for what a worker thread starts for a result. */
    static Intent awaitStartedForResult(Activity activity) throws InterruptedException {
        for (int i = 0; i < 1000 && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Clicks the view with this id in the dialog shown last. */
    static void click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
    }

    /** Clicks an item of the list dialog shown last. */
    static void clickItem(int position) {
        idle();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        items.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btnSection).performClick();
        idle();
    }
}
