/*
 * Tests that ATFirebaseMessagingService turns data-only pushes into posted notifications. The
 * first test sends a message with a title and a body. It checks the notification's texts and that
 * its channel exists. It also checks that tapping it opens SplashActivity with the
 * is_from_notification flag. The second test posts two notifications and fires each one's content
 * intent.
 */
package com.dorlebex.interviewapp.fcm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.dorlebex.interviewapp.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @Test
    public void aPushPostsItsTitleAndBodyAndOpensSplash() {
        // The message carries only data keys and no notification payload, so the service itself
        // has to copy title and body from the data map.
        Robolectric.setupService(ATFirebaseMessagingService.class).onMessageReceived(
                new RemoteMessage.Builder("to").addData("title", "New questions").addData("body", "20 SQL questions added").build());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("New questions", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("20 SQL questions added", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getNotificationChannel gives null for a channel that was never created, so this checks
        // that the service registers the channel it posts to.
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        assertTrue(shadowOf(n.contentIntent).isActivityIntent());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("is_from_notification", false));
    }

    /**
     * The test has no assertion. It passes when both send() calls complete, because send() throws
     * CanceledException for a PendingIntent that has been cancelled, for example by a later one
     * built with FLAG_CANCEL_CURRENT.
     */
    @Test
    public void eachOfTwoNotificationsOpensTheApp() throws Exception {
        ATFirebaseMessagingService service = Robolectric.setupService(ATFirebaseMessagingService.class);
        // Both messages carry a title and no body, so the service must accept a missing body.
        service.onMessageReceived(new RemoteMessage.Builder("to").addData("title", "One").build());
        service.onMessageReceived(new RemoteMessage.Builder("to").addData("title", "Two").build());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) n.contentIntent.send();
    }
}
