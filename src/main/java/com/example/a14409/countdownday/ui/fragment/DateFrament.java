/*
 * Adds or subtracts a whole number of days from a chosen start date, then shows the resulting
 * yyyy-MM-dd date followed by its weekday. The startDate view is handed to CompileDialog's date
 * picker, and compute later reads the text back from that view. For this to work, whatever the
 * picker writes must parse with yyyy-MM-dd.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.utils.CompileDialog;
import com.example.a14409.countdownday.utils.DateUtils;
import com.example.a14409.countdownday.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date calculator: a start date plus (after) or minus (before) a number of days gives a date and weekday.
 */
public class DateFrament extends Fragment {
    private TextView startDate;
    private EditText days;
    private RadioButton before;
    private TextView result;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_date, container, false);
        startDate = view.findViewById(R.id.tv_start_date);
        days = view.findViewById(R.id.et_days);
        before = view.findViewById(R.id.rb_before);
        result = view.findViewById(R.id.tv_result);
        // A fresh CompileData is passed on each tap, and nothing here reads it back.
        startDate.setOnClickListener(v -> CompileDialog.getCompileDialog().getDatePickerBeforeDialog(getActivity(), new CompileData(), startDate));
        view.findViewById(R.id.btn_compute).setOnClickListener(v -> compute());
        return view;
    }

    private void compute() {
        String start = startDate.getText().toString();
        // Empty text means no start date has been picked yet.
        if (TextUtils.isEmpty(start)) {
            Toast.makeText(getContext(), "请选择开始日期", Toast.LENGTH_SHORT).show();
            return;
        }
        int count;
        try {
            // trim lets surrounding spaces through. Empty, non-numeric or out-of-int-range input
            // lands in the catch. A negative number is accepted and reverses the direction.
            count = Integer.parseInt(days.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(getContext(), "请输入正确的天数", Toast.LENGTH_SHORT).show();
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateUtils.string2Long(start, "yyyy-MM-dd"));
        // Adding to DAY_OF_YEAR carries into months and years: 2024-12-30 plus 5 gives 2025-01-04,
        // and with before checked, 2024-03-01 minus 1 gives 2024-02-29.
        calendar.add(Calendar.DAY_OF_YEAR, before.isChecked() ? -count : count);
        // Formatted with the same pattern as the input, so the result goes to Utils.getDayOfWeek
        // in the same form as a picked date.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
        result.setText(date + "  " + Utils.getDayOfWeek(date));
    }
}
