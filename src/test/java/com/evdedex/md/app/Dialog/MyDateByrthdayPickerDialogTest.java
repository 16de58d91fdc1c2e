/*
 * Shows MyDateByrthdayPickerDialog in a plain activity, bound to a TextView, then sets a date on
 * its DatePickerDialog and presses OK. The field must then read day-month-year with zero padding.
 */
package com.evdedex.md.app.Dialog;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyDateByrthdayPickerDialogTest {

    @Test
    public void chosenBirthdayIsWrittenAsDayMonthYear() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        TextView field = new TextView(activity);
        MyDateByrthdayPickerDialog dialog = new MyDateByrthdayPickerDialog();
        dialog.setTextView(field);
        dialog.show(activity.getSupportFragmentManager(), "data");
        // Runs the queued fragment transaction so the dialog exists before getDialog is read.
        ShadowLooper.idleMainLooper();

        DatePickerDialog picker = (DatePickerDialog) dialog.getDialog();
        // Months are zero-based, so 2 is March and the expected text has 03; day 7 pads to 07.
        picker.updateDate(1990, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("07-03-1990", field.getText().toString());
    }
}
