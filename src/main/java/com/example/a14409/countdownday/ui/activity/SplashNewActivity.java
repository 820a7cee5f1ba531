/*
 * Decides where the app goes once the splash screen ends. A deep link whose last path segment is
 * "task" opens MainActivity with a "from" extra. Otherwise the first launch goes to StartActivity
 * and later launches go to MainActivity. Ads are turned on only for users who are not VIP.
 */
package com.example.a14409.countdownday.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.example.a14409.countdownday.ui.activity.start.StartActivity;
import com.example.a14409.countdownday.utils.SPUtil;
import com.jalbedor.lib.ui.splash.SplashActivity;
import com.jalbedor.login.ui.utils.SharedPUtils;

public class SplashNewActivity extends SplashActivity {


    @Override
    protected boolean isTest() {
        return false;
    }

    @Override
    protected void initCode() {

    }

    @Override
    protected void gotoMain() {
        // A handled deep link returns early, so the first-launch check is skipped and the isFirst
        // flag is left unchanged.
        if (openDeep()) return;

        Log.d("drachfly","gotomain");
        // isFirst defaults to true and is set to false right after StartActivity is started, so
        // only the first launch sees that screen.
        if ((boolean) SPUtil.get(SplashNewActivity.this, "isFirst", true)) {
            Intent intent = new Intent(SplashNewActivity.this, StartActivity.class);
            startActivity(intent);
            SPUtil.put(SplashNewActivity.this, "isFirst", false);
        } else {
            Intent intent = new Intent(SplashNewActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean isOpenAd() {
        return !SharedPUtils.getIsVip(this);
    }

    @Override
    protected void startAction() {
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private boolean openDeep() {
        // Returns true only when the link was handled; a missing intent, missing data or another
        // last segment falls back to normal routing.
        if (getIntent() == null) {
            return false;
        }
        Uri uri = getIntent().getData();
        if (uri == null) {
            return false;
        }
        if ("task".equals(uri.getLastPathSegment())) {
            startApp("task");    //用户任务
            return true;
        }
        return false;



    }

    private void startApp(String from){
        Intent intent = new Intent(this, MainActivity.class);
        if (!TextUtils.isEmpty(from)) {
            intent.putExtra("from",from);
        }
        // MainActivity is started in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }


}
