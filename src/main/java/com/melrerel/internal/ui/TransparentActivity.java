package com.melrerel.internal.ui;

import android.app.Activity;
import android.os.Bundle;

import com.melrerel.internal.push.PushOpenIntentHelper;

/**
 * Invisible activity that a notification tap or button starts: it hands the intent to
 * PushOpenIntentHelper and closes.
 */
public class TransparentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PushOpenIntentHelper().handleIntent(this, getIntent());
        // Finished at once, so the tap leaves no screen of its own behind.
        finish();
    }
}
