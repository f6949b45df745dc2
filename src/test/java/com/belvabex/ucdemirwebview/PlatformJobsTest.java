/*
 * Drives the app's platform jobs under Robolectric: geolocation prompts, the trip to location
 * settings and the restart after it, printing, the timed Play in-app request, the notification
 * permission, push notifications, full-screen video and interstitial ads. Each test starts
 * MainActivity through TestApp, which launches it from the package's launch intent and idles the
 * main looper. The test then calls the web view's chrome or page client, the JavaScript bridge or
 * a service directly, and checks what the shadows recorded. TestApp.answerPermissions needs a
 * permission request already sent, so a test calls it only after the code under test has asked.
 */
package com.belvabex.ucdemirwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.widget.PopupMenu;

import com.google.firebase.messaging.RemoteMessage;
import com.tr.bi.ankabinayonetimi.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Runs on Robolectric, so framework calls land on shadows that record intents, alarms,
 * notifications and logs for the assertions.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

    @Test
    public void geolocationPromptIsAnsweredFromTheLocationPermission() {
        MainActivity activity = TestApp.start();
        List<Boolean> answers = new ArrayList<>();
        // The callback records only the allow flag, so the list gets one entry per answered
        // prompt, in the order the prompts were answered.
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(allow);
        WebChromeClient chrome = TestApp.chrome(activity);

        // The first prompt is denied and the second granted, which gives the expected sequence
        // false, true; a prompt answered twice or never would change the list's length.
        chrome.onGeolocationPermissionsShowPrompt("https://portal.example", callback);
        TestApp.answerPermissions(activity, false);
        chrome.onGeolocationPermissionsShowPrompt("https://portal.example", callback);
        TestApp.answerPermissions(activity, true);
        assertEquals(Arrays.asList(false, true), answers);
    }

    @Test
    public void withLocationOffTheSettingsOpenAndTheAppRestartsOnReturn() {
        ActivityController<MainActivity> controller = TestApp.launch();
        MainActivity activity = controller.get();
        LocationManager locationManager = activity.getSystemService(LocationManager.class);
        // Set before the prompt so that the location-off branch runs, which shows the dialog whose
        // positive button is clicked next.
        shadowOf(locationManager).setLocationEnabled(false);
        TestApp.chrome(activity).onGeolocationPermissionsShowPrompt("https://portal.example", (origin, allow, retain) -> { });
        TestApp.click(R.id.btnPositive);
        // The positive button must start the system's location source settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Pausing and resuming stands for leaving for settings and coming back; location is turned
        // on in between so that the resume sees it enabled.
        controller.pause();
        shadowOf(locationManager).setLocationEnabled(true);
        controller.resume();
        // The restart's System.exit is 1.5 s away on the main looper, which is not run that far.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The restart is checked through the alarm's PendingIntent, which must target
        // WebviewActivity.
        assertEquals(WebviewActivity.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void printPageHandsAPrintJobToThePrintManager() {
        MainActivity activity = TestApp.start();
        // The tag starts empty, so the message read afterwards can only come from this print call.
        assertTrue(ShadowLog.getLogsForTag("PrintManager").isEmpty());
        TestApp.bridge(activity).printPage();
        // Runs main-looper work posted by the bridge call before the log is read.
        TestApp.idle();
        // The host has no print service, so the job ends at the platform's PrintManager.
        assertEquals("Feature android.software.print not available", ShadowLog.getLogsForTag("PrintManager").get(0).msg);
    }

    @Test
    public void reviewIsRequestedSevenDaysAfterTheStoredDate() {
        TestApp.start();
        WebviewApp app = WebviewApp.getInstance();
        // The stored date is yyyy-MM-dd text, so the test formats with the same pattern and a
        // fixed locale to compare plain strings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = format.format(new Date());
        // A first start with no stored date stores today's date.
        assertEquals(today, app.getStringFromSP(WebviewApp.AUTO_REVIEW_DATE_CHECK, null));

        // 86400000 ms is one day; six days back is under seven, so the next start keeps the stored
        // date and makes no request.
        String sixDaysAgo = format.format(new Date(System.currentTimeMillis() - 6 * 86400000L));
        app.makeStringOnSP(WebviewApp.AUTO_REVIEW_DATE_CHECK, sixDaysAgo);
        TestApp.start();
        assertEquals(sixDaysAgo, app.getStringFromSP(WebviewApp.AUTO_REVIEW_DATE_CHECK, null));
        assertFalse(reviewRequested());

        // Eight days back passes seven, so this start makes the Play request and stores today's
        // date again.
        app.makeStringOnSP(WebviewApp.AUTO_REVIEW_DATE_CHECK, format.format(new Date(System.currentTimeMillis() - 8 * 86400000L)));
        TestApp.start();
        assertEquals(today, app.getStringFromSP(WebviewApp.AUTO_REVIEW_DATE_CHECK, null));
        // Play's review client takes the request; with no Play Store here it ends there.
        assertTrue(reviewRequested());
    }

    /**
     * True if any PlayCore log message contains requestInAppReview, which is how the request shows
     * up without a Play Store.
     */
    private static boolean reviewRequested() {
        return ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("requestInAppReview"));
    }

    @Test
    public void notificationPermissionIsAskedOnceAfterTheFirstPage() {
        MainActivity activity = TestApp.start();
        // Finishing a page asks for POST_NOTIFICATIONS, and only that permission.
        TestApp.client(activity).onPageFinished(activity.binding.webView, "https://portal.example");
        assertEquals(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // The request is denied, which also uses up the started-for-result entry it queued.
        TestApp.answerPermissions(activity, false);

        TestApp.client(activity).onPageFinished(activity.binding.webView, "https://portal.example/next");
        // Null means the second page finish started no new request, so the prompt comes at most
        // once even after a denial.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void pushMessageBecomesANotificationThatOpensWebviewActivity() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        WebViewFirebaseMsgService service = Robolectric.buildService(WebViewFirebaseMsgService.class).create().get();
        // A data message with a title but no msg posts nothing.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.example").addData("title", "Meeting").build());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // With both title and msg present, they become the notification's title and text.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.example").addData("title", "Meeting").addData("msg", "At eight").build());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Meeting", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("At eight", notification.extras.getString(Notification.EXTRA_TEXT));

        // The tap intent must be immutable and must open WebviewActivity.
        assertTrue(notification.contentIntent.isImmutable());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WebviewActivity.class.getName(), tap.getComponent().getClassName());
        // Building the activity from the saved intent reproduces a tap on the notification.
        WebviewActivity opened = Robolectric.buildActivity(WebviewActivity.class, tap).setup().get();
        TestApp.idle();
        // A history update for the activity's own url runs before the menu is built; the options
        // menu is then filled into a PopupMenu's empty menu so its items can be checked without an
        // action bar.
        TestApp.client(opened).doUpdateVisitedHistory(opened.binding.webView, opened.url, false);
        Menu menu = new PopupMenu(opened, opened.binding.webView).getMenu();
        opened.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.action_feedback).getIcon());

        opened.sendNotification("Invoice", "Due today", opened);
        // The earlier push notification is still in the list, so the one from sendNotification is
        // found by its title.
        Notification sent = shadowOf(manager).getAllNotifications().stream()
                .filter(posted -> "Invoice".equals(posted.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        assertEquals("Due today", sent.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(WebviewActivity.class.getName(), shadowOf(sent.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void fullScreenVideoCoversTheWindowUntilHidden() {
        MainActivity activity = TestApp.start();
        View video = new View(activity);
        boolean[] hidden = {false};
        WebChromeClient chrome = TestApp.chrome(activity);
        View decor = activity.getWindow().getDecorView();
        // Saved so the test can check that hiding the video restores the original flags.
        int visibility = decor.getSystemUiVisibility();

        // Showing attaches the video straight to the decor view and sets the decor's system UI
        // flags to the exact value checked next.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertSame(decor, video.getParent());
        assertEquals(3846, decor.getSystemUiVisibility());
        // Hiding detaches the view, runs the callback passed to onShowCustomView and puts back the
        // saved flags.
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertTrue(hidden[0]);
        assertEquals(visibility, decor.getSystemUiVisibility());
    }

    @Test
    public void interstitialLoadsThroughTheAdsServiceAndTheBannerStaysHidden() throws Exception {
        MainActivity activity = TestApp.start();
        // No ad is returned here, so the private mInterstitialAd field, read by reflection, stays
        // null.
        activity.requestNewInterstitial();
        java.lang.reflect.Field ad = WebviewActivity.class.getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        assertNull(ad.get(activity));
        // AdView.loadAd reports every load as failed through onAdFailedToLoad, and the banner
        // stays GONE.
        assertEquals(View.GONE, activity.binding.bannerView.getVisibility());
        // A failed ad load leaves the activity running.
        assertFalse(activity.isFinishing());
    }
}
