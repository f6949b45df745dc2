/*
 * Checks how the app starts and themes itself: MainActivity applies its ThemeData, loads the page
 * behind a splash fragment, and swaps the splash for a spinner as load progress rises. It also
 * runs every colour and spinner pair through applyColorTheme and checks WebviewApp's name-based
 * colour and drawable lookups. It round-trips ThemeData through a Parcel both ways and checks
 * where MySwipeRefreshLayout accepts a pull. The colour choice lives in the static
 * WebviewActivity.enumChosenColor, which the tests set directly before calling WebviewApp's
 * getters.
 */
package com.belvabex.ucdemirwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;

import com.belvabex.ucdemirwebview.dialogs.OurAlertDialog;
import com.belvabex.ucdemirwebview.fragment.FragmentSplash;
import com.tr.bi.ankabinayonetimi.MainActivity;
import com.tr.bi.ankabinayonetimi.ThemeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartAndThemeTest {

    @Test
    public void startAppliesTheThemeDataAndLoadsThePageBehindTheSplash() {
        MainActivity activity = TestApp.start();
        WebviewApp app = WebviewApp.getInstance();

        // The start loads the themed URL, never allows mixed content and hides the action bar.
        assertEquals("https://portal.example", TestApp.lastUrl(activity));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.binding.webView.getSettings().getMixedContentMode());
        assertFalse(activity.getSupportActionBar().isShowing());
        // The start sets the colour Black2, the Wave spinner and the second coloured dialog style;
        // status and navigation bars both take the bold colour.
        assertEquals(WebviewActivity.EnumChosenColor.Black2, WebviewActivity.enumChosenColor);
        assertEquals(WebviewActivity.EnumSpinKit.Wave, activity.enumSpinkit);
        assertEquals(OurAlertDialog.EnumChosenDialogStyle.dialog_selected_color_two, activity.enumChosenDialogStyle);
        assertEquals(app.getSelectedBoldColor(), activity.getWindow().getStatusBarColor());
        assertEquals(app.getSelectedBoldColor(), activity.getWindow().getNavigationBarColor());
        // The spinner's drawable class is named after the chosen style, so a Wave drawable shows
        // that Wave was applied.
        assertEquals("Wave", activity.binding.spinKit.getIndeterminateDrawable().getClass().getSimpleName());
        Fragment splash = activity.getSupportFragmentManager().findFragmentById(R.id.llSplashContainer);
        assertTrue(splash instanceof FragmentSplash && splash.isVisible());

        WebChromeClient chrome = TestApp.chrome(activity);
        // At 50 the splash stays and the spinner container stays hidden.
        chrome.onProgressChanged(activity.binding.webView, 50);
        TestApp.idle();
        assertTrue(splash.isVisible());
        assertEquals(View.GONE, activity.binding.containerSpinKit.getVisibility());

        // At 85 the splash fragment is removed; at 90 the spinner container shows, and at 96 it is
        // hidden again.
        chrome.onProgressChanged(activity.binding.webView, 85);
        TestApp.idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.llSplashContainer));
        chrome.onProgressChanged(activity.binding.webView, 90);
        assertEquals(View.VISIBLE, activity.binding.containerSpinKit.getVisibility());

        chrome.onProgressChanged(activity.binding.webView, 96);
        assertEquals(View.GONE, activity.binding.containerSpinKit.getVisibility());
    }

    @Test
    public void everyColourThemeAndSpinKitApplies() {
        MainActivity activity = TestApp.start();
        WebviewApp app = WebviewApp.getInstance();
        for (WebviewActivity.EnumChosenColor color : WebviewActivity.EnumChosenColor.values()) {
            WebviewActivity.enumChosenColor = color;
            for (WebviewActivity.EnumSpinKit spinKit : WebviewActivity.EnumSpinKit.values()) {
                activity.enumSpinkit = spinKit;
                // Every colour is tried with every spinner style, so a missing branch in
                // applyColorTheme fails here.
                activity.applyColorTheme();
                // ProggresBar uses the plain progress bar; every other style puts a drawable whose
                // class name equals the enum constant into spinKit.
                if (spinKit == WebviewActivity.EnumSpinKit.ProggresBar) {
                    assertEquals(View.VISIBLE, activity.binding.progressBar.getVisibility());
                } else {
                    assertEquals(spinKit.name(), activity.binding.spinKit.getIndeterminateDrawable().getClass().getSimpleName());
                }
            }
            // After each colour, the status bar takes the bold colour for plain colours and the
            // gradient's start colour for gradients, as isColor decides.
            assertEquals(app.isColor() ? app.getSelectedBoldColor() : app.getSelectedGradientStartColor(),
                    activity.getWindow().getStatusBarColor());
        }
    }

    @Test
    public void colourLookupsFollowTheThemeName() {
        TestApp.start();
        WebviewApp app = WebviewApp.getInstance();
        WebviewActivity.enumChosenColor = WebviewActivity.EnumChosenColor.Red1;
        // getColorByName turns a name into a resource id and returns 0 for an unknown name.
        assertEquals(R.color.Red1, app.getColorByName("Red1"));
        assertEquals(app.getResources().getColor(R.color.Red1Bold), app.getSelectedBoldColor());
        assertEquals(0, app.getColorByName("NoSuchColour"));
        // The no-argument checks judge the current choice Red1; the overloads judge the name
        // passed, so BlackTextGrayLight1 has black text and gradient_3 is not a plain colour.
        assertTrue(app.isColor());
        assertFalse(app.isColorBlackText());
        assertTrue(app.isColorBlackText("BlackTextGrayLight1"));
        assertFalse(app.isColor("gradient_3"));

        WebviewActivity.enumChosenColor = WebviewActivity.EnumChosenColor.gradient_6;
        // A gradient theme reports a fixed start colour; drawable lookup works by name and returns
        // 0 when nothing matches.
        assertEquals(Color.parseColor("#1fb7c1"), app.getSelectedGradientStartColor());
        assertEquals(R.drawable.gradient_6, app.getDrawableByName("gradient_6"));
        assertEquals(0, app.getDrawableByName("gradient_99"));
    }

    @Test
    public void themeDataSurvivesAParcelRoundTrip() {
        ThemeData themeData = new ThemeData();
        themeData.requestedUrl = "https://portal.example";
        themeData.requestedColor = WebviewActivity.EnumChosenColor.gradient_17;
        // Null is written on purpose to check that the parcel keeps a null spin kit.
        themeData.requestedSpinKit = null;
        themeData.requestedDialogStyle = OurAlertDialog.EnumChosenDialogStyle.dialog_simple_one;
        themeData.shouldActionBarSeen = true;
        themeData.customerName = "customer";
        Parcel parcel = Parcel.obtain();
        themeData.writeToParcel(parcel, 0);

        // Rewinding lets the same bytes be read twice, once through CREATOR and once through
        // readFromParcel, and both copies must match.
        parcel.setDataPosition(0);
        ThemeData created = ThemeData.CREATOR.createFromParcel(parcel);
        parcel.setDataPosition(0);
        ThemeData read = new ThemeData();
        read.readFromParcel(parcel);

        for (ThemeData copy : new ThemeData[]{created, read}) {
            assertEquals("https://portal.example", copy.requestedUrl);
            assertSame(WebviewActivity.EnumChosenColor.gradient_17, copy.requestedColor);
            assertNull(copy.requestedSpinKit);
            assertSame(OurAlertDialog.EnumChosenDialogStyle.dialog_simple_one, copy.requestedDialogStyle);
            assertEquals(Boolean.TRUE, copy.shouldActionBarSeen);
            // ownerEmail was never set, yet both copies read it back as an empty string.
            assertEquals("", copy.ownerEmail);
            assertEquals("customer", copy.customerName);
        }
    }

    @Test
    public void swipeRefreshDeclinesAPullThatStartsBelow250sdp() {
        MySwipeRefreshLayout layout = new MySwipeRefreshLayout(RuntimeEnvironment.getApplication());
        layout.addView(new View(RuntimeEnvironment.getApplication()));
        // A 1000 by 4000 pixel layout keeps the 250sdp line well inside the view.
        layout.layout(0, 0, 1000, 4000);
        // The line in pixels for this configuration, taken from the sdp library's _250sdp
        // dimension.
        float line = layout.getResources().getDimension(com.intuit.sdp.R.dimen._250sdp);

        // A pull that starts 10 pixels below the line is not intercepted; one that starts 10
        // pixels from the top is.
        assertFalse(pull(layout, line + 10));
        assertTrue(pull(layout, 10));
    }

    /**
     * Sends a down event, then a move 500 pixels lower 10 ms later, and returns whether the layout
     * intercepts the move.
     */
    private static boolean pull(MySwipeRefreshLayout layout, float startY) {
        long now = SystemClock.uptimeMillis();
        layout.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, startY, 0));
        return layout.onInterceptTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, startY + 500, 0));
    }
}
