/*
 * Receives the SDK's local push broadcasts and maps each action string to an overridable hook, so
 * a subclass can react to received, silent, opened, dismissed and button-clicked pushes. onReceive
 * first engages the SDK, then reads the serialized PushData and stores the context in a field that
 * pushDismissedIntent reads later. Opened and dismissed pushes lower the stored badge count and
 * the launcher badge by one. Dismissals also rebroadcast a dismissed intent, report a DISMISS
 * event and, for music pushes, tell the audio player to remove its notification. Button clicks
 * call onButtonClick and report an event whose type is picked from the button position.
 */
package com.melrerel.internal.push;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melrerel.Melrerel;
import com.melrerel.internal.api.model.ClickActionType;
import com.melrerel.internal.api.model.PushEvent;
import com.melrerel.internal.api.model.PushEventType;
import com.melrerel.internal.badge.ShortcutBadger;
import com.melrerel.internal.push.notification.audioPlayer.AudioPlayerListener;
import com.melrerel.internal.util.IntentUtils;
import com.melrerel.internal.util.SharedPreferenceUtil;
import com.melrerel.push.PushData;

public class PushLocalBroadcast extends BroadcastReceiver
{
    /**
     * Set on every onReceive before any branch runs, because pushDismissedIntent builds its sender
     * and broadcast from this field, not from a parameter.
     */
    public Context context = null;

    @Override
    public void onReceive(final Context context, Intent intent)
    {
        // Engaging comes first so the singleton exists for the hooks; triggerStatistic still
        // reports only if Melrerel.instance().isReady().
        Melrerel.engage((Application) context.getApplicationContext());

        String action = intent.getAction();

        // data is null when the extra is absent, and the hooks receive it as is.
        PushData data = IntentUtils.getSerializable(intent, "com.melrerel.push.PUSH_DATA", PushData.class);
        this.context = context;

        if (TextUtils.equals("com.melrerel.PUSH_RECEIVED", action))
        {
            onPushReceived(data);
        }
        else if (TextUtils.equals("com.melrerel.PUSH_SILENT", action))
        {
            onSilentPush(data);
        }
        else if (TextUtils.equals("com.melrerel.PUSH_OPENED", action))
        {
            countDown(context);
            onPushOpened(data);
        }
        else if (TextUtils.equals("com.melrerel.PUSH_DISMISSED", action))
        {
            countDown(context);

            pushDismissedIntent(data);

            // Order matters here: the dismissed broadcast goes out first, then the statistic, then
            // the subclass hook.
            triggerStatistic(PushEventType.DISMISS, data, null);
            onPushDismissed(data);

            if (data != null)
            {
                if (data.type != null)
                {
                    // Only music pushes have an audio notification that needs separate removal.
                    if (data.type.equals(RichType.MUSIC.getValue()))
                    {
                        dismissAudioNotification(context);
                    }
                }
            }
        }
        else if (TextUtils.equals("com.melrerel.BUTTON_CLICKED", action))
        {
            String buttonClick = intent.getStringExtra("button_click");
            // The action type travels as a serializable extra, so a missing extra yields null and
            // no statistic is sent.
            ClickActionType clickActionType = (ClickActionType)intent.getExtras().get("com.melrerel.push.ACTION_TYPE");
            int buttonPosition = intent.getIntExtra("button_position", -1);
            // The hook and the statistic are independent: a click with an action type but no
            // button text is still reported.
            if (buttonClick != null)
            {
                this.onButtonClick(data, buttonClick, buttonPosition);
            }
            if (clickActionType != null)
            {
                // Event types are picked by ordinal offset by one, so position -1 (the default
                // when the extra is absent) maps to values()[0], and position 1 maps to
                // values()[2].
                triggerStatistic(PushEventType.values()[buttonPosition+1], data, clickActionType);
            }
        }
    }

    private void triggerStatistic(PushEventType eventType, PushData data, ClickActionType clickAction)
    {
        // Any exception, such as a NullPointerException from null data or a NumberFormatException
        // from a non-numeric id, is swallowed, and no event is reported.
        try
        {
            long sendoutId = getAppropriateId(data, "sendout_id");
            long customerId = getAppropriateId(data, "customer_id");
            long userId = getAppropriateId(data, "user_id");

            if(Melrerel.instance().isReady())
            {
                Melrerel.instance().reportPushEvent(
                        new PushEvent(eventType,
                                customerId,
                                data.id,
                                sendoutId,
                                userId,
                                clickAction));
            }
        }
        catch (Exception e){}
    }

    /**
     * Reads a numeric id from the push's extra fields: a missing key gives 0 and "123" gives 123L,
     * while non-numeric text throws to the caller.
     */
    private long getAppropriateId(PushData data, String key){
        String str = data.extraFields.get(key);
        return str != null ? Long.parseLong(str) : 0L;
    }

    /**
     * A method called on Push received.
     *
     * @param data - push message data
     */
    public void onPushReceived(PushData data)
    {
    }

    /**
     * A method is called upon reception of a silent push message.
     *
     * @param data - push data
     */
    public void onSilentPush(PushData data)
    {
    }

    /**
     * A method is called when a push notification is opened.
     *
     * @param data - push data
     */
    public void onPushOpened(PushData data)
    {
    }

    /**
     * A method called on Push closed.
     *
     * @param data - push data
     */
    public void onPushDismissed(PushData data)
    {
    }

    /**
     * A method is called when a push notification's option button is clicked.
     *
     * @param data - push data
     * @param button - button click parameter key
     * @param position - push notification's option button position
     */
    public void onButtonClick(PushData data, String button, int position)
    {
    }

    /**
     * The stored count and the launcher badge receive the same value, so they stay in step; there
     * is no lower bound, so a count of 0 becomes -1.
     */
    private void countDown(Context context)
    {
        int badgeCount = SharedPreferenceUtil.getInstance().getBadgeCount();
        badgeCount--;
        SharedPreferenceUtil.getInstance().setBadgeCount(badgeCount);
        ShortcutBadger.applyCount(context, badgeCount);
    }

    /**
     * Sends an explicit broadcast to AudioPlayerListener whose player-action extra asks it to
     * dismiss the music notification.
     */
    private void dismissAudioNotification(Context context)
    {
        Intent intent = new Intent(context, AudioPlayerListener.class);
        intent.setAction("com.melrerel.internal.push.notification.AudioPlayer.MUSIC_PLAYER");
        intent.putExtra("com.melrerel.internal.push.notification.AudioPlayer.PLAYER_ACTION",
                "com.melrerel.internal.push.notification.AudioPlayer.DISMISS_NOTIFICATION");
        context.sendBroadcast(intent);
    }

    /**
     * Relies on the context field set in onReceive; the sender may return no intent, in which case
     * nothing is broadcast.
     */
    private void pushDismissedIntent(PushData data)
    {
        PushBroadcastSender broadcastSender = new PushBroadcastSender(context);
        Intent intent = broadcastSender.getDismissedBroadcastIntent(data);
        if (intent != null)
        {
            context.sendBroadcast(intent);
        }
    }
}
