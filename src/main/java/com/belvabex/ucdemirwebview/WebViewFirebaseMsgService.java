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

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class WebViewFirebaseMsgService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        if (message.getData().size() > 0) {
            Map<String, String> data = message.getData();
            String title = data.get("title");
            String msg = data.get("msg");
            // A data message without both "title" and "msg" is ignored.
            if (title != null && msg != null) {
                sendNotification(title, msg);
            }
        }
    }

    private void sendNotification(String title, String msg) {
        String appName = getResources().getString(R.string.app_name);
        Intent intent = new Intent(this, WebviewActivity.class);
        // The request code comes from the current time, so each notification gets its own
        // PendingIntent instead of replacing an earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, appName);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setColor(Color.parseColor("#ffffff"));
        builder.setContentTitle(title).setContentText(msg).setAutoCancel(true).setSound(defaultSoundUri).setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above a notification needs a channel. The id is the app name, the same
            // id passed to the builder, so both must stay in step.
            NotificationChannel channel = new NotificationChannel(appName, appName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // The notification id also comes from the current time, so a new message is shown next to
        // earlier ones.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
