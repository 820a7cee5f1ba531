/*
 * Lock-style countdown preview that the user confirms or cancels, and the base that ScreenActivity
 * extends. Views are bound by the generated binding class; processLogic calls loadTime for the
 * target time, name and background, then fills both date labels. setListener starts a one-second
 * timer that calls showData to redraw the clock and the time elapsed or remaining. The timer is
 * disposed in onDestroy. Confirming with head_sub returns RESULT_OK, possibly after a replace
 * prompt when a screen id is already stored.
 */
package com.example.a14409.countdownday.ui.activity.screen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.widght.YNDialog;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import time.DataFormatUtils;

public class SetScreenActivity extends BaseActivity {

    @BindView(R.id.screen_now_time)
    TextView screen_now_time;
    @BindView(R.id.screen_now_date)
    TextView screen_now_date;
    @BindView(R.id.screen_msg_1_1)
    TextView screen_msg_1_1;
    @BindView(R.id.screen_msg_2)
    TextView screen_msg_2;
    @BindView(R.id.screen_msg_3)
    TextView screen_msg_3;
    @BindView(R.id.screen_msg_4)
    TextView screen_msg_4;
    @BindView(R.id.rl_head)
    View rl_head;
    @BindView(R.id.screen_icon)
    View screen_icon;
    @BindView(R.id.screen_scroll)
    HorizontalScrollView screen_scroll;

    @BindView(R.id.ad_container)
    FrameLayout adContainer;

    @BindView(R.id.iv_ad_container_close)
    ImageView iv_ad_container_close;

    @BindView(R.id.rl_ad_container)
    RelativeLayout rl_ad_container;

    /**
     * Target time in epoch milliseconds. It defaults to creation time, so without a "date" extra
     * the countdown starts near zero and counts up.
     */
    protected long nowTime = System.currentTimeMillis();
    private String mName = "";
    Disposable subscribe;

    private YNDialog ynDialog;


    @Override
    protected int getContentId() {
        return R.layout.activity_screen;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected void loadViewLayout() {
        // Makes the scroll content's panel exactly one screen wide, so the 300dp offset in
        // onResume is measured against a full-width page.
        findViewById(R.id.screen_space).getLayoutParams().width = ScreenUtils.getScreenWidth();
    }

    @Override
    protected void bindViews() {
        // Closing the screen any other way than confirming with head_sub reports cancel.
        setResult(RESULT_CANCELED);
    }


    /**
     * Loads the image at url asynchronously and sets it as the background of screen_space, not as
     * an image source. The error drawable set in RequestOptions arrives in onLoadFailed, so
     * failures show home_bg.
     */
    protected void setBgView(String url){
        View view = findViewById(R.id.screen_space);
        {//静态照片设置
            Glide.with(view)
                    .load(url)
                    .apply(new RequestOptions().error(R.mipmap.home_bg))
                    .into(new SimpleTarget<Drawable>() {
                              @Override
                              public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                  ViewCompat.setBackground(view , resource);
                              }

                              @Override
                              public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                  ViewCompat.setBackground(view , errorDrawable);
                              }
                          }
                    );
        }
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        loadTime();
        screen_now_date.setText(DataFormatUtils.format(new Date(),"yyyy-MM-dd E"));
        screen_msg_2.setText(DataFormatUtils.format(new Date(nowTime),"yyyy-MM-dd E"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted so it runs after layout, when the scroll view can scroll; 300dp is the rest
        // position the subclass's swipe logic snaps back to.
        screen_scroll.post(() -> screen_scroll.scrollTo(SizeUtils.dp2px(300), 0));
    }

    protected void loadTime() {

        Intent intent = getIntent();
        // Without "date", both nowTime and mName keep their defaults and the background is left
        // unset.
        if (intent.hasExtra("date")) {
            nowTime = intent.getLongExtra("date", System.currentTimeMillis());
            mName = intent.getStringExtra("name");
            setBgView(intent.getStringExtra("bg_image"));
        }

        // Consumes every touch, so the preview cannot be swiped; ScreenActivity overrides this
        // method to allow it.
        screen_scroll.setOnTouchListener((v, event) -> true);

        screen_msg_1_1.setText(mName);

        // Shown once: either button stores false under "isyndialog", so later launches skip the
        // warning about the phone's lock password.
        if ((boolean)SPUtil.get(this, "isyndialog", true)) {
            ynDialog = new YNDialog(this, "锁屏展示功能需要取消手机锁屏密码", new YNDialog.OnClick() {
                @Override
                public void onN() {
                    ynDialog.dismiss();
                    SPUtil.put(SetScreenActivity.this, "isyndialog", false);
                }

                @Override
                public void onY() {
                    ynDialog.dismiss();
                    SPUtil.put(SetScreenActivity.this, "isyndialog", false);
                }
            });
            ynDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(subscribe!=null && !subscribe.isDisposed()){
            subscribe.dispose();
        }
    }

    @Override
    protected void setListener() {
        // Emits every second; observeOn moves delivery to the main thread before views are
        // touched. The direct showData call below fills the views right away instead of after the
        // first second.
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> showData());
        showData();
    }

    /**
     * The label reads "还有" when nowTime is in the future and "已过去" otherwise. The absolute
     * difference is split into days, hours, minutes and seconds, and zero parts are skipped.
     * Example: 90,061,000 ms gives 1 day, remainder 3,661,000 gives 1 hour, remainder 61,000 gives
     * 1 minute and 1 second, shown as "1天01小时01分01秒". A difference under one second shows an empty
     * string.
     */
    private void showData() {
        screen_now_time.setText(DataFormatUtils.format(new Date(),"HH:mm"));
        long rest = new Date().getTime() - nowTime;
        if (rest < 0) {
            screen_msg_3.setText("还有");
        } else {
            screen_msg_3.setText("已过去");
        }
        rest = Math.abs(rest);
        StringBuffer sb = new StringBuffer();

        long day = rest / 86400000L;
        if (day > 0) {
            sb.append(String.format("%d天", day));
        }
        rest = rest % 86400000L;
        long hour = rest / 3600000L;
        if (hour > 0) {
            sb.append(String.format("%02d小时", hour));
        }
        rest = rest % 3600000L;

        long min = rest / 60000L;
        if (min > 0) {
            sb.append(String.format("%02d分", min));
        }
        rest = (rest % 60000L)/1000;

        if (rest > 0) {
            sb.append(String.format("%02d秒", rest));

        }
        screen_msg_4.setText(sb.toString());
    }

    @OnClick({R.id.iv_ad_container_close,R.id.head_clean, R.id.head_sub, R.id.screen_icon})
    public void onClick(View v) {

        // This is a separate if, not part of the else-if chain below, and it only hides the ad
        // panel.
        if (v.getId() == R.id.iv_ad_container_close){

            rl_ad_container.setVisibility(View.INVISIBLE);

        }

        if (v.getId() == R.id.head_clean) {
            MobclickAgent.onEvent(MyApplication.getAppContext(),"days_lock_cancel");

            finish();

        } else if (v.getId() == R.id.head_sub) {

            // Runs before the replace prompt, so the overlay settings page may open whether or not
            // the user later confirms.
            openOverlayShow();

            if (hasScreenHistory()) {
                new YNDialog(this, "当前已有设置的锁屏展示倒计时，是否要对其进行替换？", new YNDialog.OnClick() {
                    @Override
                    public void onN() {
                        // Declining finishes with the RESULT_CANCELED set in bindViews, so the
                        // stored screen is not replaced.
                        finish();
                    }

                    @Override
                    public void onY() {
                        setResult(RESULT_OK);
                        finish();

                    }
                }).show();
            } else {
                setResult(RESULT_OK);
                finish();

                MobclickAgent.onEvent(MyApplication.getAppContext(),"days_lock_complete");
            }
        }
    }

    /**
     * True when any id other than the -1 sentinel is stored under "screen_id".
     */
    public static boolean hasScreenHistory() {
        return SPStaticUtils.getLong("screen_id", -1) != -1;
    }

    /**
     * 未获得悬浮窗权限时打开系统的权限设置页
     */
    public void openOverlayShow() {
        if (!PermissionUtils.checkPermission(this)) {
            try {
                // The action string is read by reflection. If the field is absent, the exception
                // is caught and logged and no settings page opens.
                Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
                Intent intent = new Intent(field.get(null).toString());
                // The "package:" URI points the settings page at this app's own entry.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            } catch (Exception e) {
                Log.e("mrs", Log.getStackTraceString(e));
            }
        } else {
            Toast.makeText(this, "当前权限已经获取~", Toast.LENGTH_LONG).show();
        }
    }
}
