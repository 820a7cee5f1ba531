/*
 * Shows one square post looked up in the database by the "squareId" long extra: its content, its
 * creation time as yyyy-MM-dd HH:mm, its like count and its like state. The header's save button
 * is hidden and its back control finishes the activity. When the lookup gives null, the screen
 * closes before any field is filled.
 */
package com.example.a14409.countdownday.ui.activity.square;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.db.DBUtils;
import com.example.a14409.countdownday.entity.square.ShareInfo;

/**
 * One square post ("squareId").
 */
public class SquareDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_detail);
        ((TextView) findViewById(R.id.head_title)).setText("分享详情");
        findViewById(R.id.head_save).setVisibility(View.GONE);
        findViewById(R.id.finish_head).setOnClickListener(v -> finish());
        // An intent without "squareId" looks up id -1.
        ShareInfo info = DBUtils.getShareInfo(getIntent().getLongExtra("squareId", -1));
        if (info == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_content)).setText(info.getContent());
        ((TextView) findViewById(R.id.tv_time)).setText(DateFormat.format("yyyy-MM-dd HH:mm", info.getCreateTime()));
        TextView like = findViewById(R.id.tv_like);
        like.setText(String.valueOf(info.getLikeCount()));
        // The selected state follows getIsLike, the same way SquareApdater rows do, so a liked
        // post can be styled differently by the layout.
        like.setSelected(info.getIsLike());
    }
}
