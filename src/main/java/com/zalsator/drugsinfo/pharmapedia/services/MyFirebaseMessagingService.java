/*
 * Turns each incoming Firebase Cloud Messaging message into a local notification on the "pharma"
 * channel. onMessageReceived first creates that channel on Android O and later, then routes by
 * payload: a message with an empty data map goes to the two-string overload, built from its
 * notification part, while a data message goes to the map overload, which reads the title, body
 * and data keys. Both overloads post with notification id 0, so a new notification replaces the
 * one shown before. The map path opens MainActivity with the link and texts as extras; the simple
 * path views the body text as a URI.
 */
package com.zalsator.drugsinfo.pharmapedia.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.MainActivity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            // On O and later a notification on a channel that does not exist is not shown, so the
            // channel is registered before anything is posted; registering the same id again does
            // not add a second channel.
            NotificationChannel notificationChannel=new NotificationChannel("pharma","pharma", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager=getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // An empty data map is taken to mean a notification-only payload, so title and body come
        // from getNotification() instead.
        if(remoteMessage.getData().isEmpty()){
            Log.d("Exception","simple: "+remoteMessage.getNotification().getTitle());
            showNotification(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody());
        } else {
            Log.d("Exception","Data: "+remoteMessage.getData().get("data"));
            showNotification(remoteMessage.getData());
        }
    }

    /**
     * Keys that are missing give a null title, body or link; a null link only leaves the intent
     * without data, and nothing is posted when the map itself is null.
     */
    public void showNotification(Map<String,String> data){
        if(data != null){
            String body, title, link;
            title = data.get("title");
            body = data.get("body");
            link = data.get("data");
           NotificationCompat.Builder notificationCompat=new NotificationCompat.Builder(this, "pharma")
                    .setContentTitle(title).setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true).setContentText(body);
try {
    Intent intent = new Intent(this, MainActivity.class);
    // The link is set both as the intent's data and, below, as the "data" extra, so MainActivity
    // can read it either way.
    if (link != null) intent.setData(Uri.parse(link));
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("title", title);
    intent.putExtra("body", body);
    intent.putExtra("data", link);
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
    notificationCompat.setContentIntent(pendingIntent);
    NotificationManagerCompat.from(this).notify(0, notificationCompat.build());
}catch (Exception e){

}
        }
    }

    /**
     * Used for notification-only messages: the body text itself is parsed as the URI to view, so
     * tapping the notification opens whatever the body names, such as a web address.
     */
    public void showNotification(String title, String body){
       NotificationCompat.Builder notificationCompat=new NotificationCompat.Builder(this,"pharma").setContentTitle(title)
               .setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true).setContentText(body);
        Intent intent=new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(body));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent=PendingIntent.getActivity(this,0,intent,0);
        notificationCompat.setContentIntent(pendingIntent);
        NotificationManagerCompat.from(this).notify(0,notificationCompat.build());
    }
}
