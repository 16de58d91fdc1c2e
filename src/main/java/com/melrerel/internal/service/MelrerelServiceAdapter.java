/*
 * Builds the SDK service, a geofence manager and a notification channel, then subscribes to the
 * default event bus so that registration can release deferred work. Init listeners are always
 * called on the main-looper handler. The service's readiness flag decides whether a call is
 * forwarded, queued or answered with a fallback. Analytics reporting, geofencing, inbox,
 * statistics, logout and bulk attribute calls go straight through without that check.
 */
package com.melrerel.internal.service;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.melrerel.Melrerel;
import com.melrerel.DeviceInfo;
import com.melrerel.GetAliasCallback;
import com.melrerel.GetCustomAttributesCallback;
import com.melrerel.RequestStatus;
import com.melrerel.analytics.Event;
import com.melrerel.internal.Configuration;
import com.melrerel.internal.api.model.PushEvent;
import com.melrerel.internal.di.ServicesComponent;
import com.melrerel.internal.eventbus.DefaultEventBus;
import com.melrerel.internal.eventbus.EventListener;
import com.melrerel.internal.geo.GeoManager;
import com.melrerel.internal.inapp.model.InAppStatistics;
import com.melrerel.internal.lifecycle.ActivityLifecycleCallbacksTracker;
import com.melrerel.internal.lifecycle.ApplicationLifecycleTracker;
import com.melrerel.internal.lifecycle.ApplicationLifecycleTrackerImpl;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.model.Device;
import com.melrerel.internal.push.RichType;
import com.melrerel.internal.ui.VideoDialog;
import com.melrerel.internal.util.ResultCallback;
import com.melrerel.push.dialog.ImageDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton facade over MelrerelService. Calls that need a ready device manager return
 * NOT_INITIALIZED, null, empty or false until then. Tokens, push messages and in-app triggers wait
 * in bounded queues and are replayed when the bus reports "registerDevice".
 */
public class MelrerelServiceAdapter {
  private static final String TAG = MelrerelServiceAdapter.class.getName();
  /**
   * Lock for the one-time creation in getInstance. The volatile instance field lets the unlocked
   * first check see a fully built adapter.
   */
  private static final Object mutex = new Object();
  final ApplicationLifecycleTracker applicationLifecycleTracker;
  private final Logger log = LoggerFactory.getLogger();
  private final Logger devLog = LoggerFactory.getDevLogger();
  /**
   * Holds up to 100 push messages that arrive before the device is ready. offer does not block, so
   * any message past that limit is dropped.
   */
  private final BlockingQueue<RemoteMessage> pushMessagesQueue = new ArrayBlockingQueue<>(100);
  /**
   * Capacity is one, and callers clear the queue before offering. Only the most recent token
   * survives until replay.
   */
  private final BlockingQueue<String> tokenQueue = new ArrayBlockingQueue<>(1);
  /**
   * In-app triggers that are waiting for the in-app manager. triggerInApp removes the head before
   * each offer, so only the latest trigger is kept.
   */
  private final BlockingQueue<WaitingEvent> eventQueue = new ArrayBlockingQueue<>(2);
  /**
   * A concurrent set, so listeners can be added or removed from any thread while the main-thread
   * loop iterates over it. Adding the same listener twice keeps one entry.
   */
  private final Set<Melrerel.OnInitCompletedListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());

  /**
   * Bus subscriber that drives the deferred work. Only the "registerDevice" event is acted on, and
   * any bus exception is passed to init listeners as a failure.
   */
  private final EventListener<Object> eventListener = new EventListener<Object>() {
    @Override
    public void onEvent(String name, Object data) {
      if (name.equals("registerDevice")) {
        // Replay happens first, so queued tokens, messages and triggers are handed on before the
        // query-ready post and the listener callbacks.
        executeWaitingTasks();
        makeSureWeDidntMissInitEvent();
        notifyListeners(true, null);
      }
    }

    @Override
    public void onException(String action, Exception e) {
      // notifyListeners only posts when the service is ready. An exception raised before readiness
      // therefore reaches no listener.
      notifyListeners(false, e);
    }
  };
  private MelrerelService melrerelService;
  private final GeoManager geoManager;
  private final Configuration config;
  private static volatile MelrerelServiceAdapter melrerelServiceAdapter = null;

  /**
   * Order matters here. The service must exist before its lifecycle tracker is read, and the bus
   * subscription comes last, after every final field is set.
   */
  private MelrerelServiceAdapter(final Application application,
                                Configuration config) {
    {
      devLog.i("MelrerelServiceAdapter - constructor()");
      this.config = config;
      this.geoManager = new GeoManager(application.getApplicationContext());
      melrerelService = new MelrerelService(application, config);
      applicationLifecycleTracker = melrerelService.applicationLifecycleTracker;

      // The channel is created on every construction. Creating one with an existing id only
      // updates it, so repeated launches do not add duplicates.
      NotificationManager mNotificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
      NotificationChannel channel = new NotificationChannel("channel_id_001", "Mapp notification channel", NotificationManager.IMPORTANCE_HIGH);
      if (mNotificationManager != null) mNotificationManager.createNotificationChannel(channel);
      // When onStartRemoveNotifications is set, every notification this app has posted is cleared
      // at startup.
      if (config.onStartRemoveNotifications && mNotificationManager != null) {
        mNotificationManager.cancelAll();
      }

      subscribeEventBus();
    }
  }

  /**
   * Uses double-checked locking. Only the first call builds the adapter; later calls ignore their
   * application and config arguments and return that first instance.
   */
  public static MelrerelServiceAdapter getInstance(Application application,
                                                  Configuration config) {
    if (melrerelServiceAdapter == null) {
      synchronized (mutex) {
        if (melrerelServiceAdapter == null) {
          melrerelServiceAdapter = new MelrerelServiceAdapter(application, config);
        }
      }
    }
    LoggerFactory.getDevLogger().i("melrerelServiceAdapter: " + melrerelServiceAdapter.toString());
    return melrerelServiceAdapter;
  }

  /**
   * Only the ApplicationLifecycleTrackerImpl tracker records a current activity. Any other tracker
   * type yields null.
   */
  public Activity getActivity() {
    if (applicationLifecycleTracker instanceof ApplicationLifecycleTrackerImpl) {
      return ((ApplicationLifecycleTrackerImpl) applicationLifecycleTracker).getCurrentActivity();
    } else return null;
  }

  private void deleteInstance() {
    FirebaseMessaging.getInstance().deleteToken();
  }

  /**
   * Acts only when the tracker is an ActivityLifecycleCallbacksTracker. It then unregisters the
   * tracker from the application and clears the default bus subscriptions.
   */
  public void clearActivityLifecycleTracker(Application application) {
    if (applicationLifecycleTracker instanceof ActivityLifecycleCallbacksTracker) {
      ((ActivityLifecycleCallbacksTracker) applicationLifecycleTracker).unregisterCallBackListener(application, (ActivityLifecycleCallbacksTracker) applicationLifecycleTracker);
      DefaultEventBus.getInstance().unsubscribeAll();
    }
  }

  /**
   * Ready means the service exists and its device manager reports itself initialized. The
   * forwarding calls below gate on this.
   */
  public boolean isQueryReady() {
    return melrerelService != null && melrerelService.isInitialized();
  }

  public DeviceInfo getDeviceInfo() {
    // Returns DeviceInfo.NA unchanged until the service is ready.
    DeviceInfo device = DeviceInfo.NA;
    if (isQueryReady()) {
      device = melrerelService.deviceManager.getDeviceInfo();
      devLog.d("getDeviceInfo", device);
    }
    return device;
  }

  //Setters
  public RequestStatus setAlias(String id, boolean migrateTags) {
    // A null or blank id gives INVALID_VALUE. An id equal to the current alias gives SUCCESS
    // without any call. Otherwise the result is NOT_INITIALIZED until the service is ready.
    RequestStatus requestStatus = RequestStatus.INVALID_VALUE;

    if (id == null || id.trim().isEmpty()) {
      return requestStatus;
    }
    // Before readiness getAlias returns null, so any non-blank id differs from it and ends in the
    // NOT_INITIALIZED branch.
    if (!TextUtils.equals(getAlias(), id)) {
      if (isQueryReady()) {
        melrerelService.deviceManager.setAlias(id);
        if (migrateTags) {
          // Migration sends the device's current custom attributes back with the migrate flag set.
          // With no device, an empty map is sent.
          Device device = getDevice();
          setCustomAttributes(device != null ? device.getCustomAttributes() : Collections.emptyMap(), migrateTags);
        }
        requestStatus = RequestStatus.SUCCESS;
      } else {
        requestStatus = RequestStatus.NOT_INITIALIZED;
      }
    } else {
      requestStatus = RequestStatus.SUCCESS;
    }
    return requestStatus;
  }

  /**
   * The callback receives the alias. The returned status only says whether the request was
   * forwarded.
   */
  public RequestStatus getAliasFromServer(boolean forceLoad, GetAliasCallback callback) {
    log.d("GetAliasFromServer");
    if (isQueryReady()) {
      melrerelService.deviceManager.getAliasFromServer(forceLoad, callback);
      return RequestStatus.SUCCESS;
    } else {
      return RequestStatus.NOT_INITIALIZED;
    }
  }

  public RequestStatus getCustomAttributes(boolean forceLoad, List<String> keys, GetCustomAttributesCallback callback) {
    if (isQueryReady()) {
      log.d("GetCustomAttributes");
      melrerelService.deviceManager.getCustomAttributes(forceLoad, keys, callback);
      return RequestStatus.SUCCESS;
    } else {
      return RequestStatus.NOT_INITIALIZED;
    }
  }

  //Getters
  public String getAlias() {
    if (isQueryReady()) {
      String alias = melrerelService.deviceManager.getAlias();
      log.d("getAlias", alias);
      return alias;
    } else {
      return null;
    }
  }

  public RequestStatus addTags(String... tagNames) {
    if (isQueryReady()) {
      log.d("addTags", tagNames);
      melrerelService.deviceManager.addTags(tagNames);
      return RequestStatus.SUCCESS;
    } else {
      return RequestStatus.NOT_INITIALIZED;
    }
  }

  public RequestStatus removeTags(String... tagNames) {
    if (isQueryReady()) {
      log.d("removeTags", tagNames);
      melrerelService.deviceManager.removeTags(tagNames);
      return RequestStatus.SUCCESS;
    } else {
      return RequestStatus.NOT_INITIALIZED;
    }
  }

  private RequestStatus runRequestOnABackgroundThread(Runnable runnable) {
    if (isQueryReady()) {
      AppExecutors.getInstance().runOnSingleThread(runnable);
      return RequestStatus.SUCCESS;
    } else {
      return RequestStatus.NOT_INITIALIZED;
    }
  }

  public RequestStatus setCustomAttribute(String name, String value) {
    if (isQueryReady()) {
      log.d("setCustomAttribute", name, "=", value);
      melrerelService.deviceManager.setCustomField(name, value);
      return RequestStatus.SUCCESS;
    } else {
      return RequestStatus.NOT_INITIALIZED;
    }
  }

  public RequestStatus setCustomAttribute(String name, Date value) {
    if (isQueryReady()) {
      log.d("setCustomAttribute", name, "=", value);
      melrerelService.deviceManager.setCustomField(name, value);
      return RequestStatus.SUCCESS;
    } else return RequestStatus.NOT_INITIALIZED;
  }

  public RequestStatus setCustomAttribute(String name, Number value) {
    if (isQueryReady()) {
      log.d("setCustomAttribute", name, "=", value);
      melrerelService.deviceManager.setCustomField(name, value);
      return RequestStatus.SUCCESS;
    } else {
      return RequestStatus.NOT_INITIALIZED;
    }
  }

  public RequestStatus setCustomAttribute(String name, Boolean value) {
    if (isQueryReady()) {
      log.d("setCustomAttribute", name, "=", value);
      melrerelService.deviceManager.setCustomField(name, value);
      return RequestStatus.SUCCESS;
    } else {
      return RequestStatus.NOT_INITIALIZED;
    }
  }

  public Set<String> getTags() {
    if (isQueryReady()) {
      Set<String> tags = melrerelService.deviceManager.getTags();
      log.d("getTags", tags);
      return tags;
    } else {
      return Collections.emptySet();
    }
  }

  public String getAttributeStringValue(String name) {
    if (isQueryReady()) {
      String value = melrerelService.deviceManager.getAttributeStringValue(name);
      log.d("getAttribute", name, "=", value);
      return value;
    } else {
      return null;
    }
  }

  /**
   * Removal is done by setting the attribute to an empty string, so it follows the String overload
   * and its readiness check.
   */
  public RequestStatus removeAttribute(String name) {
    log.d("removeAttribute", name);
    return setCustomAttribute(name, "");
  }

  /**
   * Unlike the setters, this reaches analytics with no readiness check and always reports SUCCESS.
   */
  public RequestStatus reportEvent(Event Event) {
    log.d("reportEvent", Event);
    melrerelService.analytics.reportEvent(Event);
    return RequestStatus.SUCCESS;
  }

  public RequestStatus reportPushEvent(PushEvent event) {
    log.d("reportPushEvent");
    melrerelService.analytics.reportPushEvent(event);
    return RequestStatus.SUCCESS;
  }

  /**
   * Before readiness each token replaces any earlier pending one. For example, tokens A then B
   * leave only B to be sent at registration.
   */
  public void refreshPushTokenFCM(String token) {
    if (isQueryReady()) {
      melrerelService.deviceManager.setPushToken(token);
    } else {
      tokenQueue.clear();
      tokenQueue.offer(token);
    }
  }

  public RequestStatus setPushEnabled(boolean pushEnabled) {
    if (isQueryReady()) {
      melrerelService.deviceManager.setPushEnabled(pushEnabled);
      return RequestStatus.SUCCESS;
    } else {
      return RequestStatus.NOT_INITIALIZED;
    }
  }

  public boolean isPushEnabled() {
    if (isQueryReady()) {
      return melrerelService.deviceManager.isPushEnabled();
    } else {
      return false;
    }
  }

  public Device getDevice() {
    if (isQueryReady()) {
      return melrerelService.deviceManager.getDevice();
    } else {
      return null;
    }
  }

  public void removeInitListener(Melrerel.OnInitCompletedListener onInitCompletedListener) {
    listeners.remove(onInitCompletedListener);
  }

  public void removeAllInitListeners() {
    this.listeners.clear();
  }

  /**
   * If the service is already ready, adding a non-null listener triggers an immediate
   * notification. That notification goes to every registered listener, so listeners added earlier
   * are called again.
   */
  public void addInitListener(Melrerel.OnInitCompletedListener onInitCompletedListener) {
    devLog.d("addInitListener - " + onInitCompletedListener);
    if (onInitCompletedListener != null) {
      listeners.add(onInitCompletedListener);
      notifyListeners(true, null);
    }
  }

  public void subscribeEventBus() {
    DefaultEventBus.getInstance().subscribe(eventListener);
  }

  /**
   * Posts the query-ready key with true when the service is already initialized. Bus subscribers
   * waiting on that key are then told, even if initialization finished before this event.
   */
  private void makeSureWeDidntMissInitEvent() {
    if (melrerelService.isInitialized()) {
      devLog.d("Already initialized, call listener");
      melrerelService.eventBus.postEvent(MelrerelService.QUERY_READY_EVENT_KEY, true);
    }
  }

  /**
   * Callbacks run on the main-looper handler. Nothing is posted when the service is not ready or
   * no listener is registered.
   */
  private void notifyListeners(final boolean success, final Exception exception) {
    if (isQueryReady() && listeners != null && !listeners.isEmpty()) {
      melrerelService.mainExecutor.post(() -> {
        for (Melrerel.OnInitCompletedListener listener: listeners) {
          listener.onInitCompleted(success, exception);
        }
      });
    }
  }

  public void logOut(boolean pushEnabled) {
    logOutDevice(pushEnabled);
  }

  /**
   * Drains the three queues in a fixed order: tokens first, then push messages, then in-app
   * triggers.
   */
  private void executeWaitingTasks() {
    devLog.d(TAG, "EXECUTE WAITING TASKS");
    while (!tokenQueue.isEmpty()) {
      String token = tokenQueue.poll();
      if (token != null) {
        setToken(token);
      }
    }

    while (!pushMessagesQueue.isEmpty()) {
      RemoteMessage remoteMessage = pushMessagesQueue.poll();
      if (remoteMessage != null) {
        setRemoteMessage(remoteMessage);
      }
    }

    // The loop runs only as many times as the queue held at entry. triggerInApp may put an event
    // back while the in-app manager is still not ready, and without this bound the loop would
    // never end.
    for (int pending = eventQueue.size(); pending > 0; pending--) {
      WaitingEvent event = eventQueue.poll();
      if (event != null) {
        // Only "triggerInApp" entries are replayed, and only when their stored context is
        // non-null.
        if (Objects.equals("triggerInApp", event.getAction())) {
          Context context = event.getContext();
          if (context != null) triggerInApp(context, event.getEvent());
        }
      }
    }
  }

  /**
   * Builds one plugin for each configured class and skips, after logging, any class that fails to
   * instantiate.
   */
  private List<MelrerelPlugin> getPlugins() {
    List<MelrerelPlugin> plugins = new ArrayList<>();
    for (Class plugin : config.plugins) {
      MelrerelPlugin pluginCreated = getPluginByType(plugin);
      if (pluginCreated != null) {
        plugins.add(pluginCreated);
      }
    }
    return plugins;
  }

  private MelrerelPlugin getPluginByType(Class<? extends MelrerelPlugin> plugin) {
    try {
      return plugin.getConstructor(ServicesComponent.class).newInstance();
    } catch (Exception ex) {
      log.e(ex, "Can't instantiate plugin ", plugin.getName());
      return null;
    }
  }

  public boolean isForeground() {
    return applicationLifecycleTracker.isForeground();
  }


  public boolean startGeoFencing(ResultCallback<String> callback) {
    return geoManager.startGeoFencing(callback);
  }

  public boolean isGeofencingActive() {
    return geoManager.isGeofencingActive();
  }

  public boolean stopGeoFencing(ResultCallback<String> callback) {
    return geoManager.stopGeoFencing(callback);
  }

  public void getDeviceInfoDMC() {
    melrerelService.deviceManager.getDeviceInfo();
  }

  /**
   * Until the in-app manager reports its device info ready, the trigger is queued instead. poll
   * empties the slot and offer stores this trigger, so triggers A then B leave only B.
   */
  public void triggerInApp(Context context, String event) {
    if (melrerelService.inAppManager == null || !melrerelService.inAppManager.isDeviceInfoDmcInitialised()) {
      eventQueue.poll();
      eventQueue.offer(new WaitingEvent(context, "triggerInApp", event));
    } else {
      melrerelService.inAppManager.triggerInApp(context, event, config);
    }
  }

  public void fetchInboxMessages(String page, int pageSize) {
    melrerelService.inAppManager.fetchInboxMessages(page, pageSize, config);
  }

  public void sendInAppStatistics(InAppStatistics statistics) {
    melrerelService.inAppManager.sendInAppStatistics(statistics);
  }

  public void resetRegistration() {
    melrerelService.deviceManager.reset();
  }

  /**
   * Only intents with the rich-push action and a data URI are handled. The URI's type opens an
   * image dialog for GIF or image, or a no-history video activity for video. Any other type still
   * returns SUCCESS without showing anything.
   */
  public RequestStatus handleRichPush(Context context, Intent intent) {
    if ("com.mapp.RICH_PUSH".equals(intent.getAction())) {
      Uri rich = intent.getData();
      if (rich != null) {
        try {
          String rich_url = rich.getQueryParameter("rich_url");
          String rich_type = rich.getQueryParameter("type");
          if (rich_type.equals(RichType.GIF.getValue()) || rich_type.equals(RichType.IMAGE.getValue())) {
            ImageDialog imageDialog = new ImageDialog(context, rich_url);
            imageDialog.show();
          } else if (rich_type.equals(RichType.VIDEO.getValue())) {
            Intent intenet = new Intent(context, VideoDialog.class);
            intenet.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intenet.putExtra("link", rich_url);
            context.startActivity(intenet);
          }
          return RequestStatus.SUCCESS;
        } catch (Exception e) {
          return RequestStatus.UNKNOWN_KEY;
        }
      }
    }
    return RequestStatus.UNKNOWN_KEY;
  }

  public boolean isDeviceRegistered() {
    if (isQueryReady()) {
      return melrerelService.deviceManager.isRegistered();
    } else {
      return false;
    }
  }

  /**
   * Follows the same pending-token rule as refreshPushTokenFCM. executeWaitingTasks calls this
   * method to replay the stored token.
   */
  public void setToken(String token) {
    if (isQueryReady()) {
      melrerelService.deviceManager.setPushToken(token);
    } else {
      tokenQueue.clear();
      tokenQueue.offer(token);
    }
  }

  /**
   * Before readiness the message waits in the bounded queue. Once the service is ready it goes
   * straight to the push renderer.
   */
  public void setRemoteMessage(RemoteMessage remoteMessage) {
    if (isQueryReady()) {
      melrerelService.fcmRender.onMessageReceived(remoteMessage);
    } else {
      pushMessagesQueue.offer(remoteMessage);
    }
  }

  /**
   * The logout runs on the single background thread, so the returned SUCCESS only means it was
   * scheduled. Push is set to the requested value after the logout callback reports success.
   */
  public RequestStatus logOutDevice(final boolean pushEnabled) {
    AppExecutors.getInstance().runOnSingleThread(() -> melrerelService.deviceManager.logOutDevice(new GetAliasCallback() {
      @Override
      public void onSuccess(String appXeeUserId) {
        log.i("The device successfully logged out");
        setPushEnabled(pushEnabled);
      }

      @Override
      public void onError(String errorMessage) {
        log.e(errorMessage);
      }
    }));
    return RequestStatus.SUCCESS;
  }

  /**
   * Forwarded with no readiness check and always answered with SUCCESS.
   */
  public RequestStatus setCustomAttributes(Map<String, Object> customAttributeMap, boolean migrateTags) {
    melrerelService.deviceManager.setCustomAttributes(customAttributeMap, migrateTags);
    return RequestStatus.SUCCESS;
  }

  public Configuration getConfig() {
    return config;
  }
}
