/*
 * Robolectric tests of how MainActivity routes links from the page. follow passes a URL to
 * shouldOverrideUrlLoading, checks whether it was handled, and returns the data of the VIEW intent
 * that was started, if any. install registers package names with the shadow package manager, so
 * the activity sees those apps as installed and rewrites links for them.
 */
package com.belvabex.ucdemirwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tr.bi.ankabinayonetimi.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    private MainActivity activity;

    /** Lets the page follow the link and returns the data of the intent it started, or null. */
    private String follow(String url, boolean expectedHandled) {
        WebView webView = activity.binding.webView;
        WebViewClient client = TestApp.client(activity);
        // A true result means the activity handled the link and the web view does not load it.
        assertEquals(expectedHandled, client.shouldOverrideUrlLoading(webView, url));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // No intent means the link stays in the web view.
        if (started == null) {
            return null;
        }
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getDataString();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void linksOpenTheirAppWhenInstalledElseTheBrowser() {
        activity = TestApp.start();
        assertEquals("tel:+905551112233", follow("tel:+905551112233", true));
        assertEquals("https://play.google.com/store/apps/details?id=x.y", follow("https://play.google.com/store/apps/details?id=x.y", true));
        // With none of the apps installed, social, messaging and map links open unchanged in a
        // browser.
        for (String url : new String[]{"https://wa.me/905551112233", "https://www.facebook.com/page", "https://twitter.com/share?url=a",
                "https://instagram.com/p", "https://youtube.com/watch?v=1", "https://pinterest.com/p", "https://t.me/channel",
                "https://linkedin.com/in/p", "https://maps.google.com/?q=41.0082,28.9784"}) {
            assertEquals(url, follow(url, true));
        }

        // Once these packages are installed, a page link is rewritten to the app's scheme, a share
        // link becomes a tweet intent with its url value as text, and a map place link becomes a
        // geo URI built from the coordinates after the @.
        install("com.facebook.katana");
        install("com.twitter.android");
        install("com.google.android.apps.maps");
        install("org.telegram.messenger");
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/page", follow("https://www.facebook.com/page", true));
        assertEquals("https://twitter.com/intent/tweet?text=a", follow("https://twitter.com/share?url=a", true));
        assertEquals("https://t.me/channel", follow("https://t.me/channel", true));
        assertEquals("geo:41.0082,28.9784?q=41.0082,28.9784( Mevki )",
                follow("https://www.google.com/maps/place/@41.0082,28.9784,15z", true));
        // Following links to outside apps must leave the action bar hidden.
        assertFalse(activity.getSupportActionBar().isShowing());

        // A link on the configured site is not handled and starts nothing.
        assertNull(follow("https://portal.example/next", false));
        // Mail links open unchanged.
        assertEquals("mailto:owner@mail.example", follow("mailto:owner@mail.example", true));
    }

    @Test
    public void socialMediaUrlsAreRewrittenOnlyForFacebookAndTwitterShares() {
        activity = TestApp.start();
        // Only facebook links and twitter share links are rewritten; a profile link and any other
        // name are returned as they are.
        assertEquals("fb://facewebmodal/f?href=https://facebook.com/a", activity.urlForSocialMedia("facebook", "https://facebook.com/a"));
        assertEquals("https://twitter.com/user", activity.urlForSocialMedia("twitter", "https://twitter.com/user"));
        assertEquals("https://youtube.com/a", activity.urlForSocialMedia("youtube", "https://youtube.com/a"));
    }

    @Test
    public void insideOfTheWebAppMeansTheConfiguredSiteName() {
        activity = TestApp.start();
        // History is always available, so only the inside-or-outside check decides whether home
        // goes back.
        shadowOf(activity.binding.webView).setCanGoBack(true);
        // Home goes back only outside of the web app.
        String[][] cases = {
                {"https://portal.example", "https://portal.example/account", "0"},
                {"https://portal.example/index.php", "https://portal.example/account", "0"},
                {"https://www.site.example/app/index.php", "https://www.site.example/news", "0"},
                {"https://portal.example", "https://other.example/", "1"},
                {"https://www.site.example", "https://m.site.example/page", "1"},
                {"https://www.site.example", "https://shop.example/", "2"},
        };
        // The shadow's goBack count is never reset, so the third column is a running total: it
        // rises only in the fourth and sixth rows. The paths, index.php and a different first host
        // label still count as inside the site.
        for (String[] c : cases) {
            activity.url = c[0];
            activity.binding.webView.loadUrl(c[1]);
            activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertEquals(c[1], Integer.parseInt(c[2]), shadowOf(activity.binding.webView).getGoBackInvocations());
        }
    }
}
