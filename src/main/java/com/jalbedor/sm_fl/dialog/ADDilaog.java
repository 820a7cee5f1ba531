/*
 * Shows a dialog using the layout_flweb_sdk layout, writes the coin text into content and has
 * GDTInterstitialUtils fill the container frame. Each side button calls its OnClick method and
 * then dismisses the dialog.
 */
package com.jalbedor.sm_fl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalbedor.sm_fl.R;
import com.jalbedor.sm_fl.inlate.GDTInterstitialUtils;

/**
 * The page's coin dialog with an ad below the coin text: the left and right buttons go to the caller and
 * close it, the close button only closes it.
 */
public class ADDilaog extends Dialog {
    public interface OnClick {
        void onLeftClick();

        void onRight();
    }

    private final String coinNum;
    private final OnClick onClick;

    public ADDilaog(Context context, String coinNum, int type, OnClick onClick) {
        super(context, R.style.custom_dialog);
        this.coinNum = coinNum;
        this.onClick = onClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_flweb_sdk);
        // Stretches the window to the screen width, while its height follows the content. It comes
        // after setContentView so it applies to the built window.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.content)).setText("恭喜您，获得" + coinNum + "金币");
        GDTInterstitialUtils.initGDT(getContext(), (FrameLayout) findViewById(R.id.container));
        findViewById(R.id.bt_left).setOnClickListener(v -> {
            // Unlike YNDialog, the callback runs before dismiss, so it sees the dialog still
            // showing.
            onClick.onLeftClick();
            dismiss();
        });
        findViewById(R.id.bt_right).setOnClickListener(v -> {
            onClick.onRight();
            dismiss();
        });
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
    }
}
