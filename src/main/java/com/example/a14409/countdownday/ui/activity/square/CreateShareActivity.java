/*
 * Lets the user write a square post. Publishing trims the text, stores it through DBUtils and
 * posts updateSquare on the default greenrobot bus so other screens can reload the square, then
 * closes.
 */
package com.example.a14409.countdownday.ui.activity.square;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.db.DBUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Writes a square post: publishing stores it and posts "updateSquare"; an empty post is refused.
 */
public class CreateShareActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_share);
        ((TextView) findViewById(R.id.head_title)).setText("发布分享");
        TextView publish = findViewById(R.id.head_save);
        publish.setText("发布");
        EditText content = findViewById(R.id.et_content);
        findViewById(R.id.finish_head).setOnClickListener(v -> finish());
        publish.setOnClickListener(v -> {
            // The text is trimmed first, so text of only spaces counts as empty, and stored text
            // has no leading or trailing whitespace.
            String text = content.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, "请输入分享内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // The post is stored before the event is sent, so a subscriber that reloads on
            // updateSquare already finds it.
            DBUtils.insertShareInfo(text);
            EventBus.getDefault().post("updateSquare");
            finish();
        });
    }
}
