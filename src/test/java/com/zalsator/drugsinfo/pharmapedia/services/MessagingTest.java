/*
 * Feeds MyFirebaseMessagingService RemoteMessage bundles and checks the notification it posts on
 * channel "pharma". A data message's tap opens MainActivity carrying its title, body and data
 * extras; a notification message's tap views its body as a link. deliver is the step shared by
 * both message tests, and a separate test sends the boot broadcast and expects the service to be
 * started.
 */
package com.zalsator.drugsinfo.pharmapedia.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A delivered push message posts a notification on the channel the service
 * creates, and a reboot starts the service.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    /**
     * Builds a new service for each message, so the channel check shows that delivery creates the
     * channel. The notification is read by id 0, so the service must post under that id.
     */
    private Notification deliver(Bundle message) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("pharma"));
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("pharma", notification.getChannelId());
        return notification;
    }

    @Test
    public void dataMessageOpensMainActivityWithTitleBodyAndData() {
        Bundle message = new Bundle();
        message.putString("title", "Dosage update");
        message.putString("body", "Paediatric doses revised");
        // All three keys are plain data keys, so they reach the tap intent as extras of the same
        // names.
        message.putString("data", "https://news.example/post/7");

        // getSavedIntent reads the intent wrapped in the notification's PendingIntent.
        Intent tap = shadowOf(deliver(message).contentIntent).getSavedIntent();

        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Dosage update", tap.getStringExtra("title"));
        assertEquals("Paediatric doses revised", tap.getStringExtra("body"));
        assertEquals("https://news.example/post/7", tap.getStringExtra("data"));
    }

    @Test
    public void notificationMessageOpensItsBodyAsLink() {
        Bundle message = new Bundle();
        // The gcm.n. keys make this a notification message, whose tap intent differs from the data
        // message above.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New post");
        message.putString("gcm.n.body", "https://news.example/post/8");

        Intent tap = shadowOf(deliver(message).contentIntent).getSavedIntent();

        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals(Uri.parse("https://news.example/post/8"), tap.getData());
    }

    @Test
    public void bootCompletedStartsTheMessagingService() {
        Application app = RuntimeEnvironment.getApplication();
        // Idling the main looper delivers the broadcast to its receiver before the started
        // services are read.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        // Passes only when a service was started and it is this messaging service.
        assertTrue(started != null && started.getComponent().getClassName().equals(MyFirebaseMessagingService.class.getName()));
    }
}
