/*
 * Base activity that gives subclasses a permission helper, typed access to WebviewApp, fragment
 * navigation and system notifications. RxPermissions is built in onCreate, so subclasses must call
 * super.onCreate before using it. Both fragment helpers replace whatever is in llSplashContainer
 * and push the change onto the back stack, so Back restores the previous fragment.
 * sendNotification builds a tap-to-open notification for WebviewActivity on a channel named after
 * the app.
 */
package com.belvabex.ucdemirwebview;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions3.RxPermissions;

public class WebviewSuperActivity extends AppCompatActivity {
    protected RxPermissions rxPermissions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxPermissions = new RxPermissions(this);
    }

    protected WebviewApp getOurApplication() {
        return (WebviewApp) getApplication();
    }

    protected void startFragment(@NonNull Fragment fragment) {
        this.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.llSplashContainer, fragment, "")
                .setReorderingAllowed(true)
                .addToBackStack(null)
                .commit();
    }

    public void startFragmentWithAnimation(@NonNull Fragment fragment) {
        // The four animations apply to enter, exit, pop-enter and pop-exit in that order, so only
        // popping this fragment off the back stack is animated.
        this.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.no_animation, R.anim.no_animation, R.anim.no_animation, R.anim.animation_fragmet_left_to_right)
                .setReorderingAllowed(true)
                .replace(R.id.llSplashContainer, fragment, "")
                .addToBackStack(null)
                .commit();
    }

    protected void sendNotification(String title, String message, Context context) {
        String channelId = context.getResources().getString(R.string.app_name);

        Intent intent = new Intent(context, WebviewActivity.class);
        // The time-based request code gives each notification its own PendingIntent;
        // FLAG_IMMUTABLE is required on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setColor(Color.parseColor("#ffffff"));
        notificationBuilder.setContentTitle(title).setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8.0; re-creating an existing channel leaves it
        // unchanged, so calling this each time is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // A time-based id makes each call post a separate notification instead of replacing the
        // previous one.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }
}
