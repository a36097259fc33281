/*
 * On any broadcast it receives, logs a restart message and starts the Firebase messaging service;
 * an IllegalStateException from starting it is caught with no handling.
 */
package com.zalsator.drugsinfo.pharmapedia.recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalsator.drugsinfo.pharmapedia.services.MyFirebaseMessagingService;

public class BootBroadCastReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("TAGG_BOOT_COMPLETE", "Restart Completed");
        try {
            Intent i=new Intent(context,MyFirebaseMessagingService.class);
            // startService throws IllegalStateException when the app may not start a service from
            // the background, and the catch keeps the receiver from crashing.
            context.startService(i);
        }catch (IllegalStateException e){

        }
    }
}
