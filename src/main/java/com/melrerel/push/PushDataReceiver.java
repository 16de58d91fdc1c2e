package com.melrerel.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.melrerel.internal.util.IntentUtils;

/**
 * A base broadcast receiver that dispatches push broadcasts to overridable callbacks.
 */
public class PushDataReceiver extends BroadcastReceiver {
    /**
     * These action strings must match the ones used by the broadcasts sent to this receiver.
     */
    public static final String ACTION_PUSH_RECEIVED = "com.melrerel.PUSH_RECEIVED";
    public static final String ACTION_PUSH_OPENED = "com.melrerel.PUSH_OPENED";
    public static final String ACTION_PUSH_DISMISSED = "com.melrerel.PUSH_DISMISSED";
    public static final String ACTION_SILENT_PUSH = "com.melrerel.PUSH_SILENT";
    public static final String ACTION_BUTTON_CLICKED = "com.melrerel.BUTTON_CLICKED";

    public Context context;

    /**
     * Final so that subclasses react only through the callbacks. onBroadcastReceived runs for
     * every action before the context field is updated, so during it the field still holds the
     * previous broadcast's context, or null.
     */
    @CallSuper
    @Override
    public final void onReceive(Context context, Intent intent) {

        onBroadcastReceived(context, intent);

        final String action = intent.getAction();
        // Null when the intent carries no push data. Each callback receives it unchanged.
        final PushData pushData = IntentUtils.getSerializable(intent, "com.melrerel.push.PUSH_DATA", PushData.class);
        // Set before dispatching so that callbacks can use the context field.
        this.context = context;

        if (TextUtils.equals(ACTION_PUSH_RECEIVED, action)) {

            onPushReceived(pushData);

        } else if (TextUtils.equals(ACTION_SILENT_PUSH, action)) {

            onSilentPush(pushData);

        } else if (TextUtils.equals(ACTION_PUSH_OPENED, action)) {

            onPushOpened(pushData);

        } else if (TextUtils.equals(ACTION_PUSH_DISMISSED, action)) {

            onPushDismissed(pushData);

        } else if (TextUtils.equals(ACTION_BUTTON_CLICKED, action)) {

            String buttonClick = intent.getStringExtra("button_click");
            // Defaults to -1 when the intent has no position.
            int position = intent.getIntExtra("button_position", -1);

            // Without a button_click extra the click is dropped, and only onBroadcastReceived has
            // run.
            if (buttonClick != null) {
                onButtonClick(pushData, buttonClick, position);
            }
        }
    }

    /**
     * Called every time a push broadcast is received, regardless of its action.
     * Called as the first line in {@link PushDataReceiver#onReceive(Context, Intent)}.
     *
     * @param context A context.
     * @param intent  The intent.
     */
    public void onBroadcastReceived(Context context, Intent intent) {
    }

    /**
     * Called when a push notification is opened.
     *
     * @param pushData The data associated with the opened push, or null if the push data not found.
     */
    public void onPushOpened(@Nullable PushData pushData) {
    }

    /**
     * Called when a push notification is dismissed.
     *
     * @param pushData The data associated with the dismissed push, or null if the push data not found.
     */
    public void onPushDismissed(@Nullable PushData pushData) {
    }

    /**
     * Called when a button of the notification associated with a given {@code pushData} was clicked.
     *
     * @param pushData The data associated with the push or {@code null} if it is not found.
     * @param buttonId The clicked button's id.
     * @param position The clicked button's position, or -1 if it is not present.
     */
    public void onButtonClick(@Nullable PushData pushData, String buttonId, int position) {
    }

    /**
     * Called when a push notification is received on the device.
     *
     * @param pushData The data associated with the received push, or null if the push data not found.
     */
    public void onPushReceived(@Nullable PushData pushData) {
    }

    /**
     * Called when a silent push notification is received.
     *
     * @param pushData The data associated with the received silent push, or null if the silent push data not found.
     */
    public void onSilentPush(@Nullable PushData pushData) {
    }
}
