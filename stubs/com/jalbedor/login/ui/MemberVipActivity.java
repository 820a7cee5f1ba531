/*
 * Stand-in for the maker's VIP purchase screen (a billing service that is not rebuilt here): it always
 * answers unpaid and never sets VIP.
 */
package com.jalbedor.login.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MemberVipActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("支付未完成：未开通会员");
        setContentView(text);
        setResult(RESULT_CANCELED);
    }
}
