/*
 * Receives geofence broadcasts from Play services location and parses each one into a
 * GeofencingEvent. When geofencing has been marked started in shared preferences, it hands a
 * GeofenceTask to a single-thread executor that every receiver instance shares, so crossings are
 * handled one at a time off the main thread.
 */
package com.melrerel.internal.geo.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.util.SharedPreferenceUtil;
import com.google.android.gms.location.GeofencingEvent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {
  /**
   * Request code that MappGeofencingClient passes when it builds the broadcast PendingIntent its
   * geofences target.
   */
  public static final int REQUEST_CODE = 102;
  /**
   * Static so every receiver instance feeds one queue, and volatile so an executor created on one
   * thread is seen by the others.
   */
  private static volatile ExecutorService executor = null;
  private final Logger devLog = LoggerFactory.getDevLogger();
  private final Object lock = new Object();

  public GeofenceBroadcastReceiver() {
    if (executor == null || executor.isShutdown()) {
      synchronized (lock) {
        devLog.d("Creating new GeofenceBroadcastReceiver and init Executor");
        executor = Executors.newSingleThreadExecutor();
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    GeofencingEvent event = GeofencingEvent.fromIntent(intent);
    if (event == null) {
      devLog.i("Empty event data");
      return;
    }
    if (event.hasError()) {
      devLog.i("Bad event data, error code:" + event.getErrorCode());
      return;
    }
    GeofenceTask geofenceTask = new GeofenceTask(context, event);
    // The started flag is set only after geofences are added successfully and is cleared on stop,
    // so events that arrive after stop are dropped.
    boolean geofenceStarted = SharedPreferenceUtil.getInstance().getGeofenceStarted();
    if (geofenceStarted) {
      executor.submit(geofenceTask);
    }
  }
}
