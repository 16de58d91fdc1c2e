package com.melrerel.internal.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the video of a rich push, given by the "link" or "mappVideoLink" extra, and closes at the
 * end.
 */
public class VideoDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String link = getIntent().getStringExtra("link");
        // "link" wins; "mappVideoLink" is read only when "link" is absent.
        if (link == null) link = getIntent().getStringExtra("mappVideoLink");
        if (link == null) {
            // With neither extra there is nothing to play, so the activity closes before any view
            // is set.
            finish();
            return;
        }
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setOnCompletionListener(mp -> finish());
        videoView.setVideoURI(Uri.parse(link));
        videoView.start();
    }
}
