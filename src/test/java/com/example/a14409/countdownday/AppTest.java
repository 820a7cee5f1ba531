package com.example.a14409.countdownday;

import com.blankj.utilcode.util.SPUtils;
import com.example.a14409.countdownday.presenter.Constents;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test runs on a fresh app. Robolectric gives each test a new Application and data folder, but the
 * app's static state stays: utilcode caches its SPUtils on the first Application's preferences, and
 * Constents.ISRESU keeps its value, so both are reset here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void freshApp() throws Exception {
        Field cache = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Constents.ISRESU = false;
    }
}
