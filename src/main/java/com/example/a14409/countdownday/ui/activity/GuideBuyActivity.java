/*
 * Shows a screen with three choices (watch a reward video, open the VIP membership screen, or open
 * BegActivity) and a back button that closes it. onCreate sets the layout, wires the four views to
 * this activity's onClick, sizes the content image to the screen width, and then initialises ads
 * through AdUtils. onClick dispatches on the tapped view's id.
 */
package com.example.a14409.countdownday.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.utils.AdUtils;
import com.example.a14409.countdownday.utils.SlVideoSDKCallBack;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.login.ui.MemberVipActivity;
import com.umeng.analytics.MobclickAgent;

public class GuideBuyActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_buy);
        initView();
        AdUtils.initGDTAd(this);
    }

    private void initView(){
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.ll_video).setOnClickListener(this);
        findViewById(R.id.ll_vip).setOnClickListener(this);
        findViewById(R.id.ll_beg).setOnClickListener(this);
        ImageView iv_content = findViewById(R.id.iv_content);
        // The bitmap is decoded only to read its pixel size; it is not set on any view here.
        Bitmap img = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_guide_buy_bg);
        int width = img.getWidth();
        int height = img.getHeight();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Scales the height by the same factor as the width so the image keeps its aspect ratio at
        // full screen width. For example, a 750x1334 image on a 1080-pixel-wide screen gives
        // 1334*1080/750 = 1920 after integer division.
        int heightNew = height*screenWidth/width;
        //根据图片的宽度来进行设置
        ViewGroup.LayoutParams para = iv_content.getLayoutParams();
        para.height = heightNew;
        iv_content.setLayoutParams(para);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_video:
                // Only the video and VIP choices record an analytics event; beg and back do not.
                MobclickAgent.onEvent(this, "guide_buy_video");
                AdUtils.ShowRewardVideo(this,"");
                break;
            case R.id.ll_beg:
                startActivity(new Intent(GuideBuyActivity.this, BegActivity.class));
                break;
            case R.id.ll_vip:
                MobclickAgent.onEvent(this, "guide_buy_vip");
                Intent intentPayVIP = new Intent(this, MemberVipActivity.class);
                // The VIP screen gets the support number, app identifiers and the
                // SlVideoSDKCallBack class name as a string, because Intent extras carry data
                // rather than object references.
                intentPayVIP.putExtra("kfNumber", ADConstant.KF_NUMBER);
                intentPayVIP.putExtra("user_WxAppid", "YOUR_WX_APP_ID");
                intentPayVIP.putExtra("AuthSDKInfoStr", "YOUR_AUTH_SDK_INFO");
                intentPayVIP.putExtra("clsName", SlVideoSDKCallBack.class.getName());
                startActivity(intentPayVIP);
                break;
            case R.id.back:
                finish();
                break;
                default:break;
        }
    }

}
