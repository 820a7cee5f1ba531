/*
 * Checks two rules against the system clock and a Robolectric database: the day counts and weekday
 * names Utils derives from a yyyy-MM-dd string, and the order SqlGain returns rows of the Compile
 * table in. Dates are built relative to today, so the expected counts hold on whatever day the
 * test runs.
 */
package com.example.a14409.countdownday;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SqlGain;
import com.example.a14409.countdownday.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The date and order rules the lists rest on: Utils' day counts and weekday, SqlGain's order. */
public class DateRulesTest extends AppTest {
    /**
     * Formats today shifted by the given number of days, in the same yyyy-MM-dd pattern the Utils
     * methods take. For example, -400 gives the date 400 calendar days back, and Calendar absorbs
     * month lengths and leap years.
     */
    private static String daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    @Test
    public void daysLeftAndPassedAreWholeDaysFromTodayAndZeroOnTheOtherSide() {
        // A future date counts only in dateDiff and a past one only in dateDiffOut. Today gives
        // zero in both, so neither method counts a partial day.
        assertEquals("3", Utils.dateDiff(daysFromToday(3)));
        assertEquals("0", Utils.dateDiffOut(daysFromToday(3)));
        assertEquals("0", Utils.dateDiff(daysFromToday(-400)));
        assertEquals("400", Utils.dateDiffOut(daysFromToday(-400)));
        assertEquals("0", Utils.dateDiff(daysFromToday(0)));
        assertEquals("0", Utils.dateDiffOut(daysFromToday(0)));
        // These are fixed dates: 2022-01-01 was a Saturday and 2024-02-26 a Monday. The weekday
        // names come back in Chinese.
        assertEquals("星期六", Utils.getDayOfWeek("2022-01-01"));
        assertEquals("星期一", Utils.getDayOfWeek("2024-02-26"));
    }

    /**
     * Inserts a row into the given table and returns it. The created value becomes createDate, the
     * key that the list_order setting switches the order to.
     */
    private static CompileData entry(SQLCreate table, String headline, String date, String stick, long created) {
        CompileData data = new CompileData();
        data.headline = headline;
        data.date = date;
        data.stick = stick;
        data.createDate = new Date(created);
        table.Insert(data);
        return data;
    }

    private static List<String> headlines(SQLCreate table) {
        List<String> headlines = new ArrayList<>();
        for (CompileData data : SqlGain.getSqlGain().OvertimeSqlGain(table, "", "")) {
            headlines.add(data.headline);
        }
        return headlines;
    }

    @Test
    public void pinnedEntriesComeFirstThenByDateOrByNewestAdded() {
        SQLCreate table = new SQLCreate(RuntimeEnvironment.getApplication(), "Compile");
        entry(table, "a", "2030-01-01", "0", 1000);
        entry(table, "b", "2025-01-01", "0", 2000);
        entry(table, "pinned", "2040-01-01", "1", 500);
        entry(table, "c", "2027-01-01", "0", 3000);
        // In the default order the pinned row (stick "1") leads despite its latest date, and the
        // rest follow by ascending date: b 2025, c 2027, a 2030. With list_order 1 the unpinned
        // rows go by newest createDate: c 3000, b 2000, a 1000.
        assertEquals(Arrays.asList("pinned", "b", "c", "a"), headlines(table));
        SPStaticUtils.put("list_order", 1);
        assertEquals(Arrays.asList("pinned", "c", "b", "a"), headlines(table));
    }
}
