package com.melrerel.internal.inapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;

import com.melrerel.Melrerel;
import com.melrerel.MelrerelOptions;
import com.melrerel.internal.device.DeviceManager;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.inapp.api.command.InAppCommand;
import com.melrerel.internal.inapp.model.InAppMessage;
import com.melrerel.internal.inapp.nativemodel.Behaviour;
import com.melrerel.internal.inapp.nativemodel.Location;
import com.melrerel.internal.inapp.nativemodel.Message;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkClient;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.request.NetworkRequestFactoryProducer;
import com.melrerel.internal.network.response.Response;
import com.melrerel.internal.network.response.device.DevicePayload;
import com.melrerel.internal.network.response.inapp.InappPayload;
import com.melrerel.internal.network.response.inapp.InappResponseParser;
import com.melrerel.internal.service.AppExecutors;
import com.melrerel.internal.ui.LandingPage;
import com.melrerel.internal.ui.UiUtils;
import com.melrerel.internal.util.SharedPreferenceUtil;
import com.melrerel.sdk.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Base for in-app presenters: subclasses supply showInApps and reuse the dialog, banner and
 * dismissal helpers along with the state fields below. One modal reference and one timer of each
 * kind are held per instance, so showing a second modal replaces the reference to the first.
 */
public abstract class InApp {

    /**
     * Same value as the URL that onPageFinished compares against before revealing the WebView; a
     * page that finishes at this URL leaves the progress bar showing.
     */
    public static final String ABOUT_BLANK = "about:blank";
    public static final String APP_STORE = "appStore";
    public static final String DEEPLINK = "deepLink";
    public static final String DIALER = "dialer";
    public static final String DISMISSAL_TIME = "html_encoded_string#landing_page_dismissal_time";
    public static final String EVENT_ID = "html_encoded_string#landing_page_eventId";
    public static final String LANDING_PAGE = "landingPage";
    public static final String LANDING_PAGE_HTML = "html_encoded_string#landing_page_load_html";
    public static final String TEMPLATE_ID = "html_encoded_string#landing_page_template_id";

    /**
     * Developer logger; HTML content, parsed URI parts and query pairs are written here at debug
     * level, and request failures at error level.
     */
    protected final Logger    devLog = LoggerFactory.getDevLogger();
    protected final EventBus eventBus;

    /**
     * Integer codes for the three message layouts; they are instance fields rather than static
     * ones, so reading them needs an InApp object.
     */
    public final int FULLSCREEN_TYPE_INAPP      = 0;
    public final int BANNER_TYPE_INAPP          = 1;
    public final int MODAL_TYPE_INAPP           = 2;
    /**
     * Position values for showInAppBanner: BANNER_POSITION_BOTTOM docks the banner at the bottom,
     * and any other value, including BANNER_POSITION_TOP, docks it at the top below the status
     * bar.
     */
    public final int BANNER_POSITION_TOP        = 0;
    public final int BANNER_POSITION_BOTTOM     = 1;
    /**
     * APX_ACTION is the URI scheme the message HTML uses for in-app commands; DISMISS and CUSTOM
     * are two more authority names that select actions, both matched ignoring case.
     */
    private final String DISMISS                 = "dismiss";
    private final String CUSTOM                  = "custom";
    private final String APX_ACTION              = "apxAction";
    /**
     * Prefixes of the URIs that the deep-link and custom branches build; the encoded link is
     * appended directly after link=, and further parameters follow as &key=value pairs.
     */
    protected final String APX_DEEPLINK_STRING   = "apx://deeplink?link=";
    protected final String APX_CUSTOM_DEEPLINK_STRING   = "apx://custom?link=";
    protected final String APX_INBOX_DEEPLINK_STRING   = "apx://inbox?message_id=";
    /**
     * Intent actions those URIs are sent with; an Activity in the host app must declare a matching
     * intent filter, otherwise startActivity throws ActivityNotFoundException, which the
     * surrounding catch blocks print.
     */
    protected final String APX_LAUNCH_DEEPLINK_ACTION = "com.melrerel.VIEW_DEEPLINK";
    protected final String APX_LAUNCH_CUSTOM_ACTION = "com.melrerel.VIEW_CUSTOM_LINKS";
    protected final String APX_LAUNCH_INBOX_ACTION = "com.melrerel.VIEW_INBOX";

    /**
     * Dialog currently shown by showModalTypeDialog; dismissModalDialog and the back-key listener
     * act on whatever this field holds, so a newer modal replaces the older reference.
     */
    AlertDialog               modalDialog;
    /**
     * Scratch map from InAppUtil.splitQuery that is overwritten on every handled apxAction tap; it
     * maps each query key to the list of its values.
     */
    Map<String, List<String>> queryPairs;
    /**
     * Auto-dismiss timers, created only when the message's display seconds are non-zero and
     * cancelled by the matching dismiss method.
     */
    Timer                     timerModal;
    protected Timer           timerBanner;


    /**
     * Timestamps from UiUtils.getCurrentTime: show methods set the display times, dismiss methods
     * set the dismissal times, and each pair is passed to UiUtils.getMessageVisibleTimeStamp
     * whenever a statistic is reported.
     */
    protected Long dismissalTimeModal;
    protected Long displayTimeModal;
    protected Long dismissalTimeBanner;
    protected Long displayTimeBanner;
    /**
     * Copied onto every InAppCommand in sendRequest before the network request is built.
     */
    protected String actionType;


    protected final NetworkRequestFactoryProducer networkRequestFactoryProducer;
    protected final NetworkClient                 networkClient;
    protected final DeviceManager                 deviceManager;
    protected final AppExecutors executors;

    /**
     * Stores the collaborators used to build and send the in-app request and to move work between
     * background and main threads; nothing is validated here.
     */
    public InApp(NetworkRequestFactoryProducer networkRequestFactoryProducer, NetworkClient networkClient, DeviceManager deviceManager, EventBus eventBus, AppExecutors executors, String actionType) {
        this.eventBus = eventBus;
        this.networkRequestFactoryProducer = networkRequestFactoryProducer;
        this.networkClient = networkClient;
        this.deviceManager = deviceManager;
        this.executors = executors;
        this.actionType = actionType;
    }

    /**
     * Called on the main executor with the event id and the native and web message lists taken
     * from a successful response.
     */
    protected abstract void showInApps(Context context, String eventId, List<Message> nativeMessages, List<InAppMessage> webMessages);

    /**
     * Returns true only for a non-null list with at least one element; null and empty lists both
     * give false.
     */
    protected <T> boolean isNotEmpty(final List<T> array){
        if (array != null && !array.isEmpty())
            return true;

        return false;
    }

    /**
     * Returns early with an error log when options carry a null or empty app id or tenant id.
     * Otherwise the request runs on the scheduled executor, and on a successful response with data
     * the payload goes to showInApps on the main executor. Failed responses end there without any
     * callback.
     */
    void triggerInAppEvent(final Context context, final String triggerCommand, MelrerelOptions options) {
        if (TextUtils.isEmpty(options.appID)) {
            devLog.e("Null app id received. Please check config file");
            return;
        }
        if (TextUtils.isEmpty(options.tenantID)) {
            devLog.e("Null tenant id received. Please check config file");
            return;
        }
        // sendRequest performs the network call, so it is kept off the calling thread.
        executors.getScheduledExecutorService().submit(() -> {
            Response<InappPayload> response = sendRequest(triggerCommand);
            // A failure flag or missing data both skip the UI step, so nothing is shown for errors
            // or empty replies.
            if (response.isSuccess() && response.getData() != null) {
                InappPayload payload = response.getData().getPayload();
                // UI work has to run on the main thread, so showInApps is posted to the main
                // executor instead of being called from the worker.
                executors.getMainExecutor().post(() -> showInApps(context,
                        payload.getEventId(),
                        payload.getNativeMessages(),
                        payload.getWebMessages()));
            }
        });
    }

    /**
     * Builds an InAppCommand for the trigger, adds user_id, device_id and alias from the cached
     * device payload to its attribute map, and sends it with an InappResponseParser. Without a
     * cached device payload no request is made and an error response is returned; exceptions while
     * building or sending are logged and also turned into an error response rather than rethrown.
     */
    private Response<InappPayload> sendRequest(String triggerCommand) {
        try {
            InAppCommand command = new InAppCommand(triggerCommand);
            command.setActionType(actionType);
            // The map is read, extended and written back with setDmcMapAttributes, so the device
            // identifiers are merged with whatever attributes the command already holds.
            HashMap<String, String> optionalParams = command.getDmcMapAttributes();
            DevicePayload devicePayloadCached = deviceManager.getDevicePayloadCached();
            // The device identifiers come only from this cache; a device payload that has not been
            // cached yet means no request is made.
            if (devicePayloadCached != null) {
                optionalParams.put("user_id", devicePayloadCached.getDmcUserId());
                optionalParams.put("device_id", devicePayloadCached.getUdidHashed());
                optionalParams.put("alias", devicePayloadCached.getAlias());
                command.setDmcMapAttributes(optionalParams);
                // The factory is chosen for this command, and the same command is then turned into
                // the concrete request.
                NetworkRequest request = networkRequestFactoryProducer
                        .getNetworkRequestFactory(command)
                        .createNetworkRequest(command);
                return networkClient.sendRequest(request, new InappResponseParser());
            }
        } catch (Exception e) {
            devLog.e(e);
            // Turning the exception into an error response lets the worker task in
            // triggerInAppEvent end through its isSuccess check.
            return new Response.Error<>(e, 200);

        }
        // Reached only when there is no cached device payload.
        return new Response.Error<>(new Exception("Error in getting inapp. Probably configuration setup issue."), 200);
    }


    public void showModalTypeDialog(final Activity context, Behaviour behaviour, Location location, String htmlContent, final int templateId, final String eventId, boolean isFullscreen,
            final String triger) {

        // Start of the visible period; every later report pairs this value with
        // dismissalTimeModal.
        this.displayTimeModal = UiUtils.getCurrentTime();

        // Orientation is locked while the message is up; dismissModalDialog restores the
        // preference saved in SharedPreferenceUtil.
        InAppUtil.lockOrientationForAWhile(context);
        // Location width and height are percentages of the screen size from InAppUtil, e.g. width
        // 80 on a 1080-pixel-wide screen gives 0.8 × 1080 = 864 pixels; the value is cast to int
        // when the window layout is set.
        float layoutWidth = (float) (location.getWidth() / 100.0) * InAppUtil.getWidth(context);
        float layoutHeight = (float) (location.getHeight() / 100.0) * InAppUtil.getHeight(context);

        AlertDialog.Builder builder;
        // Fullscreen ignores the location percentages and uses the whole screen with the
        // fullscreen theme; otherwise the modal theme is used with the computed size.
        if (isFullscreen) {

            builder = new AlertDialog.Builder(context, R.style.FullScreeenDialogTheme);
            layoutWidth = InAppUtil.getWidth(context);
            layoutHeight = InAppUtil.getHeight(context);

        } else {

            builder = new AlertDialog.Builder(context, R.style.ModalDialogTheme);
        }

        LayoutInflater layoutInflaterAndroid = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the view becomes the dialog's content through
        // builder.setView.
        View view = layoutInflaterAndroid.inflate(R.layout.dialog_modal_type_inapp, null);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.melrerel_default_inbox_message_progress_bar);
        final WebView webView = (WebView) view.findViewById(R.id.melrerel_default_landing_page_webview);
        ImageView imageView = (ImageView) view.findViewById(R.id.melrerel_default_landing_page_close_icon);

        devLog.d("Modal width = " + layoutWidth);
        devLog.d("Modal height = " + layoutHeight);
        devLog.d("HTML Content: \n" + htmlContent + "\n");
        // Progress is shown and the WebView hidden until onPageFinished reports a real page, so
        // partly rendered HTML does not appear.
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        builder.setTitle("");
        devLog.d("webview hidden");
        // The message HTML is given JavaScript, DOM storage and window opening; caching is turned
        // off so each load uses the supplied content.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setPluginState(android.webkit.WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        // A fully transparent WebView background lets the transparent dialog window show the
        // HTML's own shape instead of a solid box.
        webView.setBackgroundColor(0x00000000);
        // JavaScript alerts are confirmed at once without showing anything, so a page calling
        // alert() carries on instead of waiting for the user; progress updates are ignored.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {

            }
        });
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Sends the ia_message_displayed statistic each time the WebView starts loading a
                // page, beginning with the loadData call below.
                Melrerel.instance().triggerStatistcs(context,
                                                    UiUtils.getInAppStatisticsRequestObject(templateId, eventId, "ia_message_displayed", null, null, null)
                                                   );


            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                devLog.d("  T", "onReceivedError");
                // A failed load closes the dialog and reports a dismissal with reason
                // content_load_error.
                dismissModalDialog(context, templateId, eventId, "content_load_error", null, true);
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                devLog.d("  T", "onReceivedSslError");
                // Closes the dialog with a content_load_error dismissal, then cancels the request
                // so the page with the certificate error is not loaded.
                dismissModalDialog(context, templateId, eventId, "content_load_error", null, true);
                handler.cancel();
            }

            // Takes over every navigation the page attempts and always returns true, so the
            // WebView itself never leaves the message content. A URI with scheme apxAction selects
            // an action by its authority; any other URL dismisses the dialog and opens in an
            // external viewer. Apart from the dismiss action, the dialog is dismissed with
            // reportStatistics false, so the action's own event stands in for the dismissal event,
            // and dismissal runs first so dismissalTimeModal is current when the visible time is
            // computed.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The URI parts are logged for debugging; only the scheme, authority and query
                // drive the branches below.
                Uri uri = Uri.parse(url);

                String protocolS = uri.getScheme();
                devLog.d("protocol = " + protocolS);
                String serverS = uri.getAuthority();
                devLog.d("server = " + serverS);
                String pathS = uri.getPath();
                devLog.d("path = " + pathS);
                String queryS = uri.getQuery();
                devLog.d("query = " + queryS);
                String linkS = uri.getQueryParameter("link");
                devLog.d("link = " + linkS);

                if (!TextUtils.isEmpty(protocolS) && protocolS.equalsIgnoreCase(APX_ACTION)) {

                    if (!TextUtils.isEmpty(serverS)) {
                        if (serverS.equalsIgnoreCase(DISMISS)) {

                            // Only the dismiss action reports ia_message_dismissal here, with
                            // reason user_dismissed.
                            dismissModalDialog(context, templateId, eventId, "user_dismissed", null, true);
                        } else if (serverS.equalsIgnoreCase(DIALER)) {

                            // Dismissed without a dismissal statistic; the ia_message_dial_number
                            // event below is the report for this tap.
                            dismissModalDialog(context, templateId, eventId, "user_dismissed", null, false);
                            try {

                                // Any exception from parsing the query or launching the dialer is
                                // printed by the catch below, and nothing further happens for the
                                // tap.
                                queryPairs = InAppUtil.splitQuery(queryS);

                                Iterator it = queryPairs.entrySet().iterator();

                                String link = "";

                                while (it.hasNext()) {
                                    Map.Entry<String, List<String>> pair = (Map.Entry<String, List<String>>) it.next();
                                    devLog.d("   MAP Key = " + pair.getKey() + ",    MAP Value = " + pair.getValue());
                                    if (!TextUtils.isEmpty(pair.getKey()) && pair.getKey().equalsIgnoreCase("link")) {
                                        // The value list is turned into a string and its brackets
                                        // stripped: [abc] becomes abc, two values would become "a,
                                        // b", and brackets inside a value are removed as well.
                                        // When several keys match link ignoring case, the one
                                        // iterated last wins.
                                        link = pair.getValue().toString().replace("[", "");
                                        link = link.replace("]", "");
                                    }
                                }


                                if (!TextUtils.isEmpty(link)) {

                                    // A bare number gets the tel: scheme, e.g. 12345 becomes
                                    // tel:12345; a space right after tel: is then turned into +,
                                    // so tel: 4912 becomes tel:+4912.
                                    if (!link.startsWith("tel:")) {
                                        link = "tel:" + link;
                                    }

                                    link = link.replace("tel: ", "tel:+");
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(link));
                                    // ACTION_DIAL opens the dialer with the number filled in
                                    // without placing a call; the event is reported after the
                                    // launch, so a launch that throws is not reported.
                                    context.startActivity(intent);
                                    InAppUtil.reportInappEvents(context,
                                                                templateId,
                                                                eventId,
                                                                "ia_message_dial_number",
                                                                UiUtils.getMessageVisibleTimeStamp(displayTimeModal,
                                                                                                   dismissalTimeModal),
                                                                null,
                                                                link);
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (serverS.equalsIgnoreCase(LANDING_PAGE)) {

                            // Dismissed without a statistic; the landing-page event is reported
                            // instead.
                            dismissModalDialog(context, templateId, eventId, "user_dismissed", null, false);

                            try {

                                queryPairs = InAppUtil.splitQuery(queryS);

                                Iterator it = queryPairs.entrySet().iterator();

                                String link = "";
                                // Stays -1 when no openInApp key is present, which selects the
                                // external viewer; a non-numeric value makes parseInt throw, and
                                // the catch then opens nothing.
                                int openInApp = -1;

                                while (it.hasNext()) {

                                    Map.Entry<String, List<String>> pair = (Map.Entry<String, List<String>>) it.next();

                                    devLog.d("   MAP Key = " + pair.getKey() + ",    MAP Value = " + pair.getValue());

                                    if (!TextUtils.isEmpty(pair.getKey())) {

                                        if (pair.getKey().contains("openInApp")) {

                                            if (pair.getKey().equalsIgnoreCase("openInApp")) {

                                                String value = pair.getValue().toString().replace("[", "");
                                                value = value.replace("]", "");
                                                openInApp = Integer.parseInt(value);
                                            }
                                        }
                                        if (pair.getKey().equalsIgnoreCase("link")) {

                                            link = pair.getValue().toString().replace("[", "");
                                            link = link.replace("]", "");
                                        }
                                    }
                                }
                                // Only the value 1 opens the in-app LandingPage activity; every
                                // other value opens an external viewer.
                                if (openInApp == 1) {

                                    if (!TextUtils.isEmpty(link)) {

                                        InAppUtil.reportInappEvents(context,
                                                                    templateId,
                                                                    eventId,
                                                                    "ia_message_landing_page_internal",
                                                                    UiUtils.getMessageVisibleTimeStamp(displayTimeModal,
                                                                                                       dismissalTimeModal),
                                                                    null,
                                                                    link);
                                        // The link travels as the intent data; REORDER_TO_FRONT
                                        // brings an existing LandingPage instance in the task to
                                        // the front instead of stacking a new one.
                                        Intent intent = new Intent(context, LandingPage.class);
                                        intent.setData(Uri.parse(link));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                        context.startActivity(intent);
                                    }

                                } else {

                                    if (!TextUtils.isEmpty(link)) {

                                        if (!link.startsWith("http://") && !link.startsWith("https://")) {
                                            link = "http://" + link;
                                        }

                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(link));
                                        context.startActivity(i);
                                        InAppUtil.reportInappEvents(context,
                                                                    templateId,
                                                                    eventId,
                                                                    "ia_message_landing_page_external",
                                                                    UiUtils.getMessageVisibleTimeStamp(displayTimeModal,
                                                                                                       dismissalTimeModal),
                                                                    null,
                                                                    link);
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (serverS.equalsIgnoreCase(APP_STORE)) {

                            // Dismissed without a statistic; ia_message_app_store is reported once
                            // the store has been opened.
                            dismissModalDialog(context, templateId, eventId, "user_dismissed", null, false);
                            try {

                                // splitQuery declares UnsupportedEncodingException, which is why
                                // that exception has its own catch here and in the other link
                                // branches.
                                queryPairs = InAppUtil.splitQuery(queryS);

                                Iterator it = queryPairs.entrySet().iterator();

                                String link = "";
                                while (it.hasNext()) {
                                    Map.Entry<String, List<String>> pair = (Map.Entry<String, List<String>>) it.next();
                                    devLog.d("   MAP Key = " + pair.getKey() + ",    MAP Value = " + pair.getValue());
                                    if (!TextUtils.isEmpty(pair.getKey()) && pair.getKey().equalsIgnoreCase("link")) {
                                        link = pair.getValue().toString().replace("[", "");
                                        link = link.replace("]", "");
                                    }
                                }

                                if (!TextUtils.isEmpty(link)) {
                                    devLog.d("AppStore : Hence Open the playstore for this packageName = " + link);

                                    try {

                                        // The link is used as a package name: the market: URI
                                        // opens the store app, and when no app handles it the
                                        // ActivityNotFoundException falls back to the store's web
                                        // page for the same id.
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
                                    } catch (ActivityNotFoundException anfe) {
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + link)));
                                    }

                                    InAppUtil.reportInappEvents(context,
                                                                templateId,
                                                                eventId,
                                                                "ia_message_app_store",
                                                                UiUtils.getMessageVisibleTimeStamp(displayTimeModal,
                                                                                                   dismissalTimeModal),
                                                                null,
                                                                link);
                                }

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (serverS.equalsIgnoreCase(DEEPLINK)) {

                            dismissModalDialog(context, templateId, eventId, "user_dismissed", null, false);
                            try {
                                // Collects every query pair except link as &key=value with
                                // URI-encoded values, so the host app receives the message's extra
                                // parameters along with the link.
                                StringBuilder q = new StringBuilder();

                                queryPairs = InAppUtil.splitQuery(queryS);

                                Iterator it = queryPairs.entrySet().iterator();

                                String link = "";

                                while (it.hasNext()) {

                                    Map.Entry<String, List<String>> pair = (Map.Entry<String, List<String>>) it.next();
                                    devLog.d("   MAP Key = " + pair.getKey() + ",    MAP Value = " + pair.getValue());
                                    if (!TextUtils.isEmpty(pair.getKey())) {

                                        if (pair.getKey().equalsIgnoreCase("link")) {

                                            link = pair.getValue().toString().replace("[", "");
                                            link = link.replace("]", "");
                                        } else {
                                            q.append("&").append(pair.getKey())
                                                    .append("=").append(Uri.encode(pair.getValue().toString().replace("[", "").replace("]", "")));
                                        }

                                    }

                                }
                                if (!TextUtils.isEmpty(link)) {

                                    devLog.d("DEEPLINK : Hence pass the link to client App = " + link);

                                    Intent intent = new Intent(
                                            APX_LAUNCH_DEEPLINK_ACTION,
                                            Uri.parse(APX_DEEPLINK_STRING + Uri.encode(link) + q + "&message_id=" + templateId + "&event_trigger=" + triger));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    context.startActivity(intent);

                                    InAppUtil.reportInappEvents(context,
                                                                templateId,
                                                                eventId,
                                                                "ia_message_deep_link",
                                                                UiUtils.getMessageVisibleTimeStamp(displayTimeModal,
                                                                                                   dismissalTimeModal),
                                                                null,
                                                                link);
                                }

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (serverS.equalsIgnoreCase(CUSTOM)) {

                            // The custom branch forwards only the link plus message_id and
                            // event_trigger; other query parameters are dropped, unlike in the
                            // deep-link branch.
                            dismissModalDialog(context, templateId, eventId, "user_dismissed", null, false);

                            try {

                                queryPairs = InAppUtil.splitQuery(queryS);

                                Iterator it = queryPairs.entrySet().iterator();

                                String link = "";
                                while (it.hasNext()) {
                                    Map.Entry<String, List<String>> pair = (Map.Entry<String, List<String>>) it.next();
                                    devLog.d("   MAP Key = " + pair.getKey() + ",    MAP Value = " + pair.getValue());
                                    if (!TextUtils.isEmpty(pair.getKey()) && pair.getKey().equalsIgnoreCase("link")) {
                                        link = pair.getValue().toString().replace("[", "");
                                        link = link.replace("]", "");
                                    }
                                }

                                if (!TextUtils.isEmpty(link)) {
                                    devLog.d("CUSTOM : Hence pass the link to client App = " + link);

                                    Intent intent = new Intent(
                                            APX_LAUNCH_CUSTOM_ACTION,
                                            Uri.parse(APX_CUSTOM_DEEPLINK_STRING + Uri.encode(link) + "&message_id=" + templateId + "&event_trigger=" + triger));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    context.startActivity(intent);
                                    InAppUtil.reportInappEvents(context,
                                                                templateId,
                                                                eventId,
                                                                "ia_message_custom_action",
                                                                UiUtils.getMessageVisibleTimeStamp(displayTimeModal,
                                                                                                   dismissalTimeModal),
                                                                null,
                                                                link);
                                }

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                } else {

                    // Non-apxAction URLs, such as plain web links in the HTML, close the dialog
                    // without a dismissal statistic and are reported as an external landing page
                    // before being opened with ACTION_VIEW.
                    dismissModalDialog(context, templateId, eventId, "user_dismissed", null, false);

                    InAppUtil.reportInappEvents(context,
                                                templateId,
                                                eventId,
                                                "ia_message_landing_page_external",
                                                UiUtils.getMessageVisibleTimeStamp(displayTimeModal,
                                                                                   dismissalTimeModal),
                                                null,
                                                url);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    context.startActivity(i);

                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // about:blank finishes without revealing the WebView, so only the real message
                // content replaces the progress bar.
                if (!"about:blank".equals(url)) {
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
                devLog.d("page loaded, show webview", url);
            }

        };

        webView.setWebViewClient(webViewClient);

        // The close icon dismisses with reporting, which sends ia_message_dismissal with reason
        // user_dismissed.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissModalDialog(context, templateId, eventId, "user_dismissed", null, true);
            }
        });

        // The HTML is Base64-encoded and loaded as data so that characters such as # and % in the
        // content are not read as URL syntax.
        webView.loadData(Base64.encodeToString(htmlContent.getBytes(), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");

        builder.setView(view);

        // Back presses while the dialog is showing are consumed and turned into a reported
        // dismissal; other keys pass through.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && modalDialog != null && modalDialog.isShowing()) {
                    dismissModalDialog(context, templateId, eventId, "user_dismissed", null, true);
                    return true;
                }
                return false;
            }
        });

        try {
            modalDialog = builder.create();
            // Not cancelable, so back and outside touches do not close the dialog by themselves;
            // the key listener above routes back through dismissModalDialog so the dismissal is
            // recorded and the orientation restored.
            modalDialog.setCancelable(false);
            Window window = modalDialog.getWindow();
            // The no-title feature is requested before show(), since window features cannot be
            // requested after the content is set.
            window.requestFeature(Window.FEATURE_NO_TITLE);

            modalDialog.show();
            // The computed size is applied to the dialog's window after show(); the int casts drop
            // any fractional pixel.
            modalDialog.getWindow().setLayout((int) layoutWidth, (int) layoutHeight);

            // A transparent window background together with the transparent WebView leaves only
            // the HTML visible.
            modalDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // A display time of 0 keeps the message until the user closes it; otherwise the
            // seconds become milliseconds, e.g. 5 gives 5000 ms, after which the timer thread
            // calls dismissModalDialog with timeout_expiration. A negative value makes
            // Timer.schedule throw, which the catch below prints along with any error from
            // building or showing the dialog.
            if (behaviour.getDisplaySeconds() != 0) {
                timerModal = new Timer();
                timerModal.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        dismissModalDialog(context, templateId, eventId, "timeout_expiration", null, true);
                    }
                }, behaviour.getDisplaySeconds() * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes the modal if it is showing, cancels its timer, restores the screen orientation and,
     * when reportStatistics is true, reports ia_message_dismissal with the given reason.
     * dismissalTimeModal is recorded first, so both the report here and any action report made
     * after this call use the current dismissal time. A call after the dialog is gone skips the
     * dismiss but still updates the time and reports when asked to.
     */
    public void dismissModalDialog(Activity context, int templateId, String eventId, String reason, String messageVisibleTimeStamp, boolean reportStatistics) {
        this.dismissalTimeModal = UiUtils.getCurrentTime();
        devLog.d("  T", "dismissModalDialog");
        // The isShowing check makes a repeated call skip dismiss on a dialog that is already
        // closed.
        if (modalDialog != null && modalDialog.isShowing()) {
            modalDialog.dismiss();
        }

        // Cancelling stops a pending timeout so it cannot fire after a manual close.
        if (timerModal != null) {
            timerModal.cancel();
        }
        try {
            // Restores the orientation saved in SharedPreferenceUtil; if reading or applying it
            // throws, the orientation is set to unspecified so the system chooses.
            context.setRequestedOrientation(SharedPreferenceUtil.getInstance().getOrientation());
        } catch (Exception ex) {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        if (reportStatistics)
            InAppUtil.reportInappEvents(context,
                                        templateId,
                                        eventId,
                                        "ia_message_dismissal",
                                        UiUtils.getMessageVisibleTimeStamp(displayTimeModal,
                                                                           dismissalTimeModal),
                                        reason,
                                        messageVisibleTimeStamp);

    }


    /**
     * Adds the HTML message as a sub-panel window attached to the Activity's window, sized from
     * the location percentages and docked at the top below the status bar or at the bottom. Link
     * handling follows the modal, but timings go through displayTimeBanner and
     * dismissalTimeBanner, removal goes through dismissBanner, and load errors are reported as not
     * displayed.
     */
    public void showInAppBanner(final Activity context, Behaviour behaviour, Location location, String htmlContent, final int position, final int templateId, final String eventId,
            final String triger) {

        this.displayTimeBanner = UiUtils.getCurrentTime();

        InAppUtil.lockOrientationForAWhile(context);
        // The window manager from the Activity's base context both adds the banner here and,
        // through dismissBanner, removes it.
        WindowManager mWindowManager = (WindowManager) context.getBaseContext().getSystemService(Activity.WINDOW_SERVICE);
        // Same percentage sizing as the modal, e.g. height 15 on a 2000-pixel-high screen gives
        // 0.15 × 2000 = 300 pixels.
        float layoutWidth = location.getWidth() / 100.0f * InAppUtil.getWidth(context);
        float layoutHeight = location.getHeight() / 100.0f * InAppUtil.getHeight(context);

        // A sub-panel window sits above the Activity's window and needs that window's token, set
        // below.
        final WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
        mLayoutParams.width = (int) layoutWidth;
        mLayoutParams.height = (int) layoutHeight;

        // Bottom banners sit flush at the bottom-left; top banners are pushed down by the status
        // bar height so they are not drawn underneath it.
        if (position == BANNER_POSITION_BOTTOM) {

            mLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        } else {
            mLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            mLayoutParams.y = InAppUtil.getStatusBarHeight(context);
        }

        // Not focusable, so the Activity behind keeps key focus and touches outside the banner
        // reach it; outside touches are only watched, and the window is laid out in screen
        // coordinates with the status bar decor taken into account.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

        // The token of the Activity's decor view ties the banner to that window, so the Activity
        // window has to be attached before the banner is added.
        mLayoutParams.token = context.getWindow().getDecorView().getRootView().getWindowToken();
        final WindowManager windowManager = mWindowManager;

        LayoutInflater layoutInflaterAndroid = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the window manager becomes its parent through addView.
        View bannerView = layoutInflaterAndroid.inflate(R.layout.dialog_banner_type_inapp, null);

        final ProgressBar progressBar = (ProgressBar) bannerView.findViewById(R.id.melrerel_default_inbox_message_progress_bar);
        final WebView webView = (WebView) bannerView.findViewById(R.id.banner_melrerel_default_landing_page_webview);
        ImageView imageView = (ImageView) bannerView.findViewById(R.id.melrerel_default_landing_page_close_icon);

        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setPluginState(android.webkit.WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        // Same auto-confirming chrome client as the modal, so alert() does not stall the banner's
        // page.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        });

        // Closing through the icon reports ia_message_dismissal with reason user_dismissed.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBanner(context, bannerView, windowManager, templateId, eventId, "user_dismissed", null, true, "ia_message_dismissal");
            }
        });

        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reports ia_message_displayed each time a load starts, as the modal does.
                Melrerel.instance().triggerStatistcs(context,
                                                    UiUtils.getInAppStatisticsRequestObject(templateId,
                                                                                            eventId,
                                                                                            "ia_message_displayed",
                                                                                            null,
                                                                                            null,
                                                                                            null));

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                devLog.d("  T", "onReceivedError");

                // A failed load removes the banner and reports ia_message_not_displayed instead of
                // a dismissal, with reason content_load_error.
                dismissBanner(context, bannerView, windowManager, templateId, eventId, "content_load_error", null, true, "ia_message_not_displayed");
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                // The default handling called first cancels the load; the banner is then removed
                // and reported as not displayed.
                super.onReceivedSslError(view, handler, error);
                devLog.d("  T", "onReceivedSslError");
                dismissBanner(context, bannerView, windowManager, templateId, eventId, "content_load_error", null, true, "ia_message_not_displayed");
            }

            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
                // A back key the WebView did not consume closes the banner with a reported
                // dismissal; the event is still passed on to the default handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismissBanner(context, bannerView, windowManager, templateId, eventId, "user_dismissed", null, true, "ia_message_dismissal");
                }
                super.onUnhandledKeyEvent(view, event);
            }

            // Same routing as the modal's handler, always returning true so the banner page never
            // navigates itself; apxAction URIs with an empty or unknown authority do nothing and
            // leave the banner up.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                String protocolS = uri.getScheme();
                devLog.d("protocol = " + protocolS);
                String serverS = uri.getAuthority();
                devLog.d("server = " + serverS);
                String pathS = uri.getPath();
                devLog.d("path = " + pathS);
                String queryS = uri.getQuery();
                devLog.d("query = " + queryS);
                String linkS = uri.getQueryParameter("link");
                devLog.d("link = " + linkS);

                if (!TextUtils.isEmpty(protocolS) && protocolS.equalsIgnoreCase(APX_ACTION)) {

                    if (!TextUtils.isEmpty(serverS)) {
                        if (serverS.equalsIgnoreCase(DISMISS)) {

                            dismissBanner(context, bannerView, windowManager, templateId, eventId, "user_dismissed", null, true, "ia_message_dismissal");
                        } else if (serverS.equalsIgnoreCase(DIALER)) {
                            // Unlike the modal, the dial action here also reports
                            // ia_message_dismissal, so the tap produces both a dismissal and a
                            // dial event.
                            dismissBanner(context, bannerView, windowManager, templateId, eventId, "user_dismissed", null, true, "ia_message_dismissal");
                            try {

                                queryPairs = InAppUtil.splitQuery(queryS);

                                Iterator it = queryPairs.entrySet().iterator();

                                String link = "";

                                while (it.hasNext()) {

                                    Map.Entry<String, List<String>> pair = (Map.Entry<String, List<String>>) it.next();

                                    devLog.d("   MAP Key = " + pair.getKey() + ",    MAP Value = " + pair.getValue());
                                    if (!TextUtils.isEmpty(pair.getKey())) {


                                        if (pair.getKey().equalsIgnoreCase("link")) {
                                            link = pair.getValue().toString().replace("[", "");
                                            link = link.replace("]", "");
                                        }

                                    }

                                }
                                if (!TextUtils.isEmpty(link)) {

                                    if (!link.startsWith("tel:")) {
                                        link = "tel:" + link;
                                    }


                                    link = link.replace("tel: ", "tel:+");
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(link));
                                    context.startActivity(intent);
                                    InAppUtil.reportInappEvents(context,
                                                                templateId,
                                                                eventId,
                                                                "ia_message_dial_number",
                                                                UiUtils.getMessageVisibleTimeStamp(displayTimeBanner,
                                                                                                   dismissalTimeBanner),
                                                                null,
                                                                link);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (serverS.equalsIgnoreCase(LANDING_PAGE)) {

                            try {
                                // Dismissal runs inside the try, before parsing, so the banner
                                // closes even when the query cannot be parsed.
                                dismissBanner(context, bannerView, windowManager, templateId, eventId, "user_dismissed", null, false, "ia_message_dismissal");
                                queryPairs = InAppUtil.splitQuery(queryS);
                                Iterator it = queryPairs.entrySet().iterator();
                                String link = "";
                                int openInApp = -1;

                                while (it.hasNext()) {

                                    Map.Entry<String, List<String>> pair = (Map.Entry<String, List<String>>) it.next();

                                    devLog.d("   MAP Key = " + pair.getKey() + ",    MAP Value = " + pair.getValue());
                                    if (!TextUtils.isEmpty(pair.getKey())) {

                                        if (pair.getKey().contains("openInApp")) {

                                            if (pair.getKey().equalsIgnoreCase("openInApp")) {

                                                String value = pair.getValue().toString().replace("[", "");
                                                value = value.replace("]", "");
                                                openInApp = Integer.parseInt(value);
                                            }
                                        }
                                        if (pair.getKey().equalsIgnoreCase("link")) {
                                            link = pair.getValue().toString().replace("[", "");
                                            link = link.replace("]", "");
                                        }
                                    }
                                }

                                // With openInApp 1 the internal landing-page event is reported
                                // before the link check, and LandingPage is opened only for a
                                // non-empty link.
                                if (openInApp == 1) {
                                    InAppUtil.reportInappEvents(context,
                                                                templateId,
                                                                eventId,
                                                                "ia_message_landing_page_internal",
                                                                UiUtils.getMessageVisibleTimeStamp(displayTimeBanner,
                                                                                                   dismissalTimeBanner),
                                                                null,
                                                                link);
                                    if (!TextUtils.isEmpty(link)) {
                                        Intent intent = new Intent(context, LandingPage.class);
                                        intent.setData(Uri.parse(link));
                                        intent.addCategory(context.getApplicationContext().getPackageName());
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                        context.startActivity(intent);
                                    }
                                } else {
                                    if (!link.startsWith("http://") && !link.startsWith("https://")) {
                                        link = "http://" + link;
                                    }

                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(link));
                                    context.startActivity(i);
                                    InAppUtil.reportInappEvents(context,
                                                                templateId,
                                                                eventId,
                                                                "ia_message_landing_page_external",
                                                                UiUtils.getMessageVisibleTimeStamp(displayTimeBanner,
                                                                                                   dismissalTimeBanner),
                                                                null,
                                                                link);
                                }

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (serverS.equalsIgnoreCase(APP_STORE)) {
                            // Store opening matches the modal: package name through market:, web
                            // page on ActivityNotFoundException.
                            dismissBanner(context, bannerView, windowManager, templateId, eventId, "user_dismissed", null, false, "ia_message_dismissal");
                            try {


                                queryPairs = InAppUtil.splitQuery(queryS);

                                Iterator it = queryPairs.entrySet().iterator();

                                String link = "";
                                while (it.hasNext()) {
                                    Map.Entry<String, List<String>> pair = (Map.Entry<String, List<String>>) it.next();
                                    devLog.d("   MAP Key = " + pair.getKey() + ",    MAP Value = " + pair.getValue());
                                    if (!TextUtils.isEmpty(pair.getKey()) && pair.getKey().equalsIgnoreCase("link")) {
                                        link = pair.getValue().toString().replace("[", "");
                                        link = link.replace("]", "");
                                    }
                                }

                                if (!TextUtils.isEmpty(link)) {
                                    devLog.d("AppStore : Hence Open the playstore for this packageName = " + link);

                                    try {

                                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
                                    } catch (ActivityNotFoundException anfe) {
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + link)));
                                    }

                                    InAppUtil.reportInappEvents(context,
                                                                templateId,
                                                                eventId,
                                                                "ia_message_app_store",
                                                                UiUtils.getMessageVisibleTimeStamp(displayTimeBanner,
                                                                                                   dismissalTimeBanner),
                                                                null,
                                                                link);

                                }


                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (serverS.equalsIgnoreCase(DEEPLINK)) {

                            dismissBanner(context, bannerView, windowManager, templateId, eventId, "user_dismissed", null, false, "ia_message_dismissal");
                            try {

                                // Extras are collected exactly as in the modal's deep-link branch
                                // and appended after the encoded link.
                                StringBuilder q = new StringBuilder();

                                queryPairs = InAppUtil.splitQuery(queryS);

                                Iterator it = queryPairs.entrySet().iterator();

                                String link = "";
                                while (it.hasNext()) {
                                    Map.Entry<String, List<String>> pair = (Map.Entry<String, List<String>>) it.next();
                                    devLog.d("   MAP Key = " + pair.getKey() + ",    MAP Value = " + pair.getValue());
                                    if (!TextUtils.isEmpty(pair.getKey())) {

                                        if (pair.getKey().equalsIgnoreCase("link")) {
                                            link = pair.getValue().toString().replace("[", "");
                                            link = link.replace("]", "");
                                        } else {
                                            q.append("&").append(pair.getKey())
                                                    .append("=").append(Uri.encode(pair.getValue().toString().replace("[", "").replace("]", "")));
                                        }
                                    }
                                }
                                if (!TextUtils.isEmpty(link)) {

                                    devLog.d("DEEPLINK : Hence pass the link to client App = " + link);

                                    Intent intent = new Intent(APX_LAUNCH_DEEPLINK_ACTION, Uri.parse(APX_DEEPLINK_STRING + Uri.encode(link) + q + "&message_id=" + templateId + "&event_trigger=" + triger));
                                    // The app's package name is added as a category, so only an
                                    // activity whose intent filter lists both this action and that
                                    // category receives the link.
                                    intent.addCategory(context.getApplicationContext().getPackageName());
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    context.startActivity(intent);

                                    InAppUtil.reportInappEvents(context,
                                                                templateId,
                                                                eventId,
                                                                "ia_message_deep_link",
                                                                UiUtils.getMessageVisibleTimeStamp(displayTimeBanner,
                                                                                                   dismissalTimeBanner),
                                                                null,
                                                                link);

                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (serverS.equalsIgnoreCase(CUSTOM)) {
                            // Custom links forward only link, message_id and event_trigger,
                            // without the package category used for banner deep links.
                            dismissBanner(context, bannerView, windowManager, templateId, eventId, "user_dismissed", null, false, "ia_message_dismissal");

                            try {
                                queryPairs = InAppUtil.splitQuery(queryS);

                                Iterator it = queryPairs.entrySet().iterator();

                                String link = "";
                                while (it.hasNext()) {
                                    Map.Entry<String, List<String>> pair = (Map.Entry<String, List<String>>) it.next();
                                    devLog.d("   MAP Key = " + pair.getKey() + ",    MAP Value = " + pair.getValue());
                                    if (!TextUtils.isEmpty(pair.getKey()) && pair.getKey().equalsIgnoreCase("link")) {
                                        link = pair.getValue().toString().replace("[", "");
                                        link = link.replace("]", "");
                                    }
                                }

                                if (!TextUtils.isEmpty(link)) {
                                    devLog.d("CUSTOM : Hence pass the link to client App = " + link);

                                    Intent intent = new Intent(APX_LAUNCH_CUSTOM_ACTION, Uri.parse(APX_CUSTOM_DEEPLINK_STRING + Uri.encode(link) + "&message_id=" + templateId + "&event_trigger=" + triger));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    context.startActivity(intent);
                                    InAppUtil.reportInappEvents(context,
                                                                templateId,
                                                                eventId,
                                                                "ia_message_custom_action",
                                                                UiUtils.getMessageVisibleTimeStamp(displayTimeBanner,
                                                                                                   dismissalTimeBanner),
                                                                null,
                                                                link);
                                }

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    }
                } else {
                    // Any other URL closes the banner without a dismissal statistic and is
                    // reported and opened as an external landing page.
                    dismissBanner(context, bannerView, windowManager, templateId, eventId, "user_dismissed", null, false, "ia_message_dismissal");

                    InAppUtil.reportInappEvents(context,
                                                templateId,
                                                eventId,
                                                "ia_message_landing_page_external",
                                                UiUtils.getMessageVisibleTimeStamp(displayTimeBanner,
                                                                                   dismissalTimeBanner),
                                                null,
                                                url);

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    context.startActivity(i);

                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // As in the modal, about:blank keeps the progress bar up; any other finished page
                // reveals the content.
                if (!"about:blank".equals(url)) {
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }

                devLog.d("page loaded, show webview", url);
            }

        };

        webView.setWebViewClient(webViewClient);

        // Same Base64 data load as the modal, started before the window is added.
        webView.loadData(Base64.encodeToString(htmlContent.getBytes(), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");

        // addView is what makes the banner appear over the Activity.
        if (windowManager != null) {
            windowManager.addView(bannerView, mLayoutParams);
        }

        // A non-zero display time schedules removal after seconds × 1000 ms on the timer's own
        // thread; dismissBanner moves the actual removal to the UI thread.
        if (behaviour.getDisplaySeconds() != 0) {
            timerBanner = new Timer();

            timerBanner.schedule(new TimerTask() {
                @Override
                public void run() {
                    dismissBanner(context, bannerView, windowManager, templateId, eventId, "timeout_expiration", null, true, "ia_message_dismissal");
                }
            }, behaviour.getDisplaySeconds() * 1000);
        }

    }


    /**
     * Removes the banner if its view is still attached, restores the orientation on the UI thread,
     * and reports eventType with the given reason when reportStatistics is true.
     * dismissalTimeBanner is stored first so the visible-time value in this report and in any
     * action report that follows uses it. When the view is already detached, nothing is removed or
     * reported; the banner timer is cancelled either way.
     */
    public void dismissBanner(final Activity context, final View view, final WindowManager windowManager, int templateId, String eventId, String reason, String messageVisibleTimeStamp,
            boolean reportStatistics, String eventType) {
        devLog.d("  T", "dismissBanner");
        this.dismissalTimeBanner = UiUtils.getCurrentTime();
        // Detached views are skipped, which also keeps removeViewImmediate from being called on a
        // view the window manager no longer holds.
        if (ViewCompat.isAttachedToWindow(view)) {
            if (windowManager != null) {
                final Activity activity = context;
                // Removal is posted to the UI thread because dismissBanner is also called from the
                // Timer thread, and views may only be removed on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Skipped once the Activity is destroyed, so a late call does not touch
                        // that Activity's windows or orientation.
                        if (!activity.isDestroyed()) {
                            windowManager.removeViewImmediate(view);
                            try {
                                // Same orientation restore as the modal, with unspecified as the
                                // fallback when reading or applying the saved value throws.
                                context.setRequestedOrientation(SharedPreferenceUtil.getInstance().getOrientation());
                            } catch (Exception ex) {
                                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                            }
                        }
                    }
                });

            }
            // Reporting happens right away on the calling thread, possibly before the posted
            // removal has run.
            if (reportStatistics)
                InAppUtil.reportInappEvents(context,
                                            templateId,
                                            eventId,
                                            eventType,
                                            UiUtils.getMessageVisibleTimeStamp(displayTimeBanner,
                                                                               dismissalTimeBanner),
                                            reason,
                                            messageVisibleTimeStamp);
        }
        // Cancelled even when the view was already detached, so no timeout stays pending after a
        // dismiss call.
        if (timerBanner != null) {
            timerBanner.cancel();
        }


    }
}
