/*
 * Bottom-sheet dialog of three share rows plus cancel, styled by R.style.image_dialog; the caller
 * passes one OnClick that serves all three rows.
 */
package com.example.a14409.countdownday.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.example.a14409.countdownday.R;

/**
 * Share targets: qq, weixin (chat) and friends (timeline). A choice closes the dialog and goes to onClick.
 */
public class ShareDialgo extends Dialog {
    public interface OnClick {
        void onClick(View v);
    }

    private final OnClick onClick;

    public ShareDialgo(Context context, OnClick onClick) {
        super(context, R.style.image_dialog);
        this.onClick = onClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same handler is attached to each row, so onClick must tell the targets apart by
        // v.getId().
        for (int id : new int[]{R.id.qq, R.id.weixin, R.id.friends}) {
            findViewById(id).setOnClickListener(v -> {
                // Dismissed before the callback runs, so whatever the callback opens is not
                // covered by this dialog.
                dismiss();
                onClick.onClick(v);
            });
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
