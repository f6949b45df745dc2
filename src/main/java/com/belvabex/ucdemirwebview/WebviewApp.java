/*
 * Application singleton that tracks the foreground activity and exposes app-wide helpers used by
 * the activities. Lifecycle callbacks record each created, started or resumed activity (except the
 * ad activity) and rebuild a shared-preferences editor from it, so starting activities, preference
 * reads and writes all go through that tracked activity. The colour helpers turn the chosen colour
 * name from WebviewActivity into resource ids by reflection on R, and a gradient start-colour map
 * set up in onCreate supplies the gradient entries. The remaining methods style loading indicators
 * and show toasts or snackbars.
 */
package com.belvabex.ucdemirwebview;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.ChasingDots;
import com.github.ybq.android.spinkit.style.Circle;
import com.github.ybq.android.spinkit.style.CubeGrid;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.github.ybq.android.spinkit.style.FoldingCube;
import com.github.ybq.android.spinkit.style.Pulse;
import com.github.ybq.android.spinkit.style.RotatingCircle;
import com.github.ybq.android.spinkit.style.RotatingPlane;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.github.ybq.android.spinkit.style.WanderingCubes;
import com.github.ybq.android.spinkit.style.Wave;
import com.google.android.gms.ads.AdActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

public class WebviewApp extends Application {

    /**
     * Public preference key names for callers of the preference helpers; nothing in this class
     * reads them.
     */
    public static final String IS_FRESH_START = "IS_FRESH_START";
    public static final String AUTO_REVIEW_DATE_CHECK = "AUTO_REVIEW_DATE_CHECK";

    /**
     * Maps each gradient name to its start colour as a hex string; only the seventeen keys
     * "gradient_1" to "gradient_17" are filled, in setupGradientStartColor.
     */
    public HashMap<String, String> gradientStartColor = new HashMap<>();
    private static WebviewApp instance;
    /**
     * Last non-ad activity that was created, started or resumed; it stays null until the first
     * such callback, so every helper that reads it must run after that.
     */
    private Activity currentActivity;
    /**
     * Editor from the tracked activity's default preferences, replaced on every lifecycle update
     * and null before the first one.
     */
    private SharedPreferences.Editor sp;

    public WebviewApp() {
    }

    public static WebviewApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance must be stored before setupGradientStartColor, because that method fills
        // the map through getInstance().
        WebviewApp.instance = this;
        setupGradientStartColor();
        // Created, started and resumed all refresh the tracked activity, so it follows whichever
        // activity came to the foreground last.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                try {
                    initActivityAndPreferences(activity);
                } catch (ClassCastException ignored) {
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                try {
                    initActivityAndPreferences(activity);
                } catch (ClassCastException ignored) {
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                try {
                    initActivityAndPreferences(activity);
                } catch (ClassCastException ignored) {
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        });
    }

    /**
     * Casts the tracked activity, so a caller gets a ClassCastException if it is not an
     * AppCompatActivity.
     */
    public AppCompatActivity getCurrentActivity() {
        return (AppCompatActivity) this.currentActivity;
    }

    public WebviewActivity getMainActivity() {
        return (WebviewActivity) this.currentActivity;
    }

    /**
     * Starts through the tracked activity rather than the application context, so the intent needs
     * no new-task flag.
     */
    @Override
    public void startActivity(@NonNull Intent intent) {
        this.getCurrentActivity().startActivity(intent);
    }

    public void startActivity(Class<?> activity) {
        this.getCurrentActivity().startActivity(new Intent(this.getCurrentActivity(), activity));
    }

    /**
     * Ad activities are skipped so that showing an ad does not replace the tracked activity used
     * by the other helpers.
     */
    public void initActivityAndPreferences(Activity activity) {
        if (!(activity instanceof AdActivity)) {
            this.currentActivity = activity;
            // Default preferences are per application, so rebuilding the editor from each activity
            // keeps writing to the same file.
            sp = PreferenceManager.getDefaultSharedPreferences(currentActivity).edit();
        }
    }

    /**
     * Writes synchronously with commit; it needs an activity to have been tracked first, or sp is
     * null.
     */
    public void makeStringOnSP(String key, String data) {
        sp.putString(key, data).commit();
    }

    public String getStringFromSP(String key, String defaultData) {
        return PreferenceManager.getDefaultSharedPreferences(this.currentActivity).getString(key, defaultData);
    }

    public int getIntOnSp(String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(this.currentActivity).getInt(key, defaultValue);
    }

    public boolean getBoolOnSp(String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(this.currentActivity).getBoolean(key, defaultValue);
    }

    public void makeBoolOnSP(String key, Boolean data) {
        sp.putBoolean(key, data).commit();
    }

    /**
     * Resolves the chosen colour's name to an R.color id and then to a colour int; an unknown name
     * yields id 0.
     */
    public int getSelectedColor() {
        return getResources().getColor(getColorByName(WebviewActivity.enumChosenColor.toString()));
    }

    public int getSelectedColor(String color) {
        return getResources().getColor(getColorByName(color));
    }

    /**
     * Looks up the bold variant by appending "Bold" to the chosen name, so a name X resolves
     * R.color field "XBold".
     */
    public int getSelectedBoldColor() {
        return getResources().getColor(getColorByName(WebviewActivity.enumChosenColor.toString() + "Bold"));
    }

    public Drawable getSelectedGradientFromDrawable(String color) {
        return getResources().getDrawable(getDrawableByName(color));
    }

    public Drawable getSelectedGradientFromDrawable() {
        return getResources().getDrawable(getDrawableByName(WebviewActivity.enumChosenColor.toString()));
    }

    /**
     * Only the gradient names have map entries; for example "gradient_3" gives the string
     * "#925880", which Color.parseColor turns into an int.
     */
    public int getSelectedGradientStartColor() {
        return Color.parseColor(gradientStartColor.get(WebviewActivity.enumChosenColor.toString()));
    }

    public int getSelectedGradientStartColor(String color) {
        return Color.parseColor(gradientStartColor.get(color));
    }

    /**
     * Reads the static int field of that name from R.color by reflection, printing the stack trace
     * and returning 0 when no such field exists.
     */
    public int getColorByName(String color) {
        int id = 0;
        try {
            id = R.color.class.getField(color).getInt(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public int getDrawableByName(String drawable) {
        int id = 0;
        try {
            id = R.drawable.class.getField(drawable).getInt(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Any name containing "gradient", such as "gradient_5", counts as a gradient and returns
     * false; every other name counts as a plain colour.
     */
    public Boolean isColor() {
        if (WebviewActivity.enumChosenColor.toString().contains("gradient"))
            return false;
        else
            return true;
    }

    public Boolean isColor(String color) {
        if (color.contains("gradient"))
            return false;
        else
            return true;
    }

    /**
     * True only when the chosen name contains the substring "BlackText".
     */
    public Boolean isColorBlackText() {
        if (WebviewActivity.enumChosenColor.toString().contains("BlackText"))
            return true;
        else
            return false;
    }

    public Boolean isColorBlackText(String color) {
        if (color.contains("BlackText"))
            return true;
        else
            return false;
    }

    private void setupGradientStartColor() {
        getInstance().gradientStartColor.put("gradient_1", "#e6796c");
        getInstance().gradientStartColor.put("gradient_2", "#d865a9");
        getInstance().gradientStartColor.put("gradient_3", "#925880");
        getInstance().gradientStartColor.put("gradient_4", "#fd63bb");
        getInstance().gradientStartColor.put("gradient_5", "#f460aa");
        getInstance().gradientStartColor.put("gradient_6", "#1fb7c1");
        getInstance().gradientStartColor.put("gradient_7", "#72366a");
        getInstance().gradientStartColor.put("gradient_8", "#8334c4");
        getInstance().gradientStartColor.put("gradient_9", "#335cc4");
        getInstance().gradientStartColor.put("gradient_10", "#1992f6");
        getInstance().gradientStartColor.put("gradient_11", "#3973f9");
        getInstance().gradientStartColor.put("gradient_12", "#083092");
        getInstance().gradientStartColor.put("gradient_13", "#36b566");
        getInstance().gradientStartColor.put("gradient_14", "#a023bf");
        getInstance().gradientStartColor.put("gradient_15", "#5f5de4");
        getInstance().gradientStartColor.put("gradient_16", "#5453ae");
        getInstance().gradientStartColor.put("gradient_17", "#d05156");
    }

    /**
     * Hides both indicators first; the spin-kit cases only install a coloured drawable and leave
     * the view hidden for the caller to show, while the progress-bar case is the only one that
     * makes a view visible.
     */
    public void setSpinKit(WebviewActivity.EnumSpinKit enumCHooseSpinkit, int color, SpinKitView spinKitView, ProgressBar progressBar) {
        spinKitView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        switch (enumCHooseSpinkit) {
            case RotatingPlane:
                RotatingPlane rotatingPlane = new RotatingPlane();
                rotatingPlane.setColor(color);
                spinKitView.setIndeterminateDrawable(rotatingPlane);
                break;
            case DoubleBounce:
                DoubleBounce doubleBounce = new DoubleBounce();
                doubleBounce.setColor(color);
                spinKitView.setIndeterminateDrawable(doubleBounce);
                break;
            case Wave:
                Wave wave = new Wave();
                wave.setColor(color);
                spinKitView.setIndeterminateDrawable(wave);
                break;
            case WanderingCubes:
                WanderingCubes wanderingCubes = new WanderingCubes();
                wanderingCubes.setColor(color);
                spinKitView.setIndeterminateDrawable(wanderingCubes);
                break;
            case Pulse:
                Pulse pulse = new Pulse();
                pulse.setColor(color);
                spinKitView.setIndeterminateDrawable(pulse);
                break;
            case ChasingDots:
                ChasingDots chasingDots = new ChasingDots();
                chasingDots.setColor(color);
                spinKitView.setIndeterminateDrawable(chasingDots);
                break;
            case ThreeBounce:
                ThreeBounce threeBounce = new ThreeBounce();
                threeBounce.setColor(color);
                spinKitView.setIndeterminateDrawable(threeBounce);
                break;
            case Circle:
                Circle circle = new Circle();
                circle.setColor(color);
                spinKitView.setIndeterminateDrawable(circle);
                break;
            case CubeGrid:
                CubeGrid cubeGrid = new CubeGrid();
                cubeGrid.setColor(color);
                spinKitView.setIndeterminateDrawable(cubeGrid);
                break;
            case FadingCircle:
                FadingCircle fadingCircle = new FadingCircle();
                fadingCircle.setColor(color);
                spinKitView.setIndeterminateDrawable(fadingCircle);
                break;
            case FoldingCube:
                FoldingCube foldingCube = new FoldingCube();
                foldingCube.setColor(color);
                spinKitView.setIndeterminateDrawable(foldingCube);
                break;
            case RotatingCircle:
                RotatingCircle rotatingCircle = new RotatingCircle();
                rotatingCircle.setColor(color);
                spinKitView.setIndeterminateDrawable(rotatingCircle);
                break;
            case ProggresBar:
                progressBar.setVisibility(View.VISIBLE);
                // Decides from the globally chosen colour, not from the color argument: a gradient
                // replaces the progress drawable, while a plain colour tints the existing one with
                // SRC_IN, keeping its shape and alpha.
                if (!getInstance().isColor())
                    progressBar.setProgressDrawable(getInstance().getSelectedGradientFromDrawable());
                else
                    progressBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                break;
        }
    }

    public void showToastMsg(String msg) {
        // Posting to the main looper lets this be called from any thread, since a toast must be
        // shown from the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(WebviewApp.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void showSnackBar(String msg, String backgroundColor, View view) {
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
        // backgroundColor must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise it
        // throws IllegalArgumentException.
        snackbar.getView().setBackgroundColor(Color.parseColor(backgroundColor));
        View snackbarView = snackbar.getView();
        // Assumes the snackbar view sits in a FrameLayout; changing its gravity to TOP moves the
        // bar from the bottom to the top of the screen.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        params.gravity = Gravity.TOP;
        snackbarView.setLayoutParams(params);
        snackbar.show();
    }
}
