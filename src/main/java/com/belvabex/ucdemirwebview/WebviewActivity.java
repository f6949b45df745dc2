/*
 * Hosts a single WebView that loads a fixed home URL and connects it to the device. Links are kept
 * in the WebView or sent out to installed apps, the browser or a map intent. File inputs are
 * answered through camera, gallery or document pickers, downloads go through a source-choice
 * dialog, and location and notification permissions are asked for when the page needs them. The
 * two inner client classes receive the WebView callbacks and call back into the activity's
 * helpers. Pending WebView requests (file chooser, geolocation) wait in fields until a picker,
 * permission or settings result answers them, with onResume ending any upload the launchers left
 * open. Bar colors, icons and the loading indicator follow theme values read from
 * WebviewApp.getInstance().
 */
package com.belvabex.ucdemirwebview;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.StrictMode;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.WindowCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;
import com.belvabex.ucdemirwebview.databinding.ActivityWebviewBinding;
import com.belvabex.ucdemirwebview.dialogs.OurAlertDialog;
import com.belvabex.ucdemirwebview.fragment.FragmentSplash;
import com.belvabex.ucdemirwebview.listeners.OurAlertDialogListeners;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.TrustManagerFactory;

/**
 * rxPermissions and getOurApplication are inherited from WebviewSuperActivity. Fields below belong
 * to one activity instance, except the static ones, which every instance in the process shares.
 */
public class WebviewActivity extends WebviewSuperActivity {

    /**
     * Legacy storage permissions, returned by storagePermissions() below API 33. The array is
     * public and static, so a change to it affects every later request.
     */
    public static String[] storage_permissions =
            {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
    /**
     * Media permissions returned by storagePermissions() on API 33 and later instead of the legacy
     * pair.
     */
    public static String[] storage_permissions_33 =
            {
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
    /**
     * Static, so one value is shared by every instance of the activity in the process.
     */
    public static EnumChosenColor enumChosenColor = EnumChosenColor.BlackText3;
    /**
     * Inflated in onCreate. Every view access goes through it, so no method that touches views may
     * run before onCreate has created it.
     */
    public ActivityWebviewBinding binding;
    /**
     * Gate for interstitials: shouldShowInterstial sets it to false when an ad is shown, and the
     * Runnable in thread sets it back to true. Being static, it keeps its value across activity
     * recreation within the process.
     */
    public static boolean shouldShowInterstial = true;
    /**
     * shouldShowInterstial calls run() on this object, not start(), so the body executes on the
     * caller's thread. new Handler() binds to that thread's Looper and posts the reset there. On a
     * thread without a Looper the Handler constructor throws, and the catch only logs it.
     */
    public static Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            try {
                // The delay is 2 * 60000 ms = 120,000 ms, the two minutes named in the log line.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("YHY", "120 second pass");
                        shouldShowInterstial = true;
                    }
                }, 2 * 60000);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    /**
     * Request handed over by the WebView in onShowFileChooser. It is answered directly when
     * storage permission is denied or the dialog is cancelled; otherwise it is copied into
     * mUploadMessage when a picker is chosen.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Upload request the result launchers answer. Each answer is followed by setting it to null,
     * so no later path answers the same request again. If it is still set when onResume runs,
     * setUpGaleryForWork ends it with an empty array.
     */
    private ValueCallback<Uri[]> mUploadMessage;
    /**
     * Serves both the camera/image chooser and openDocuments. Either way a single Uri goes into
     * mUploadMessage.
     */
    private ActivityResultLauncher<Intent> cameraActivityResultLauncher;
    /**
     * The gallery and documents launchers share the same ClipData or single-Uri handling, set up
     * in setupActivityResultLauncher.
     */
    private ActivityResultLauncher<Intent> galeryActivityResultLauncher;
    private ActivityResultLauncher<Intent> documentsActivityResultLauncher;
    private ActivityResultLauncher<String> pushNotificationActivityResultLauncher;
    /**
     * Splash placed over the WebView in onCreate. onProgressChanged dismisses it once progress
     * passes 80.
     */
    private FragmentSplash fragmentSplash;
    /**
     * Content Uri the camera writes its photo to. The camera launcher sends it when the result
     * Intent carries no data Uri.
     */
    private Uri imageUri;
    /**
     * Geolocation request waiting for an answer. onGeolocationPermissionsShowPrompt stores it
     * together with origin, and getLocation answers it once the permission result arrives.
     */
    private GeolocationPermissions.Callback callback;
    private String origin;
    protected Menu menuRightTopMenu;

    private String ssl = "";
    /**
     * Lets onPageFinished ask for notification permission only after the first finished page of
     * this instance. It is an instance field, so a recreated activity asks again.
     */
    private boolean isFreshstart = true;

    /**
     * Loaded interstitial, or null while none is ready. After show() it is dropped and a new one
     * is requested, because an interstitial object is shown only once.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Set just before location settings are opened, so onResume knows the user is returning from
     * there and rechecks the location providers.
     */
    private boolean isComeFromSettings = false;

    /**
     * When false, doUpdateVisitedHistory leaves the action bar home icon unchanged.
     */
    protected Boolean shouldActionBarSeen = true;

    /**
     * Home page. It is loaded in onCreate and by the retry buttons, it is the reference host for
     * isInsideOfWebApp, and it is the cookie URL in firebaseSetup.
     */
    protected String url = "https://file-examples.com/index.php/sample-documents-download/sample-doc-download/";
    private TrustManagerFactory tmf = null;

    private AlertDialog optionDialog = null;
    /**
     * Recipient of the feedback email; empty by default.
     */
    protected String ownerEmail = "";
    /**
     * Prefix of the FileProvider authority, used as bundleId + ".provider". It has to match a
     * provider declared for the app, or FileProvider.getUriForFile throws.
     */
    protected String bundleId = "";
    /**
     * Loading indicator style. ProggresBar selects the progress bar; any other value selects the
     * spinner overlay, and applyColorTheme passes the value to setSpinKit.
     */
    public EnumSpinKit enumSpinkit = EnumSpinKit.ThreeBounce;
    /**
     * Passed to every showCurrentDialogTheme call in this class.
     */
    public OurAlertDialog.EnumChosenDialogStyle enumChosenDialogStyle = OurAlertDialog.EnumChosenDialogStyle.dialog_selected_color_three;

    /**
     * Its callback writes the bytes held in JavaScriptInterface.dl to the location the user
     * picked, so those bytes must be set before it is launched. Nothing in this class launches it.
     */
    protected ActivityResultLauncher<Intent> downloadFileActivityResultLauncher;

    /**
     * Root of the inflated layout; it exists only after onCreate.
     */
    public View getViewOfWebviewActivity() {
        return binding.getRoot();
    }

    /**
     * Only ProggresBar is compared by name in this class. Every other value produces the same
     * spinner-overlay behavior here, and applyColorTheme passes the value on to setSpinKit.
     */
    public enum EnumSpinKit {
        RotatingPlane,
        DoubleBounce,
        Wave,
        WanderingCubes,
        Pulse,
        ChasingDots,
        ThreeBounce,
        Circle,
        CubeGrid,
        FadingCircle,
        FoldingCube,
        RotatingCircle,
        ProggresBar
    }


    /**
     * The binding must exist before the action bar, theme colors and loading view are set up,
     * because all of them reach views through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActinBar();
        applyColorTheme();

        // Starts from a known state: any touch block is cleared and both indicators are hidden
        // before the splash appears.
        hideLoadingView();

        // Before the first page loads, getUrl() is still null, so the check falls into its catch
        // and logs false.
        Log.d("ABC", "is inside of web" + isInsideOfWebApp().toString());

        // The drawer cannot be swiped open. The home button does not open it either; see
        // onOptionsItemSelected.
        binding.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        fragmentSplash = new FragmentSplash();
        startFragmentWithAnimation(fragmentSplash);

        // Settings and the JavaScript bridge are applied before the first loadUrl, so the first
        // page already runs with them.
        setupWebViewSettings();
        binding.webView.loadUrl(url);
        // loadUrl only starts the load, which proceeds asynchronously. The clients attached on
        // this line and the next are therefore in place before its callbacks run on this thread.
        binding.webView.setWebChromeClient(new MyWebChromeClient());
        binding.webView.setWebViewClient(new MyWebViewClient());
        // Every download, whatever its MIME type or size, goes to the dialog that asks where to
        // fetch it from. userAgent, contentDisposition, mimeType and contentLength are not used.
        binding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                dialogForDownloadFromWhere(url);
            }
        });

        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why all launchers are registered here in onCreate.
        setupActivityResultLauncher();

        // Runs on every creation, so the seven-day review check is evaluated each time the
        // activity is built.
        checkRateUsDialog();
    }

    /**
     * Item 0 must be the settings item. Its icon becomes white when the theme text is not black,
     * and black otherwise, to match the bar's text color.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_right_top_settings, menu);
        if (!WebviewApp.getInstance().isColorBlackText()) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_settings_white));
        } else {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_settings_black));
        }

        return true;
    }

    /**
     * Home button: it goes back in history only while the current page is outside the home site;
     * inside the site the press is consumed and does nothing. Other items open feedback, sharing
     * or the store page. Every item returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // hamburger clicked
        if (item.getItemId() == android.R.id.home) {
            if (!isInsideOfWebApp()) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                }
            }
            return true;
        } else if (item.getItemId() == R.id.action_feedback) {
            sendFeedback();
        } else if (item.getItemId() == R.id.action_share_our_app) {
            shareOurApp();
        } else if (item.getItemId() == R.id.action_rate_our_app) {
            openAppStorePage();
        }
        return true;
    }

    /**
     * Back key: the drawer is closed first, then the WebView steps back in its history. Only at
     * the start of history does the exit prompt appear. The key is consumed in all these cases, so
     * the activity is never finished directly by it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            binding.mDrawerLayout.closeDrawers();
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                showWannaExitsApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An activity result is delivered before onResume. That is why setUpGaleryForWork can treat an
     * upload callback still set here as one no launcher answered.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only runs after returning from location settings. If GPS or network location is now on,
        // the app is restarted. The flag is cleared either way, so ordinary resumes skip this
        // check.
        if (isComeFromSettings) {
            LocationManager lm = (LocationManager)
                    getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gps_enabled || network_enabled) {
                restartApp();
            }
            isComeFromSettings = false;
        }
        setUpGaleryForWork();
    }


    /**
     * Re-encodes the bitmap in memory at quality 80, a value lossless formats such as PNG ignore,
     * and returns a stream over the resulting byte array. The whole encoded image is held in
     * memory.
     */
    private InputStream getBitmapInputStream(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        bitmap.compress(format, 80, buffer);
        return new ByteArrayInputStream(buffer.toByteArray());
    }

    /**
     * Only ERROR_HOST_LOOKUP is handled: about:blank replaces the WebView's error page, and the
     * no-connection dialog offers to reload url. Every other error code is ignored.
     */
    public void handleError(int errorCode, WebView view) {
        switch (errorCode) {
            case WebViewClient.ERROR_HOST_LOOKUP:
                binding.webView.loadUrl("about:blank");
                showNoInternetDialog();
                break;
            default:
                break;
        }
    }

    private void initTrustStore() {
        try {
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            trusted.load(null, null);

            CertificateFactory f = CertificateFactory.getInstance("X.509");
            ByteArrayInputStream certificate = new ByteArrayInputStream(ssl.getBytes());
            BufferedInputStream bis = new BufferedInputStream(certificate);

            trusted.setCertificateEntry("ca", f.generateCertificate(bis));

            tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
        } catch (Exception e) {

        }
    }

    /**
     * context must be this activity, because it is cast to WebviewActivity. The work is posted to
     * the UI thread, where WebView methods must run, so callers on other threads can use this
     * method.
     */
    public void createWebPrintJob(WebView webView, Context context) {
        ((WebviewActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
                String jobName = context.getString(R.string.app_name) + " Document";
                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
                printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
            }
        });
    }


    private Boolean isInsideOfWebApp() {
        String currentUrl = binding.webView.getUrl();
        try {
            if (url.contains("www")) {
                Pattern pattern = Pattern.compile("\\.(.*?)\\.");
                Matcher matcher = pattern.matcher(url);
                if (matcher.find()) {
                    if (currentUrl.contains(matcher.group(1))) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                Pattern pattern = Pattern.compile("//(.*?)\\.");
                Matcher matcher = pattern.matcher(url);
                if (matcher.find()) {
                    if (currentUrl.contains(matcher.group(1))) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
    }

    public String urlForSocialMedia(String appName, String previousUrl) {
        String newUrl = previousUrl;
        switch (appName) {
            case "facebook":
                newUrl = "fb://facewebmodal/f?href=" + previousUrl;
                break;
            case "twitter":
                if (previousUrl.contains("share?url")) {
                    newUrl = previousUrl.replace("share?url", "intent/tweet?text");
                }
                break;
        }
        return newUrl;
    }


    /**
     * Opens map links as a geo: intent when the maps package is installed, otherwise in the
     * browser. The action bar is hidden in both cases.
     */
    private void directionGoogle(String url, String packageName, String appName) {
        if (appInstalledOrNot(packageName)) {
            openGoogleMapWithCordinate(url);
        } else {
            openDefaultBrowser(url);
        }
        hideActionBar();
    }

    /**
     * Asks for fine and coarse location and answers the stored WebView request when the result
     * arrives. The third argument, false, means the decision is not retained, so the WebView asks
     * again on its next request.
     */
    private void getLocation() {
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // All requested permissions are granted
                        callback.invoke(origin, true, false);
                    } else {
                        // At least one permission is denied
                        callback.invoke(origin, false, false);
                    }
                });

    }

    /**
     * Only the positive button acts: it sets isComeFromSettings and opens location settings, so
     * onResume can restart the app if location was switched on. The stored geolocation callback is
     * not answered in this method.
     */
    private void enableLocationService() {
        new OurAlertDialog(this)
                .showCurrentDialogTheme(enumChosenDialogStyle,
                        getString(R.string.location_service),
                        getString(R.string.you_need_to_enable_location_service),
                        getString(R.string.cancel),
                        getString(R.string.enable_it))
                .setAlertDialogListeners(new OurAlertDialogListeners() {
                    @Override
                    public void itemPressed(int pressedPosition) {

                    }

                    @Override
                    public void negativeButtonPressed() {

                    }

                    @Override
                    public void positiveButtonPressed() {
                        isComeFromSettings = true;
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                })
                .isCancelAble(false);
    }

    /**
     * Location counts as available when the system location mode is anything but off.
     */
    public boolean canGetLocation() {
        return isLocationEnabled(getApplicationContext());
    }

    /**
     * If LOCATION_MODE cannot be read, locationMode keeps 0, the value of LOCATION_MODE_OFF, so
     * the result is false.
     */
    public boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    private void openGoogleMapWithCordinate(String url) {
        // First number found in the link is the latitude, the last one the longitude
        Pattern pattern = Pattern.compile("((\\d|%)+\\.\\d*)");

        Matcher matcher = pattern.matcher(url);

        String latitute = "";
        String longitute = "";
        // counter only separates the first match from the rest. It stops at 1, and each later
        // match overwrites longitute.
        int counter = 0;
        while (matcher.find()) {
            if (counter == 0) {
                latitute = matcher.group(1);
                counter += 1;
            } else {
                longitute = matcher.group(1);
            }
            Log.d("YHY", "Found value: " + matcher.group(1));

        }

        // The coordinates serve both as the geo: position and as the query, followed by a fixed
        // label in parentheses.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + latitute + "," + longitute + "?q=" + latitute + "," + longitute + "( Mevki )"));
        startActivity(intent);

    }

    /**
     * When the package is installed, the link is rewritten by urlForSocialMedia and opened in that
     * app; otherwise it opens in the browser. hideActionBar then hides the bar, and
     * setActionBarHomeButton shows it again on the next history update.
     */
    private void directionDetermine(String url, String packageName, String appName) {
        if (appInstalledOrNot(packageName)) {
            openApp(appName, url);
        } else {
            openDefaultBrowser(url);
        }
        hideActionBar();
    }

    /**
     * Gives the link to whatever app handles it. A missing handler or a malformed link is ignored.
     */
    private void openDefaultBrowser(String url) {
        try {
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(in);
        } catch (Exception e) {
        }
    }

    private void openApp(String appName, String url) {
        try {
            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(urlForSocialMedia(appName, url)));
            startActivity(in);
        } catch (Exception e) {
        }
    }

    /**
     * An app counts as installed when getPackageInfo resolves the package name.
     * NameNotFoundException is the only failure read as not installed.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Item 0 asks for storage permissions first. When they are granted, a blob: URL is resolved by
     * a script from JavaScriptInterface run in the page, and other URLs go to convertUrlToBase64;
     * a denial does nothing. Item 1 opens the link in a browser chooser. The dialog is dismissed
     * right after any item, before the permission answer arrives.
     */
    private void dialogForDownloadFromWhere(String url) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getString(R.string.from_within_the_app));
        arrayList.add(getString(R.string.from_default_browser));

        OurAlertDialog dialog = new OurAlertDialog(this);
        OurAlertDialogListeners listeners = new OurAlertDialogListeners() {
            @Override
            public void itemPressed(int pressedPosition) {

                switch (pressedPosition) {
                    case 0:
                        //Permission for android
                        rxPermissions
                                .request(storagePermissions())
                                .subscribe(granted -> {
                                    if (granted) {
                                        // A blob: URL exists only inside the page that created it,
                                        // so it has to be read by script running in the WebView.
                                        if (url.contains("blob")) {
                                            binding.webView.loadUrl(JavaScriptInterface.getBase64StringFromBlobUrl(url));
                                        } else {
                                            JavaScriptInterface javaScriptInterface = new JavaScriptInterface(WebviewActivity.this);
                                            javaScriptInterface.convertUrlToBase64(url);
                                        }
                                    }
                                });

                        break;
                    case 1:

                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url.replace("blob:","")));
                        try {
                            startActivity(Intent.createChooser(i, getString(R.string.select_browser)));
                        } catch (ActivityNotFoundException ignored) {
                        }

                        break;
                }
                Log.d("YHY", "position :" + Integer.toString(pressedPosition));
                dialog.dismissAlertDialog();

            }

            @Override
            public void negativeButtonPressed() {

            }

            @Override
            public void positiveButtonPressed() {

            }
        };
        dialog.listDialogOne(getString(R.string.download_files), null, R.drawable.download_icon, arrayList, listeners);
        dialog.isCancelAble(false);
        dialog.showAlertDialog();

    }

    /**
     * Handles the pending file request. Without storage permission, filePathCallback gets an empty
     * array at once. With it, a list offers camera, gallery or documents; each choice moves
     * filePathCallback into mUploadMessage and starts a launcher whose result answers it, and
     * Cancel answers with an empty array. The WebView expects exactly one answer per request
     * before it will open another chooser.
     */
    private void showCameraOrGaleryDialog() {
        rxPermissions
                .request(storagePermissions())
                .subscribe(granted -> {
                    if (granted) {

                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(getString(R.string.camera));
                        arrayList.add(getString(R.string.galery));
                        arrayList.add(getString(R.string.documents));


                        OurAlertDialog dialog = new OurAlertDialog(this);
                        OurAlertDialogListeners listeners = new OurAlertDialogListeners() {
                            @Override
                            public void itemPressed(int pressedPosition) {

                                switch (pressedPosition) {
                                    case 0:

                                        // Replaces the process VM policy with an empty one, so no
                                        // VM-level StrictMode checks stay active for the rest of
                                        // the process.
                                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                                        StrictMode.setVmPolicy(builder.build());
                                        mUploadMessage = filePathCallback;
                                        File imagePath = getOutputMediaFile();
                                        // The camera writes to this content Uri, which points at
                                        // IMG_<yyyyMMdd_HHmmss>.jpg in the app's external files
                                        // folder.
                                        imageUri = FileProvider.getUriForFile(WebviewActivity.this, bundleId + ".provider", imagePath);
                                        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        Intent in = new Intent(Intent.ACTION_GET_CONTENT);
                                        in.addCategory(Intent.CATEGORY_OPENABLE);
                                        in.setType("image/*");
                                        // One chooser offers both picking an existing image and
                                        // the capture Intent as an extra option. The result tells
                                        // them apart: a data Uri means a picked image, and no data
                                        // Uri means the camera wrote to imageUri.
                                        Intent chooserIntent = Intent.createChooser(in, "Image Chooser");
                                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
                                        cameraActivityResultLauncher.launch(chooserIntent);
                                        break;
                                    case 1:
                                        // An earlier request still pending is answered with null
                                        // first, so it ends before the new one takes its place.
                                        if (mUploadMessage != null) {
                                            mUploadMessage.onReceiveValue(null);
                                        }
                                        mUploadMessage = filePathCallback;

                                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        // Multiple selection comes back as ClipData, which the
                                        // gallery launcher unpacks.
                                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        intent.setType("image/*");
                                        galeryActivityResultLauncher.launch(intent);
                                        break;
                                    case 2:
                                        if (mUploadMessage != null) {
                                            mUploadMessage.onReceiveValue(null);
                                        }
                                        mUploadMessage = filePathCallback;
                                        String[] mimetypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain", "application/pdf", "application/zip", "application/vnd.android.package-archive"};
                                        Intent documentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                                        documentIntent.setType("*/*");
                                        documentIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                                        documentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                                        // Local files only, and several files may be picked at
                                        // once.
                                        documentIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                                        documentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                                        documentsActivityResultLauncher.launch(documentIntent);
                                        break;
                                }
                                // The list dialog is dismissed after any item, including positions
                                // no case handles.
                                Log.d("YHY", "position :" + Integer.toString(pressedPosition));
                                dialog.dismissAlertDialog();
                            }

                            @Override
                            public void negativeButtonPressed() {
                                // Cancel answers with an empty array. A request that was already
                                // answered has a null callback and is left alone.
                                if (filePathCallback == null) {
                                    return;
                                }
                                filePathCallback.onReceiveValue(new Uri[0]);
                                filePathCallback = null;
                            }

                            @Override
                            public void positiveButtonPressed() {

                            }
                        };
                        dialog.listDialogOne(getString(R.string.upload_files), null, R.drawable.upload_icon, arrayList, listeners);
                        dialog.isCancelAble(false);
                        dialog.showAlertDialog();

                    } else {
                        // A denied permission still ends the WebView request, so the next file
                        // input can open a chooser.
                        filePathCallback.onReceiveValue(new Uri[0]);
                        filePathCallback = null;
                    }
                });


    }


    /**
     * Builds a timestamped path in the app's external files folder, named
     * Documents_<yyyyMMdd_HHmmss> with the type as extension, except that "text" becomes .txt.
     * Returns null if the folder cannot be created. Only the path is built; no file is created.
     * Two calls within the same second give the same name.
     */
    private File getOutputDocumentsFile(String type) {
        File mediaStorageDir = getExternalFilesDir(getString(R.string.app_name));
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        if (type.equals("text")) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "Documents_" + timeStamp + ".txt");

        } else {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "Documents_" + timeStamp + "." + type);
        }
        return mediaFile;
    }


    /**
     * Called from onResume. An upload callback still set here was not answered by a launcher, for
     * example after a cancelled camera or a gallery result with no data, so it is ended with an
     * empty array.
     */
    private void setUpGaleryForWork() {
        if (mUploadMessage == null) {
            return;
        }
        mUploadMessage.onReceiveValue(new Uri[0]);
        mUploadMessage = null;
    }

    /**
     * Click handler whose view tag names the document type. The tag picks the extension of a
     * target path; its content Uri becomes the picker's starting-location hint. The chosen file
     * comes back through the camera launcher, which sends the returned Uri, or that target Uri
     * when none is returned. optionDialog is dismissed if it is set.
     */
    public void openDocuments(View view) {

        File imagePath = null;
        String id = view.getTag().toString();
        switch (id) {
            case "pdf":
                Log.d("YHY", "id:" + id);
                imagePath = getOutputDocumentsFile("pdf");

                break;
            case "xlsx":
                Log.d("YHY", "id:" + id);
                imagePath = getOutputDocumentsFile("xlsx");
                break;
            case "docx":
                Log.d("YHY", "id:" + id);
                imagePath = getOutputDocumentsFile("docx");
                break;
            case "pptx":
                Log.d("YHY", "id:" + id);
                imagePath = getOutputDocumentsFile("pptx");
                break;
            case "xls":
                Log.d("YHY", "id:" + id);
                imagePath = getOutputDocumentsFile("xls");
                break;
            case "ppt":
                Log.d("YHY", "id:" + id);
                imagePath = getOutputDocumentsFile("ppt");
                break;
            case "doc":
                Log.d("YHY", "id:" + id);
                imagePath = getOutputDocumentsFile("doc");
                break;
            case "text":
                Log.d("YHY", "id:" + id);
                imagePath = getOutputDocumentsFile("text");
                break;
            default:
                break;
        }
        mUploadMessage = filePathCallback;
        imageUri = FileProvider.getUriForFile(WebviewActivity.this, bundleId + ".provider", imagePath);
        String[] mimetypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain", "application/pdf", "application/zip", "application/vnd.android.package-archive"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        // EXTRA_INITIAL_URI only suggests where the picker opens; the picker may ignore it.
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, imageUri);
        cameraActivityResultLauncher.launch(intent);
        if (optionDialog != null) {
            optionDialog.dismiss();
        }
    }


    /**
     * Informational dialog shown after a save succeeds. No button has an action of its own.
     */
    private void showFileSavedLocation() {
        new OurAlertDialog(this)
                .showCurrentDialogTheme(enumChosenDialogStyle,
                        getString(R.string.file),
                        getString(R.string.file_saved_on_your_selected_path),
                        getString(R.string.cancel),
                        getString(R.string.okey))
                .setAlertDialogListeners(new OurAlertDialogListeners() {
                    @Override
                    public void itemPressed(int pressedPosition) {

                    }

                    @Override
                    public void negativeButtonPressed() {

                    }

                    @Override
                    public void positiveButtonPressed() {
                    }
                })
                .isCancelAble(false);
    }

    /**
     * Formats the current time as day-month-year-hour:minute:second, with an unpadded 12-hour hour
     * and the month name in the default locale.
     */
    private String setMediaFileName() {
        return new SimpleDateFormat("dd-MMM-yyyy-h:m:s").
                format(new Date());
    }

    /**
     * Uses the same folder rule as getOutputDocumentsFile and returns null when the folder cannot
     * be made. The file itself appears only when the camera app writes through the content Uri.
     */
    private File getOutputMediaFile() {
        File mediaStorageDir = getExternalFilesDir(getString(R.string.app_name));
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }

    /**
     * MediaStore metadata for a PNG. DATE_ADDED is in seconds, hence currentTimeMillis() / 1000.
     * DATE_TAKEN is in milliseconds and is set only from API 29.
     */
    private ContentValues contentValues() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        }
        return values;
    }

    /**
     * Writes the bitmap as PNG, which ignores the quality argument, then closes the stream. A null
     * stream is skipped and failures are only logged.
     */
    private void saveImageToStream(Bitmap bitmap, OutputStream outputStream) {
        if (outputStream != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Explains why notifications are wanted before asking; only OK leads to
     * askNotificationPermission.
     */
    private void showInformAndAskPermissionNotificationDialog() {
        new OurAlertDialog(this)
                .showCurrentDialogTheme(enumChosenDialogStyle,
                        getString(R.string.permission),
                        getString(R.string.ask_permission_notification_message),
                        getString(R.string.no_thanks),
                        getString(R.string.okey))
                .setAlertDialogListeners(new OurAlertDialogListeners() {
                    @Override
                    public void itemPressed(int pressedPosition) {

                    }

                    @Override
                    public void negativeButtonPressed() {

                    }

                    @Override
                    public void positiveButtonPressed() {
                        askNotificationPermission();
                    }
                })
                .isCancelAble(false);
    }

    /**
     * Informational only: no button triggers anything.
     */
    private void youDontGetNotificationDialog() {
        new OurAlertDialog(this)
                .showCurrentDialogTheme(enumChosenDialogStyle,
                        getString(R.string.permission),
                        getString(R.string.you_dont_get_notification),
                        getString(R.string.cancel),
                        getString(R.string.okey))
                .setAlertDialogListeners(new OurAlertDialogListeners() {
                    @Override
                    public void itemPressed(int pressedPosition) {

                    }

                    @Override
                    public void negativeButtonPressed() {

                    }

                    @Override
                    public void positiveButtonPressed() {

                    }
                })
                .isCancelAble(false);
    }

    /**
     * Requests POST_NOTIFICATIONS only when it is not yet granted and the system reports no
     * rationale to show; when a rationale is due, nothing is requested here. The rationale check
     * goes through WebviewActivityApiHelper, which is marked for API 33, and is reached only
     * inside the version check.
     */
    public void askNotificationPermission() {
        // Notification permission exists only from API level 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

                if (!WebviewActivityApiHelper.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    // No explanation needed, we can request the permission.
                    pushNotificationActivityResultLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
                }

            }
        }
    }

    /**
     * ACTION_SENDTO with a mailto: Uri limits the chooser to email apps. The subject is the app
     * label, then " - ", then the feedback string. When no app can handle it, a toast appears
     * instead of a crash.
     */
    public void sendFeedback() {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setType("message/rfc822");
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ownerEmail});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getApplicationInfo().loadLabel(getPackageManager()) + " - " + getString(R.string.feedback_with_caps));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)));
        } catch (ActivityNotFoundException ex) {

            WebviewApp.getInstance().showToastMsg(getString(R.string.activity_not_found));
        }


    }

    /**
     * The shared text comes from a string resource, with the package name as its format argument.
     */
    public void shareOurApp() {
        String pkgName = getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String sAux = getString(R.string.text_for_sharing_our_app, pkgName);

            intent.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(intent, getString(R.string.choose_application_for_sharing)));
        } catch (ActivityNotFoundException ex) {
            WebviewApp.getInstance().showToastMsg(getString(R.string.activity_not_found));
        }
    }

    public void openAppStorePage() {
        String pkgName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName)));
        } catch (ActivityNotFoundException anf) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName)));
        }
    }

    /**
     * Works in two steps: requestReviewFlow fetches a ReviewInfo, and only when that succeeds does
     * launchReviewFlow start the flow with it. A failed request ends silently.
     */
    private void requestInAppReview() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                manager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(task1 -> {
                    // The API does not tell whether the user reviewed, so the result is not used.
                });
            }
        });
    }

    /**
     * Requests an in-app review at most once per seven days. The first run only stores today as
     * yyyy-MM-dd. Later runs add seven days to the stored date (subtractDate with -7); once that
     * midnight has passed, they request a review and store today again. A date stored on day 10 of
     * a month becomes day 17 at 00:00, so the request comes on the first creation from day 17 on.
     * A stored value that fails to parse is logged and left in place.
     */
    public void checkRateUsDialog() {
        String savedDate = getOurApplication().getStringFromSP("AUTO_REVIEW_DATE_CHECK", null);
        SimpleDateFormat sdfr = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String todayString = sdfr.format(new Date());
        if (savedDate == null) {
            // First Initialization
            getOurApplication().makeStringOnSP("AUTO_REVIEW_DATE_CHECK", todayString);
        } else {
            try {
                if (shouldShowRateUsDialog(subtractDate(savedDate, -7))) {
                    requestInAppReview();
                    getOurApplication().makeStringOnSP("AUTO_REVIEW_DATE_CHECK", todayString);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses yyyy-MM-dd as midnight in the default time zone and compares it with the current
     * instant.
     */
    public boolean shouldShowRateUsDialog(String savedDate) throws ParseException {
        // True once the given date has passed
        SimpleDateFormat sdfr = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date savedDateObject = sdfr.parse(savedDate);
        return savedDateObject.before(new Date());
    }

    /**
     * Turns on JavaScript, DOM storage, databases and geolocation for the web app and turns zoom
     * off. A fixed mobile browser user agent replaces the WebView default. Mixed content is never
     * allowed, so an https page cannot load http subresources. LOAD_NO_CACHE makes loads go to the
     * network instead of the WebView cache.
     */
    private void setupWebViewSettings() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setGeolocationEnabled(true);
        binding.webView.getSettings().setBuiltInZoomControls(false);
        binding.webView.getSettings().setSupportZoom(false);
        binding.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/109.0.5414.117 Mobile Safari/537.36");
        binding.webView.getSettings().setUseWideViewPort(false);
        binding.webView.getSettings().setGeolocationDatabasePath(getFilesDir().getPath());
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Exposes JavaScriptInterface to pages as window.Android. The print hook injected in
        // onPageFinished calls Android.printPage() through it.
        binding.webView.addJavascriptInterface(new JavaScriptInterface(this, binding.webView), "Android");
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.setSoundEffectsEnabled(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Force dark is applied only above API 29 and follows the system night mode. Modes other
        // than yes and no turn it off.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            int mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (mode) {
                case Configuration.UI_MODE_NIGHT_YES:
                    //Night Mode

                    Log.d("YHY", "2");
                    binding.webView.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
                    break;

                case Configuration.UI_MODE_NIGHT_NO:
                    binding.webView.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
                    Log.d("YHY", "2");
                    break;
                default:
                    binding.webView.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);

            }
        }

    }

    /**
     * Registration has to happen before the activity is started; a call made later throws, so this
     * method must stay in onCreate.
     */
    private void setupActivityResultLauncher() {
        // The result code is not checked. A cancel returns no data and leaves mUploadMessage for
        // onResume to end. Several picks arrive as ClipData, one Uri per item; a single pick
        // arrives as the data Uri. An Intent with neither also leaves the callback for onResume.
        galeryActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();

                if (mUploadMessage == null || data == null) {
                    return;
                }
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    Uri[] results = new Uri[count];
                    for (int i = 0; i < count; i++) {
                        results[i] = data.getClipData().getItemAt(i).getUri();
                    }
                    mUploadMessage.onReceiveValue(results);
                    mUploadMessage = null;
                } else if (data.getData() != null) {
                    String dataString = data.getDataString();
                    Uri[] result2 = null;
                    if (dataString != null) {
                        result2 = new Uri[]{Uri.parse(dataString)};
                    }
                    mUploadMessage.onReceiveValue(result2);
                    mUploadMessage = null;
                }

            }
        });

        // Only RESULT_OK is handled. A picked image returns a data Uri. A camera capture returns
        // none, so imageUri, which the camera wrote to, is sent. Any other result code leaves
        // mUploadMessage for onResume.
        cameraActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                if (resultCode == RESULT_OK) {

                    if (mUploadMessage == null) {
                        return;
                    }
                    Intent data = result.getData();
                    Uri[] results = {data != null && data.getData() != null ? data.getData() : imageUri};
                    mUploadMessage.onReceiveValue(results);
                    mUploadMessage = null;

                }
            }
        });


        // On RESULT_OK the returned Uri is the file the user chose.
        // JavaScriptInterface.dl.fileAsBytes is written to it while the loading view shows, then
        // the saved-location dialog appears. An IOException hides the loading view and shows a
        // toast. A cancel does nothing.
        downloadFileActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult o) {
                        int resultCode = o.getResultCode();
                        if (resultCode == RESULT_OK) {
                            showLoadingView();
                            Uri uri = o.getData().getData();
                            try {
                                OutputStream output = getContentResolver().openOutputStream(uri);
                                output.write(JavaScriptInterface.dl.fileAsBytes);
                                output.close();
                                hideLoadingView();
                                showFileSavedLocation();
                            } catch (IOException e) {
                                e.printStackTrace();
                                hideLoadingView();
                                WebviewApp.getInstance().showToastMsg(getString(R.string.file_could_not_be_saved));
                            }
                        }
                    }
                });

        pushNotificationActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // The result of the request is not used
                });

        // Same handling as the gallery launcher: ClipData for several documents, the data Uri for
        // one, and nothing answered when no data comes back.
        documentsActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();

                if (mUploadMessage == null || data == null) {
                    return;
                }
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    Uri[] results = new Uri[count];
                    for (int i = 0; i < count; i++) {
                        results[i] = data.getClipData().getItemAt(i).getUri();
                    }
                    mUploadMessage.onReceiveValue(results);
                    mUploadMessage = null;
                } else if (data.getData() != null) {
                    String dataString = data.getDataString();
                    Uri[] result2 = null;
                    if (dataString != null) {
                        result2 = new Uri[]{Uri.parse(dataString)};
                    }
                    mUploadMessage.onReceiveValue(result2);
                    mUploadMessage = null;
                }

            }
        });

    }

    /**
     * Initializes the Mobile Ads SDK, loads the banner and makes it visible only once an ad has
     * loaded, then starts loading the first interstitial.
     */
    private void setupAdmob() {
        MobileAds.initialize(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.bannerView.loadAd(adRequest);

        binding.bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.bannerView.setVisibility(View.VISIBLE);
            }
        });

        requestNewInterstitial();
    }

    /**
     * While the static gate is open and an ad is loaded, the ad is shown, the gate is closed, its
     * reopening is scheduled two minutes later, and a fresh ad is requested because a shown
     * interstitial cannot be reused. With no loaded ad, it only requests one. With the gate closed
     * and an ad loaded, nothing happens.
     */
    private void shouldShowInterstial() {
        if (shouldShowInterstial) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
                shouldShowInterstial = false;
                thread.run();
                mInterstitialAd = null;
                requestNewInterstitial();
                return;
            }
        }
        if (mInterstitialAd == null) {
            requestNewInterstitial();
        }
    }

    /**
     * Loads an interstitial for the ad unit in R.string.admob_interstial_id. mInterstitialAd is
     * set asynchronously on success and reset to null on failure, so callers cannot count on an ad
     * right after this returns.
     */
    public void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        InterstitialAd.load(this, getString(R.string.admob_interstial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }

    //Left Navigation Bar Options
    private void listenerLeftNavBar() {
        // Every drawer item only closes the drawer; none navigates.
        binding.leftNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                binding.mDrawerLayout.closeDrawers();
                return true;
            }
        });
    }

    /**
     * View.post runs the change on the UI thread. Showing the login item is posted once more, so
     * it lands one message later than hiding it. invalidateOptionsMenu then rebuilds the top-right
     * menu through onCreateOptionsMenu.
     */
    public void shouldMenuLoginItemSeen(Boolean shouldVisible) {
        binding.leftNavigationView.getRootView().post(new Runnable() {
            @Override
            public void run() {
                if (shouldVisible) {
                    binding.leftNavigationView.getRootView().post(new Runnable() {
                        @Override
                        public void run() {
                            binding.leftNavigationView.getMenu().findItem(R.id.action_login).setVisible(true);
                        }
                    });
                } else {
                    binding.leftNavigationView.getMenu().findItem(R.id.action_login).setVisible(false);
                }
                invalidateOptionsMenu();
            }
        });
    }

    /**
     * Forces a redraw and a new layout pass of the navigation view's root.
     */
    public void reDrawLeftBar() {
        binding.leftNavigationView.getRootView().invalidate();
        binding.leftNavigationView.getRootView().requestLayout();
    }


    //Bottom Navigation Bar Options
    private void listenerBottomBar() {
        // Each bottom tab loads a fixed page of the site into the WebView. Unknown ids are
        // consumed without loading anything.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.action_main_page) {
                    Log.d("YHY", "1");
                    binding.webView.loadUrl("https://webapp.example");
                } else if (item.getItemId() == R.id.action_apps) {
                    binding.webView.loadUrl("https://webapp.example/app");
                    Log.d("YHY", "2");
                } else if (item.getItemId() == R.id.action_dictionary) {
                    binding.webView.loadUrl("https://webapp.example/dictionary/");
                    Log.d("YHY", "2");
                } else if (item.getItemId() == R.id.action_jieshuo_indir) {
                    binding.webView.loadUrl("https://webapp.example/jieshuo");
                    Log.d("YHY", "2");
                } else if (item.getItemId() == R.id.action_question_bank) {
                    binding.webView.loadUrl("https://webapp.example/question-bank/");
                    Log.d("YHY", "2");
                }
                return true;
            }
        });
    }

    /**
     * Enables the home-as-up button, whose presses reach onOptionsItemSelected as
     * android.R.id.home. setActionBarHomeButton sets its icon later.
     */
    private void setupActinBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    /**
     * Hides the action bar. On the next history update setActionBarHomeButton shows it again,
     * provided shouldActionBarSeen is true.
     */
    public void hideActionBar() {
        getSupportActionBar().hide();
        binding.mDrawerLayout.setSystemUiVisibility(View.GONE);
    }

    public void showActionBar() {
        getSupportActionBar().show();
    }

    /**
     * Chooses the home icon: a navigation icon on pages of the home site and a back arrow
     * elsewhere, each in black or white to match the theme text color. Every branch also shows the
     * action bar.
     */
    private void setActionBarHomeButton(boolean isNavigationIcon) {
        WebviewApp webviewApp = WebviewApp.getInstance();
        if (isNavigationIcon) {
            if (webviewApp.isColorBlackText()) {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_nav_black);
                getSupportActionBar().show();
            } else {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_nav_white);
                getSupportActionBar().show();
            }
        } else {
            if (webviewApp.isColorBlackText()) {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_black);
                getSupportActionBar().show();
            } else {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);
                getSupportActionBar().show();
            }
        }
    }

    /**
     * Fetches the messaging token and stores it as a cookie named FCMToken for the home url, so
     * pages of that site receive it with their requests. A failed fetch leaves cookies unchanged.
     */
    private void firebaseSetup() {
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (task.isSuccessful()) {
                            String token = task.getResult();
                            String cookie = "FCMToken=" + token + ";";
                            CookieManager.getInstance().setCookie(url, cookie);
                        } else {
                            return;
                        }
                    }
                });
    }

    /**
     * Exit confirmation; only Yes finishes the activity.
     */
    protected void showWannaExitsApp() {
        new OurAlertDialog(this)
                .showCurrentDialogTheme(enumChosenDialogStyle,
                        getString(R.string.exit),
                        getString(R.string.do_you_want_to_close_application),
                        getString(R.string.no),
                        getString(R.string.yes))
                .setAlertDialogListeners(new OurAlertDialogListeners() {
                    @Override
                    public void itemPressed(int pressedPosition) {

                    }

                    @Override
                    public void negativeButtonPressed() {

                    }

                    @Override
                    public void positiveButtonPressed() {
                        finish();
                    }
                })
                .isCancelAble(false);
    }

    /**
     * Focuses the view, then forces the soft keyboard to toggle, which shows it when hidden and
     * hides it when shown.
     */
    private void showSoftKeyBoard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        inputMethodManager.toggleSoftInput(
                InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Runs script in the current page and discards its result. evaluateJavascript has to be called
     * on the UI thread.
     */
    public void executeJS(String script) {
        binding.webView.evaluateJavascript(script, null);
    }

    /**
     * The alarm is set 4000 ms ahead and the process is ended after 1500 ms, so the process is
     * gone before the alarm starts a new WebviewActivity. FLAG_CANCEL_CURRENT replaces an earlier
     * pending restart with the same request code. An RTC alarm does not wake a sleeping device.
     */
    public void restartApp() {
        // Schedule a fresh start of this activity, then end the process
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 123456,
                new Intent(this, WebviewActivity.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 4000, pendingIntent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, 1500);
    }

    /**
     * Try again reloads the home url, not the page that failed; Close only dismisses the dialog.
     */
    private void showNoInternetDialog() {
        new OurAlertDialog(this)
                .showCurrentDialogTheme(enumChosenDialogStyle,
                        getString(R.string.internet),
                        getString(R.string.no_connection),
                        getString(R.string.close),
                        getString(R.string.try_again))
                .setAlertDialogListeners(new OurAlertDialogListeners() {
                    @Override
                    public void itemPressed(int pressedPosition) {

                    }

                    @Override
                    public void negativeButtonPressed() {

                    }

                    @Override
                    public void positiveButtonPressed() {
                        binding.webView.loadUrl(url);
                    }
                })
                .isCancelAble(false);
    }

    /**
     * Checks connectivity on a background executor by opening and closing a connection to a public
     * host. A failure to connect leads to the no-connection dialog.
     */
    private void netIsAvailable() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URLConnection connection = new URL("https://www.google.com").openConnection();
                    connection.connect();
                    connection.getInputStream().close();
                } catch (MalformedURLException e) {
                    showNoInternetDialog();
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    showNoInternetDialog();
                }
            }
        });
    }

    /**
     * Routes navigation, re-serves images through Glide, reacts to load errors and injects page
     * hooks after each load.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The handler is left unanswered, so the page with the certificate error is not loaded.
        }

        /**
         * The WebView calls this on a background thread, so the blocking Glide get() does not
         * freeze the UI. A URL counts as an image when .jpg/.jpeg, .png or .webp appears anywhere
         * in it, query string included. Such images are fetched through Glide with full disk
         * caching and re-encoded: JPEG at quality 80, PNG losslessly, and WebP only from API 30,
         * where WEBP_LOSSY exists. Below API 30 the image is fetched but the WebView loads it
         * itself. Any failure falls back to the default null, which also lets the WebView load the
         * resource.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            try {
                String url = request.getUrl().toString();
                Log.d("YHY", "url :" + url);
                Bitmap bitmap = null;
                if (url == null) {
                    return super.shouldInterceptRequest(view, request);
                } else if (url.toLowerCase().contains(".jpg") || url.toLowerCase().contains(".jpeg")) {
                    RequestBuilder<Bitmap> requestBuilder = Glide.with(binding.webView).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL);
                    bitmap = requestBuilder.load(url).submit().get();
                    return new WebResourceResponse("image/jpg", "UTF-8", getBitmapInputStream(bitmap, Bitmap.CompressFormat.JPEG));
                } else if (url.toLowerCase().contains(".png")) {
                    RequestBuilder<Bitmap> requestBuilder = Glide.with(binding.webView).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL);
                    bitmap = requestBuilder.load(url).submit().get();
                    return new WebResourceResponse("image/png", "UTF-8", getBitmapInputStream(bitmap, Bitmap.CompressFormat.PNG));
                } else if (url.toLowerCase().contains(".webp")) {

                    RequestBuilder<Bitmap> requestBuilder = Glide.with(binding.webView).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL);
                    bitmap = requestBuilder.load(url).submit().get();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        return new WebResourceResponse("image/webp", "UTF-8", getBitmapInputStream(bitmap, Bitmap.CompressFormat.WEBP_LOSSY));
                    } else {
                        return super.shouldInterceptRequest(view, request);
                    }
                } else {
                    return super.shouldInterceptRequest(view, request);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.shouldInterceptRequest(view, request);
        }


        /**
         * Runs on each navigation added to history and resets the home icon: the navigation icon
         * inside the home site, the back arrow outside it.
         */
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            Log.d("ABC", "current url " + url);
            Log.d("ABC", "is inside of web" + isInsideOfWebApp().toString());
            if (shouldActionBarSeen) {
                if (isInsideOfWebApp()) {
                    setActionBarHomeButton(true);
                } else {
                    setActionBarHomeButton(false);
                }
            }
        }

        /**
         * This older overload reports only main-page errors, so handleError reacts to pages that
         * cannot load at all, not to failed images or scripts.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            handleError(errorCode, view);
        }


        /**
         * The first matching test wins, and most tests are plain substring checks on the whole
         * URL. A link whose query mentions another service is therefore routed by whichever test
         * comes first; a store link containing "youtube" goes to openOtherAppOnPlayStoreFromLink.
         * http and https return false and stay in the WebView. Any other scheme is given to the
         * system, and true is returned even when no app takes it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result = false;
            if (url.startsWith("tel:")) {
                // An empty app name leaves the tel: link unchanged in urlForSocialMedia, so
                // ACTION_VIEW opens the dialer.
                openApp("", url);
                hideActionBar();
                return true;
            } else if (url.contains("play.google.com")) {
                openOtherAppOnPlayStoreFromLink(url);
                return true;
            } else if (url.contains("https://wa.me/") || url.contains("whatsapp")) {
                // This app name matches no case in urlForSocialMedia, so the link is opened
                // unchanged.
                directionDetermine(url, "com.whatsapp", "watsapp");
                return true;
            } else if (url.contains("facebook")) {
                directionDetermine(url, "com.facebook.katana", "facebook");
                return true;
            } else if (url.contains("twitter")) {
                directionDetermine(url, "com.twitter.android", "twitter");
                return true;
            } else if (url.contains("instagram")) {
                directionDetermine(url, "com.instagram.android", "instagram");
                return true;
            } else if (url.contains("youtube")) {
                directionDetermine(url, "com.google.android.youtube", "youtube");
                return true;
            } else if (url.contains("pinterest")) {
                directionDetermine(url, "com.pinterest", "pinterest");
                return true;
            } else if (url.contains("telegram") || url.contains("t.me")) {
                directionDetermine(url, "org.telegram.messenger", "telegram");
                return true;
            } else if (url.contains("linkedin")) {
                directionDetermine(url, "com.linkedin.android", "linkedin");
                return true;
            } else if (url.contains("maps.google") || (url.contains("google") && url.contains("maps"))) {
                directionGoogle(url, "com.google.android.apps.maps", "maps.google");
                return true;
            } else if (url != null && url.startsWith("http://") || url.startsWith("https://")) {
                result = false;
            } else {
                // Other schemes are handed to an app that can open them
                result = true;
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                }
            }
            return result;
        }

        /**
         * Asks for notification permission once per activity instance, then injects two click
         * hooks through javascript: URLs, which run in the current page without navigating.
         * Cookies are flushed, and the login-state script from JavaScriptInterface is run last.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (isFreshstart) {
                askNotificationPermission();
                isFreshstart = false;
            }


            // Makes the element with id lg-download show its href in an alert when clicked.
            String jsx =
                    "javascript:" +
                            "var x = document.getElementById('lg-download');" +
                            "x.onclick = function(){" + "alert(x.getAttribute('href'));" + "}";
            view.loadUrl(jsx);


            CookieManager cookieManager = CookieManager.getInstance();
            String cookies = cookieManager.getCookie(url);
            Log.d("YHY", "All the cookies in a string:" + cookies);

            // Binds the first element with class buttons-print to Android.printPage(), the bridge
            // added in setupWebViewSettings.
            String printJS =
                    "javascript:document.getElementsByClassName('buttons-print')[0].onclick = function showAndroidToast(toast) {Android.printPage();}";
            view.loadUrl(printJS);

            // Writes in-memory cookies to persistent storage now, so they survive the process
            // ending before the WebView's own sync.
            CookieManager.getInstance().flush();

            binding.webView.loadUrl(JavaScriptInterface.jsForIsLoggin());
        }
    }

    /**
     * Handles console logging, fullscreen video, geolocation prompts, file choosers and load
     * progress for the WebView.
     */
    private class MyWebChromeClient extends WebChromeClient {


        // JavaScript console to see errors
        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            Log.d("CONSOLE", cm.message() + " -- From line "
                    + cm.lineNumber() + " of "
                    + cm.sourceId());
            return super.onConsoleMessage(cm);
        }

        /**
         * Fullscreen video state. onShowCustomView saves the custom view, the window's system UI
         * flags and the orientation here, and onHideCustomView restores them from these fields.
         */
        protected FrameLayout mFullscreenContainer;
        private int mOriginalSystemUiVisibility;
        private int mOriginalOrientation;
        private CustomViewCallback mCustomViewCallback;

        private View mCustomView;

        /**
         * No poster is supplied while no fullscreen view is showing; otherwise a bitmap is decoded
         * from a fixed resource id.
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }

        /**
         * Reverses onShowCustomView: the video view is removed from the decor view, the saved
         * system UI flags and orientation are restored, and the WebView is told the view is gone.
         */
        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        /**
         * A second request while a fullscreen view is up hides the current one instead of showing
         * the new one. Otherwise the current flags and orientation are saved, the video view is
         * added over everything in the decor view (cast to FrameLayout), and the window goes
         * immersive fullscreen with the status and navigation bars hidden.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = customViewCallback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        /**
         * Keeps origin and callback in the activity so getLocation can answer them later. With
         * location services off, the settings dialog is shown instead and the callback stays
         * pending.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {

            WebviewActivity.this.origin = origin;
            WebviewActivity.this.callback = callback;

            if (canGetLocation()) {
                getLocation();
            } else {
                enableLocationService();
            }

        }

        // For Android > 5.0 to support <input type=file...
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the app will answer filePathCallback.
            // showCameraOrGaleryDialog leads to that answer through the chosen picker, a cancel or
            // a permission denial.
            WebviewActivity.this.filePathCallback = filePathCallback;
            showCameraOrGaleryDialog();
            return true;
        }

        /**
         * Progress runs from 0 to 100. While the splash is visible the loading view stays hidden;
         * once the splash is gone, each update shows the loading view until progress exceeds 95.
         * Above 80 the splash is asked to dismiss. With the splash gone, 50 shows the loading
         * view, while 96 shows and then hides it in the same call.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            Log.d("YHY", Integer.toString(newProgress));
            binding.progressBar.setProgress(newProgress);
            if (fragmentSplash != null && fragmentSplash.isVisible()) {
                hideLoadingView();
            } else {
                showLoadingView();
            }
            if (newProgress > 80) {
                fragmentSplash.dismissFragmentSplash();
            }
            if (newProgress > 95) {
                hideLoadingView();
            }
        }

    }

    /**
     * Moves the date back by noOfDays, so a negative count moves it forward. Calendar carries
     * across month and year ends: day 28 of a 30-day month with -7 gives day 5 of the next month.
     * Input and output both use yyyy-MM-dd.
     */
    public String subtractDate(String dateString, int noOfDays) throws
            ParseException {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new
                SimpleDateFormat("yyyy-MM-dd", Locale.US);
        c.setTime(sdf.parse(dateString));
        c.add(Calendar.DATE, -noOfDays);
        return sdf.format(c.getTime());
    }

    /**
     * Opens the store link with ACTION_VIEW and lets the system choose the app that handles it.
     */
    private void openOtherAppOnPlayStoreFromLink(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Colors the action bar, navigation bar and status bar with the solid color when isColor() is
     * true, or with the gradient otherwise. setStatusBarColor ends by calling
     * setStatusBarTextColor, which overrides the light-status-bar setting made on the first line,
     * so the text color decides it. The loading indicator takes the gradient start color or the
     * solid color.
     */
    protected void applyColorTheme() {

        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);

        Boolean isColorApplicable = WebviewApp.getInstance().isColor();

        //Config Action Bar
        makeActionBarColor(isColorApplicable);
        //Config Navigation Bar
        makeNavigationBarColor(isColorApplicable);
        //Config Status Bar
        setStatusBarColor(isColorApplicable);

        setActionbarTitleColor();

        //Config Spin Kit
        int selectedColor;
        if (isColorApplicable == false) {
            selectedColor = WebviewApp.getInstance().getSelectedGradientStartColor();
        } else {
            selectedColor = WebviewApp.getInstance().getSelectedColor();
        }
        WebviewApp.getInstance().setSpinKit(enumSpinkit, selectedColor, binding.spinKit, binding.progressBar);

    }

    private void setupSwipeRefleshLayout() {

    }

    /**
     * Uses the solid color or the gradient drawable as the action bar background.
     */
    private void makeActionBarColor(boolean isColor) {
        if (isColor) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(WebviewApp.getInstance().getSelectedColor()));
        } else {
            getSupportActionBar().setBackgroundDrawable(WebviewApp.getInstance().getSelectedGradientFromDrawable());
        }
    }

    /**
     * In solid mode the navigation bar takes the bold variant of the color; in gradient mode the
     * action bar background is set instead.
     */
    private void makeNavigationBarColor(boolean isColor) {
        if (isColor) {
            getWindow().setNavigationBarColor(WebviewApp.getInstance().getSelectedBoldColor());
        } else {
            getSupportActionBar().setBackgroundDrawable(WebviewApp.getInstance().getSelectedGradientFromDrawable());
        }
    }

    /**
     * In gradient mode the status bar takes the gradient start color, the navigation bar becomes
     * transparent, and the window background becomes the gradient drawable, which then shows
     * behind that bar. In both modes the icon color is set last.
     */
    private void setStatusBarColor(boolean isColor) {
        if (isColor) {
            getWindow().setStatusBarColor(WebviewApp.getInstance().getSelectedBoldColor());
        } else {
            Window window = getWindow();
            getWindow().setStatusBarColor(WebviewApp.getInstance().getSelectedGradientStartColor());
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(WebviewApp.getInstance().getSelectedGradientFromDrawable());

        }
        setStatusBarTextColor();
    }

    /**
     * Dark status bar icons when the theme text is black, light icons otherwise.
     */
    private void setStatusBarTextColor() {
        boolean isDarkTheme = WebviewApp.getInstance().isColorBlackText();
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(isDarkTheme);
    }


    /**
     * The same no-connection dialog as showNoInternetDialog, with its strings read through the
     * application object.
     */
    public void test() {

        new OurAlertDialog(this)
                .showCurrentDialogTheme(enumChosenDialogStyle,
                        WebviewApp.getInstance().getString(R.string.internet),
                        WebviewApp.getInstance().getString(R.string.no_connection),
                        WebviewApp.getInstance().getString(R.string.close),
                        WebviewApp.getInstance().getString(R.string.try_again))
                .setAlertDialogListeners(new OurAlertDialogListeners() {
                    @Override
                    public void itemPressed(int pressedPosition) {

                    }

                    @Override
                    public void negativeButtonPressed() {

                    }

                    @Override
                    public void positiveButtonPressed() {
                        binding.webView.loadUrl(url);
                    }

                })
                .isCancelAble(false);
    }


    /**
     * The ProggresBar style shows only the progress bar. Any other style shows the spinner overlay
     * and sets FLAG_NOT_TOUCHABLE on the window, so the activity ignores every touch until
     * hideLoadingView clears the flag. Each show in spinner mode therefore has to be followed by a
     * hide.
     */
    public void showLoadingView() {
        if (enumSpinkit.toString().equals("ProggresBar")) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.containerSpinKit.setVisibility(View.GONE);
            binding.spinKit.setVisibility(View.GONE);
            binding.containerSpinKit.setBackground(new ColorDrawable(Color.TRANSPARENT));
        } else {
            WebviewActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            binding.progressBar.setVisibility(View.GONE);
            binding.containerSpinKit.setVisibility(View.VISIBLE);
            binding.spinKit.setVisibility(View.VISIBLE);
            binding.containerSpinKit.setBackgroundColor(Color.parseColor("#86000000"));
        }
    }

    /**
     * Hides both indicators and, in spinner mode, clears the touch block. Calling it when nothing
     * is showing has no further effect.
     */
    public void hideLoadingView() {
        if (enumSpinkit.toString().equals("ProggresBar")) {
            binding.progressBar.setVisibility(View.GONE);
            binding.containerSpinKit.setVisibility(View.GONE);
            binding.containerSpinKit.setBackground(new ColorDrawable(Color.TRANSPARENT));
        } else {
            WebviewActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            binding.progressBar.setVisibility(View.GONE);
            binding.containerSpinKit.setVisibility(View.GONE);
            binding.containerSpinKit.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
    }


    /**
     * Switches between ProggresBar and ThreeBounce and reports the style from before the switch.
     * ThreeBounce becomes ProggresBar and returns false; ProggresBar becomes ThreeBounce and
     * returns true. Every other spinner style also switches to ProggresBar.
     */
    public boolean isProgressBar() {
        if (enumSpinkit.toString().equals("ProggresBar")) {
            enumSpinkit = EnumSpinKit.ThreeBounce;
            return true;
        } else {
            enumSpinkit = EnumSpinKit.ProggresBar;
            return false;
        }
    }

    /**
     * A span covering every character colors the whole title black or white to match the theme
     * text color.
     */
    private void setActionbarTitleColor() {
        Spannable text = new SpannableString(getSupportActionBar().getTitle());
        if (WebviewApp.getInstance().isColorBlackText()) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        getSupportActionBar().setTitle(text);
    }

    /**
     * Overlays BaseBlack or BaseWhite, chosen by the theme text color, on the base theme each time
     * the theme is requested. force true lets the overlay replace attributes already set.
     */
    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        if (WebviewApp.getInstance().isColorBlackText()) {
            theme.applyStyle(R.style.BaseBlack, true);
        } else {
            theme.applyStyle(R.style.BaseWhite, true);
        }
        return theme;
    }

    /**
     * Applies the same icon rule as onCreateOptionsMenu to a menu that is already built; item 0
     * must exist.
     */
    protected void makeTopRightIconColor(Menu menu) {
        if (!WebviewApp.getInstance().isColorBlackText()) {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_settings_white));
        } else {
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_settings_black));

        }
    }

    /**
     * Chooses the permission set by API level; both the download dialog and the upload dialog
     * request the returned array.
     */
    public static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return storage_permissions_33;
        } else {
            return storage_permissions;
        }
    }

    /**
     * Color choices; the static field enumChosenColor holds one of them.
     */
    public enum EnumChosenColor {
        BlackTextRedLight1,
        BlackTextPinkLight1,
        BlackTextPurpleLight1,
        BlackTextBlueLight1,
        BlackTextGreenLight1,
        BlackTextYellowLight1,
        BlackTextOrangeLight1,
        BlackTextGrayLight1,
        BlackText1,
        BlackText2,
        BlackText3,
        BlackText4,
        BlackText5,
        BlackText6,
        BlackText7,
        BlackText8,
        Black1,
        Black2,
        Black3,
        Orange1,
        Orange2,
        Orange3,
        Orange4,
        Blue1,
        Blue2,
        Blue3,
        Blue4,
        Blue5,
        Blue6,
        Purple1,
        Purple2,
        Purple3,
        Purple4,
        Purple5,
        Yellow1,
        Yellow2,
        Yellow3,
        Yellow4,
        Yellow5,
        Yellow6,
        Green1,
        Green2,
        Green3,
        Green4,
        Green5,
        Green6,
        Green7,
        Green8,
        Red1,
        Red2,
        Red3,
        Red4,
        Red5,
        Gray1,
        Gray2,
        Gray3,
        Gray4,
        Pink1,
        Pink2,
        Pink3,
        Pink4,
        Pink5,
        gradient_1,
        gradient_2,
        gradient_3,
        gradient_4,
        gradient_5,
        gradient_6,
        gradient_7,
        gradient_8,
        gradient_9,
        gradient_10,
        gradient_11,
        gradient_12,
        gradient_13,
        gradient_14,
        gradient_15,
        gradient_16,
        gradient_17
    }
}
