/*
 * Plays the audio of a music push in the background and reports each control to the app as a
 * button-click broadcast. enqueueWork stores the action, data URI, context and push in static
 * fields before queuing the intent. onHandleWork then runs play, pause, rewind, forward or release
 * according to the intent's action. One static MediaPlayer is shared across all work items, so
 * playback state carries over from one control press to the next. Play creates and prepares the
 * player on first use and resumes it afterwards, and release nulls it so the next play builds a
 * new one.
 */
package com.melrerel.internal.push.notification.audioPlayer;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.core.app.JobIntentService;

import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.push.PushBroadcastSender;
import com.melrerel.internal.util.IntentUtils;
import com.melrerel.push.PushData;

import java.io.IOException;

public class AudioPlayerJobIntentService extends JobIntentService implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Starts only when the last enqueued static action is PLAY. So after onCompletion
        // re-prepares, a PLAY that is still the latest action restarts the track from the
        // beginning.
        devLog.d("AudioService: ", action);
        if (action.equals(AudioPlayerListener.PLAY))
            mediaPlayer.start();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // A stopped MediaPlayer must be prepared again before start() can be called, so the player
        // is re-prepared asynchronously here to stay reusable.
        AudioPlayerJobIntentService.mediaPlayer.stop();
        AudioPlayerJobIntentService.mediaPlayer.prepareAsync();
        devLog.d("AudioService:", "Media player completed");
    }

    final String TAG = "AudioPlayerService";
    Logger devLog = LoggerFactory.getDevLogger();
    /**
     * These statics are written by enqueueWork on the caller's thread and read by the service
     * instance. Each enqueue overwrites them, so they reflect the latest intent, not necessarily
     * the one being handled.
     */
    static String action;
    static Uri uri;
    static Context ctx;
    static MediaPlayer mediaPlayer;

    static PushData pushData;

    /**
     * JobIntentService requires the same job id for all work enqueued for one service class.
     */
    static final int JOB_ID = 1000;

    public AudioPlayerJobIntentService() {
    }

    /**
     * Callers must use this overload rather than the base one so that the statics, including the
     * push read from "push_message_data", are filled in before work runs.
     */
    public static void enqueueWork(Context context, Intent work) {
        action = work.getAction();
        ctx = context;
        uri = work.getData();
        pushData = IntentUtils.getSerializable(work, "push_message_data", PushData.class);
        enqueueWork(context, AudioPlayerJobIntentService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Dispatches on the intent's own action, not on the static action.
        String action = intent.getAction();
        // A null or unrecognized action does nothing.
        if (action != null) {
            switch (action) {
                case AudioPlayerListener.PLAY:
                    play();
                    break;
                case AudioPlayerListener.PAUSE:
                    pause();
                    break;
                case AudioPlayerListener.FAST_REWIND:
                    canSeekBackward();
                    break;
                case AudioPlayerListener.FAST_FORWARD:
                    canSeekForward();
                    break;
                case AudioPlayerListener.DISMISS_NOTIFICATION:
                    releaseMediaPlayer();
                    break;
            }
        }

    }

    /**
     * Does nothing when no player exists. Nulling the field makes the next play build a fresh
     * player.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            devLog.d("Released media player");
        }
    }

    private void play() {
        devLog.d("AudioService: ", "PLAY");
        // A missing or empty URI returns early, with no player created and no broadcast sent.
        if (uri == null || uri.toString().equals("")) return;

        // On first use, the player is created, given its source and prepared synchronously, so it
        // is ready to start. The completion listener is attached only after a successful prepare.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                AudioPlayerJobIntentService.mediaPlayer.setDataSource(AudioPlayerJobIntentService.this, uri);
                AudioPlayerJobIntentService.mediaPlayer.setOnPreparedListener(AudioPlayerJobIntentService.this);
                AudioPlayerJobIntentService.mediaPlayer.prepare();
                AudioPlayerJobIntentService.mediaPlayer.setOnCompletionListener(AudioPlayerJobIntentService.this);
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
        } else {
            // An existing player, paused or prepared, resumes from its current position.
            mediaPlayer.start();
            devLog.d("Started media player");
        }
        // Reports the PLAY click with the push stored by the last enqueueWork call.
        new PushBroadcastSender(this).sendButtonClicked(pushData, "PLAY", 2, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void pause() {
        devLog.d("AudioService: ", "PAUSE");
        // Pauses only a playing player, but the PAUSE broadcast is sent even when no player
        // exists.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.pause();
            devLog.d("Paused media player");
        }
        new PushBroadcastSender(this).sendButtonClicked(pushData, "PAUSE", 2, null);
    }

    /**
     * This and the following accessors dereference mediaPlayer directly, so callers must first
     * make sure it is non-null, as the seek methods do.
     */
    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public void seekTo(int time) {
        mediaPlayer.seekTo(time);
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }


    public boolean canPause() {
        return mediaPlayer.isPlaying();
    }

    /**
     * Rewinds 5000 ms only when the position is above 5000 ms: 12000 becomes 7000, while 3000
     * stays put. The broadcast is still sent in that case, but not when no player exists.
     */
    public void canSeekBackward() {
        if (mediaPlayer == null) return;
        if (getCurrentPosition() > 5000)
            seekTo(getCurrentPosition() - 5000);
        new PushBroadcastSender(this).sendButtonClicked(pushData, "REWIND", 1, null);
    }

    /**
     * Skips ahead 5000 ms only if that stays more than 5000 ms short of the end. With a 60000 ms
     * track, 30000 becomes 35000, while 57000 is not below 55000 and does not move.
     */
    public void canSeekForward() {
        if (mediaPlayer == null) return;
        if (getCurrentPosition() < getDuration() - 5000)
            seekTo(getCurrentPosition() + 5000);
        new PushBroadcastSender(this).sendButtonClicked(pushData, "FORWARD", 3, null);
    }
}
