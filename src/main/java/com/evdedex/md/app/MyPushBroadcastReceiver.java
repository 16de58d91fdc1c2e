/*
 * Receives the Melrerel SDK's push callbacks for received, opened, dismissed and silent pushes,
 * once MdApplication registers it. Each callback only logs the PushData under the APX tag.
 */
package com.evdedex.md.app;

import android.util.Log;

import com.melrerel.push.PushData;
import com.melrerel.push.PushDataReceiver;

public class MyPushBroadcastReceiver extends PushDataReceiver {
    @Override
    public void onPushReceived(PushData pushData) {
        Log.d("APX", "Push received: " + pushData);
    }

    @Override
    public void onPushOpened(PushData pushData) {
        Log.d("APX", "Push opened: " + pushData);
    }

    @Override
    public void onPushDismissed(PushData pushData) {
        Log.d("APX", "Push dismissed: " + pushData);
    }

    @Override
    public void onSilentPush(PushData pushData) {
        Log.d("APX", "Silent push received: " + pushData);
    }
}
