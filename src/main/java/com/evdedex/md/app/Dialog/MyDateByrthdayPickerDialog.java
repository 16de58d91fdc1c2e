/*
 * Opens a date picker on today's date and writes the chosen date as dd-MM-yyyy into the TextView
 * given by the caller, then closes itself. setTextView must be called before the user confirms a
 * date, because the listener writes straight into that field.
 */
package com.evdedex.md.app.Dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class MyDateByrthdayPickerDialog extends DialogFragment {

    TextView textView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){

        //Use a calendar object to set default today date in the date picker dialog
        final Calendar c = Calendar.getInstance();

        int year = c.get(c.YEAR);
        // Calendar.MONTH is zero-based, and DatePickerDialog takes the month in the same form, so
        // no adjustment is needed here.
        int month = c.get(c.MONTH);
        int day = c.get(c.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, dateSetListener, year, month, day);

        return datePickerDialog;
    }

    /**
     * Month index 2 with day 5 is shown as "05-03-" followed by the year, because getMonth is
     * zero-based and both parts are padded below 10.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {

            // dd-MM-yyyy with zero-padded day and month
            textView.setText((datePicker.getDayOfMonth() > 9 ? datePicker.getDayOfMonth() : "0" + datePicker.getDayOfMonth())
                    + "-" + (datePicker.getMonth() + 1 > 9 ? datePicker.getMonth() + 1 : "0" + (datePicker.getMonth() + 1)) + "-" +
                    datePicker.getYear());

            // Dismisses only after the text is written, so the caller can read the TextView as
            // soon as the dialog closes.
            dismiss();


        }
    };

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
