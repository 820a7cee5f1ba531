/*
 * Shows a stock DatePickerDialog for one entry and writes the picked date back into both the
 * CompileData and the given TextView; the shared instance holds no state.
 */
package com.example.a14409.countdownday.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.TextView;

import com.example.a14409.countdownday.entity.ui.CompileData;

import java.util.Calendar;
import java.util.Locale;

/**
 * The entry editors' date picker.
 */
public class CompileDialog {
    private static final CompileDialog INSTANCE = new CompileDialog();

    public static CompileDialog getCompileDialog() {
        return INSTANCE;
    }

    /** Opens on the entry's date; the picked date goes to compileData.date ("yyyy-MM-dd") and the TextView. */
    public void getDatePickerBeforeDialog(Activity activity, CompileData compileData, TextView textView) {
        Calendar calendar = Calendar.getInstance();
        if (compileData.date != null) {
            // An unreadable date makes string2Long return 0, so the picker then opens at the
            // epoch.
            calendar.setTimeInMillis(DateUtils.string2Long(compileData.date, "yyyy-MM-dd"));
        }
        new DatePickerDialog(activity, (view, year, month, day) -> {
            // The picker's month is zero-based: March arrives as 2 and is written as 03.
            compileData.date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
            textView.setText(compileData.date);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
