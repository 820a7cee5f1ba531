/*
 * Shows the saved countdown as a lock-style screen over the editor in SetScreenActivity, with a
 * real swipe-to-dismiss and an optional ad. The saved record id under "screen_id" selects a
 * "Compile" row; its headline, date and background fill the views inherited from the parent, and
 * its date becomes nowTime for the ticking countdown. The "isScreenActivity" preference is set
 * true on creation and false on swipe close. EventBus registration in onCreate must stay paired
 * with unregistration in onDestroy so the "newLockAd" subscriber can reload the ad.
 */
package com.example.a14409.countdownday.ui.activity.screen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack;
import com.jalbedor.lib.ui.splash.TTAdManagerHolder;
import com.jalbedor.lib.utils.HelpUtils;
import com.jalbedor.login.ui.utils.SharedPUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import time.DataFormatUtils;

public class ScreenActivity extends SetScreenActivity {

    long endTime ;
    long startTime ;

    CompileData compile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        Log.i("test", "ScreenActivity-----");

        // Stored on this activity's own intent before super.onCreate, so any reader of the intent
        // during base setup sees the extra already false.
        getIntent().putExtra("open_ad", false);

        EventBus.getDefault().register(this);
        TTAdManagerHolder.init(this);
        super.onCreate(savedInstanceState);

        startTime = System.currentTimeMillis();

        rl_head.setVisibility(View.GONE);

        // setOnClickListener replaces any listener already on the view, so whichever of this
        // lambda and the bound onClick is set last is the one that runs.
        screen_icon.setOnClickListener(v -> {
            startActivity(new Intent(ScreenActivity.this, MainActivity.class));
            finish();
            MobclickAgent.onEvent(MyApplication.getAppContext(),"users_screen_enter");
        });

        SPUtil.put(this, "isScreenActivity", true);

        SplashActivityLifecycleCallBack.apuseLoop();

        ApiUtils.report("show_open_screen");

        showAd();

    }

    /**
     * Replaces the parent's loadTime without calling it, so the parent's touch blocker, intent
     * extras and password dialog are skipped here.
     */
    @Override
    protected void loadTime() {

        Log.i("ScreenActivity-----", "111");

        // Returns false so the scroll view still scrolls. On release, a scroll under 100dp closes
        // the screen; anything else snaps back to the 300dp rest position set in onResume.
        screen_scroll.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int scrollX = screen_scroll.getScrollX();
                if (scrollX < SizeUtils.dp2px(100)) {
                    closeScreen();
                    Log.i("ScreenActivity-----", "222");
                } else {
                    screen_scroll.post(() -> screen_scroll.smoothScrollTo(SizeUtils.dp2px(300), 0));
                }
            }
            return false;
        });

        // -1 is the "nothing saved" sentinel also used by hasScreenHistory; no matching row
        // finishes the activity.
        long id = SPStaticUtils.getLong("screen_id", -1);
        compile = new SQLCreate(this,"Compile").queryData(id);
        if (compile == null) {
            finish();
            return;
        }
        screen_msg_1_1.setText(compile.headline);
        // Must be set here, because processLogic formats screen_msg_2 from nowTime right after
        // loadTime returns.
        nowTime  = DataFormatUtils.parseDateStrToDate(compile.date).getTime();
        setBgView(compile.bg_path);
    }

    private void closeScreen() {
        endTime = System.currentTimeMillis();
        // Integer division drops the fraction, so 12,700 ms open reports "screen_finish_time_12s".
        ApiUtils.report("screen_finish_time_"+(endTime-startTime)/1000+"s");
        Log.i("snmitest","screen_finish_time=="+"screen_finish_time_"+(endTime-startTime)/1000+"s");
        finish();
        //取消系统自带动画效果
        overridePendingTransition(0, R.anim.screen_ac_exit);

        MobclickAgent.onEvent(MyApplication.getAppContext(),"screen_sli_unlock");

        SPUtil.put(this, "isScreenActivity", false);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // 不执行超类的方法，防止按返回键退出
    }

    /**
     * Delivered on the main thread, so showAd may touch views. Only the "newLockAd" message
     * reloads the ad, after clearing the static showAd flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message){
        Log.d("eventbus", message.getMessage());
        if (message.getMessage().equals("newLockAd")){
            SplashActivityLifecycleCallBack.showAd = false;
            Log.d("csjad","load ");
            showAd();
        }


    }

    /**
     * Skipped when the "is_open_ad" preference is false or the user is VIP. The close button is
     * revealed 2000 ms after the load request.
     */
    void showAd(){
        if (!SPStaticUtils.getBoolean("is_open_ad")) return;
        if (SharedPUtils.getIsVip(this)) return;

        ApiUtils.report("ad_show_open_screen");
        HelpUtils.loadExpressAd(mContext,"946060102", adContainer, 350, 0,"ad_show_open_screen_show");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                iv_ad_container_close.setVisibility(View.VISIBLE);
            }
        }, 2000);

    }
}
