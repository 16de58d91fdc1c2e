package com.melrerel.internal.push;

import android.content.Context;
import android.content.Intent;

import com.melrerel.Melrerel;
import com.melrerel.internal.api.model.ClickActionType;
import com.melrerel.push.PushData;
import com.melrerel.push.PushDataReceiver;

/**
 * Sends the push broadcasts: to the app's receiver (the class given to Melrerel.setReceiver, or
 * else any receiver of this package declaring the action) and, for opens, dismissals and clicks,
 * to the SDK's own PushLocalBroadcast, addressed by class so that it never gets its own re-sends.
 */
public class PushBroadcastSender {
    public static final String EXTRA_PUSH_DATA = "com.melrerel.push.PUSH_DATA";
    public static final String EXTRA_ACTION_TYPE = "com.melrerel.push.ACTION_TYPE";

    private final Context context;

    public PushBroadcastSender(Context context) {
        this.context = context.getApplicationContext();
    }

    public void sendReceived(PushData data) {
        context.sendBroadcast(getAppIntent(PushDataReceiver.ACTION_PUSH_RECEIVED, data));
    }

    public void setSilentPush(PushData data) {
        context.sendBroadcast(getAppIntent(PushDataReceiver.ACTION_SILENT_PUSH, data));
    }

    public void sendOpened(PushData data) {
        context.sendBroadcast(getAppIntent(PushDataReceiver.ACTION_PUSH_OPENED, data));
        context.sendBroadcast(getLocalIntent(PushDataReceiver.ACTION_PUSH_OPENED, data));
    }

    public void sendButtonClicked(PushData data, String buttonClicked, int position, ClickActionType clickActionType) {
        Intent appIntent = getAppIntent(PushDataReceiver.ACTION_BUTTON_CLICKED, data);
        Intent localIntent = getLocalIntent(PushDataReceiver.ACTION_BUTTON_CLICKED, data);
        for (Intent intent : new Intent[]{appIntent, localIntent}) {
            intent.putExtra("button_click", buttonClicked);
            intent.putExtra("button_position", position);
            intent.putExtra(EXTRA_ACTION_TYPE, clickActionType);
            context.sendBroadcast(intent);
        }
    }

    /** The notification's delete intent: PushLocalBroadcast reports it and re-sends it to the app. */
    public Intent getDismissedBroadcastForLocal(PushData data) {
        return getLocalIntent(PushDataReceiver.ACTION_PUSH_DISMISSED, data);
    }

    public Intent getDismissedBroadcastIntent(PushData data) {
        return getAppIntent(PushDataReceiver.ACTION_PUSH_DISMISSED, data);
    }

    private Intent getAppIntent(String action, PushData data) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        if (Melrerel.getReceiver() != null) {
            intent.setClass(context, Melrerel.getReceiver());
        }
        intent.putExtra(EXTRA_PUSH_DATA, data);
        return intent;
    }

    private Intent getLocalIntent(String action, PushData data) {
        Intent intent = new Intent(context, PushLocalBroadcast.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_PUSH_DATA, data);
        return intent;
    }
}
