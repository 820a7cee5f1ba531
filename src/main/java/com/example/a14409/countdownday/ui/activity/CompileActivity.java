/*
 * Extends the generic counter editor with the rows a countdown needs and ties them to stored
 * settings. processLogic lets the parent load the entry first, then fills in defaults for a new
 * entry and shows the category, colour, lock-screen and reminder rows. The lock-screen switch
 * starts SetScreenActivity, and its result either marks the entry for the lock screen or unchecks
 * the switch. saveData runs the parent save first, and only if that succeeds does it store the
 * lock-screen choice and add a calendar event.
 */
package com.example.a14409.countdownday.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.entity.original.CompileType;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.activity.screen.SetScreenActivity;
import com.example.a14409.countdownday.utils.DateUtils;
import com.kyle.calendarprovider.calendar.CalendarProviderManager;

import java.util.Locale;

/**
 * The countdown editor: NewCounterActivity's screen with the countdown rows shown as well: category,
 * colour, lock-screen display and reminder. "type" "0" makes a new entry (category "defType", else
 * 其他), "1" edits the "CompileData" extra.
 */
public class CompileActivity extends NewCounterActivity {
    /**
     * The request code that onActivityResult matches to recognise SetScreenActivity's answer.
     */
    private static final int REQUEST_SCREEN = 200;
    /** The lock screen was chosen for an entry that gets its compileid when saved. */
    private boolean screenChosen;

    @Override
    protected void processLogic(Bundle save) {
        super.processLogic(save);
        if ("0".equals(getIntent().getStringExtra("type"))) {
            String defType = getIntent().getStringExtra("defType");
            // A fresh entry starts with an empty title, the passed or default category and the
            // first colour.
            compileData.headline = "";
            compileData.type = defType == null ? CompileType.OTHER.getName() : defType;
            compileData.bgcolor = Constents.BgColor[0];
            // The hash is recomputed after the defaults are set, so it reflects the entry as first
            // shown.
            historyBeanHash = EncryptUtils.encryptMD5ToString(compileData.toString());
            headTitle.setText("添加倒数日");
        }
        for (View row : new View[]{bgcolor, classType, screenOpen, remind}) {
            row.setVisibility(View.VISIBLE);
        }
        classTypeValue.setText(compileData.type);
        compileBg.setBackgroundColor(Color.parseColor(compileData.bgcolor));
        // The switch starts checked only for a stored entry that is the one saved under screen_id.
        // A new entry has compileid 0, so it never starts checked.
        screenOpenState.setChecked(compileData.compileid != 0 && SPStaticUtils.getLong("screen_id", -1) == compileData.compileid);
        // The reminder time is kept as minutes after midnight, with a default of 540 (09:00). For
        // example, 570 shows 当天 09:30 提醒.
        int minutes = SPStaticUtils.getInt("remind_time", 9 * 60);
        compileRemind.setText(SPStaticUtils.getBoolean("remind_open")
                ? String.format(Locale.CHINA, "当天 %02d:%02d 提醒", minutes / 60, minutes % 60) : "未开启");
    }

    @Override
    protected void setListener() {
        super.setListener();
        classType.setOnClickListener(v -> {
            String[] names = CompileType.names();
            // which indexes the same names array, so the stored type is the display name.
            new AlertDialog.Builder(this).setTitle("分类").setItems(names, (dialog, which) -> {
                compileData.type = names[which];
                classTypeValue.setText(names[which]);
            }).show();
        });
        bgcolor.setOnClickListener(v -> {
            CharSequence[] colors = new CharSequence[Constents.BgColor.length];
            for (int i = 0; i < colors.length; i++) {
                // Each item is four squares followed by the hex value. The span covers characters
                // 0 to 4, only the squares, and paints them in that colour.
                SpannableString color = new SpannableString("■■■■  " + Constents.BgColor[i]);
                color.setSpan(new ForegroundColorSpan(Color.parseColor(Constents.BgColor[i])), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                colors[i] = color;
            }
            new AlertDialog.Builder(this).setTitle("颜色").setItems(colors, (dialog, which) -> {
                compileData.bgcolor = Constents.BgColor[which];
                compileBg.setBackgroundColor(Color.parseColor(compileData.bgcolor));
            }).show();
        });
        // Checking the switch opens SetScreenActivity with the entry's date in milliseconds, its
        // title and its background. Unchecking forgets a pending choice and clears screen_id only
        // when it points at this entry, so another entry's lock-screen choice is left alone.
        screenOpenState.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                startActivityForResult(new Intent(this, SetScreenActivity.class)
                        .putExtra("date", DateUtils.string2Long(compileData.date, "yyyy-MM-dd"))
                        .putExtra("name", compileData.headline)
                        .putExtra("bg_image", compileData.bg_path), REQUEST_SCREEN);
            } else {
                screenChosen = false;
                if (compileData.compileid != 0 && SPStaticUtils.getLong("screen_id", -1) == compileData.compileid) {
                    SPStaticUtils.remove("screen_id");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCREEN) {
            if (resultCode == RESULT_OK) {
                screenChosen = true;
                // A new entry still has compileid 0 here. In that case only screenChosen remembers
                // the choice, and saveData writes screen_id later.
                if (compileData.compileid != 0) {
                    SPStaticUtils.put("screen_id", compileData.compileid);
                }
            } else {
                // On a cancel the check is undone so the switch matches what is stored. This
                // change also runs the listener's unchecked branch.
                screenOpenState.setChecked(false);
            }
        }
    }

    /** After the entry is stored: the lock screen chosen for it, and its calendar reminder when reminders are on. */
    @Override
    boolean saveData() {
        // Nothing extra is written when the parent's save fails or is refused.
        if (!super.saveData()) {
            return false;
        }
        if (screenChosen) {
            // This runs after the parent save, which is the point where the entry has its
            // compileid.
            SPStaticUtils.put("screen_id", compileData.compileid);
        }
        if (SPStaticUtils.getBoolean("remind_open")) {
            int minutes = SPStaticUtils.getInt("remind_time", 9 * 60);
            // The event starts at the entry's parsed date plus the reminder minutes. For example,
            // 540 minutes adds 540 × 60000 = 32,400,000 ms, which is 09:00 on that day.
            CalendarProviderManager.addCalendarEvent(this, compileData.headline, compileData.remark,
                    DateUtils.string2Long(compileData.date, "yyyy-MM-dd") + minutes * 60000L, 0);
        }
        return true;
    }
}
