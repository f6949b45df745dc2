package com.tr.bi.ankabinayonetimi;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.ui.AppBarConfiguration;

import com.google.gson.Gson;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.belvabex.ucdemirwebview.WebviewActivity;

public class MainActivity extends WebviewActivity {

    private AppBarConfiguration appBarConfiguration;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before the theme is applied and before the web view loads a page
        // below.
        setContentView(getViewOfWebviewActivity());

        bundleId = "com.google.android.datatransport";

        String json = "{\"customerName\":\"sample-customer\",\"ownerEmail\":\"owner@mail.example\",\"requestedColor\":\"Black2\",\"requestedDialogStyle\":\"dialog_selected_color_two\",\"requestedSpinKit\":\"Wave\",\"requestedUrl\":\"https://portal.example\",\"shouldActionBarSeen\":false}";
        Gson gson = new Gson();
        // Gson matches enum fields by constant name, so an unknown name such as a misspelled color
        // leaves that field null.
        ThemeData themeData = gson.fromJson(json, ThemeData.class);

        if (themeData != null) {

            // All settings are copied before the action bar and color theme are applied, because
            // those calls read these fields.
            url = themeData.requestedUrl;
            enumChosenColor = themeData.requestedColor;
            enumSpinkit = themeData.requestedSpinKit;
            enumChosenDialogStyle = themeData.requestedDialogStyle;
            shouldActionBarSeen = themeData.shouldActionBarSeen;
            ownerEmail = themeData.ownerEmail;


            if (shouldActionBarSeen) {
                showActionBar();
            } else {
                hideActionBar();
            }

            // Runs after the enum fields are set, so the chosen color and dialog style take
            // effect.
            applyColorTheme();

            // The page loads last, once the theme is in place.
            binding.webView.loadUrl(url);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Tints the top-right menu icon to match the chosen theme.
        makeTopRightIconColor(menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        return super.onOptionsItemSelected(item);
    }

    private void setupOneSignal() {
        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        OneSignal.setNotificationOpenedHandler(new NotificationHandler());
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // Prompt for push notifications
        OneSignal.promptForPushNotifications();
    }

    //onesignal
    private String getOneSignalUserId() {
        return OneSignal.getDeviceState().getUserId();
    }

    //onesignal: bildirime tıklama ihtimaline karşı burda aksiyon alırız
    private class NotificationHandler implements OneSignal.OSNotificationOpenedHandler {

        @Override
        public void notificationOpened(OSNotificationOpenedResult result) {

            // Any failure is caught and logged so a bad notification payload never propagates out
            // of the OneSignal callback.
            try {
                String launchURL = result.getNotification().getLaunchURL();
                if (launchURL != null) {
                    // Only notifications that carry a launch URL replace the current page; others
                    // leave the web view unchanged.
                    binding.webView.loadUrl(launchURL);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
