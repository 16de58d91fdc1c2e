/*
 * Starts, stops and refreshes geofence monitoring. Each static entry point builds a fresh client
 * that sets up location services, a broadcast PendingIntent to GeofenceBroadcastReceiver and
 * injected dependencies. It then either starts location updates and fetches regions, clears
 * everything, or only refetches. Regions are fetched on the injected scheduled executor; on
 * success the old geofences are removed and up to 100 regions are registered. Once registration
 * succeeds, the started flag, region list, version and update time are saved to shared
 * preferences. Outcomes reach the caller as status strings through the optional ResultCallback.
 */
package com.melrerel.internal.geo.geofencing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;

import com.melrerel.MelrerelOptions;
import com.melrerel.internal.Configuration;
import com.melrerel.internal.device.GeofencingProcessor;
import com.melrerel.internal.di.ConfigurationModule;
import com.melrerel.internal.di.ContextModule;
import com.melrerel.internal.di.DaggerGeofenceComponent;
import com.melrerel.internal.di.NetworkModule;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.geo.Region;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.exception.NoNetworkException;
import com.melrerel.internal.network.response.Response;
import com.melrerel.internal.network.response.region.RegionsPayload;
import com.melrerel.internal.util.ResultCallback;
import com.melrerel.internal.util.SharedPreferenceUtil;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

public class MappGeofencingClient {

  private final Logger devLog = LoggerFactory.getDevLogger();

  @Inject
  EventBus eventBus;

  @Inject
  GeofencingProcessor geofencingProcessor;

  @Inject
  ScheduledExecutorService executorService;

  /**
   * Receives status strings. It stays null for updateRegions, so status reports from a refresh are
   * dropped.
   */
  private ResultCallback<String> callback;
  private PendingIntent geofencePendingIntent;
  private GeofencingClient geofencingClient;
  private FusedLocationProvider locationProvider;
  private SharedPreferenceUtil sharedPreferenceUtil;

  /**
   * init runs before this injection. Both build a geofence component and inject this instance, and
   * this later one sets the fields last.
   */
  private MappGeofencingClient(Context context) {

    init(context.getApplicationContext());
    DaggerGeofenceComponent.builder()
        .contextModule(new ContextModule(context))
        .configurationModule(new ConfigurationModule(getConfiguration()))
        .build()
        .inject(this);
  }

  private void init(Context appContext) {
    devLog.d("MappGeofencingClient created!");
    locationProvider = new FusedLocationProvider(appContext)
        .setInterval(10)
        .setFastestInterval(5);

    geofencingClient = LocationServices.getGeofencingClient(appContext);
    Intent intent =
        new Intent(appContext, GeofenceBroadcastReceiver.class);
    int flag;
    // Above API 30 the PendingIntent is made mutable, because Play services fills the geofencing
    // event into the intent it sends. Older versions use FLAG_UPDATE_CURRENT.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
      flag = PendingIntent.FLAG_MUTABLE;
    } else {
      flag = PendingIntent.FLAG_UPDATE_CURRENT;
    }
    geofencePendingIntent =
        PendingIntent.getBroadcast(appContext, GeofenceBroadcastReceiver.REQUEST_CODE, intent, flag);
    sharedPreferenceUtil = SharedPreferenceUtil.getInstance();
    DaggerGeofenceComponent.builder()
        .contextModule(new ContextModule(appContext))
        .networkModule(new NetworkModule())
        .configurationModule(new ConfigurationModule(getConfiguration()))
        .build()
        .inject(this);
  }

  /**
   * Location updates start first, then the region fetch is queued; the fetch's result arrives
   * asynchronously.
   */
  private void start() {
    devLog.d("Starting client...");
    locationProvider.startLocationUpdates();
    getRegions();
  }

  /**
   * Any exception from stopping updates or clearing regions is reported as GEOFENCE_ERROR_STOPPING
   * instead of the OK status.
   */
  private void stop() {
    try {
      locationProvider.stopLocationUpdates();
      clearAllMonitoredRegions();
      if (callback != null) {
        callback.onResult("GEOFENCE_STOPPED_OK");
      }
    } catch (Exception e) {
      reportGeofenceStatus("GEOFENCE_ERROR_STOPPING");
    }
  }

  public static void startGeofencing(Context context, ResultCallback<String> callback) {
    MappGeofencingClient client = new MappGeofencingClient(context);
    client.setCallback(callback);
    client.start();
  }

  public static void stopGeofencing(Context context, ResultCallback<String> callback) {
    MappGeofencingClient client = new MappGeofencingClient(context);
    client.setCallback(callback);
    client.stop();
  }

  /**
   * Refetches and re-registers regions with no callback and leaves location updates as they are.
   */
  public static void updateRegions(Context context) {
    MappGeofencingClient client = new MappGeofencingClient(context);
    client.getRegions();
  }

  private void getRegions() {

    devLog.d("Getting location...");

    // Runs on the executor thread, so the blocking region load stays off the caller's thread.
    Runnable getRegionsTask = () -> {
      Response response = geofencingProcessor.loadGeofenceRegions();
      if (response.isSuccess()) {
        //verify we removed any previously registered geofences
        geofencingClient.removeGeofences(geofencePendingIntent);

        RegionsPayload responsePayload = null;
        if (response.getData() != null) {
          responsePayload = (RegionsPayload) response.getData().getPayload();
        }
        // A successful response with no payload leaves the old geofences removed and reports no
        // status.
        if (responsePayload != null) {
          monitorRegions(responsePayload.getRegions(), responsePayload.getVersion());
        }
      } else if (response.getError() instanceof NoNetworkException) {
        reportGeofenceStatus("GEOFENCE_NO_INTERNET_CONNECTION");
        devLog.e(response.getError());
      } else {
        reportGeofenceStatus("GEOFENCE_FAILED_GETTING_REGIONS");
        String error = response.getError() != null ? response.getError().getMessage() : "Unknown error";
        devLog.e(response.getError(), "Get Region failed", error);
      }
    };
    executorService.submit(getRegionsTask);

  }

  /**
   * Stores the region list, its version and the current time in milliseconds as the update date.
   */
  private void updateGeoRegionsData(List<Region> regions, int version) {
    sharedPreferenceUtil.setRegionsList(regions);
    sharedPreferenceUtil.setRegionsVersion(version);
    Date date = Calendar.getInstance().getTime();
    sharedPreferenceUtil.setRegionUpdatedDate(date.getTime());
  }

  /**
   * INITIAL_TRIGGER_ENTER makes a region the device is already inside fire an enter event right
   * after registration.
   */
  private GeofencingRequest createGeofencingRequest(List<Geofence> geofencesList) {
    return new GeofencingRequest.Builder()
        .setInitialTrigger(
            GeofencingRequest.INITIAL_TRIGGER_ENTER)
        .addGeofences(geofencesList)
        .build();
  }

  private void monitorRegions(@Nullable List<Region> melrerelRegionList, int version) {
    devLog.i("monitor regions start");
    List<Geofence> androidGeoList = new ArrayList<>();

    // A null or empty list returns without registering, storing or reporting anything.
    if (melrerelRegionList == null || melrerelRegionList.isEmpty()) return;

    List<Region> regionsToStore = new ArrayList<>();
    // Caps at the first 100 regions. For example, 150 regions from the server means regions 0 to
    // 99 are registered and stored and the last 50 are dropped.
    if (melrerelRegionList.size() > 100) {

      List<Region> tempList = melrerelRegionList.subList(0, 100);
      regionsToStore.addAll(tempList.subList(0, 100));
      melrerelRegionList = tempList;

    } else {
      regionsToStore.addAll(melrerelRegionList);
    }

    for (Region r : melrerelRegionList) {
      Geofence geofence = r.toGeofence();
      // Regions whose toGeofence returns null are left out of registration but remain in
      // regionsToStore.
      if (geofence != null) {
        androidGeoList.add(geofence);
      }
    }

    geofencingClient.addGeofences(createGeofencingRequest(androidGeoList), geofencePendingIntent)
        .addOnSuccessListener(
            aVoid -> {
              // The started flag is set only here, after registration succeeds, which lets the
              // receiver begin processing events.
              sharedPreferenceUtil.setGeofenceStarted(true);
              updateGeoRegionsData(regionsToStore, version);
              reportGeofenceStatus("GEOFENCE_STARTED_OK");
              devLog.d("geofences added!", Arrays.toString(androidGeoList.toArray()));
            })
        .addOnFailureListener(
            e -> {
              // ApiException status codes map to specific statuses; any other exception is
              // reported as GEOFENCE_GENERAL_ERROR.
              if (e instanceof ApiException) {
                resolveGeofenceFailure((ApiException) e);
              } else {
                reportGeofenceStatus("GEOFENCE_GENERAL_ERROR");
                devLog.e("GEOFENCE ERROR: " + e);
              }
            }
        );

  }

  /**
   * Maps each listed Play services geofence status code to a status string for the callback. Codes
   * not listed fall back to GEOFENCE_GENERAL_ERROR.
   */
  private void resolveGeofenceFailure(final ApiException e) {

    switch (e.getStatusCode()) {
      case 1001:
        // Instruct the user that too many geofences are currently
        // registered. Consider removing existing geofences.
        reportGeofenceStatus("GEOFENCE_TOO_MANY_GEOFENCES");
        devLog.e("GEOFENCE ERROR: Your app has registered more than 100 geofences.");

        break;
      case 1002:
        // Instruct the user that creating a PendingIntent to
        // register for geofence monitoring is not allowed,
        // and they should reuse an existing Intent object.
        reportGeofenceStatus("GEOFENCE_TOO_MANY_PENDING_INTENTS");
        devLog.e("GEOFENCE ERROR: You have provided more than 5 different PendingIntents");
        break;
      case 1005:
        reportGeofenceStatus("GEOFENCE_TOO_MANY_GEOFENCE_CALLS");
        devLog.e("GEOFENCE ERROR: Your app has been adding Geofences too frequently.");
        break;
      case 1004:
        reportGeofenceStatus("GEOFENCE_LOCATION_PERMISSIONS_NOT_GRANTED");
        devLog.e("GEOFENCE ERROR: Required location permissions are not granted!");
        break;
      case 1000:
        reportGeofenceStatus("GEOFENCE_LOCATION_NOT_ACCURATE");
        devLog.e("GEOFENCE ERROR: Location is disabled or Improved Location Accuracy is disabled.");
        break;
      default:
        reportGeofenceStatus("GEOFENCE_GENERAL_ERROR");
        devLog.e("GEOFENCE ERROR: " + e.getMessage());
    }
  }

  /**
   * Resets stored state: no region list, version 0 and update date -1. Clearing the started flag
   * makes the receiver drop any later events.
   */
  private void clearAllMonitoredRegions() {
    geofencingClient.removeGeofences(geofencePendingIntent);
    sharedPreferenceUtil.setRegionsList(null);
    sharedPreferenceUtil.setRegionsVersion(0);
    sharedPreferenceUtil.setRegionUpdatedDate(-1);
    sharedPreferenceUtil.setGeofenceStarted(false);
  }

  /**
   * Returns null when no options from a previous registration are stored.
   */
  private Configuration getConfiguration() {
    SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil.getInstance();
    MelrerelOptions melrerelOptions = sharedPreferenceUtil.resolveOptionsFromPreviousRegistration();
    if (melrerelOptions != null) {
      return new Configuration(melrerelOptions);
    }
    return null;
  }

  /**
   * Does nothing when no callback was set.
   */
  private void reportGeofenceStatus(String status) {
    if (callback != null) {
      callback.onResult(status);
    }
  }

  private void setCallback(ResultCallback<String> callback) {
    this.callback = callback;
  }
}
