/*
 * Handles Firebase Cloud Messaging callbacks: it forwards new tokens to the service adapter and
 * turns received messages into app broadcasts and, depending on the configured NotificationMode
 * and foreground state, a system notification. onMessageReceived parses the message into PushData
 * and sends silent pushes either to SilentPush or to client broadcasts. It then drops invalid
 * messages, may build a notification and finally sends a received broadcast. A notification is
 * built by the default creator, by the rich creator (directly for music, through a callback
 * otherwise) or as a plain fallback; setNotification then attaches intents, action buttons and
 * badge data and posts it. The notification field is shared state written both here and from that
 * callback.
 */
package com.melrerel.internal.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.melrerel.internal.Configuration;
import com.melrerel.internal.badge.ShortcutBadger;
import com.melrerel.internal.lifecycle.ApplicationLifecycleTracker;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.push.buttons.Button;
import com.melrerel.internal.push.buttons.FgAction;
import com.melrerel.internal.push.buttons.category.Category;
import com.melrerel.internal.push.notification.audioPlayer.AudioPlayerJobIntentService;
import com.melrerel.internal.service.MelrerelServiceAdapter;
import com.melrerel.internal.ui.TransparentActivity;
import com.melrerel.internal.ui.UiUtils;
import com.melrerel.internal.util.Constants;
import com.melrerel.internal.util.SharedPreferenceUtil;
import com.melrerel.internal.util.Util;
import com.melrerel.push.NotificationCreator;
import com.melrerel.push.NotificationMode;
import com.melrerel.push.PushData;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FcmRender {

    /**
     * Extra carrying the button number on open intents: 0 for a tap on the notification body and 1
     * upward for action buttons in category order.
     */
    public static final String KEY_NUMBER = "apx_button_number";
    public static final String KEY_BUTTON_CLICK = "button_click";
    private static final String TAG = FcmRender.class.getName();

    private final Context appContext;
    private final NotificationManagerCompat notificationManagerCompat;
    private final NotificationCreatorFactory notificationCreatorFactory;
    private final Configuration configuration;
    private final ApplicationLifecycleTracker applicationLifecycleTracker;
    private final Logger devLog = LoggerFactory.getDevLogger();
    private final Logger log = LoggerFactory.getLogger();
    /**
     * Last notification built; it is reset at the start of each build and also assigned from the
     * rich creator's callback, so when builds overlap it may hold a notification for a different
     * message.
     */
    private Notification notification;


    public FcmRender(Context context, NotificationCreatorFactory notificationCreatorFactory,
                     Configuration configuration, ApplicationLifecycleTracker applicationLifecycleTracker) {
        this.appContext = context.getApplicationContext();
        this.notificationManagerCompat = NotificationManagerCompat.from(context);
        this.notificationCreatorFactory = notificationCreatorFactory;
        this.configuration = configuration;
        this.applicationLifecycleTracker = applicationLifecycleTracker;
    }

    public void onNewToken(MelrerelServiceAdapter melrerelInternal, String token) {
        // A null adapter means the SDK has not been initialized; the token is then dropped after
        // logging and is not kept for later.
        if (melrerelInternal == null) {
            LoggerFactory.getLogger().e("Melrerel.engage() should be called in Application.onCreate() method");
            return;
        }
        melrerelInternal.refreshPushTokenFCM(token);
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Without configuration there is no notification mode to consult, so the whole message is
        // dropped, including its broadcasts.
        if (configuration == null) {
            LoggerFactory.getLogger().e("Melrerel.engage() should be called in Application.onCreate() method");
            return;
        }
        logRemoteMessage(remoteMessage);
        PushData data = getData(remoteMessage);
        log.i("Push message received", data);

        // we received a silent push and we must handle it
        if (Boolean.TRUE.equals(data.contentAvailable)) {
            // A silent push without silentType counts as client-targeted; only types beginning
            // with "sys" go to SilentPush, and no silent push reaches the notification path.
            if (data.silentType == null) {
                silentPushforClientRecived(data);
                return;
            }
            if (data.silentType.startsWith("sys")) {
                this.silentMessage(data);
            } else {
                silentPushforClientRecived(data);
            }
            return;
        }

        // Validity is checked only for non-silent messages, since silent ones have already
        // returned.
        if (!data.isMessageValid()) {
            devLog.d("invalid message, ignoring", remoteMessage);
            return;
        }

        // see if we need to produce a system notification
        NotificationMode notificationMode = configuration.notificationMode;
        log.i("Notification mode", notificationMode);
        boolean isForeground = applicationLifecycleTracker.isForeground();

        // A notification is posted always under BACKGROUND_AND_FOREGROUND, only while the app is
        // not in the foreground under BACKGROUND_ONLY, and never under other modes; the received
        // broadcast below goes out in every case.
        if ((NotificationMode.BACKGROUND_ONLY == notificationMode && !isForeground)
                || NotificationMode.BACKGROUND_AND_FOREGROUND == notificationMode) {
            triggerPushNotification(data);
        }
        sendPushReceivedEvent(data);
    }

    public PushData getData(RemoteMessage remoteMessage) {
        return new PushDataFactory().createFCM(remoteMessage);
    }

    private void triggerPushNotification(PushData data) {
        //raise badge
        SharedPreferenceUtil pref = SharedPreferenceUtil.getInstance();
        // The stored badge count is incremented even when notifications are disabled and nothing
        // is shown.
        int badgeCount = pref.getBadgeCount();
        pref.setBadgeCount(++badgeCount);
        if (notificationManagerCompat.areNotificationsEnabled()) {
            createAndScheduleNotification(data);
        } else {
            devLog.w("Permission for POST_NOTIFICATION is denied!");
        }
    }


    private void sendPushReceivedEvent(PushData data) {
        PushBroadcastSender broadcastSender = new PushBroadcastSender(appContext);
        broadcastSender.sendReceived(data);
    }

    /**
     * A client silent push sends two broadcasts through separate sender instances: the usual
     * received event and then the silent-push event.
     */
    private void silentPushforClientRecived(PushData data) {
        PushBroadcastSender broadcastSender = new PushBroadcastSender(appContext);
        broadcastSender.sendReceived(data);
        broadcastSender = new PushBroadcastSender(appContext);
        broadcastSender.setSilentPush(data);
    }

    private void createAndScheduleNotification(final PushData data) {

        // The default creator is fetched up front but used only when the push has no rich type.
        final NotificationCreator notificationCreator = (NotificationCreator) this.notificationCreatorFactory.getDefaultNotificationCreator();

        notification = null;
        //Android O ,notification on channel
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = notificationManager.getNotificationChannel("channel_id_001");
        if (channel == null) {
            // The channel is created with high importance only when it is missing; later messages
            // reuse the existing channel and its settings.
            notificationManager.createNotificationChannel(new NotificationChannel("channel_id_001", "Mapp notification channel", NotificationManager.IMPORTANCE_HIGH));
        }
        //Added set sound on channel
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();

        // Raw sound name
        if (!TextUtils.isEmpty(data.sound)) {
            // The sound is looked up by name through Util; a null result leaves the channel's
            // sound unchanged.
            Uri path = Util.getSoundResourceUri(data.sound, appContext);
            // Notification Sound attribute for Channel
            if (path != null && channel != null) {
                channel.setSound(path, audioAttributes);
            }
        }

        // Any non-null type goes to the rich creator: MUSIC is built directly, and every other
        // rich type is built and posted from the callback.
        if (data.type != null) {

            final NotificationCreator richNotificationCreator = (NotificationCreator) this.notificationCreatorFactory.getRichNotificationCreator(data);

            if (data.type.equals(RichType.MUSIC.getValue())) {
                // The music notification reuses a fixed id. Any player for the previous one is
                // released first.
                releaseMediaPlayer(data);
                notification = richNotificationCreator.createNotification(data);
                // A null from the music creator falls back to a plain text notification, so a
                // notification is still posted.
                if (notification == null)
                    notification = createFallbackNotification(data);
                setNotification(notification, data);
            } else {
                NotificationCallback notificationCallback = new NotificationCallback() {
                    @Override
                    public void onNotificationCreated(Notification notif) {

                        if (notif != null) {
                            notification = notif;
                            setNotification(notification, data);
                        } else {
                            // A null from the rich creator is replaced by the plain fallback,
                            // which is posted without being stored in the notification field.
                            setNotification(createFallbackNotification(data), data);
                        }
                    }
                };

                richNotificationCreator.createAssignNotification(data, notificationCallback);
            }

        } else {
            try {
                devLog.d("Creating notification");
                // Any exception from the default creator is logged and replaced by the fallback,
                // so a faulty creator still leads to a visible notification.
                notification = notificationCreator.createNotification(data);
            } catch (Exception e) {
                log.e("Can't create notification", e.getMessage());
                devLog.e(e);
                notification = createFallbackNotification(data);
            }
            setNotification(notification, data);
        }
    }


    private void setNotification(Notification notif, PushData data) {
        if (notif != null) {
            // AUTO_CANCEL makes a tap on the notification dismiss it.
            notif.flags |= Notification.FLAG_AUTO_CANCEL;
            // Music notifications keep the creator's own content intent; all others open through
            // TransparentActivity with the push data attached.
            if (!RichType.MUSIC.getValue().equals(data.type)) {
                notif.contentIntent = getPushOpenIntent(data);
            }

            // Dismissal fires a broadcast built by PushBroadcastSender, so a swipe-away is
            // reported for every posted notification.
            notif.deleteIntent = getPushDismissedIntent(data);

            if (null != data.buttonList && data.buttonList.size() > 0) {

                // Category button actions are put first and any actions the creator already set
                // are appended after them, so buttons from the push come before creator actions.
                List<Notification.Action> actions = getActions(data, appContext);

                if (notif.actions != null) {
                    actions.addAll(Arrays.asList(notif.actions));
                }

                notif.actions = listToArray(actions);
            }

            // -1 means the push carried no badge number; notif.number then keeps whatever the
            // creator set.
            if (data.badgeNumber != -1) {
                notif.number = data.badgeNumber;
            }

            setNotificationBadge(notif, data);
            scheduleNotification(data, notif);
        } else {
            devLog.d("Notification is null");
        }
    }

    private Notification.Action[] listToArray(List<Notification.Action> actionsList) {

        return actionsList.toArray(new Notification.Action[actionsList.size()]);
    }

    private void scheduleNotification(PushData data, Notification notif) {
        log.d("Show notification", notif);
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (RichType.MUSIC.getValue().equals(data.type)) {
            // Music notifications always share id 1100, so each one replaces the previous one;
            // others use the message id cast to int, so two pushes with the same id replace each
            // other.
            notificationManager.notify(1100, notif);
        } else {
            devLog.d("Created notification with id " + (int) data.id);
            notificationManager.notify((int) data.id, notif);
        }
    }

    private void setNotificationBadge(Notification notif) {
        SharedPreferenceUtil pref = SharedPreferenceUtil.getInstance();
        int badgeCount = pref.getBadgeCount();

        ShortcutBadger.applyNotification(appContext, notif, badgeCount);
        ShortcutBadger.applyCount(appContext, badgeCount);
    }

    /**
     * The badge is applied only when the push carries a badgeNumber other than -1, and it uses
     * that number; otherwise the launcher badge is left as it is.
     */
    private void setNotificationBadge(Notification notif, PushData data) {
        SharedPreferenceUtil pref = SharedPreferenceUtil.getInstance();
        int badgeCount = pref.getBadgeCount();
        if (data.badgeNumber != -1) {
            badgeCount = data.badgeNumber;
        }

        if (data.badgeNumber != -1) {
            ShortcutBadger.applyNotification(appContext, notif, badgeCount);
            ShortcutBadger.applyCount(appContext, badgeCount);
        }
    }

    private Notification createFallbackNotification(PushData data) {
        // Minimal notification using the app icon, the alert text and the current time, on a
        // channel chosen from the push's sound by Constants.getChennal.
        int iconId = appContext.getApplicationInfo().icon;
        CharSequence alert = data.alert;
        long when = System.currentTimeMillis();
        NotificationCompat.Builder notification = new NotificationCompat.Builder(appContext, Constants.getChennal(appContext, data.sound))
                .setContentText(alert)
                .setSmallIcon(iconId)
                .setWhen(when);
        if (data.badgeNumber != -1) {
            notification.setNumber(data.badgeNumber);
        }
        return notification.build();
    }

    private PendingIntent getPushOpenIntent(PushData data) {
        // An empty actionUri gives a null scheme, and button number 0 marks the intent as a tap on
        // the body.
        Uri pushUri = TextUtils.isEmpty(data.actionUri) ? null : Uri.parse(data.actionUri);
        String scheme = pushUri != null ? pushUri.toString() : null;
        return getIntent(data, scheme, data.internalUriType, 0, false, null);
    }

    /**
     * All routing happens later in TransparentActivity: internalUriType picks which extra key
     * carries the target, and the type marker is stripped from the scheme string before it is
     * stored.
     */
    private PendingIntent getIntent(PushData message, String scheme, String internalUriType, int buttonNumber, boolean isDestructive, String title) {

        Intent intent = new Intent(appContext, TransparentActivity.class);
        intent.putExtra("push_message_data", message);

        String intentName = "";
        if (!TextUtils.isEmpty(internalUriType)) {
            if (Objects.equals(internalUriType, "apx_aid")) {//start app store
                String x = scheme.replaceAll("apx_aid", "");
                intentName = "push_open_playstore";
                try {

                    if (!x.contains("https://play.google.com/store")) {
                        x = "market://details?id=" + x;
                    }
                    intent.putExtra(intentName, x);
                } catch (ActivityNotFoundException anfe) {
                    x = "https://play.google.com/store/apps/details?id=" + x;
                    intent.putExtra(intentName, x);
                }
            } else if (Objects.equals(internalUriType, "apx_dpl")) {//start deeplink
                intentName = "push_open_deeplink";
                String x = scheme.replaceAll("apx_dpl", "");
                // Deep links that are tel: numbers go under key_dialer so that they are handled as
                // a call target instead of as a deep link.
                if (x.startsWith("tel:")) {
                    intentName = "key_dialer";
                    intent.putExtra(intentName, x);
                } else {
                    intent.putExtra(intentName, x);
                }

            } else if (Objects.equals(internalUriType, "apx_inbox")) {//start inbox
                intentName = "push_open_inbox_activity";
                intent.putExtra(intentName, scheme.replaceAll("apx_inbox", ""));
            } else if (Objects.equals(internalUriType, "apx_url_internal")) {//start landing page
                intentName = "push_open_landing_page_activity";
                intent.putExtra(intentName, scheme.replaceAll("apx_url_internal", ""));
            } else if (Objects.equals(internalUriType, "apx_url")) {//start browser
                intentName = "push_open_browser";
                intent.putExtra(intentName, scheme.replaceAll("apx_url", ""));
            } else if (Objects.equals(internalUriType, "push_destroy")) {//start destructive
                intentName = "push_destroy";
                intent.putExtra(intentName, scheme);
            }
            // The destructive flag is set only when a uri type is present; intents without a type
            // carry just the button number and title.
            intent.putExtra("destructive", isDestructive);
        }
        intent.putExtra(KEY_NUMBER, buttonNumber);
        intent.putExtra(KEY_BUTTON_CLICK, title);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.setPackage(appContext.getPackageName());

        // The request code keeps PendingIntents apart per message and button: id 42 gives 42 for
        // the body, 10042 for button 1 and 20042 for button 2, and FLAG_UPDATE_CURRENT refreshes
        // the extras of a match. FLAG_IMMUTABLE is added above API 30, where Android 12 requires
        // an explicit mutability flag.
        return PendingIntent.getActivity(appContext, (int) message.id + (buttonNumber * 10000),
                intent, Build.VERSION.SDK_INT <= Build.VERSION_CODES.R ? PendingIntent.FLAG_UPDATE_CURRENT :
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent getPushDismissedIntent(PushData data) {
        Intent intent = new PushBroadcastSender(appContext).getDismissedBroadcastForLocal(data);
        // Uses the message id as request code on a broadcast PendingIntent, which does not collide
        // with the activity intents that share the same codes.
        return PendingIntent.getBroadcast(appContext, (int) data.id, intent, Build.VERSION.SDK_INT <= Build.VERSION_CODES.R ? PendingIntent.FLAG_UPDATE_CURRENT :
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @SuppressWarnings("unused")
    private boolean isWebUrl(Uri url) {
        String scheme = url.getScheme();
        return TextUtils.equals("http", scheme) || TextUtils.equals("https", scheme);
    }

    @SuppressWarnings("unused")
    private String getPushOpenActivity() {
        return UiUtils.getDefaultActivityName(appContext);
    }

    private void silentMessage(PushData data) {
        devLog.d("onSilentPush");
        SilentPush.silentMessage(data);
    }

    /**
     * Actions follow the locally stored category's buttons and are paired by position with
     * data.buttonList, so the category decides how many actions there are; extra push buttons are
     * ignored, and no actions result without a known category.
     */
    protected List<Notification.Action> getActions(PushData data, Context context) {

        List<Notification.Action> actions = new ArrayList<>();

        Category category = null;
        if (null != data.category && !data.category.isEmpty()) {
            category = Util.getCategory(context, data.category);
        }
        List<Button> buttonList = data.buttonList;
        if (null != category && null != buttonList) {
            int number = 0;
            for (com.melrerel.internal.push.buttons.category.Button catBtn : category.getButtons()) {
                String action = "";
                boolean isDestructive = false;
                String internalUri = "";

                try {
                    FgAction fgAction = buttonList.get(number).getFgAction();
                    internalUri = fgAction.getInternalUriType();
                    action = fgAction.getOneAction();
                    isDestructive = catBtn.getIsDestructive();
                } catch (Exception ex) {
                    // incomplete button data keeps the values read so far
                }
                // Incremented before use, so buttons are numbered from 1 and 0 stays reserved for
                // the body tap.
                number++;
                PendingIntent pendingIntent = getIntent(data, action, internalUri, number, isDestructive, catBtn.getTitle(data.language));
                // Icon 0 gives a text-only action, and its title is localized by the push's
                // language.
                actions.add(new Notification.Action(0, catBtn.getTitle(data.language), pendingIntent));
            }
        }

        return actions;
    }


    private void releaseMediaPlayer(PushData data) {
        // Straight to the audio service: AudioPlayerListener would also cancel id 1100, and it
        // handles the broadcast after the new notification is posted there.
        Intent releaseIntent = new Intent(appContext, AudioPlayerJobIntentService.class);
        releaseIntent.setAction("com.melrerel.internal.push.notification.AudioPlayer.DISMISS_NOTIFICATION");
        // The release is queued as service work and runs asynchronously, after this method
        // returns.
        AudioPlayerJobIntentService.enqueueWork(appContext, releaseIntent);
    }

    /**
     * Builds a JSON-like dump of the data map for the dev log and also returns it.
     */
    public static String logRemoteMessage(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        RemoteMessage.Notification notif = remoteMessage.getNotification();

        final StringBuilder builder = new StringBuilder();

        builder.append("============================================")
                .append("\n\"data\":{\n");

        for (Map.Entry<String, String> entry : data.entrySet()) {
            builder.append("\"").append(entry.getKey()).append("\":\"").append(entry.getValue()).append("\",\n");
        }

        // Removes the comma after the last entry and keeps its newline: for one entry a=1 the text
        // ends with "a":"1", a newline and then the closing brace.
        builder.delete(builder.length() - 2, builder.length() - 1)
                .append("}");

        builder.append("\n============================================");
        LoggerFactory.getDevLogger().d("REMOTE DATA: " + builder);
        LoggerFactory.getDevLogger().d("NOTIFICATION: " + ((notif != null) ? notif.getBody() : "null"));
        return builder.toString();
    }
}
