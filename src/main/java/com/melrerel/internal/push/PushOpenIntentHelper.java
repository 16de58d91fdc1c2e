/*
 * Handles a tap on a push notification or one of its buttons. It applies the tapped button's
 * background actions as user attributes, cancels the notification, reports the open or click
 * through PushBroadcastSender, and starts an activity chosen from the intent's extras. The field
 * clickActionType is shared state: each branch sets it before sendButtonClickedEvent reads it, so
 * the reported event carries the action for that branch. getPushOpenIntent tests the extras in a
 * fixed order and takes the first one present. If no activity resolves the result, it falls back
 * to the app's launch intent.
 */
package com.melrerel.internal.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melrerel.Melrerel;
import com.melrerel.internal.api.model.ClickActionType;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.push.buttons.BgAction;
import com.melrerel.internal.push.buttons.Button;
import com.melrerel.internal.ui.LandingPage;
import com.melrerel.internal.util.IntentUtils;
import com.melrerel.push.PushData;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PushOpenIntentHelper
{
	public static final String PUSH_OPEN_RICH                 = "push_open_rich_message";
	public static final String PUSH_OPEN_INBOX_URI            = "push_open_inbox_activity";
	public static final String PUSH_OPEN_DEEPLINK_URI         = "push_open_deeplink";
	public static final String PUSH_OPEN_LANDING_PAGE_URI     = "push_open_landing_page_activity";//open landing page
	public static final String PUSH_OPEN_BROWSER_URI          = "push_open_browser";
	public static final String PUSH_OPEN_DIALER               = "key_dialer";
	public static final String PUSH_MESSAGE_DATA              = "push_message_data";
	public static final String PUSH_OPEN_PLAYSTORE            = "push_open_playstore";
	public static final int JOB_ID = 32435132;
	
	/**
	 * Extra holding the tapped button's number; both getMessageSerialNumberId and
	 * findButtonPosition read it.
	 */
	static final String KEY_NUMBER = "apx_button_number";

	private final Logger log    = LoggerFactory.getLogger();
	private final Logger devLog = LoggerFactory.getDevLogger();
	/**
	 * Prefixes that get the message id, media URL or link appended to form the URIs and extras of
	 * the launched intents.
	 */
	private final String APX_INBOX_DEEPLINK_STRING = "apx://inbox?message_id=";
	private final String APX_INBOX_RICH_STRING     = "apx://rich?rich_url=";
	private final String APX_LAUNCH_INBOX_ACTION   = "com.melrerel.VIEW_INBOX";
	private final String APX_DEEPLINK_STRING       = "apx://deeplink?link=";
	private final String APX_LAUNCH_DEEPLINK_ACTION            = "com.melrerel.VIEW_DEEPLINK";
	/**
	 * Fallback button numbers that findButtonPosition returns when the intent carries no explicit
	 * button number.
	 */
	private final int BUTTON1 = 1;
	private final int BUTTON2 = 2;
	private final int BUTTON3 = 3;

	/**
	 * Starts as LAUNCH_APP but persists on the instance, so a branch that does not set it reports
	 * whatever value the last branch left.
	 */
	private ClickActionType clickActionType = ClickActionType.LAUNCH_APP;

	public void handleIntent(Context context, Intent intent){

		PushBroadcastSender pushBroadcastSender = new PushBroadcastSender(context);

		PushData data            = getMessageData(intent);
		long messageId           = data.id;
		// The button's number, from 1 as FcmRender numbers them, so its actions are at index n - 1;
		// 0 (a body tap, or no extra) runs no button's actions.
		int messageSerialNumberId = getMessageSerialNumberId(intent);
		// A destructive button only dismisses; it never opens an activity.
		boolean isDestroy        = intent.getBooleanExtra("destructive",false);

		List<Button> buttonList = data.buttonList;
		if( buttonList!= null && !buttonList.isEmpty()){
			try {
				// A body tap gives index -1, and a null action list throws; both land in the empty
				// catch, which also skips the cancel below.
				List<BgAction> bgActions = buttonList.get(messageSerialNumberId - 1).getBgActions();
				for( BgAction action : bgActions) {
					String name = action.getName();
					String value = action.getValue();

					// A "tag" action stores Boolean true under its name and ignores its value; any
					// other type stores the value string, e.g. name "plan" with value "gold".
					if( "tag".equalsIgnoreCase(action.getType())){
						Melrerel.instance().setAttribute(name, Boolean.valueOf(true));
					}else{
						Melrerel.instance().setAttribute(name, value);
					}
				}

				if( !isDestroy ) {
					NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
					if(notificationManager!=null)
						notificationManager.cancel((int) messageId);
				}
			}catch (Exception e){}
		}

		// Either flag only cancels the notification and reports the click as DISMISS; no open
		// event is sent and no activity is started.
		if ( intent.hasExtra("push_destroy") || isDestroy ) {

            destroyNotification(context, intent, data, messageId);
            this.clickActionType = ClickActionType.DISMISS;
			sendButtonClickedEvent(pushBroadcastSender, intent, data);

		} else {

		    // Image pushes skip the "Turn off" check below and always open.
		    if(RichType.IMAGE.getValue().equals(data.type)){

                pushBroadcastSender.sendOpened(data);
                destroyNotification(context, intent, data, messageId);

                Intent pushOpenIntent = getPushOpenIntent(context, pushBroadcastSender, intent, data);
                if (pushOpenIntent != null) {

                    log.d("Push opened");
                    // setFlags replaces any flags set in getPushOpenIntent, such as CLEAR_TOP on
                    // the rich intent. NEW_TASK is needed because the context may not be an
                    // activity.
                    pushOpenIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(pushOpenIntent);

                } else log.d("Push launch intent is null");

            } else {
                // A "Turn off" button cancels the notification and reports the click with a null
                // action type, without reporting an open.
                if (intent.hasExtra("button_click")
                        && "Turn off".equals(intent.getStringExtra("button_click"))) {
                    destroyNotification(context, intent, data, messageId);
                    this.clickActionType = null;
                    sendButtonClickedEvent(pushBroadcastSender, intent, data);

                } else {
                    pushBroadcastSender.sendOpened(data);
                    destroyNotification(context, intent, data, messageId);

                    Intent pushOpenIntent = getPushOpenIntent(context, pushBroadcastSender, intent, data);
                    if (pushOpenIntent != null) {

                        log.d("Push opened");
                        pushOpenIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(pushOpenIntent);

                    } else log.d("Push launch intent is null");
                }
            }
		}
	}

	/**
	 * The long id is cast to int to match the int notification id, so only its low 32 bits are
	 * used: 4294967297L cancels id 1.
	 */
	private void destroyNotification(Context context, Intent intent, PushData data, long messageId){
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel((int) messageId);
        }
	}

	private PushData getMessageData(Intent intent) {
		return IntentUtils.getSerializable(intent, PUSH_MESSAGE_DATA, PushData.class);
	}

	/**
	 * Returns 0 when the extra is absent, which the caller treats as a body tap.
	 */
	private int getMessageSerialNumberId(Intent intent) {
		int messageId = 0;
		try {
			messageId = intent.getIntExtra(KEY_NUMBER, 0);
		} catch (Exception e) { }
		return messageId;
	}

	/**
	 * The parameter named data is the tapping Intent, and messageData is the push. Only the first
	 * matching extra in the order rich, inbox, deeplink, browser, dialer, landing page, store is
	 * used.
	 */
	private Intent getPushOpenIntent(Context context, PushBroadcastSender pushBroadcastSender, Intent data, PushData messageData) {
		Intent intent = null;
		if( data.hasExtra(PUSH_OPEN_RICH) ){
			// Rich opens are reported with a null action type.
			this.clickActionType = null;
			sendButtonClickedEvent(pushBroadcastSender, data, messageData);
			if (messageData != null) {
				intent = new Intent("com.mapp.RICH_PUSH");
			}
			intent.setPackage(context.getPackageName());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addCategory(context.getPackageName());
			intent.putExtra("com.mapp.RICH_PUSH",
					APX_INBOX_RICH_STRING + messageData.iosApxMedia +
							"&type=" + messageData.type + "&id=" + messageData.id);
		} else if( data.hasExtra(PUSH_OPEN_INBOX_URI) ) {
			// The inbox branch sends no click event of its own and leaves clickActionType
			// unchanged.
			intent = new Intent(APX_LAUNCH_INBOX_ACTION,
					Uri.parse(APX_INBOX_DEEPLINK_STRING + data.getStringExtra(PUSH_OPEN_INBOX_URI)));
			intent.setPackage(context.getPackageName());
		} else if( data.hasExtra(PUSH_OPEN_DEEPLINK_URI)){
			String deeplinkUri = data.getStringExtra(PUSH_OPEN_DEEPLINK_URI);
			clickActionType = ClickActionType.OPEN_DEEP_LINK;
			if (!TextUtils.isEmpty(deeplinkUri)) {
				devLog.d("DEEPLINK : Hence pass the link to client App = " + deeplinkUri);
				intent = new Intent(APX_LAUNCH_DEEPLINK_ACTION, Uri.parse(APX_DEEPLINK_STRING+
						deeplinkUri + "&message_id=" + messageData.id));
				intent.addCategory(context.getPackageName());
				intent.setPackage(context.getPackageName());
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			sendButtonClickedEvent(pushBroadcastSender, data, messageData);
		} else if( data.hasExtra(PUSH_OPEN_BROWSER_URI)) {
			clickActionType = ClickActionType.OPEN_LANDING_PAGE;
			sendButtonClickedEvent(pushBroadcastSender, data, messageData);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getStringExtra(PUSH_OPEN_BROWSER_URI)));
		} else if( data.hasExtra( PUSH_OPEN_DIALER ) ){
			clickActionType = ClickActionType.DIAL_NUMBER;
			sendButtonClickedEvent(pushBroadcastSender, data, messageData);
			intent = new Intent(Intent.ACTION_DIAL, Uri.parse(data.getStringExtra(PUSH_OPEN_DIALER)));
		} else if (data.hasExtra(PUSH_OPEN_LANDING_PAGE_URI)) {
			clickActionType = ClickActionType.OPEN_LANDING_PAGE;
			sendButtonClickedEvent(pushBroadcastSender, data, messageData);
			intent = new Intent(context, LandingPage.class);
			intent.setPackage(context.getPackageName());
			intent.setData(Uri.parse(data.getStringExtra(PUSH_OPEN_LANDING_PAGE_URI)));
		} else if( data.hasExtra(PUSH_OPEN_PLAYSTORE) ) {
			clickActionType = ClickActionType.OPEN_STORE;
			sendButtonClickedEvent(pushBroadcastSender, data, messageData);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getStringExtra(PUSH_OPEN_PLAYSTORE)));
		}

		// This catches a null intent (no matching extra) as well as one no installed activity can
		// handle. The click is reported with the current clickActionType, which for most branches
		// is a second report.
		if (!canHandleIntent(context, intent)){
			sendButtonClickedEvent(pushBroadcastSender, data, messageData);

			// Can still be null if the package has no launcher activity; handleIntent then only
			// logs.
			intent = getDefaultActivityIntent(context);
		}

		return intent;
	}

	/**
	 * Splits a query string on "&" and URL-decodes keys and values as UTF-8, collecting repeated
	 * keys in insertion order. For example, "a=1&a=2&b" gives {a:[1,2], b:[null]}. A pair starting
	 * with "=" keeps its raw text as the key and gets a null value.
	 */
	private Map<String, List<String>> splitQuery( String apxDeeplinkString ) throws UnsupportedEncodingException {
	    final Map<String, List<String>> query_pairs = new LinkedHashMap<>();
	    final String[] pairs = apxDeeplinkString.split("&");
	    for (String pair : pairs) {
	        final int idx = pair.indexOf("=");
			final String key;
			String value = null;
	    	if( idx > 0 ) {
				key = URLDecoder.decode(pair.substring(0, idx), "UTF-8");
			} else {
				key = pair;
			}
			if (!query_pairs.containsKey(key)) {
				query_pairs.put(key, new LinkedList<String>());
			}
	        if( idx > 0 && pair.length() > idx + 1 ) {
	        	value = URLDecoder.decode(pair.substring(idx + 1), "UTF-8");
	        }
            query_pairs.get(key).add(value);

	        devLog.d("  key= " + key);
	        devLog.d("  value= " + value);
	    }
	    return query_pairs;
	}	

	/**
	 * Check if the intent contains an object that the calling application can handle.
	 */
	private boolean canHandleIntent(Context context, Intent intent) {
		return (intent != null && intent.resolveActivity(context.getPackageManager()) != null);
	}

	/**
	 * Returns the app's launch intent, bound to this package.
	 */
	private Intent getDefaultActivityIntent(Context context){
		// getLaunchIntentForPackage returns null when the app declares no launcher activity.
		// Setting the package keeps the intent inside this app.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (intent!=null)
			intent.setPackage(context.getPackageName());
		return intent;
	}

	/**
	 * Only button taps carry "button_click", so a body tap never reports a click here. Null button
	 * text is reported as position -1.
	 */
	private void sendButtonClickedEvent(final PushBroadcastSender pushBroadcastSender, final Intent data, PushData pushData){
		if( data.hasExtra("button_click") ) {
			String buttonClicked = data.getStringExtra("button_click");
			int buttonNumber = -1;
			if (buttonClicked != null) {
				buttonNumber = findButtonPosition(data, buttonClicked);
			}
			pushBroadcastSender.sendButtonClicked(pushData, buttonClicked, buttonNumber, this.clickActionType);
		}
	}

	/**
	 * An explicit button number always wins. Otherwise, a non-image push with buttons gives 3, one
	 * with an empty button list gives 1 for "Play" and 2 for anything else, and an image push or a
	 * null list gives -1.
	 */
	private int findButtonPosition(Intent data, String button){
		PushData pushData = IntentUtils.getSerializable(data, PUSH_MESSAGE_DATA,PushData.class);
		if (data.hasExtra(KEY_NUMBER)) {
			return data.getIntExtra(KEY_NUMBER, -1);
		}
		if( !RichType.IMAGE.getValue().equals(pushData.type)
				&& pushData.buttonList != null && pushData.buttonList.size() > 0 ) {
			return BUTTON3;
		} else if( !RichType.IMAGE.getValue().equals(pushData.type) && pushData.buttonList != null  ) {
			if(button.equals("Play")) {
				return BUTTON1;
			}
			return BUTTON2;
		}
		return -1;
	}
}
