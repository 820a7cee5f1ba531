/*
 * Runs the app's main screen, a radio-group tab bar that swaps one reusable fragment per tab into
 * a single container, with tab visibility driven by the ad switch, the VIP flag and the clean-mode
 * preference. onCreate counts launches in the SPUtil "times" key, where initTime must run before
 * initCount, and then starts the lock foreground service and registers with EventBus. initView
 * starts a timer that refreshes whichever counter fragment is visible, then initData fetches the
 * user's info by token and rewrites the stored VIP flags. EventBus messages toggle clean mode,
 * show task guides and clear login state, and "loginout" can come from doCloseLogin in this same
 * class.
 */
package com.example.a14409.countdownday.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.original.CountType;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.fragment.MainFragment;
import com.example.a14409.countdownday.ui.fragment.MoreFragment;
import com.example.a14409.countdownday.ui.fragment.SquareFragment;
import com.example.a14409.countdownday.ui.fragment.TimeCounterFragment;
import com.example.a14409.countdownday.ui.fragment.UtilsFragment;
import com.example.a14409.countdownday.ui.fragment.WebFragment;
import com.example.a14409.countdownday.ui.service.LockService;
import com.example.a14409.countdownday.utils.AppMarketUtil;
import com.example.a14409.countdownday.utils.DateUtil;
import com.example.a14409.countdownday.utils.DateUtils;
import com.example.a14409.countdownday.utils.NetUtils;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.jalbedor.baselibrary.activity.BaseActivity;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.baselibrary.utils.ToastUtils;
import com.jalbedor.lib.ad.InsertAdUtils;
import com.jalbedor.lib.ad.MessageADUtils;
import com.jalbedor.lib.utils.HelpUtils;
import com.jalbedor.login.ui.bean.UserInfoBean;
import com.jalbedor.login.ui.interFace.LoginSDKInterface;
import com.jalbedor.login.ui.utils.AppUtilsDevices;
import com.jalbedor.login.ui.utils.SharedPUtils;
import com.jalbedor.sm_fl.activity.HomaMainActivity;
import com.umeng.analytics.MobclickAgent;
import com.wind.me.xskinloader.SkinInflaterFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSize;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Main Activity.
 */
public class MainActivity extends BaseActivity implements LoginSDKInterface {
    private RadioGroup radioGroupMain;
    /**
     * The tab fragments are created once with the activity and reused by every tab switch, so each
     * keeps its own fields across replace calls.
     */
    private MainFragment mainFragment = new MainFragment();

    private TimeCounterFragment timeCounterFragment = new TimeCounterFragment();

    private MoreFragment moreFragment = new MoreFragment();

    private Fragment utilsFragment = new UtilsFragment();

    private WebFragment webFragment = new WebFragment();

    private SquareFragment squareFragment = new SquareFragment();

    private ImageView fls;

    private SQLCreate sqlCreate;

    private boolean stop;

    private Timer timer;

    private RadioButton rb_center, rb_mine, rb_util;

    private RelativeLayout rl_clean_mode_guide;

    private View maskView;

    private LinearLayout ll_fl;

    private boolean mHasShowDownloadActive = false;

    /**
     * Starts true, so ticks in ONLY_DAY mode skip refreshing at first; any tick outside that mode
     * clears it, and nothing shown sets it back.
     */
    private boolean isRefreshed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The skin inflater factory has to be installed before super.onCreate, because a
        // LayoutInflater accepts only one factory and the support base class sets its own during
        // onCreate.
        SkinInflaterFactory.setFactory(this);
        super.onCreate(savedInstanceState);
        sqlCreate = new SQLCreate(this, "Compile");
        setContentView(R.layout.activity_main);
        // initTime increments "times" before initCount reads it, and initCount depends on that
        // order.
        initTime();
        // initView also starts the refresh timer and calls initData, so the user-info request goes
        // out here.
        initView();
        startLockService();
        initCount();
        NetUtils.reportPushToken();
        // Registration is paired with the unregister in onDestroy; onReceiveMsg is called only
        // between the two.
        EventBus.getDefault().register(this);


        MessageADUtils.getInstance().init(this, null);

        HelpUtils.showStimulateVideoGuide(this);

        // onCreate reports only the lockService origin. A "task" push intent is acted on by
        // intentData, which runs only when a new intent reaches an existing instance.
        if (getIntent() != null) {
            String from = getIntent().getStringExtra("from");
            if (from != null && from.equals("lockService")) {
                ApiUtils.report("click_lock_notify_to_main");
            }
        }
    }


    private boolean isOpenCamera = false;

    /**
     * Each case re-applies AutoSize's global density before swapping fragments, then replaces the
     * single fl_content container and commits at once.
     */
    private RadioGroup.OnCheckedChangeListener onChangedListener = (group, checkedId) -> {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (checkedId) {
            case R.id.rb_count:
                AutoSize.autoConvertDensityOfGlobal(MainActivity.this);
                fragmentTransaction.replace(R.id.fl_content, mainFragment).commit();
                MobclickAgent.onEvent(getBaseContext(), "days_click");
                break;
            case R.id.rb_order_count:
                AutoSize.autoConvertDensityOfGlobal(MainActivity.this);
                if (timeCounterFragment != null) {
                    // The counter fragment is refreshed before it is shown again, so it does not
                    // first display stale values.
                    timeCounterFragment.refresh();
                }
                fragmentTransaction.replace(R.id.fl_content, timeCounterFragment).commit();
                MobclickAgent.onEvent(getBaseContext(), "time_click");
                break;
            case R.id.rb_more:
                AutoSize.autoConvertDensityOfGlobal(MainActivity.this);
                fragmentTransaction.replace(R.id.fl_content, moreFragment).commit();
                MobclickAgent.onEvent(getBaseContext(), "more_click");
                //进入了清理模式，保存已点击过
                SPStaticUtils.put("clean_mode_guide_set_show", false);
                rl_clean_mode_guide.setVisibility(View.GONE);
                break;
            case R.id.rb_util:
                AutoSize.autoConvertDensityOfGlobal(MainActivity.this);
                fragmentTransaction.replace(R.id.fl_content, utilsFragment).commit();
                MobclickAgent.onEvent(getBaseContext(), "mod_tools");
                break;
            case R.id.rb_mine:
                AutoSize.autoConvertDensityOfGlobal(MainActivity.this);
                fragmentTransaction.replace(R.id.fl_content, webFragment).commit();
                MobclickAgent.onEvent(getBaseContext(), "mod_baidu");
                // Opening this tab also sets up an interstitial ad of the GDT type.
                InsertAdUtils.getInstance().init(this, InsertAdUtils.AD_TYPE_GDT, 1);
                break;
            case R.id.rb_center:
                AutoSize.autoConvertDensityOfGlobal(MainActivity.this);
                fragmentTransaction.replace(R.id.fl_content, squareFragment).commit();
                break;
            default:
                break;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // With ads switched off, the web tab, floating entry, center tab and guide are all hidden.
        // Example: a VIP user with clean_mode_open set sees rb_util but not rb_mine or rb_center.
        if (SPStaticUtils.getBoolean("is_open_ad")) {
            if (SharedPUtils.getIsVip(this)) {
                if (SPStaticUtils.getBoolean("clean_mode_open")) {
                    ll_fl.setVisibility(View.GONE);
                    rb_center.setVisibility(View.GONE);
                    rb_util.setVisibility(View.VISIBLE);
                    rb_mine.setVisibility(View.GONE);
                } else { //非清理模式
                    rb_util.setVisibility(View.GONE);
                    rb_mine.setVisibility(View.VISIBLE);
                }
            }

            //清理模式引导已点击过则隐藏
            if (!SPStaticUtils.getBoolean("clean_mode_guide_set_show", true)) {
                rl_clean_mode_guide.setVisibility(View.GONE);
            }
            // The VIP branch above has already set rb_mine for a VIP; the tab shows for everyone else.
            if (!SharedPUtils.getIsVip(this)) {
                rb_mine.setVisibility(View.VISIBLE);
            }
        } else {
            rb_mine.setVisibility(View.GONE);
            ll_fl.setVisibility(View.GONE);
            rb_center.setVisibility(View.GONE);
            rl_clean_mode_guide.setVisibility(View.GONE);
        }
    }


    private void setCleanMode() {
        //清理模式
        if (SharedPUtils.getIsVip(this)) {
            if (SPStaticUtils.getBoolean("clean_mode_open")) {
                ll_fl.setVisibility(View.GONE);
                rb_util.setVisibility(View.VISIBLE);
                rb_mine.setVisibility(View.GONE);
                rb_center.setVisibility(View.GONE);
            } else { //非清理模式
                rb_center.setVisibility(View.VISIBLE);
                ll_fl.setVisibility(View.VISIBLE);
                rb_util.setVisibility(View.GONE);
                rb_mine.setVisibility(View.VISIBLE);
            }
        } else {
            ll_fl.setVisibility(View.GONE);
            rb_center.setVisibility(View.GONE);
            rl_clean_mode_guide.setVisibility(View.GONE);
        }

        //清理模式引导已点击过则隐藏
        if (!SPStaticUtils.getBoolean("clean_mode_guide_set_show", true)) {
            rl_clean_mode_guide.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only while the current time lies strictly between the two fixed timestamps
     * parsed by DateUtils.string2Long. The bounds are exclusive.
     */
    public static boolean isUpLoad() {
        String endTime = "2021/02/05 00:00";
        String updataTime = "2021/02/07 23:59";
        long beginLong = DateUtils.string2Long(endTime, "yyyy/MM/dd hh:mm");
        long endLong = DateUtils.string2Long(updataTime, "yyyy/MM/dd hh:mm");

        long currentTimeMillis = System.currentTimeMillis();

        return currentTimeMillis > beginLong && currentTimeMillis < endLong;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Launch modes that deliver the intent to the running instance route it here, not through
        // onCreate.
        intentData(intent);
    }

    /**
     * 处理从任务推送进入的intent
     *
     * @param intent
     */
    private void intentData(Intent intent) {
        if (intent == null) {//根容错判断
            return;
        }
        // The hasExtra check skips intents without an origin. Any origin other than "task" is
        // ignored.
        if (intent.hasExtra("from")) {
            String from = intent.getStringExtra("from");
            if ("task".equals(from)) {
                startActivity(new Intent(this, HomaMainActivity.class));
                ApiUtils.report("task_push");
            }
        }
    }

    private void startLockService() {
        try {
            // Uses the application context so the service start is not tied to this activity. Any
            // exception is printed and swallowed so onCreate carries on.
            ContextCompat.startForegroundService(MyApplication.getAppContext(), new Intent(MyApplication.getAppContext(), LockService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTime() {
        // The stored count defaults to 1 and goes up by one per launch. Example: the third launch
        // reads 3, and 3 % 3 == 0, so the market jump is tried if DateUtil.isOnOneMonth also
        // returns true.
        int times = (int) SPUtil.get(this, "times", 1);
        //次数为三的倍数且在同一个月内时跳转应用市场
        if (times % 3 == 0) {
            if (DateUtil.isOnOneMonth(this)) {
                AppMarketUtil.goThirdApp(this);
            }
        }
        Log.d("times", "进来" + times);
        SPUtil.put(this, "times", times + 1);
    }


    @Override
    protected int getLayout() {
        // Returns 0 because onCreate sets the layout itself with setContentView.
        return 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets its handlers see the grant results.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void initListener() {

    }

    private ActivityManager activityManager;
    private String packageName;

    @Override
    public void initView() {
        rl_clean_mode_guide = findViewById(R.id.rl_clean_mode_guide);
        radioGroupMain = findViewById(R.id.rg_main);
        rb_center = findViewById(R.id.rb_center);
        rb_util = findViewById(R.id.rb_util);
        rb_mine = findViewById(R.id.rb_mine);

        maskView = findViewById(R.id.mask);
        // The square tips mask is hidden once the mask click below has saved show_square_tips as
        // true.
        if ((boolean) SPUtil.get(this, "show_square_tips", false)) {
            maskView.setVisibility(View.GONE);
        }

        ll_fl = findViewById(R.id.ll_fl);

        fls = findViewById(R.id.reward);

        radioGroupMain.setOnCheckedChangeListener(onChangedListener);

        // The listener call that follows replaces the container with mainFragment a second time
        // and logs the days_click event. Calling it directly does not check the radio button.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, mainFragment).commit();
        onChangedListener.onCheckedChanged(radioGroupMain, R.id.rb_count);

        fls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AutoSize is turned off before the floating entry opens HomaMainActivity. Each
                // tab switch re-applies the density on return.
                setAutoSizeEnable(false);
                startActivity(new Intent(MainActivity.this, HomaMainActivity.class));
            }
        });

        maskView.setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            SPUtil.put(this, "show_square_tips", true);
            MobclickAgent.onEvent(getBaseContext(), Constents.report_square_guide);
        });

        // 获得相关服务
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // 获得包名
        packageName = getPackageName();

        timer = new Timer();
        // The first tick runs 2000 ms after initView, then every 1000 ms until onDestroy. The work
        // is posted to the UI thread because it touches fragment views.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Outside ONLY_DAY mode, each tick refreshes only visible fragments.
                        // isVisible is false for a fragment that is not added, so the inactive tab
                        // costs nothing.
                        if (CountType.getSp().indexOf("ONLY_DAY") == -1) {
                            isRefreshed = false;
                            if (mainFragment != null && mainFragment.isVisible()) {
                                mainFragment.refresh();
                                Log.d("adapterrrrr", "refresh");
                            }
                            if (timeCounterFragment != null && timeCounterFragment.isVisible()) {
                                timeCounterFragment.refreshs();
                            } else {
                                Log.d("adapterrrrr", "unvisiable no refresh");
                            }
                        } else {
                            if (!isRefreshed) {
                                if (mainFragment != null && mainFragment.isVisible()) {
                                    mainFragment.refresh();
                                    Log.d("adapterrrrr", "refresh");
                                }
                                if (timeCounterFragment != null && timeCounterFragment.isVisible()) {
                                    timeCounterFragment.refreshs();
                                }
                            }
                            Log.d("adapterrrrr", "only day no refresh");
                        }
                    }
                });
            }
        }, 2000, 1000);

        // initData runs only after the views and timer are set up.
        initData();
    }

    @Override
    public void initData() {
        //填充个人信息 根据Token获取用户信息
        if (SharedPUtils.getUserSuccess(this)) {
            // A user-info request goes out only when the stored login flag is set, and it uses the
            // saved login token.
            getUserinfo(SharedPUtils.getUserLogin(this).getToken());
        }
    }

    public void getUserinfo(String token) {
        OkHttpUtils.get()
                .url("https://userapi.example/user/GetUserInfo")
                .addParams("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, and the stored login and VIP flags stay as
                        // they were.
                        Log.d("mrs", "============onError===========");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("mrs", "============onResponse===========" + response);

                        // Empty responses, unparsable beans, a missing detail and an empty
                        // TokenExpired all leave every stored flag unchanged.
                        if (!TextUtils.isEmpty(response)) {
                            UserInfoBean bean = GsonUtils.fromJson(response, UserInfoBean.class);
                            if (bean != null && bean.getDetail() != null) {
                                //Token 是否过期 为 true 过期 需要重新登录
                                if (!TextUtils.isEmpty(bean.getDetail().getTokenExpired())) {
                                    // An expired token clears only the login-success flag, and the
                                    // VIP fields are not checked in that case.
                                    if (AppUtilsDevices.DateTimeSP(bean.getDetail().getTokenExpired())) {
                                        SharedPUtils.setUserSuccess(MainActivity.this, false);
                                    } else {
                                        //Token 未过期 进行判断是否为VIP 未过期
                                        if (!TextUtils.isEmpty(bean.getDetail().getVIPExpired())) {
                                            //VIP 过期
                                            if (AppUtilsDevices.DateTimeSP(bean.getDetail().getVIPExpired())) {
                                                // When the VIP has expired, both VIP flags are
                                                // cleared, but the stored expiry string is kept.
                                                SharedPUtils.setIsVip(MainActivity.this, false);
                                                SharedPUtils.setIsVipLife(MainActivity.this, false);
                                                //VIP 未过期
                                            } else {
                                                // When the VIP is still active, the expiry and VIP
                                                // flag are saved. The lifetime flag is set only when
                                                // DateTimeSPYear returns true, and it is never
                                                // cleared on this path.
                                                SharedPUtils.setVipExpire(MainActivity.this, bean.getDetail().getVIPExpired());
                                                SharedPUtils.setIsVip(MainActivity.this, true);
                                                //在进行判断 vip是终身时间还是年
                                                if (AppUtilsDevices.DateTimeSPYear(bean.getDetail().getVIPExpired())) {
                                                    SharedPUtils.setIsVipLife(MainActivity.this, true);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public String getName() {
        // Returns the fixed identifier "main" that this activity gives through the
        // LoginSDKInterface contract.
        return "main";
    }

    @Override
    public boolean doCloseLogin() {
        // The posted message comes back to onReceiveMsg on the main thread, which clears the VIP
        // and login preferences.
        EventBus.getDefault().post(new EventMessage("loginout"));
        Log.d("classsss", "out");
        return true;
    }

    @Override
    public boolean isOpenAd() {
        // Ads are enabled exactly when the stored VIP flag is false.
        return !SharedPUtils.getIsVip(this);
    }

    /**
     * 第二次启动时插入一条默认数据
     */
    private void initCount() {
        int times = (int) SPUtil.get(this, "times", 1);
        Log.d("查询的数据", "times=" + times);
        // initTime has already incremented the counter, so 2 here means the stored value was 1
        // before this launch. That is the first launch when the key is absent, and the default
        // record is inserted then.
        if (times == 2) {
            insertCount();
        }
    }

    private void insertCount() {
        // Inserts one default record into the Compile table using the first preset background
        // colour. It is unpinned ("0"), has no background image and is stamped with the current
        // time.
        SQLCreate sqlCreate = new SQLCreate(this, "Compile");
        CompileData compileData = new CompileData();
        compileData.bgcolor = Constents.BgColor[0];
        compileData.stick = "0";
        compileData.remark = "离今年结束";
        compileData.date = "2022-01-01";
        compileData.headline = "新年";
        compileData.bg_path = "";
        compileData.type = "其他";
        compileData.createDate = new Date();
        sqlCreate.Insert(compileData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling the timer stop events and ticks from touching this
        // activity's views after it is destroyed.
        EventBus.getDefault().unregister(this);
        timer.cancel();
    }

    /**
     * 这里的Subscribe 注解表示他是一个接收函数 然后他的这个表示是在主线程运行的。
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage event) {
        Log.d("eventbus", event.getMessage());
        // Each message string is checked separately, but only one of them can match a given event.
        if (event.getMessage().equals("clean_mode_change")) {
            //清理模式
            if (SPStaticUtils.getBoolean("clean_mode_open")) {
                ll_fl.setVisibility(View.GONE);
                rb_util.setVisibility(View.VISIBLE);
                rb_mine.setVisibility(View.GONE);
                rb_center.setVisibility(View.GONE);
            } else { //非清理模式
                rb_center.setVisibility(View.VISIBLE);
                ll_fl.setVisibility(View.VISIBLE);
                rb_util.setVisibility(View.GONE);
                rb_mine.setVisibility(View.VISIBLE);
            }
            mainFragment.onResume();
            moreFragment.onResume();

        }
        if (event.getMessage().equals("showTaskGuide1")) {
            // The two task guides differ only in their string resource, and their click callbacks
            // do nothing.
            HelpUtils.showTaskGuideWithAd(this, new HelpUtils.OnClick() {
                @Override
                public void onClick() {

                }
            }, getResources().getString(R.string.str_task_ad_1));
        } else if (event.getMessage().equals("showTaskGuide2")) {
            HelpUtils.showTaskGuideWithAd(this, new HelpUtils.OnClick() {
                @Override
                public void onClick() {

                }
            }, getResources().getString(R.string.str_task_ad_2));
        }
        // This flag is set here, and nothing shown in this class reads it.
        if (event.getMessage().equals("isOpenCamera")) {
            isOpenCamera = true;
        }

        if (event.getMessage().equals("loginout")) {
            // Logout clears the VIP flag, lifetime flag, expiry and login flag together. Any
            // exception is shown as a toast.
            try {
                SharedPUtils.setIsVip(MainActivity.this, false);
                SharedPUtils.setIsVipLife(MainActivity.this, false);
                SharedPUtils.setVipExpire(MainActivity.this, "");
                SharedPUtils.setUserSuccess(MainActivity.this, false);
                Log.d("isvip", SharedPUtils.getIsVip(MainActivity.this) + "");
            } catch (Exception e) {
                ToastUtils.allShow(e.toString());
            }
        }


    }

}
