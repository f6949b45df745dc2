/*
 * Robolectric tests that start MainActivity through TestApp and drive it by clicks, key events,
 * menu items and web view callbacks. One recording listener is shared by the dialog tests, and its
 * presses list is cleared before each check. The tests cover each OurAlertDialog style and the
 * list dialog, the back key and the home button against web view history, the login menu item, the
 * lookup-error page, the options menu intents and the WebviewApp helpers.
 */
package com.belvabex.ucdemirwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.belvabex.ucdemirwebview.dialogs.OurAlertDialog;
import com.belvabex.ucdemirwebview.listeners.OurAlertDialogListeners;
import com.tr.bi.ankabinayonetimi.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsAndMenusTest {

    /**
     * Each callback is stored as a string in call order, so an assertion checks both which
     * callbacks ran and their sequence; for example, picking item 1 and then cancelling gives
     * "item 1", "negative".
     */
    private final List<String> presses = new ArrayList<>();

    private final OurAlertDialogListeners listener = new OurAlertDialogListeners() {
        @Override
        public void itemPressed(int pressedPosition) {
            presses.add("item " + pressedPosition);
        }

        @Override
        public void negativeButtonPressed() {
            presses.add("negative");
        }

        @Override
        public void positiveButtonPressed() {
            presses.add("positive");
        }
    };

    @Test
    public void everyDialogStyleShowsItsTextsAndReportsItsButtons() {
        MainActivity activity = TestApp.start();
        // The list is cleared on every pass, so each style must report exactly one negative press
        // and nothing else.
        for (OurAlertDialog.EnumChosenDialogStyle style : OurAlertDialog.EnumChosenDialogStyle.values()) {
            presses.clear();
            // The listener and the cancelable flag are set after the dialog is already showing, so
            // the test also proves that these settings still take effect on a visible dialog.
            new OurAlertDialog(activity).showCurrentDialogTheme(style, "Title", "Message", "No", "Yes")
                    .setAlertDialogListeners(listener).isCancelAble(false);
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(shown.isShowing());
            assertFalse(shadowOf(shown).isCancelable());
            assertEquals("Message", ((TextView) shown.findViewById(R.id.dialogDescription)).getText().toString());
            assertEquals("Yes", ((TextView) shown.findViewById(R.id.btnPositive)).getText().toString());
            // The dialog_simple_two style reports its negative press from btnClose instead of
            // btnNegative.
            TestApp.click(style == OurAlertDialog.EnumChosenDialogStyle.dialog_simple_two ? R.id.btnClose : R.id.btnNegative);
            assertEquals(Arrays.asList("negative"), presses);
            // The button press must also dismiss the dialog.
            assertFalse(shown.isShowing());
        }

        presses.clear();
        // This is the standard AlertDialog path, which stays hidden until showAlertDialog is
        // called.
        new OurAlertDialog(activity).ourAlertDialog("Title", "Message", "No", "Yes").setAlertDialogListeners(listener).showAlertDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog sends its button clicks through a Handler, so the press is asserted only
        // after TestApp.idle.
        TestApp.idle();
        assertEquals(Arrays.asList("positive"), presses);
    }

    @Test
    public void listDialogReportsTheItemAndCancel() {
        MainActivity activity = TestApp.start();
        // A null description must hide txtDescription, which is checked below.
        OurAlertDialog dialog = new OurAlertDialog(activity)
                .listDialogOne("Title", null, R.drawable.upload_icon, new ArrayList<>(Arrays.asList("a", "b")), listener);
        // The RecyclerView has to lay out its rows before findViewHolderForAdapterPosition can
        // return the holder for position 1.
        TestApp.idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, shown.findViewById(R.id.txtDescription).getVisibility());
        RecyclerView items = shown.findViewById(R.id.recyclerView);
        TextView second = items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnSection);
        assertEquals("b", second.getText().toString());
        // This press is not asserted here; it is checked further down together with the cancel
        // press.
        second.performClick();

        // The same Dialog instance is dismissed and then shown again, so the shown reference is
        // still valid for the checks after the cancel.
        dialog.dismissAlertDialog();
        assertFalse(shown.isShowing());
        dialog.showAlertDialog();
        TestApp.click(R.id.btnCancel);
        assertEquals(Arrays.asList("item 1", "negative"), presses);
        assertFalse(shown.isShowing());
    }

    @Test
    public void backKeyGoesBackInTheHistoryElseAsksToExit() {
        MainActivity activity = TestApp.start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With history available, back must go back exactly once, be reported as handled, and open
        // no dialog.
        shadowOf(activity.binding.webView).setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(activity.binding.webView).getGoBackInvocations());
        assertNull(ShadowDialog.getLatestDialog());

        // Without history, back opens an exit confirmation, and the activity finishes only after
        // its positive button.
        shadowOf(activity.binding.webView).setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        TestApp.click(R.id.btnPositive);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginItemFollowsThePage() throws Exception {
        MainActivity activity = TestApp.start();
        // Finishing a page loads the login-check script into the web view.
        TestApp.client(activity).onPageFinished(activity.binding.webView, "https://portal.example");
        assertEquals(JavaScriptInterface.jsForIsLoggin(), TestApp.lastUrl(activity));

        // An argument of false hides action_login and true shows it; the menu is read only after
        // TestApp.idle.
        TestApp.bridge(activity).hideLoginButtonMenu(false);
        TestApp.idle();
        assertFalse(activity.binding.leftNavigationView.getMenu().findItem(R.id.action_login).isVisible());
        TestApp.bridge(activity).hideLoginButtonMenu(true);
        TestApp.idle();
        assertTrue(activity.binding.leftNavigationView.getMenu().findItem(R.id.action_login).isVisible());
    }

    @Test
    public void hostLookupErrorBlanksThePageAndTryAgainReloads() {
        MainActivity activity = TestApp.start();
        WebViewClient client = TestApp.client(activity);
        // A timeout opens no dialog. Only a host-lookup error blanks the page and offers a retry
        // whose positive button loads the failing URL again.
        client.onReceivedError(activity.binding.webView, WebViewClient.ERROR_TIMEOUT, "timeout", "https://portal.example");
        assertNull(ShadowDialog.getLatestDialog());

        client.onReceivedError(activity.binding.webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", "https://portal.example");
        assertEquals("about:blank", TestApp.lastUrl(activity));
        TestApp.click(R.id.btnPositive);
        assertEquals("https://portal.example", TestApp.lastUrl(activity));
    }

    @Test
    public void optionsMenuSendsFeedbackSharesAndRates() {
        MainActivity activity = TestApp.start();
        // The PopupMenu only supplies a real Menu instance for onCreateOptionsMenu to fill.
        Menu menu = new PopupMenu(activity, activity.binding.webView).getMenu();
        activity.onCreateOptionsMenu(menu);
        assertEquals(R.drawable.ic_settings_white, shadowOf(menu.getItem(0).getIcon()).getCreatedFromResId());

        activity.onOptionsItemSelected(menu.findItem(R.id.action_feedback));
        // Feedback starts a chooser, so the mail intent is read from its EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("owner@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        activity.onOptionsItemSelected(menu.findItem(R.id.action_share_our_app));
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + activity.getPackageName()));

        activity.onOptionsItemSelected(menu.findItem(R.id.action_rate_our_app));
        // The first rate attempt targets the market scheme with the package name as id.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        // With checkActivities on, starting an intent that nothing resolves fails, so the second
        // rate press has to fall back to the store web address, which the next two lines make
        // resolvable.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        activity.onOptionsItemSelected(menu.findItem(R.id.action_rate_our_app));
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void homeButtonGoesBackOutsideTheWebAppAndItsIconFollowsThePage() {
        MainActivity activity = TestApp.start();
        // The action bar is forced visible so that its navigation icon can be checked.
        activity.shouldActionBarSeen = true;
        shadowOf(activity.binding.webView).setCanGoBack(true);
        Toolbar toolbar = activity.findViewById(androidx.appcompat.R.id.action_bar);

        // An address inside the configured site shows the menu icon, and home must not go back
        // even though history exists.
        TestApp.client(activity).doUpdateVisitedHistory(activity.binding.webView, "https://portal.example/home", false);
        assertEquals(R.drawable.ic_nav_white, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(0, shadowOf(activity.binding.webView).getGoBackInvocations());

        // An address outside the site switches the icon to back, keeps the bar shown, and makes
        // home go back once.
        activity.binding.webView.loadUrl("https://elsewhere.example/page");
        TestApp.client(activity).doUpdateVisitedHistory(activity.binding.webView, "https://elsewhere.example/page", false);
        assertEquals(R.drawable.back_white, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
        assertTrue(activity.getSupportActionBar().isShowing());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(1, shadowOf(activity.binding.webView).getGoBackInvocations());
    }

    @Test
    public void helpersReachPreferencesToastsSnackbarsActivitiesAndThePage() {
        MainActivity activity = TestApp.start();
        WebviewApp app = WebviewApp.getInstance();
        // The SP helpers use string keys; getIntOnSp returns the given default, 7, for a key that
        // was never stored.
        app.makeStringOnSP("key", "value");
        assertEquals("value", app.getStringFromSP("key", null));
        app.makeBoolOnSP("flag", true);
        assertTrue(app.getBoolOnSp("flag", false));
        assertEquals(7, app.getIntOnSp("missing", 7));

        app.showToastMsg("hello");
        TestApp.idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        // The colour is passed as a hex string; the snackbar text is found in the activity's view
        // tree after idling.
        app.showSnackBar("snack", "#ff0000", activity.binding.webView);
        TestApp.idle();
        TextView snack = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("snack", snack.getText().toString());

        app.startActivity(WebviewActivity.class);
        assertEquals(WebviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.executeJS("checkIsLoggin();");
        assertEquals("checkIsLoggin();", shadowOf(activity.binding.webView).getLastEvaluatedJavascript());
        // reDrawLeftBar must leave a layout request pending on the navigation view's root.
        activity.reDrawLeftBar();
        assertTrue(activity.binding.leftNavigationView.getRootView().isLayoutRequested());

        // With the blank page loaded, test() opens a dialog whose positive button loads the
        // configured site again.
        activity.binding.webView.loadUrl("about:blank");
        activity.test();
        TestApp.click(R.id.btnPositive);
        assertEquals("https://portal.example", TestApp.lastUrl(activity));
    }
}
