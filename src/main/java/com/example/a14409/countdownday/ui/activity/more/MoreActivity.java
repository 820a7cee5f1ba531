/*
 * Hosts the settings fragment in a container built in code.
 */
package com.example.a14409.countdownday.ui.activity.more;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.ui.fragment.MoreFragment;

/**
 * The settings page on its own screen.
 */
public class MoreActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        // The container needs an id so the transaction can target it and the fragment can be
        // restored into it.
        content.setId(R.id.content);
        setContentView(content);
        // After a restore, the fragment manager puts the existing fragment back by itself, so
        // replacing it again would create a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new MoreFragment()).commit();
        }
    }
}
