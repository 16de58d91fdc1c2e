/*
 * Shows at most one in-app message per trigger event, trimming each incoming list to its first
 * entry and reporting the rest as not displayed, then preferring a native Message over a web
 * InAppMessage. Display is posted to the main looper after a delay and becomes an AlertDialog for
 * full-screen and modal types, or a view added straight to the WindowManager for banners. Button
 * taps route through fireAction, which dismisses, opens the target and reports an event. A
 * dismissal callback registered before display holds the same two lists and removes the finished
 * message, then shows the next one or, when interrupted, reports and clears what is left. The
 * inherited fields modalDialog, timerModal, timerBanner, displayTimeModal, displayTimeBanner and
 * dismissalTimeModal are shared across these methods.
 */
package com.melrerel.internal.inapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerel.Melrerel;
import com.melrerel.sdk.R;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.model.InAppMessage;
import com.melrerel.internal.inapp.model.InAppMessageDismissalCallback;
import com.melrerel.internal.inapp.nativemodel.Behaviour;
import com.melrerel.internal.inapp.nativemodel.InAppButton;
import com.melrerel.internal.inapp.nativemodel.Location;
import com.melrerel.internal.inapp.nativemodel.Message;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.service.AppExecutors;
import com.melrerel.internal.ui.LandingPage;
import com.melrerel.internal.ui.UiUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NativeInAppEventService extends InApp {

    /**
     * Passed to the superclass constructor as the action type for this service.
     */
    private static final String actionType = "nativeinapp";
    /**
     * Type codes compared against getType() on both message models; any other value shows nothing.
     */
    private final int FULLSCREEN_TYPE_INAPP = 0;
    private final int BANNER_TYPE_INAPP = 1;
    private final int MODAL_TYPE_INAPP = 2;
    /**
     * Percentage used by loadImage: 33 becomes a factor of 0.33 of the modal height, or of the
     * screen width for banners.
     */
    private static final int IMAGE_SIZE = 33;
    
    /**
     * Location position values; only HALFBACKGROUND (1) is tested, in loadImage, to shrink the
     * image.
     */
    private final int FULLBACKGROUND = 0;
    private final int HALFBACKGROUND = 1;

    public NativeInAppEventService(NetworkRequestFactoryProducer networkRequestFactoryProducer, NetworkClient networkClient, DeviceManager deviceManager, EventBus eventBus, AppExecutors appExecutors) {
        super(networkRequestFactoryProducer, networkClient, deviceManager, eventBus, appExecutors, actionType);
        
    }

    /**
     * Takes the native and web candidates for one event and puts at most one of them on screen,
     * while leaving the lists ready for the dismissal callback.
     */
    @Override
    public void showInApps(final Context context, final String eventId, List<Message> inAppMessages, List<InAppMessage> inAppMessageList) {

        // Null lists become empty so the size checks and loops below need no null guards.
        if (inAppMessages == null)
            inAppMessages = Collections.emptyList();
        if (inAppMessageList == null)
            inAppMessageList = Collections.emptyList();

        try {
            if (!inAppMessages.isEmpty()) {
                // Starts at 1 so index 0 is kept; with three messages, entries 1 and 2 are each
                // reported as "ia_message_not_displayed" with reason "other_message_displaying".
                for (int i = 1; i < inAppMessages.size(); i++) {

                    Melrerel.instance().triggerStatistcs(
                            context, UiUtils.getInAppStatisticsRequestObject(inAppMessages.get(i).getTemplateId(), eventId, "ia_message_not_displayed"
                                    , null, "other_message_displaying", null));
                }
                // Clears in place through a sublist view, so the caller's list must be mutable and
                // ends up holding one entry; the isEmpty guard also matters because subList(1, 0)
                // would throw.
                inAppMessages.subList(1, inAppMessages.size()).clear();
            }

            if (!inAppMessageList.isEmpty()) {
                for (int i = 1; i < inAppMessageList.size(); i++) {

                    Melrerel.instance().triggerStatistcs(context, UiUtils.getInAppStatisticsRequestObject(inAppMessageList.get(i).getTemplate_id(),
                            eventId, "ia_message_not_displayed", null, "other_message_displaying", null));
                }
                inAppMessageList.subList(1, inAppMessageList.size()).clear();
            }

            // Registered before anything is shown, and it captures these same list objects, so
            // later removals act on the trimmed lists.
            addInAppMessageDismissalCallback(context, inAppMessages, inAppMessageList);

            // A native message always wins; the web one is shown here only when no native message
            // came in.
            if (!inAppMessages.isEmpty()) {
                triggerNativeInAppDialog(context, eventId, inAppMessages.get(0));
            } else if (!inAppMessageList.isEmpty()) {
                triggerWebInAppDialog(context, eventId, inAppMessageList.get(0));
            }
        } catch (Exception e) {
            // Any failure in trimming, reporting or scheduling is logged and nothing is shown.
            devLog.e(e);
        }
    }

    /**
     * Full-screen messages get the full-screen theme; every other type, modal and banner alike,
     * gets the modal theme.
     */
    private AlertDialog.Builder initDialogTheme(Activity context, Message message) {
        AlertDialog.Builder builder;

        if (message.getType() == FULLSCREEN_TYPE_INAPP) {
            builder = new AlertDialog.Builder(context, R.style.FullScreeenDialogTheme);
        } else {
            builder = new AlertDialog.Builder(context, R.style.ModalDialogTheme);
        }

        return builder;

    }

    /**
     * Wires only when there are exactly one or two buttons; with zero or three or more, the button
     * views keep their layout state. A button whose title is empty is skipped.
     */
    private void initButtonsAction(Activity context, View dialogView, Message message) {
        if (message.getButtons().size() == 1) {

            if (!message.getButtons().get(0).getTitle().isEmpty()) {
                setUpButton(context, dialogView, R.id.btn1, message.getButtons().get(0), message.getTemplateId(), message.getEventId());
            }
        } else if (message.getButtons().size() == 2) {

            if (!message.getButtons().get(0).getTitle().isEmpty()) {
                setUpButton(context, dialogView, R.id.btn1, message.getButtons().get(0), message.getTemplateId(), message.getEventId());
            }

            if (!message.getButtons().get(1).getTitle().isEmpty()) {
                setUpButton(context, dialogView, R.id.btn2, message.getButtons().get(1), message.getTemplateId(), message.getEventId());
            }
        }
    }

    /**
     * Fills one layout button from the model and binds its tap to fireAction with the message's
     * template id and event id.
     */
    private void setUpButton(Activity context, View dialogView, int id, InAppButton button, Integer template_id, String eventId) {
        Button btn = dialogView.findViewById(id);

        if (button != null) {
            if (button.getTitle() != null)
                btn.setText(button.getTitle());

            // tryParseColor returns 0 on failure, so 0 means keep the default; a fully transparent
            // black such as "#00000000" also yields 0 and is ignored the same way.
            int textColor = tryParseColor(button.getTitleColor());
            int bgcolor = tryParseColor(button.getBackgroundColor());

            if (textColor != 0) {
                btn.setTextColor(textColor);
            }

            if (bgcolor != 0) {
                // SRC mode replaces the background drawable's pixels with the parsed color.
                btn.getBackground().setColorFilter(bgcolor, PorterDuff.Mode.SRC);
            }
            btn.setVisibility(View.VISIBLE);
            btn.setAllCaps(false);

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fireAction(context, dialogView, button.getAction(), button.getLink(), button.getOpenInApp(), template_id, eventId);
                }
            });
        } else {
            // A null model hides the button entirely.
            btn.setVisibility(View.GONE);
        }
    }

    /**
     * Matches the action name case-insensitively; a null or unknown action does nothing, not even
     * dismiss. Each known action calls both dismiss methods with "user_dismissed", then opens its
     * target and reports an event with a duration from displayTimeModal and dismissalTimeModal.
     */
    private void fireAction(Activity context, View view, String action, String link, Boolean isLocal, Integer template_id, String eventId) {
        if (action == null) return;
        if (action.equalsIgnoreCase("landingPage")) {
            // Both dismiss methods are called whatever kind of message is showing, with false
            // where the close icon and the timers pass true.
            dismissModalDialog(context, template_id, eventId, "user_dismissed", null, false);
            dismissBanner(context, view, context.getWindowManager(), template_id, eventId, "user_dismissed", null, false, "ia_message_dismissal");


            // Boolean is unboxed here to choose between the in-SDK landing page and an outside
            // handler.
            if (isLocal) {

                if (!(TextUtils.isEmpty(link))) {
                                        long duration = UiUtils.getMessageVisibleTimeStamp(displayTimeModal, dismissalTimeModal);

                    InAppUtil.reportInappEvents(context, template_id, eventId, "ia_message_landing_page_internal"
                            , duration, null, link);
                    // Opens the SDK's LandingPage activity with the link as its data; the
                    // package-name category ties the intent to this app, and REORDER_TO_FRONT
                    // brings an existing instance forward instead of stacking a new one.
                    Intent intent = new Intent(context, LandingPage.class);
                    intent.setData(Uri.parse(link));
                    intent.addCategory(context.getApplicationContext().getPackageName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    context.startActivity(intent);
                }

            } else {
                if (!(TextUtils.isEmpty(link))) {
                                        long duration = UiUtils.getMessageVisibleTimeStamp(displayTimeModal, dismissalTimeModal);

                    InAppUtil.reportInappEvents(context, template_id, eventId, "ia_message_landing_page_external"
                            , duration, null, link);
                    // ACTION_VIEW lets the system pick the handler, for example a browser for an
                    // https link.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    context.startActivity(intent);
                }
            }
        } else if (action.equalsIgnoreCase("appStore")) {
            dismissModalDialog(context, template_id, eventId, "user_dismissed", null, false);
            dismissBanner(context, view, context.getWindowManager(), template_id, eventId, "user_dismissed", null, false, "ia_message_dismissal");

            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + link)));
            }
                        // Reported after the store opens, even when link was empty.
                        long duration = UiUtils.getMessageVisibleTimeStamp(displayTimeModal, dismissalTimeModal);
            InAppUtil.reportInappEvents(context, template_id, eventId, "ia_message_app_store"
                    , duration, null, link);
        } else if (action.equalsIgnoreCase("deepLink")) {
            dismissModalDialog(context, template_id, eventId, "user_dismissed", null, false);
            dismissBanner(context, view, context.getWindowManager(), template_id, eventId, "user_dismissed", null, false, "ia_message_dismissal");
            if (!(TextUtils.isEmpty(link))) {
                devLog.d("DEEPLINK : Hence pass the link to client App = " + link);
                // Uri.encode keeps the link's own characters from breaking the outer query, so
                // "a?b=1" is carried as "a%3Fb%3D1"; the custom action plus the package-name
                // category let the host app's intent filter receive it.
                Intent intent = new Intent("com.melrerel.VIEW_DEEPLINK",
                        Uri.parse("apx://deeplink" + "?link=" + Uri.encode(link) + "&message_id=" + template_id + "&event_trigger=" + eventId));
                intent.addCategory(context.getApplicationContext().getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(intent);
                                long duration = UiUtils.getMessageVisibleTimeStamp(displayTimeModal, dismissalTimeModal);

                InAppUtil.reportInappEvents(context, template_id, eventId, "ia_message_deep_link", duration, null, link);
            }
        } else if (action.equalsIgnoreCase("dialer")) {
            dismissModalDialog(context, template_id, eventId, "user_dismissed", null, false);
            dismissBanner(context, view, context.getWindowManager(), template_id, eventId, "user_dismissed", null, false, "ia_message_dismissal");

            if (!(TextUtils.isEmpty(link))) {
                // Builds a masked string for the log only: "tel:5551234" gives "234XXX", and a
                // link of three characters or fewer gives "XXX".
                int len = link.length();

                String phoneStr = "XXX"; // default in case the phone string is less then or equal to 3 char's
                if (len > 3) {
                    phoneStr = link.substring(len - 3) + phoneStr;
                }

                devLog.d("Tel:" + phoneStr);
                // ACTION_DIAL opens the dialer with the number filled in without placing the call;
                // the link is parsed as given, so it needs to be a tel: URI.
                context.startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse(link)));
                                long duration = UiUtils.getMessageVisibleTimeStamp(displayTimeModal, dismissalTimeModal);

                InAppUtil.reportInappEvents(context, template_id, eventId, "ia_message_dial_number", duration, null, link);
            }
        }
    }

    /**
     * Fills the inflated full-screen/modal layout from the message; modalHeight is the dialog
     * height in pixels and sizes the image.
     */
    private void initNativeModalDialog(final View dialogView, final Activity context, Message message, float modalHeight) {

        RelativeLayout wrapperLayout = dialogView.findViewById(R.id.inAppContainer);
        if (wrapperLayout != null) {
            int color = tryParseColor(message.getTemplateBackgroundColor());
            if (color != 0) {
                wrapperLayout.setBackgroundColor(color);
            }
        }

        // Background-image templates load into the background image view; every other template
        // loads into the inline image view.
        if (message.getContentTemplateId().equals("background-img") || message.getContentTemplateId().equals("full-screen background-img")) {
            loadImage(context, R.id.inAppBackgroundImage, dialogView, message, modalHeight);
        } else {
            loadImage(context, R.id.inAppImage, dialogView, message, modalHeight);
        }

        setUpText(context, dialogView, R.id.inAppTitle, message.getTitle(), message.getTitleColor());
        setUpText(context, dialogView, R.id.inAppContent, message.getContent(), message.getContentColor());

        // The close icon is wired before the buttons; both end in dismissModalDialog.
        setUpImageView(context, dialogView, R.id.inAppCloseDialog, message);
        initButtonsAction(context, dialogView, message);
    }

    private void setUpImageView(final Activity ctx, View dialogView, int id, Message message) {
        ImageView imageView = dialogView.findViewById(id);
        // Raises the close icon in its parent's drawing order so a background image cannot cover
        // it.
        imageView.bringToFront();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes true for the close icon, unlike the false passed from fireAction.
                dismissModalDialog(ctx, message.getTemplateId(), message.getEventId(), "user_dismissed", null, true);
            }
        });
    }

    /**
     * Sets the text as given and applies the color only when it parses to a nonzero value.
     */
    private void setUpText(Activity context, View dialogView, int id, String content, String color) {

        TextView textView = dialogView.findViewById(id);
        textView.setText(content);

        int parsedColor = tryParseColor(color);

        if (parsedColor != 0) {
            textView.setTextColor(parsedColor);
        }
    }


    /**
     * Shows the image view, sizes it by message type and position, then loads the image URL with
     * Glide.
     */
    private void loadImage(final Activity context, int imageView, View dialogView, Message message, float modalHeight) {

        final ImageView image = dialogView.findViewById(imageView);
        image.setVisibility(View.VISIBLE);

        // Modal or full-screen with the half position: with modalHeight 1200 the image height
        // becomes 1200 × 0.33 = 396 px.
        if (((message.getType() == MODAL_TYPE_INAPP && message.getLocation().getPosition() == HALFBACKGROUND)) ||
                (message.getType() == FULLSCREEN_TYPE_INAPP && message.getLocation().getPosition() == HALFBACKGROUND)) {
            float percentage = (float) IMAGE_SIZE / 100.0f;
            float res = (modalHeight * percentage);
            image.getLayoutParams().height = (int) res;

        } else if (message.getType() == BANNER_TYPE_INAPP) {
            // Banners get a square image; on a 1080 px wide screen the side is 356.4, truncated to
            // 356 px. modalHeight is not used on this path.
            float bannerWidth = (float) InAppUtil.getWidth(context) * ((float) IMAGE_SIZE / 100.0f);
            image.getLayoutParams().height = image.getLayoutParams().width = (int) bannerWidth;
        }

        // Glide refuses to start a load for a destroyed activity, so the load is skipped when the
        // activity is finishing or gone.
        if (!context.isDestroyed() && !context.isFinishing()) {
            RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // hides the view incase the image not downloaded
                    image.setVisibility(View.GONE);
                    // Returning false lets Glide continue its normal handling after the view has
                    // been hidden.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide set the drawable on the image view itself.
                    return false;
                }
            };
                        // The image fades in once loaded.
                        Glide.with(context).asDrawable().load(Uri.parse(message.getImageURL()))
                    .listener(requestListener)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image);
        }

    }

    /**
     * Schedules a web message by type on the main thread; full-screen and modal share
     * showModalTypeDialog and differ only in the boolean passed.
     */
    private void triggerWebInAppDialog(final Context context, final String eventId, final InAppMessage inAppMessage) {

        // The message's event key is passed along to the show methods as the trigger.
        final String trigger = inAppMessage.getEvent_key();
        long inAppStartTime = 0;

        if (inAppMessage.getType() == FULLSCREEN_TYPE_INAPP) {
            devLog.d("  T","show full screen");

                // Delay rule used by every branch: with displaySeconds 5 and delaySeconds 2 the
                // wait is 2000 ms, while displaySeconds 0 always gives 0 ms whatever delaySeconds
                // holds.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    showModalTypeDialog((Activity) context, inAppMessage.getBehaviour(), inAppMessage.getLocation(), inAppMessage.getContent(),
                            inAppMessage.getTemplate_id(), eventId, true, trigger);
                }, inAppMessage.getBehaviour().getDisplaySeconds() == 0 ? inAppStartTime : inAppMessage.getBehaviour().getDelaySeconds() * 1000);

        } else if (inAppMessage.getType() == BANNER_TYPE_INAPP) {
            devLog.d("  T","show banner");
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // The posted task runs outside showInApps' try block, so a banner failure is
                    // caught and logged here.
                    try {
                        showInAppBanner((Activity) context, inAppMessage.getBehaviour(), inAppMessage.getLocation(), inAppMessage.getContent(),
                                inAppMessage.getLocation().getPosition(), inAppMessage.getTemplate_id(), eventId, trigger);
                    } catch (Exception e) {
                        devLog.d("inAppCrash" + e.getMessage());
                    }
                }, inAppMessage.getBehaviour().getDisplaySeconds() == 0 ? inAppStartTime : inAppMessage.getBehaviour().getDelaySeconds() * 1000);

        } else if (inAppMessage.getType() == MODAL_TYPE_INAPP) {
            devLog.d("  T","Show modal");
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    showModalTypeDialog((Activity) context, inAppMessage.getBehaviour(), inAppMessage.getLocation(), inAppMessage.getContent(),
                            inAppMessage.getTemplate_id(), eventId, false, trigger);
                }, inAppMessage.getBehaviour().getDisplaySeconds() == 0 ? inAppStartTime : inAppMessage.getBehaviour().getDelaySeconds() * 1000);

        }
    }

    /**
     * Posts a native message to the main thread with the same delay rule as web messages, and
     * picks banner or dialog only when the task runs.
     */
    private void triggerNativeInAppDialog(final Context context, final String eventId, Message inAppMessage) {
        long inAppStartTime = 0;

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {

                    // A type other than 0, 1 or 2 shows nothing.
                    if (inAppMessage.getType() == BANNER_TYPE_INAPP) {

                        showNativeBannerTypeDialog((Activity) context, inAppMessage.getBehaviour(), inAppMessage, inAppMessage.getLocation(),
                                inAppMessage.getLocation().getPosition());
                    } else if ((inAppMessage.getType() == FULLSCREEN_TYPE_INAPP) || (inAppMessage.getType() == MODAL_TYPE_INAPP)) {

                        showNativeModalTypeDialog((Activity) context, inAppMessage.getType(), inAppMessage.getBehaviour(), inAppMessage,
                                inAppMessage.getLocation(), inAppMessage.getTemplateId(), eventId);
                    }
                }
            }, inAppMessage.getBehaviour().getDisplaySeconds() == 0 ? inAppStartTime : inAppMessage.getBehaviour().getDelaySeconds() * 1000);

    }


    /**
     * Builds a listener that advances through the shared lists after each dismissal and registers
     * it through addOnInAppMessageDismissalCallback.
     */
    private void addInAppMessageDismissalCallback(final Context context, final List<Message> nativeInAppMessages, final List<InAppMessage> webInAppMesages) {

        InAppMessageDismissalCallback inAppMessageDismissalCallback = new InAppMessageDismissalCallback();
        InAppMessageDismissalCallback.onInAppMessageDismissalCallback onInMessageDismissalCallback = new InAppMessageDismissalCallback.onInAppMessageDismissalCallback() {

            @Override
            public void onInAppMessageDismissalCallback(int template_id, String eventId, boolean interrupted) {

                devLog.d("  T","(native in-app) onInAppMessageDismissalCallback size = " + nativeInAppMessages.size());

                if(isNotEmpty(nativeInAppMessages)) {
                    // On interruption the dismissed message is removed, each remaining native
                    // message is reported with "session_interrupted_error", and the list is
                    // cleared; the web list is left as it is in this branch.
                    if (interrupted) {
                        removeNativeMessage(nativeInAppMessages, template_id);
                        for (int i = 0; i < nativeInAppMessages.size(); i++) {

                            Melrerel.instance().triggerStatistcs(context, UiUtils.getInAppStatisticsRequestObject(nativeInAppMessages.get(i).getTemplateId(),
                                    nativeInAppMessages.get(i).getEventId(), "ia_message_not_displayed", null, "session_interrupted_error", null));
                        }
                        nativeInAppMessages.clear();
                    } else {
                        if (isNotEmpty(nativeInAppMessages)) {
                            removeNativeMessage(nativeInAppMessages, template_id);
                            if(isNotEmpty(nativeInAppMessages)){
                                // The next native message is shown under the eventId handed to the
                                // callback, not its own stored event id.
                                triggerNativeInAppDialog(context, eventId, nativeInAppMessages.get(0));
                            } else {
                                // Once the native list runs out, handling moves on to the web list
                                // in the same call.
                                removeMessageFromWebMessagesList(context,webInAppMesages,template_id,eventId,interrupted);
                            }
                        }
                    }
                } else {
                    // With no native messages left, the dismissal is handled against the web list.
                    removeMessageFromWebMessagesList(context,webInAppMesages,template_id,eventId,interrupted);
                }
            }
        };
        inAppMessageDismissalCallback.addOnInAppMessageDismissalCallback(onInMessageDismissalCallback);
    }

    /**
     * Removes entries whose template id equals the given id, comparing the unboxed Integer with
     * ==.
     */
    private void removeNativeMessage(List<Message> inAppMessages, int template_id) {
        devLog.d("  T","TemplateId received =  " + template_id);

        for (int i = 0; i < inAppMessages.size(); i++) {
            devLog.d("  T","TemplateId''s in the list = " + inAppMessages.get(i).getTemplateId());
            if (template_id == inAppMessages.get(i).getTemplateId()) {
                devLog.d("  T","TemplateId matches in the list ");
                inAppMessages.remove(inAppMessages.get(i));
            }
        }
    }

    /**
     * Does nothing for a null or empty list; otherwise removes the dismissed message and either
     * reports and clears the rest when interrupted, or shows the next one.
     */
    private void removeMessageFromWebMessagesList(final Context context, final List<InAppMessage> webInAppMesages, int templateId, String eventId, boolean interrupted) {
        if(!(webInAppMesages==null || webInAppMesages.isEmpty())) {
            devLog.d("  T","(web in-app) onInAppMessageDismissalCallback size = " + webInAppMesages.size());
            if(interrupted ){
                removeWebMessage(webInAppMesages,templateId);
                for (int i = 0; i < webInAppMesages.size(); i++) {
                    Melrerel.instance().triggerStatistcs(context, UiUtils.getInAppStatisticsRequestObject(
                            webInAppMesages.get(i).getTemplate_id(), webInAppMesages.get(i).getEvent_id(), "ia_message_not_displayed", null, "session_interrupted_error", null));
                }
                webInAppMesages.clear();
            } else {
                if (isNotEmpty(webInAppMesages)) {
                    removeWebMessage(webInAppMesages, templateId);
                    if (isNotEmpty(webInAppMesages)){
                    triggerWebInAppDialog(context, eventId, webInAppMesages.get(0));
                    }
                }
            }
        }
    }

    /**
     * Removes entries whose template id equals the given id, as removeNativeMessage does for
     * native messages.
     */
    private void removeWebMessage(List<InAppMessage> inAppMessages, int template_id) {
        devLog.d("  T","TemplateId received =  " + template_id);

        for (int i = 0; i < inAppMessages.size(); i++) {
            devLog.d("  T","TemplateId''s in the list = " + inAppMessages.get(i).getTemplate_id());
            if (template_id == inAppMessages.get(i).getTemplate_id()) {
                devLog.d("  T","TemplateId matches in the list ");
                inAppMessages.remove(inAppMessages.get(i));
            }
        }
    }

    /**
     * Builds and shows the full-screen or modal AlertDialog, sized from the location percentages,
     * with back-key and timer dismissal.
     */
    private void showNativeModalTypeDialog(Activity context, Integer type, Behaviour behaviour, Message message, Location location, int template_id, String eventId) {

        // Recorded before anything else, so reported durations start here.
        displayTimeModal = UiUtils.getCurrentTime();

        if (type == MODAL_TYPE_INAPP) {
            InAppUtil.lockOrientationForAWhile(context);
        }
        
        // Location sizes are percentages: width 80 on a 1080 px screen gives 864 px, and height 50
        // on a 2000 px screen gives 1000 px; height 100 keeps the full screen height.
        float width = (float) (location.getWidth() / 100.0) * (InAppUtil.getWidth(context));
        float height = (float) InAppUtil.getHeight(context);

        if (location.getHeight() != 100) {
            height = (float) (location.getHeight() / 100.0) * height;
        }
        
        AlertDialog.Builder builder = initDialogTheme(context, message);
        devLog.d("Modal width = " + width);
        devLog.d("Modal height = " + height);

        View dialogModalView = ((LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_full_screen_2, null);

        // The computed height goes in so loadImage can size a half-background image to 33% of it.
        initNativeModalDialog(dialogModalView, context, message, height);
        builder.setView(dialogModalView);

        // The dialog is made non-cancelable below, so this listener is what lets back close it; it
        // consumes the key only while the dialog is showing.
        builder.setOnKeyListener((DialogInterface arg0, int keyCode, KeyEvent event) -> {

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (modalDialog != null && modalDialog.isShowing()) {
                    dismissModalDialog(context, template_id, eventId ,"user_dismissed", null,true);
                    return true;
                }
            }
            return false;
        });

        try {
            modalDialog = builder.create();
            modalDialog.setCancelable(false);
            modalDialog.getWindow();
            // Requested before show(), since a window feature cannot be requested once the content
            // is set.
            modalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            modalDialog.getWindow().getAttributes().windowAnimations = R.style.CustomLeftDialogAnimation;
            modalDialog.show();
            // The pixel size is applied after show(), once the window is in place, so these
            // dimensions are what the shown dialog keeps.
            modalDialog.getWindow().setLayout((int) width, (int) height);

            // Only modal messages get the rounded background; full-screen keeps its theme's
            // background.
            if(message.getType()==MODAL_TYPE_INAPP)
                modalDialog.getWindow().setBackgroundDrawableResource(R.drawable.round_rectangle);

            // A displaySeconds of 0 means no auto-dismiss; otherwise the Timer fires on its own
            // background thread after, say, 8 × 1000 = 8000 ms.
            if (behaviour.getDisplaySeconds() != 0) {
                timerModal = new Timer();

                timerModal.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        dismissModalDialog(context, template_id, eventId ,"timeout_expiration", null, true);

                    }
                }, behaviour.getDisplaySeconds() * 1000);
            }

            // The displayed event is sent only when every step above succeeded; an exception
            // prints a stack trace and skips it.
            Melrerel.instance().triggerStatistcs(
                    context, UiUtils.getInAppStatisticsRequestObject(template_id, eventId, "ia_message_displayed", null, null, null));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the system navigation bar height in pixels, or 0 when the platform says there is no
     * bar or the dimension cannot be found.
     */
    private int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();

        if (!(hasNavBar(resources))) {
            return 0;
        }

        // getIdentifier returns 0 when the name does not exist, which the check below treats as no
        // bar.
        int navigationBarHeightResourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (navigationBarHeightResourceId > 0) {
            return resources.getDimensionPixelSize(navigationBarHeightResourceId);
        }

        return 0;
    }

    /**
     * Reads the platform's own boolean resource by name; a missing resource counts as no
     * navigation bar.
     */
    private boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Shows a banner as a sub-panel view added to the WindowManager over the activity's window
     * instead of as a dialog, adding room for the system bar it sits against.
     */
    private void showNativeBannerTypeDialog(Activity context, Behaviour behaviour, Message inAppMessage, Location location, int position) {

        // Both display times are set so either duration can be measured.
        displayTimeModal = UiUtils.getCurrentTime();
        displayTimeBanner = UiUtils.getCurrentTime();
        int margin = 0;
        InAppUtil.lockOrientationForAWhile(context);

        float width = (float) (location.getWidth() / 100.0) * (InAppUtil.getWidth(context));
        // With height 20 on a 2000 px screen the banner content is 400 px before bar padding is
        // added.
        float height = (float) (location.getHeight() / 100.0) * InAppUtil.getHeight(context);

        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
        windowParams.format = PixelFormat.RGBA_8888;

        windowParams.width = (int) width;
        windowParams.height = (int) height;

        int navigationBarHeight = getNavigationBarHeight(context);

       // Position 1 is bottom and anything else is top; at the bottom a 126 px navigation bar
       // makes the window 526 px for 400 px of content, and at the top the status bar height is
       // added instead.
       if (position == 1) { // Bottom
            windowParams.gravity = Gravity.BOTTOM | Gravity.START;
            windowParams.height = (int) height + navigationBarHeight;
        } else { // Top
            windowParams.gravity = Gravity.TOP | Gravity.START;
            margin = InAppUtil.getStatusBarHeight(context);
            windowParams.height = (int) height + margin;
        }

        // Not focusable, so keys and focus stay with the activity underneath; outside touches are
        // watched, and FORCE_NOT_FULLSCREEN keeps the status bar visible.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        // A sub-panel window needs its parent's token; without it addView would fail with a
        // bad-token error.
        windowParams.token = context.getWindow().getDecorView().getRootView().getWindowToken();

        final View dialogView = ((LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_banner3, null);

        ConstraintLayout wrapperLayout = dialogView.findViewById(R.id.wrapperLayout);
        if (wrapperLayout != null) {
            int color = tryParseColor(inAppMessage.getTemplateBackgroundColor());
            if (color != 0) {
                wrapperLayout.setBackgroundColor(color);
            } else {
                // Unlike the modal path, a missing or unparsable color falls back to white.
                wrapperLayout.setBackgroundColor(Color.WHITE);
            }
        }

        // IMAGE_SIZE is passed where a height is expected, but the banner branch of loadImage
        // sizes from screen width and ignores it.
        loadImage(context, R.id.bannerImage, dialogView, inAppMessage, IMAGE_SIZE);
        setUpText(context, dialogView, R.id.bannerTitle, inAppMessage.getTitle(), inAppMessage.getTitleColor());
        setUpText(context, dialogView, R.id.bannerContent, inAppMessage.getContent(), inAppMessage.getContentColor());

        final ImageView imageView = dialogView.findViewById(R.id.bannerInAppCloseDialog);

        initButtonsAction(context, dialogView, inAppMessage);

        // Taken from the base context; if it is null the view is never added, yet the timer and
        // the displayed event still go ahead.
        final WindowManager manager = (WindowManager) context.getBaseContext().getSystemService(Context.WINDOW_SERVICE);

        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissBanner(context, dialogView, manager, inAppMessage.getTemplateId(), inAppMessage.getEventId(),
                        "user_dismissed", null, true, "ia_message_dismissal");
            }
        });

        // slide up
        if (position == 0) {

            windowParams.windowAnimations = R.style.CustomUpDialogAnimation;

            ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);

            // For a top banner the wrapper starts below the status bar by the same margin that was
            // added to the window height.
            param.setMargins(0, margin, 0, 0);

            wrapperLayout.setLayoutParams(param);
        }
        // slide down
        else {

            windowParams.windowAnimations = R.style.CustomDownDialogAnimation;

            ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);

            // For a bottom banner margin is still 0, so only the bottom is padded, by the
            // navigation bar height that was added to the window.
            param.setMargins(0, margin, 0, navigationBarHeight);

            wrapperLayout.setLayoutParams(param);
        }
        if (manager != null) {
            manager.addView(dialogView, windowParams);
        }
        // Auto-dismiss runs only when displaySeconds is nonzero, reporting "timeout_expiration".
        if (behaviour.getDisplaySeconds() != 0) {

            timerBanner = new Timer();

            timerBanner.schedule(new TimerTask() {
                @Override
                public void run() {

                    dismissBanner(context, dialogView, manager, inAppMessage.getTemplateId(),
                            inAppMessage.getEventId(), "timeout_expiration", null, true, "ia_message_dismissal");
                }
            }, behaviour.getDisplaySeconds() * 1000);
        }

        Melrerel.instance().triggerStatistcs(
                context, UiUtils.getInAppStatisticsRequestObject(inAppMessage.getTemplateId(),
                        inAppMessage.getEventId(), "ia_message_displayed", null, null, null));

    }

    /**
     * Accepts "#RRGGBB"/"#AARRGGBB" or "rgba(r,g,b,a)" with alpha from 0 to 1, and returns 0 for
     * null, other formats or parse errors; callers read 0 as no color.
     */
    private int tryParseColor(String input) {
        try {
            if (input != null && input.startsWith("#")) {
                return Color.parseColor(input);
            }

            if (input != null && input.startsWith("rgba")) {
                String trimmed = input.replace("rgba(", "").replace(")", "");
                String[] elements = trimmed.split(",");

                // Integer.parseInt does not trim, so "rgba(255, 0, 0, 0.5)" fails at " 0" and the
                // method returns 0.
                int r = Integer.parseInt(elements[0]);
                int g = Integer.parseInt(elements[1]);
                int b = Integer.parseInt(elements[2]);
                // Alpha scales to 0–255 and truncates: "rgba(255,0,0,0.5)" gives (int) 127.5 =
                // 127, so Color.argb(127, 255, 0, 0).
                int a = (int)(255 * Float.parseFloat(elements[3]));

                return Color.argb(a, r, g, b);
            }
            
        } catch (Exception e) {
            devLog.e("errorParsingColor", e.getMessage());
        }

        return 0;
    }

}
