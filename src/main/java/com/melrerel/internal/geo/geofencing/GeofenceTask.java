/*
 * Turns one geofencing event into crossing reports. It keeps only enter and exit transitions that
 * have a triggering location, then checks each triggering geofence against the last transition
 * stored for its region id in shared preferences. A GeofencingWorker job is queued only when the
 * state has changed. The per-region map is read once, updated in memory for each geofence and
 * written back after each one.
 */
package com.melrerel.internal.geo.geofencing;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;

import com.melrerel.internal.api.command.RegionStatus;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.util.SharedPreferenceUtil;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class GeofenceTask implements Runnable {

  public static final int REQUEST_CODE = 102;
  private final Logger devLog = LoggerFactory.getDevLogger();
  private final Context context;
  private final GeofencingEvent event;

  /**
   * Holds the application context, so a queued task does not keep the receiver's context alive.
   */
  public GeofenceTask(Context context, GeofencingEvent event) {
    this.context = context.getApplicationContext();
    this.event = event;
  }

  @Override
  public void run() {
    handleTransition(event, context);
  }

  private void handleTransition(
      @NonNull GeofencingEvent event,
      Context context) {
    int transition = event.getGeofenceTransition();
    Location location = event.getTriggeringLocation();
    devLog.i("handling transition (" + transition + "), location: " + location);
    if (location == null) {
      devLog.d("Triggering location is null");
      return;
    }
    boolean entered;

    switch (transition) {
      case com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER:
      case com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_EXIT:
        // entered is true for an enter transition and false for an exit; any other transition has
        // already returned.
        entered = transition == com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER;
        break;
      default:
        devLog.i("unsupported transition");
        return;
    }

    List<com.google.android.gms.location.Geofence> gFenceList = event.getTriggeringGeofences();

    if (gFenceList == null || gFenceList.isEmpty()) {
      devLog.i("Error - empty geofences list");
      return;
    }

    Map<String, Boolean> reportingRegionsMap = loadRegionsReportingMap();

    for (com.google.android.gms.location.Geofence gFence : gFenceList) {
      String enterExitTran = entered ? "Enter" : "Exit";
      devLog.i("Geofence triggered: id = " + gFence.getRequestId() + "; transition " + enterExitTran);

      // Only report when the transition differs from the last stored one for this region
      try {
        String regionId = gFence.getRequestId();
        // A region with no stored entry counts as last exited. Example: no entry plus an enter
        // event gives true != false, so it is reported. No entry plus an exit event gives false ==
        // false, so nothing is queued, but false is still stored.
        boolean lastWasEntered = Boolean.TRUE.equals(reportingRegionsMap.get(gFence.getRequestId()));
        // Region ids must be numeric. A non-numeric request id throws here and is caught below, so
        // that geofence is logged and skipped without its entry in the map being updated.
        long id = Long.parseLong(regionId);

        if (entered != lastWasEntered) {
          //add work to the worker
          RegionStatus regionStatus = getRegionStatus(entered, id, location);
          GeofencingWorker.enqueueWork(context, regionStatus);
        }

        reportingRegionsMap.put(regionId, entered);

      } catch (Exception ex) {
        devLog.e("error in send location crossing for id: " + gFence.getRequestId() + "\n" + ex.getMessage());
      }
      // Persists the map after each geofence, so state recorded for earlier geofences survives a
      // failure on a later one.
      SharedPreferenceUtil.getInstance().setRegionStatus(reportingRegionsMap);
    }
  }

  /**
   * Builds the report from the app id, regions version and alias in preferences, the current time,
   * the default timezone id and the triggering coordinates. The transition is encoded as 0 for
   * enter and 1 for exit.
   */
  private static RegionStatus getRegionStatus(boolean entered, long id, Location location) {
    long currentDate = Calendar.getInstance().getTimeInMillis();
    String timezone = TimeZone.getDefault().getID();
    SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil.getInstance();
    String appId = sharedPreferenceUtil.getAppId("");
    int version = sharedPreferenceUtil.getRegionsVersion(0);
    String alias = sharedPreferenceUtil.getAlias();

    return new RegionStatus(
        appId,
        version,
        id,
        alias,
        entered ? 0 : 1,
        currentDate,
        timezone,
        null,
        location.getLatitude(),
        location.getLongitude());
  }

  /**
   * Returns null when reading preferences throws; the exception is logged.
   */
  synchronized Map<String, Boolean> loadRegionsReportingMap() {
    Map<String, Boolean> map = null;
    try {
      SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil.getInstance();
      map = sharedPreferenceUtil.getRegionStatusMap();
    } catch (Exception e) {
      devLog.e(e);
    }
    return map;
  }

}
