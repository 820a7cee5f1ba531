/*
 * Shows a single-choice list of 倒计时 followed by every category name, with the caller's current
 * label checked, and returns the tapped item with RESULT_OK. start reads that label from the
 * caller's TextView, so the checked row matches what the caller displays.
 */
package com.example.a14409.countdownday.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.a14409.countdownday.entity.original.CompileType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks what the countdown list shows: 倒计时 (every category) or one CompileType. The choice comes back
 * under "text".
 */
public class CompileTypeChangeActivity extends AppCompatActivity {
    public static final String ALL = "倒计时";

    /**
     * The result arrives in the fragment's onActivityResult under the given request code.
     */
    public static void start(Fragment fragment, TextView textView, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), CompileTypeChangeActivity.class)
                .putExtra("text", textView.getText().toString()), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        // 倒计时 goes first, so position 0 means every category, and positions 1 onward follow
        // CompileType's order.
        names.add(ALL);
        names.addAll(Arrays.asList(CompileType.names()));
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        list.setItemChecked(names.indexOf(getIntent().getStringExtra("text")), true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Leaving without a tap keeps the activity's default result, RESULT_CANCELED.
            setResult(RESULT_OK, new Intent().putExtra("text", names.get(position)));
            finish();
        });
        setContentView(list);
    }
}
