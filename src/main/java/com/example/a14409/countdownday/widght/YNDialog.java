/*
 * Shows a dialog using the custom_dialog style and the dialog_yn layout, with an optional title
 * above the message. The caller passes the message and an OnClick, may chain setTitle before
 * showing, and gets one callback per button press. onCreate reads the title only when the dialog
 * is first built, so setTitle has to come before show.
 */
package com.example.a14409.countdownday.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.a14409.countdownday.R;

/**
 * A yes/no question. Either button closes it, then calls onY or onN.
 */
public class YNDialog extends Dialog {
    public interface OnClick {
        void onY();

        void onN();
    }

    private final String message;
    private final OnClick onClick;
    private String title;

    public YNDialog(Context context, String message, OnClick onClick) {
        super(context, R.style.custom_dialog);
        this.message = message;
        this.onClick = onClick;
    }

    /**
     * Overloads Dialog's title setter with a String version that only stores the text and returns
     * this for chaining. It changes nothing once onCreate has run.
     */
    public YNDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yn);
        TextView titleView = findViewById(R.id.tv_title);
        // A null title hides the view, and setText(null) on the next line leaves it empty.
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        ((TextView) findViewById(R.id.tv_msg)).setText(message);
        findViewById(R.id.btn_y).setOnClickListener(v -> {
            // dismiss runs before the callback, so a callback that opens another dialog or
            // finishes the activity does so with this one already closed.
            dismiss();
            onClick.onY();
        });
        findViewById(R.id.btn_n).setOnClickListener(v -> {
            dismiss();
            onClick.onN();
        });
    }
}
