/*
 * Holds one inbox message and acts on taps inside it. The mark methods change the status string
 * and send a matching statistics event. handleAction parses an action URI; with the apxAction
 * scheme, the URI authority picks a landing-page, app-store, deep-link or custom branch. In that
 * branch splitQuery turns the query into a key-to-values map, and the link value is opened with an
 * Intent around an in-app event report. Any other action is opened as a web link.
 */
package com.melrerel.internal.inapp.model;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.melrerel.Melrerel;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.ui.LandingPage;
import com.melrerel.internal.ui.UiUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class APXInboxMessage implements Serializable {
	private static Logger devLog = LoggerFactory.getDevLogger();

	private String content, eventId, iconUrl, status, subject, summary;
	private boolean isNativeInApp = false;
	private Date expirationDate, sentDate;
	private int templateId;
	private List<ApxInAppExtras> extras;
	/**
	 * Replaced by each handleAction call that reaches splitQuery; within this class only
	 * handleAction reads it.
	 */
	private Map<String, List<String>> queryPairs;

	/**
	 * These are compared with the URI authority ignoring case, so landingPage, LANDINGPAGE and
	 * landingpage all pick the same branch.
	 */
	private final String DEEPLINK = "deepLink";
	private final String CUSTOM = "custom";
	private final String INBOX = "inbox";
	private final String APP_STORE = "appStore";
	private final String LANDING_PAGE = "landingPage";
	private final String APX_ACTION = "apxAction";
	/**
	 * Prefixes for the Intent data built by the deep-link and custom branches; the encoded link
	 * and a message_id parameter are appended after them.
	 */
	private final String APX_DEEPLINK_STRING = "apx://deeplink?link=";
	private final String APX_CUSTOM_DEEPLINK_STRING = "apx://custom?link=";
	private final String APX_INBOX_DEEPLINK_STRING = "apx://inbox?message_id=";
	/**
	 * The host app must handle these Intent actions to receive links. If no activity handles them,
	 * startActivity throws and the surrounding catch drops the action.
	 */
	private final String APX_LAUNCH_DEEPLINK_ACTION = "com.melrerel.VIEW_DEEPLINK";
	private final String APX_LAUNCH_CUSTOM_ACTION = "com.melrerel.VIEW_CUSTOM_LINKS";
	private final String APX_LAUNCH_INBOX_ACTION = "com.melrerel.VIEW_INBOX";

	public enum MESSAGE_STATUS {READ, UNREAD, DELETED}

	public void markAsRead(Context ctx) {
		// The status is stored as the enum name, so READ becomes the string "READ". The template
		// id and event id go into the statistics event.
		setStatus(MESSAGE_STATUS.READ.name());
		Melrerel.instance().triggerStatistcs(ctx, UiUtils.getInAppStatisticsRequestObject(getTemplateId(), getEventId(), "inbox_message_read", null, null, null));
	}

	public void markAsUnRead(Context ctx) {
		setStatus(MESSAGE_STATUS.UNREAD.name());
		Melrerel.instance().triggerStatistcs(ctx, UiUtils.getInAppStatisticsRequestObject(getTemplateId(), getEventId(), "inbox_message_unread", null, null, null));
	}

	public void markAsDeleted(Context ctx) {
		setStatus(MESSAGE_STATUS.DELETED.name());
		Melrerel.instance().triggerStatistcs(ctx, UiUtils.getInAppStatisticsRequestObject(getTemplateId(), getEventId(), "inbox_message_deleted", null, null, null));
	}

    /**
     * The WebView argument is ignored, and the call goes straight to the two-argument form.
     */
    @Deprecated
    public boolean handleAction(String action, Context ctx, WebView browser) {
        return handleAction(action, ctx);
    }

    /**
     * Returns true whenever it finishes without throwing, whether or not anything was opened.
     * Exceptions in the apxAction branches are caught and printed, but those in the plain-link
     * branch at the end propagate.
     */
    public boolean handleAction(String action, Context ctx) {

			Uri urlUri = Uri.parse(action);
			String protocolString = urlUri.getScheme();
			String serverString = urlUri.getAuthority();
			String pathString = urlUri.getPath();
			String queryString = urlUri.getQuery();
			// This value is only logged; each branch takes its link from splitQuery instead.
			String linkString = urlUri.getQueryParameter("link");
			devLog.d("protocol = " + protocolString);
			devLog.d("server = " + serverString);
			devLog.d("path = " + pathString);
			devLog.d("query = " + queryString);
			devLog.d("link = " + linkString);

			// The scheme is compared ignoring case. A null or empty scheme, as in a bare
			// "host/page", falls to the plain-link branch at the end.
			if (!TextUtils.isEmpty(protocolString) && protocolString.equalsIgnoreCase(APX_ACTION)) {
				// An apxAction URI with no authority, or with one that names none of the four
				// branches, does nothing and still returns true.
				if(!TextUtils.isEmpty(serverString)) {
					if (serverString.equalsIgnoreCase(LANDING_PAGE)) {
						try {
							// With no query string, splitQuery fails on the null. As in every
							// branch below, the catch then drops the action, leaving only a stack
							// trace.
							queryPairs = splitQuery(queryString);
							Iterator<Map.Entry<String, List<String>>> entries = queryPairs.entrySet().iterator();
							// -1 means no openInApp key was seen, and any value other than 1 takes
							// the external-browser path.
							int isLandingPageOpenInWebview = -1;
							String link = "";
							while (entries.hasNext()) {
								Map.Entry<String, List<String>> entry = entries.next();
								devLog.d("MAP Key = " + entry.getKey() + ", MAP Value = " + entry.getValue());
								if (!TextUtils.isEmpty(entry.getKey())) {
									// contains is case-sensitive and equalsIgnoreCase then needs
									// the whole key to match, so only a key spelled exactly
									// openInApp counts.
									if (entry.getKey().contains("openInApp")) {
										if (entry.getKey().equalsIgnoreCase("openInApp")) {
											// The value list prints as "[1]", and stripping the
											// brackets leaves "1". A non-numeric value makes
											// parseInt throw, and the catch drops the whole
											// action.
											isLandingPageOpenInWebview = Integer.parseInt(entry.getValue().toString().replace("[", "").replace("]", ""));
										}
									}
									if (entry.getKey().equalsIgnoreCase("link")) {
										// Brackets are stripped from the list's text form.
										// Repeated link keys therefore join as "a, b", and any
										// bracket inside the link itself is removed too.
										link = entry.getValue().toString().replace("[", "").replace("]", "");
									}
								}
							}

							// The internal path reports the internal landing-page event with the
							// link, then opens LandingPage with the link as the Intent data. An
							// empty link opens nothing.
							if (isLandingPageOpenInWebview == 1) {
								if (!TextUtils.isEmpty(link)) {
									UiUtils.reportInappEvents(ctx, getTemplateId(), getEventId(), "inbox_message_landing_page_internal", null, null, link);
									Intent i = new Intent(ctx, LandingPage.class);
									Uri urlToOpen = Uri.parse(link);
									i.setData(urlToOpen);
									i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
									ctx.startActivity(i);
								}
							} else {
								//STATISTICS
								if (!TextUtils.isEmpty(link)) {
									UiUtils.reportInappEvents(ctx, getTemplateId(), getEventId(), "inbox_message_landing_page_external", null, null, link);

									// If the user didn't add "http" to the url, update it.
									String newLink = null;
									if (!link.startsWith("http://") && !link.startsWith("https://")) {
										newLink = "http://" + link;
									} else {
										newLink = link;
									}
									Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(newLink));
									ctx.startActivity(it);
								}
							}
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}

					} else if (serverString.equalsIgnoreCase(APP_STORE)) {
						try {
							queryPairs = splitQuery(queryString);
							Iterator<Map.Entry<String, List<String>>> entries = queryPairs.entrySet().iterator();
							String appStoreLink = "";
							while (entries.hasNext()) {
								Map.Entry<String, List<String>> entry = entries.next();
								devLog.d("  MAP Key = " + entry.getKey() + ",   MAP Value = " + entry.getValue());
								if (!TextUtils.isEmpty(entry.getKey())) {
									if (entry.getKey().equalsIgnoreCase("link")) {
										appStoreLink = entry.getValue().toString().replace("[", "").replace("]", "");
									}
								}
							}
							// The link is used as a package id. It goes into a market details URI
							// first, and into the web store details page only if no activity
							// handles that.
							if (!TextUtils.isEmpty(appStoreLink)) {
								UiUtils.reportInappEvents(ctx, getTemplateId(), getEventId(), "inbox_message_app_store", null, null, appStoreLink);
								devLog.d("AppStore : Hence Open the playstore for this packageName = " + appStoreLink);
								try {
									Intent applicationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appStoreLink));
									ctx.startActivity(applicationIntent);
								} catch (ActivityNotFoundException anfe) {
									Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appStoreLink));
									ctx.startActivity(webIntent);
								}
							}
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}

					} else if (serverString.equalsIgnoreCase(DEEPLINK)) {
						try {
							queryPairs = splitQuery(queryString);
							Iterator<Map.Entry<String, List<String>>> entries = queryPairs.entrySet().iterator();
							String deeplinkLink = "";
							while (entries.hasNext()) {
								Map.Entry<String, List<String>> entry = entries.next();
								devLog.d("  MAP Key = " + entry.getKey() + ",   MAP Value = " + entry.getValue());
								if (!TextUtils.isEmpty(entry.getKey())) {
									if (entry.getKey().equalsIgnoreCase("link")) {
										deeplinkLink = entry.getValue().toString().replace("[", "").replace("]", "");
									}
								}
							}
							if (!TextUtils.isEmpty(deeplinkLink)) {
								devLog.d("DEEPLINK : Hence pass the link to client App = " + deeplinkLink);
								// The event is reported before the Intent starts, so it is sent
								// even when no activity takes the deep link.
								UiUtils.reportInappEvents(ctx, getTemplateId(), getEventId(), "inbox_message_deep_link", null, null, deeplinkLink);
								// The link is encoded, so '&' or '=' inside it stay part of the
								// link in the query that the receiving app sees.
								Intent applicationIntent = new Intent(APX_LAUNCH_DEEPLINK_ACTION, Uri.parse(APX_DEEPLINK_STRING + Uri.encode(deeplinkLink) + "&message_id=" + getTemplateId()));
								ctx.startActivity(applicationIntent);
							}
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}

					} else if (serverString.equalsIgnoreCase(CUSTOM)) {
						try {
							queryPairs = splitQuery(queryString);
							Iterator<Map.Entry<String, List<String>>> entries = queryPairs.entrySet().iterator();
							String customLink = "";
							while (entries.hasNext()) {
								Map.Entry<String, List<String>> entry = entries.next();
								devLog.d("  MAP Key = " + entry.getKey() + ",   MAP Value = " + entry.getValue());
								if (!TextUtils.isEmpty(entry.getKey())) {
									if (entry.getKey().equalsIgnoreCase("link")) {
										customLink = entry.getValue().toString().replace("[", "").replace("]", "");
									}
								}
							}
							if (!TextUtils.isEmpty(customLink)) {
								devLog.d("CUSTOM : Hence pass the link to client App = " + customLink);
								Intent it = new Intent(APX_LAUNCH_CUSTOM_ACTION, Uri.parse(APX_CUSTOM_DEEPLINK_STRING + Uri.encode(customLink) + "&message_id=" + getTemplateId()));
								// NEW_TASK lets a non-activity context start the activity, and
								// REORDER_TO_FRONT brings an existing instance of it forward.
								it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
								ctx.startActivity(it);
								// This report runs only after startActivity returns, so a throw
								// there skips it, unlike the deep-link branch, which reports
								// first.
								UiUtils.reportInappEvents(ctx, getTemplateId(), getEventId(), "inbox_message_custom_action", null, null, customLink);
							}
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} else {
				// The whole action string is reported and opened as a web link, using the same
				// http prefix rule as the landing-page branch; failures here are not caught.
				UiUtils.reportInappEvents(ctx, getTemplateId(), getEventId(), "inbox_message_landing_page_external", null, null, action);
				String newLink = null;
				if (!action.startsWith("http://") && !action.startsWith("https://")) {
					newLink = "http://" + action;
				} else {
					newLink = action;
				}
				Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(newLink));
				ctx.startActivity(it);
			}
			return true;
		}

		/**
		 * Splits the query on '&' and each pair on its first '='. Both parts are URL-decoded as
		 * UTF-8, keys keep first-seen order, and values are grouped per key. For example,
		 * "link=a%20b&openInApp=1&x&link=c" gives link [a b, c], openInApp [1] and x [null]. A
		 * pair with no '=' or with '=' at index 0 is kept as a raw, undecoded key with a null
		 * value, and "k=" also gets null.
		 */
		private Map<String, List<String>> splitQuery (String query) throws
		UnsupportedEncodingException {
			final Map<String, List<String>> query_pairs = new LinkedHashMap<String, List<String>>();
			final String[] pairs = query.split("&");
			for (String pair : pairs) {
				final int idx = pair.indexOf("=");
				final String key = idx > 0 ? URLDecoder.decode(pair.substring(0, idx), "UTF-8") : pair;
				if (!query_pairs.containsKey(key)) {
					query_pairs.put(key, new LinkedList<String>());
				}
				final String value = idx > 0 && pair.length() > idx + 1 ? URLDecoder.decode(pair.substring(idx + 1), "UTF-8") : null;
				query_pairs.get(key).add(value);
				devLog.d("  key= " + key);
				devLog.d("  value= " + value);
			}
			return query_pairs;
		}

		public String getContent () {
			return content;
		}

		public String getEventId () {
			return eventId;
		}

		public Date getExpirationDate () {
			return expirationDate;
		}

		public List<ApxInAppExtras> getExtras () {
			return extras;
		}

		public String getIconUrl () {
			return iconUrl;
		}

		public Date getSentDate () {
			return sentDate;
		}

		public String getStatus () {
			return status;
		}

		public String getSubject () {
			return subject;
		}

		public String getSummary () {
			return summary;
		}

		/**
		 * This value is sent with every statistics event here and is used as message_id in the
		 * deep-link and custom Intents.
		 */
		public int getTemplateId () {
			return templateId;
		}

		public boolean isNativeInApp () {
			return isNativeInApp;
		}

		public void setContent (String content){
			this.content = content;
		}

		public void setEventId (String eventId){
			this.eventId = eventId;
		}

		public void setExpirationDate (Date expirationDate){
			this.expirationDate = expirationDate;
		}

		public void setExtras (List < ApxInAppExtras > extras) {
			this.extras = extras;
		}

		public void setIconUrl (String iconUrl){
			this.iconUrl = iconUrl;
		}

		public void setNativeInApp (boolean isNativeInApp){
			this.isNativeInApp = isNativeInApp;
		}

		public void setSentDate (Date sentDate){
			this.sentDate = sentDate;
		}

		public void setStatus (String status){
			this.status = status;
		}

		public void setSubject (String subject){
			this.subject = subject;
		}

		public void setSummary (String summary){
			this.summary = summary;
		}

		public void setTemplateId ( int templateId){
			this.templateId = templateId;
		}
	}
