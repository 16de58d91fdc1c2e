/*
 * Background job that delivers one region crossing to the backend. enqueueWork serialises a
 * RegionStatus to JSON in the work input and queues it under one unique work name that requires a
 * connected network. When WorkManager runs the job, the constructor builds a Dagger geofence
 * component from the options saved at a previous registration to inject the processor. doWork then
 * parses the JSON and passes the status to GeofencingProcessor.sendGeofenceCrossingEvent.
 */
package com.melrerel.internal.geo.geofencing;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.melrerel.MelrerelOptions;
import com.melrerel.internal.Configuration;
import com.melrerel.internal.api.command.RegionStatus;
import com.melrerel.internal.device.GeofencingProcessor;
import com.melrerel.internal.di.ConfigurationModule;
import com.melrerel.internal.di.ContextModule;
import com.melrerel.internal.di.DaggerGeofenceComponent;
import com.melrerel.internal.di.NetworkModule;
import com.melrerel.internal.eventbus.EventBus;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.util.SharedPreferenceUtil;
import com.melrerel.sdk.R;

import java.util.UUID;

import javax.inject.Inject;

public class GeofencingWorker extends Worker {

  private final Logger devLog = LoggerFactory.getDevLogger();
  private static final String WORK_NAME = "geofence_worker";
  /**
   * Input-data key holding the JSON form of the RegionStatus.
   */
  public final static String REGION_STATUS = "com.melrerel.regionStatus";

  @Inject
  GeofencingProcessor geofencingProcessor;

  @Inject
  EventBus eventBus;

  /**
   * Injection happens in the constructor, so the fields are set before doWork runs. The
   * configuration passed in is null when no previous registration options are stored.
   */
  public GeofencingWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
    devLog.d("GeofencingWorker created!");
    DaggerGeofenceComponent.builder()
        .contextModule(new ContextModule(context))
        .networkModule(new NetworkModule())
        .configurationModule(new ConfigurationModule(getConfiguration()))
        .build()
        .inject(this);
  }

  /**
   * All crossings share one unique work name with APPEND_OR_REPLACE. A newer crossing runs after
   * those still pending or running, so each is sent in order; a failed or cancelled chain is
   * replaced rather than failing the new one.
   */
  public static void enqueueWork(@NonNull Context context, RegionStatus regionStatus) {
    String json = regionStatus.toJson();
    Data data = new Data.Builder()
        .putString(REGION_STATUS, json)
        .build();

    // The network constraint makes WorkManager hold the job until a connection is available.
    Constraints myConstraints = new Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build();

    OneTimeWorkRequest geofenceWork = new OneTimeWorkRequest.Builder(GeofencingWorker.class)
        .setInputData(data)
        .setConstraints(myConstraints)
        .build();

    WorkManager.getInstance(context)
        .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, geofenceWork);
  }

  /**
   * When fromJson returns null, nothing is sent and the work still returns success, so the job is
   * not retried. The processor call's outcome does not affect the result either.
   */
  @NonNull
  @Override
  public Result doWork() {
    Data inputData = getInputData();
    String regionStatus = inputData.getString(REGION_STATUS);
    RegionStatus status = RegionStatus.fromJson(regionStatus);
    if (status != null) {
      geofencingProcessor.sendGeofenceCrossingEvent(status);
    }

    return Result.success();
  }

  /**
   * Creates a high-importance channel and posts the message as a big-text notification. The
   * channel is created on every call, and NotificationChannel needs API 26.
   */
  private void sendNotification(String message, Context context) {

    NotificationCompat.Builder builder =
        new NotificationCompat.Builder(context, "CHANNEL_ID")
            .setSmallIcon(R.drawable.common_google_signin_btn_icon_dark)
            .setContentTitle("Geofence Local Notification")
            .setContentText(message)
            .setStyle(new NotificationCompat.BigTextStyle()
                .bigText(message))
            .setPriority(NotificationCompat.PRIORITY_HIGH);

    String channelId = "CHANNEL_ID";
    String description = "geo";
    int importance = NotificationManager.IMPORTANCE_HIGH;

    NotificationChannel channel =
        new NotificationChannel(channelId, description, importance);
    channel.setDescription("geo_test_description");

    NotificationManager manager =
        context.getSystemService(NotificationManager.class);
    manager.createNotificationChannel(channel);

    UUID randomUUID = UUID.randomUUID();
    // The low 64 bits of a random UUID are truncated to an int, so successive notifications almost
    // surely get distinct ids and do not replace one another.
    int uniqueIdeas = (int) randomUUID.getLeastSignificantBits();

    manager.notify(uniqueIdeas, builder.build());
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
}
