/*
 * Shows a reward dialog that congratulates the user on a coin amount, colours that amount in the
 * message, and fills a container with an ad. The constructor only stores its arguments. onCreate
 * inflates the layout, wires the claim and close buttons and loads the ad. show then sizes the
 * window and reports an event. onDestory releases the ad helper chosen by type and clears the
 * stored references, so it belongs after the dialog is finished.
 */
package com.jalbedor.sm_fl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.lib.utils.DpiUtils;
import com.jalbedor.sm_fl.R;
import com.jalbedor.sm_fl.banner.CSJBANNERUtils;
import com.jalbedor.sm_fl.banner.GDTBannerUtils;
import com.jalbedor.sm_fl.inlate.CSJInterstitialUtils;
import com.jalbedor.sm_fl.inlate.GDTInterstitialUtils;

public class GetCoinDialog extends Dialog {
    private Context mContext;
    private FrameLayout container;
    private OnClick onClick;
    private String coinNum;
    private int type;
    private String btnName;
    private TextView tv_get;
    private ImageView close_dialog_img;

    /**
     * Nothing is inflated here. coinNum and btnName are first read in onCreate, and coinNum must
     * be non-null by then because its length is taken there.
     */
    public GetCoinDialog(Context context, String coinNum, int type, String btnName, OnClick onClick) {
        super(context, R.style.custom_dialog);
        mContext = context;
        this.onClick = onClick;
        this.type = type;
        this.coinNum = coinNum;
        this.btnName = btnName;
    }

    public interface OnClick {
        void onClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = View.inflate(mContext, R.layout.dialog_get_coin_ad, null);
        setContentView(inflate);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        container = inflate.findViewById(R.id.container);
        tv_get = inflate.findViewById(R.id.tv_get);
        tv_get.setText(btnName);
        close_dialog_img = inflate.findViewById(R.id.close_dialog_img);
        tv_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's callback runs first, then the event is reported, then the dialog
                // closes.
                onClick.onClick();
                ApiUtils.report("领取金币 btn_getcoin_dialog");
                dismiss();
            }
        });
        close_dialog_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        SpannableString string = new SpannableString("恭喜您，已获得" + coinNum + "金币，马上就可以提现喽");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F86040"));

        Log.d("spann", string.length() + " " + coinNum.length());
        // Index 7 is the length of the fixed prefix before coinNum, so the span covers exactly the
        // amount. With coinNum "100" it colours characters 7 to 10.
        string.setSpan(span, 7, coinNum.length() + 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        TextView textView = inflate.findViewById(R.id.content);
        textView.setText(string);
        // type is overwritten with 3 here, so the GDT branch below runs whatever the constructor
        // received. onDestory later reads this same 3 and calls GDTBannerUtils.
        type = 3;
        if (type == 2) {
            //banner
            CSJInterstitialUtils.initBannerAd(mContext, container);
        } else {
            //gdt
            GDTInterstitialUtils.initGDT(mContext, container);
        }

    }

    /**
     * tv_get is only assigned in onCreate, so this must be called after the dialog has been
     * created, or tv_get is still null.
     */
    public GetCoinDialog setBtnText(CharSequence s) {
        tv_get.setText(s);
        return this;
    }

    @Override
    public void show() {
        super.show();
        // This runs after super.show(), so the first show has already built the views through
        // onCreate. The window is then fixed at 325 by 500 dp, converted to pixels for the current
        // density.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DpiUtils.dip2px(getContext(), 325);//dp 转 px
        params.height = DpiUtils.dip2px(getContext(), 500);//dp 转 px
        this.getWindow().setAttributes(params);
        //让键盘自动显示
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        //去掉白色背景框
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ApiUtils.report("领取金币 btn_exited_dialog");
        Log.d("mtta", "" + SPStaticUtils.getInt("is_ad_order"));
        Log.d("mtta", "" + SPStaticUtils.getInt("is_ad_order"));
    }

    public void onDestory() {
        if (type == 2) {
            CSJBANNERUtils.onDestory();
        } else {
            GDTBannerUtils.onDestory();
        }
        // After these are cleared the dialog cannot load or report through its fields again. type
        // becomes -1, so a second call takes the GDT branch.
        container = null;
        type = -1;
        mContext = null;
        onClick = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
