/*
 * Launches MainActivity from the package's launch intent, runs the main looper, prints the loaded
 * URL, the action bar state and the theme colour, then draws the decor view into a PNG. Native
 * graphics mode and a fixed 360 by 640 dp xhdpi screen give the drawing real pixels and a fixed
 * size.
 */
package com.tr.bi.ankabinayonetimi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.belvabex.ucdemirwebview.WebviewApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start in its host: MainActivity launched as Android's launcher does it, then what the
 * screen shows is printed and drawn to target/start.png. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        // Runs work posted during startup so that the printed state is the settled one.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("URL loaded: " + shadowOf(activity.binding.webView).getLastLoadedUrl());
        System.out.println("Action bar shown: " + activity.getSupportActionBar().isShowing());
        // Masking with 0xFFFFFF drops the alpha byte, so %06X prints six hex digits; 0xFF112233
        // prints #112233.
        System.out.println("Theme colour: " + MainActivity.enumChosenColor + String.format(" #%06X", WebviewApp.getInstance().getSelectedColor() & 0xFFFFFF));

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; if layout had not run, width and height
        // would be zero and createBitmap would throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist or FileOutputStream throws; an earlier file is
        // overwritten.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
