/*
 * Shows the number of days between two picked dates. Both date views open the same CompileDialog
 * picker, which is given the view to fill. compute reads the text of both views and reports their
 * distance.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.utils.CompileDialog;
import com.example.a14409.countdownday.utils.Utils;

/**
 * Days calculator: the days between two dates.
 */
public class DayFragment extends Fragment {
    private TextView startDate;
    private TextView endDate;
    private TextView result;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_day, container, false);
        startDate = view.findViewById(R.id.tv_start_date);
        endDate = view.findViewById(R.id.tv_end_date);
        result = view.findViewById(R.id.tv_result);
        // Each pass gets its own date variable, so each listener hands its own view to the picker.
        for (TextView date : new TextView[]{startDate, endDate}) {
            date.setOnClickListener(v -> CompileDialog.getCompileDialog().getDatePickerBeforeDialog(getActivity(), new CompileData(), date));
        }
        view.findViewById(R.id.btn_compute).setOnClickListener(v -> compute());
        return view;
    }

    private void compute() {
        String start = startDate.getText().toString();
        String end = endDate.getText().toString();
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            Toast.makeText(getContext(), "请选择两个日期", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each date becomes a day count through Utils.days. The difference is taken without sign,
        // so the order in which the two dates are picked does not change the result.
        result.setText("相差 " + Math.abs(Utils.days(end) - Utils.days(start)) + " 天");
    }
}
