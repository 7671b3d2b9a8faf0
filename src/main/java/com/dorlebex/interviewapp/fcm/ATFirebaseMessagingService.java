package com.dorlebex.interviewapp.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dorlebex.interviewapp.IQAApp;
import com.dorlebex.interviewapp.R;
import com.dorlebex.interviewapp.SplashActivity;
import com.dorlebex.interviewapp.utils.AppLogger;

import java.util.Random;

/**
 * this class is used to handle the data received from FCM server and generate the notification in notification bar
 */
public class ATFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * method used to generate the notification in notification bar on getting notification from server
     * @param remoteMessage contains data of notification
     */
    private void showNotification(RemoteMessage remoteMessage) {

        // The id is drawn from the whole int range, so a later notification is very unlikely to
        // replace one still shown in the bar.
        int mNotificationId = new Random().nextInt();

        Intent notificationIntent = new Intent(this, SplashActivity.class);
        notificationIntent.putExtra("is_from_notification", true);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notification id is the request code, so each notification in the bar has its own
        // PendingIntent. FLAG_ONE_SHOT lets it be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, mNotificationId, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT);

        Bitmap largeImg = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_social_person);
        notificationBuilder.setLargeIcon(largeImg);
        // Title and body are read from the data map by key. A missing key yields null text.
        notificationBuilder.setContentTitle(remoteMessage.getData().get("title"));
        notificationBuilder.setContentText(remoteMessage.getData().get("body"));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(remoteMessage.getData().get("body"));
        notificationBuilder.setStyle(bigText);

        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8.0 and later show nothing without a channel. Creating a channel with an
        // existing id again leaves that channel's settings as they are.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String CHANNEL_ID = "10001";
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationBuilder.setChannelId(CHANNEL_ID);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // Posts through the system manager using the random id chosen above.
        mNotificationManager.notify(mNotificationId, notificationBuilder.build());

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        AppLogger.logInfo("onMessageReceived: " + remoteMessage.getFrom());

        // Logs the receipt before the notification is shown, so it is recorded even if building
        // the notification fails.
        IQAApp.getInstance().logScreen("Notification Received");

        showNotification(remoteMessage);

    }
}
