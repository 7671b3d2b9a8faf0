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

import androidx.core.app.i;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.u;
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
    private void showNotification(u remoteMessage) {

        // The id is between 0 and 99, so two notifications can draw the same id, and the later one
        // replaces the earlier in the bar.
        int mNotificationId = new Random().nextInt(100);

        Intent notificationIntent = new Intent(this, SplashActivity.class);
        notificationIntent.putExtra("is_from_notification", true);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with the same target activity gives every notification the same
        // PendingIntent. FLAG_ONE_SHOT lets it be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT);

        Bitmap largeImg = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        i.e_2 notificationBuilder = new i.e_2(this);
        notificationBuilder.u(R.drawable.ic_stat_social_person);
        notificationBuilder.o(largeImg);
        // Title and body are read from the data map by key. A missing key yields null text.
        notificationBuilder.k(remoteMessage.A().get("title"));
        notificationBuilder.j(remoteMessage.A().get("body"));
        notificationBuilder.f(true);
        notificationBuilder.v(defaultSoundUri);

        i.c_2 bigText = new i.c_2();
        bigText.g(remoteMessage.A().get("body"));
        notificationBuilder.w(bigText);

        notificationBuilder.i(pendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8.0 and later show nothing without a channel. Creating a channel with an
        // existing id again leaves that channel's settings as they are.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String CHANNEL_ID = "10001";
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationBuilder.g(CHANNEL_ID);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // Posts through the system manager using the random id chosen above.
        mNotificationManager.notify(mNotificationId, notificationBuilder.b());

    }

    @Override
    public void p(u remoteMessage) {

        AppLogger.logInfo("onMessageReceived: " + remoteMessage.B());

        // Logs the receipt before the notification is shown, so it is recorded even if building
        // the notification fails.
        IQAApp.a().f("Notification Received");

        showNotification(remoteMessage);

    }
}
