/* Stand-in for the time picker (com.bigkoo.pickerview.view.TimePickerView): a DatePicker in an AlertDialog;
   confirming calls the listener with the chosen Date. */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final String title;
    private final String cancelText;
    private final String submitText;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, String title, String cancelText,
                          String submitText, Calendar date, Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.cancelText = cancelText;
        this.submitText = submitText;
        this.date = date;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void show() {
        final DatePicker datePicker = new DatePicker(context);
        datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(datePicker)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(submitText, (dialog, which) -> {
                    Calendar chosen = Calendar.getInstance();
                    chosen.clear();
                    chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    // Gives the DatePicker as the view; Android-PickerView gives the view passed
                    // to show(View), which show() leaves null.
                    listener.onTimeSelect(chosen.getTime(), datePicker);
                })
                .show();
    }
}
