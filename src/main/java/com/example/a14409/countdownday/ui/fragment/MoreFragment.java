/*
 * The settings page. ButterKnife binds its rows once into a cached root view, onResume fills them
 * from SPStaticUtils preferences, and click maps a tapped row's id to its action. Most actions
 * write a preference key such as theme, list_order, font_size, remind_time or the count style.
 * Theme changes are posted on LocalEvent.theme, which this fragment also subscribes to so it can
 * repaint its own background. Clean-mode changes post an EventMessage on EventBus, and order or
 * font changes set Constents.ISRESU. click takes the tapped view as an argument and is not
 * registered as a listener anywhere in this class.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.original.CountType;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.activity.DesktopConfigActivity;
import com.example.a14409.countdownday.ui.activity.more.MoreActivity;
import com.example.a14409.countdownday.ui.activity.util.ToolsActivity;
import com.example.a14409.countdownday.ui.constant.ADConstant;
import com.example.a14409.countdownday.utils.AppMarketUtil;
import com.example.a14409.countdownday.utils.SmToast;
import com.example.a14409.countdownday.utils.SqlGain;
import com.example.a14409.countdownday.utils.SlVideoSDKCallBack;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.example.a14409.countdownday.widght.MyDayWidget;
import com.google.common.eventbus.Subscribe;
import com.jalbedor.login.ui.MemberVipActivity;
import com.jalbedor.login.ui.utils.SharedPUtils;
import com.jalbedor.sm_fl.activity.HomaMainActivity;
import com.jalbedor.sm_fl.activity.MyWebViewActivity;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The settings page, shown by MainActivity's rb_more tab and by MoreActivity. onResume shows the
 * stored choices.
 */
public class MoreFragment extends Fragment {
    /**
     * The recipient used in the feedback mail's mailto: URI.
     */
    public static final String FEEDBACK_EMAIL = "feedback@countdownday.example";
    /**
     * FONT_NAMES and FONT_SIZES are parallel: the dialog index picks a name, and the same index
     * gives the stored size. For example, 中 stores 16, which is also the default that
     * MainRecyclerViewAdapter reads for font_size.
     */
    public static final String[] FONT_NAMES = {"小", "中", "大"};
    public static final int[] FONT_SIZES = {14, 16, 18};

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.more_desktop)
    RelativeLayout moreDesktop;
    @BindView(R.id.more_desktop_config)
    RelativeLayout moreDesktopConfig;
    @BindView(R.id.more_theme)
    RelativeLayout moreTheme;
    @BindView(R.id.style_selected)
    TextView styleSelected;
    @BindView(R.id.count_style)
    RelativeLayout countStyle;
    @BindView(R.id.switch_compile)
    SwitchCompat switchCompile;
    @BindView(R.id.switch_clean_mode)
    SwitchCompat switch_clean_mode;
    @BindView(R.id.more_remind_state)
    RelativeLayout moreRemindState;
    @BindView(R.id.more_remind_time)
    RelativeLayout moreRemindTime;
    @BindView(R.id.more_order)
    RelativeLayout moreOrder;
    @BindView(R.id.more_fontsize)
    RelativeLayout moreFontsize;
    @BindView(R.id.more_setting)
    RelativeLayout moreSetting;
    @BindView(R.id.more_server)
    RelativeLayout moreServer;
    @BindView(R.id.more_agreement_user)
    RelativeLayout moreAgreementUser;
    @BindView(R.id.more_agreement_server)
    RelativeLayout moreAgreementServer;
    @BindView(R.id.more_feedback)
    RelativeLayout moreFeedback;
    @BindView(R.id.more_check_update)
    RelativeLayout moreCheckUpdate;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.rl_more_fuli)
    RelativeLayout rl_more_fuli;
    @BindView(R.id.rl_clean_mode_guide)
    RelativeLayout rl_clean_mode_guide;
    @BindView(R.id.more_clean_mode)
    RelativeLayout more_clean_mode;
    @BindView(R.id.more_tool)
    RelativeLayout moreTool;

    /**
     * Kept across view recreation, so inflation and binding happen only once and later calls
     * return the same root.
     */
    private View mRootView;

    /**
     * Both calendar permissions are checked and requested together when reminders are switched on.
     */
    private static final String[] CALENDAR = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    /**
     * The switch state is stored before any prompt, so remind_open changes even if the permission
     * is then declined. Request code 1 identifies this prompt.
     */
    private final CompoundButton.OnCheckedChangeListener remindListener = (button, checked) -> {
        SPStaticUtils.put("remind_open", checked);
        if (checked && !EasyPermissions.hasPermissions(getContext(), CALENDAR)) {
            EasyPermissions.requestPermissions(this, "需要日历权限", 1, CALENDAR);
        }
    };

    /**
     * The flag is stored before the post, so anything reading clean_mode_open after the
     * clean_mode_change event sees the new value.
     */
    private final CompoundButton.OnCheckedChangeListener cleanModeListener = (button, checked) -> {
        SPStaticUtils.put("clean_mode_open", checked);
        EventBus.getDefault().post(new EventMessage("clean_mode_change"));
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a later call the cached root is returned without binding again, so the title is set
        // only once.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_more, container, false);
            ButterKnife.bind(this, mRootView);
            headTitle.setText("设置");
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is paired with the unregister in onDestroyView. The direct onEvent(null)
        // call applies the current background without waiting for a post.
        LocalEvent.theme.register(this);
        onEvent(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalEvent.theme.unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        ViewUtils.setBg(llMain);
    }

    /** Sets a switch from its stored key without running its listener. */
    private static void showSwitch(SwitchCompat view, String key, CompoundButton.OnCheckedChangeListener listener) {
        // Detaching the listener first means restoring the stored value never writes the
        // preference again, posts clean_mode_change or asks for calendar permission.
        view.setOnCheckedChangeListener(null);
        view.setChecked(SPStaticUtils.getBoolean(key));
        view.setOnCheckedChangeListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MainActivity also calls this directly, even while the page is not shown.
        if (!isAdded() || styleSelected == null) {
            return;
        }
        // The back arrow is shown only when the host activity is MoreActivity.
        ivBack.setVisibility(getActivity() instanceof MoreActivity ? View.VISIBLE : View.GONE);
        // getSp gives a stored name that valueOf turns back into the enum. It must be an exact
        // constant name, or valueOf throws IllegalArgumentException.
        styleSelected.setText(CountType.valueOf(CountType.getSp()).getLabel());
        showSwitch(switchCompile, "remind_open", remindListener);
        showSwitch(switch_clean_mode, "clean_mode_open", cleanModeListener);
        // rl_more_fuli needs is_open_ad. The clean-mode row and its guide also need VIP. The guide
        // shows until it is dismissed, since its key defaults to true.
        boolean openAd = SPStaticUtils.getBoolean("is_open_ad");
        boolean vipWithAd = openAd && SharedPUtils.getIsVip(getContext());
        rl_more_fuli.setVisibility(openAd ? View.VISIBLE : View.GONE);
        more_clean_mode.setVisibility(vipWithAd ? View.VISIBLE : View.GONE);
        rl_clean_mode_guide.setVisibility(vipWithAd && SPStaticUtils.getBoolean("clean_mode_guide_set_show", true)
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a plain list dialog, in which the listener's which is the index into items.
     */
    private void choose(String title, CharSequence[] items, android.content.DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(getActivity()).setTitle(title).setItems(items, listener).show();
    }

    private void open(Class<?> activity) {
        startActivity(new Intent(getActivity(), activity));
    }

    private void openWeb(String url) {
        startActivity(new Intent(getActivity(), MyWebViewActivity.class).putExtra("url", url));
    }

    public void click(View v) {
        Context context = getActivity();
        // Each case handles one row id. Ids that are not listed fall to default and do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.more_desktop:
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                // Pinning a widget needs API 26 and launcher support. Otherwise a toast tells the
                // user to add the widget from the home screen by hand.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported()) {
                    manager.requestPinAppWidget(new ComponentName(context, MyDayWidget.class), null, null);
                } else {
                    SmToast.toast("请在桌面长按空白处添加倒数日小部件");
                }
                break;
            case R.id.more_desktop_config:
                open(DesktopConfigActivity.class);
                break;
            case R.id.more_theme:
                // The chosen index is stored as theme. The post then makes every LocalEvent.theme
                // subscriber, this page included, reapply its background.
                choose("主题", ViewUtils.THEME_NAMES, (dialog, which) -> {
                    SPStaticUtils.put("theme", which);
                    LocalEvent.theme.post("theme");
                });
                break;
            case R.id.count_style:
                // Labels are built in enum order, so the dialog's which maps straight back to
                // types[which].
                CountType[] types = CountType.values();
                CharSequence[] labels = new CharSequence[types.length];
                for (int i = 0; i < types.length; i++) {
                    labels[i] = types[i].getLabel();
                }
                choose("计数样式", labels, (dialog, which) -> {
                    CountType.setSp(types[which]);
                    styleSelected.setText(types[which].getLabel());
                });
                break;
            case R.id.more_remind_state:
                // toggle fires remindListener, so tapping the row acts exactly like flipping the
                // switch, permission request included.
                switchCompile.toggle();
                break;
            case R.id.more_remind_time:
                // remind_time counts minutes after midnight and defaults to 9*60 = 540, shown as
                // 09:00. Picking 21:30 stores 21*60+30 = 1290, which divides back into 21 and 30
                // the next time the picker opens.
                int minutes = SPStaticUtils.getInt("remind_time", 9 * 60);
                new TimePickerDialog(context, (picker, hour, minute) -> {
                    SPStaticUtils.put("remind_time", hour * 60 + minute);
                    SmToast.toast(String.format(Locale.CHINA, "提醒时间 %02d:%02d", hour, minute));
                }, minutes / 60, minutes % 60, true).show();
                break;
            case R.id.more_order:
                choose("列表排序", SqlGain.ORDER_NAMES, (dialog, which) -> {
                    SPStaticUtils.put("list_order", which);
                    Constents.ISRESU = true;
                });
                break;
            case R.id.more_fontsize:
                choose("字体大小", FONT_NAMES, (dialog, which) -> {
                    SPStaticUtils.put("font_size", FONT_SIZES[which]);
                    Constents.ISRESU = true;
                });
                break;
            case R.id.more_setting:
                // Opens the system app-details screen for this package.
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName())));
                break;
            case R.id.more_server:
                // Shows KF_NUMBER, and the copy button puts it on the clipboard under the label
                // kf.
                new AlertDialog.Builder(context).setTitle("客服").setMessage("客服电话：" + com.jalbedor.lib.ui.splash.ADConstant.KF_NUMBER)
                        .setPositiveButton("复制", (dialog, which) -> {
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setPrimaryClip(ClipData.newPlainText("kf", com.jalbedor.lib.ui.splash.ADConstant.KF_NUMBER));
                            SmToast.toast("已复制");
                        }).show();
                break;
            case R.id.more_agreement_user:
                openWeb(ADConstant.USER_AGREEMENT_URL);
                break;
            case R.id.more_agreement_server:
                openWeb(ADConstant.SERVICE_AGREEMENT_URL);
                break;
            case R.id.more_feedback:
                // ACTION_SENDTO with a mailto: URI reaches mail apps only. When none is installed,
                // startActivity throws ActivityNotFoundException, which is turned into a toast
                // here.
                try {
                    startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_EMAIL))
                            .putExtra(Intent.EXTRA_SUBJECT, "倒数日意见反馈"));
                } catch (ActivityNotFoundException e) {
                    SmToast.toast("没有可用的邮件应用");
                }
                break;
            case R.id.more_check_update:
                AppMarketUtil.goThirdApp(context);
                break;
            case R.id.rl_more_fuli:
                open(HomaMainActivity.class);
                break;
            case R.id.rl_clean_mode_guide:
                // Storing false keeps the guide hidden on every later onResume.
                rl_clean_mode_guide.setVisibility(View.GONE);
                SPStaticUtils.put("clean_mode_guide_set_show", false);
                break;
            case R.id.more_tool:
                open(ToolsActivity.class);
                break;
            case R.id.rl_more_mine:
                // Passes KF_NUMBER and the class name of SlVideoSDKCallBack as extras to the
                // member screen.
                startActivity(new Intent(context, MemberVipActivity.class)
                        .putExtra("kfNumber", com.jalbedor.lib.ui.splash.ADConstant.KF_NUMBER)
                        .putExtra("clsName", SlVideoSDKCallBack.class.getName()));
                break;
            default:
                break;
        }
    }
}
