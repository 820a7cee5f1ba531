/*
 * Works as a go-between with no layout of its own. onCreate launches the system content picker for
 * images, and onActivityResult passes the chosen URI back as a string, then closes whether or not
 * anything was picked.
 */
package com.example.a14409.countdownday.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a14409.countdownday.utils.ConstantCode;
import com.example.a14409.countdownday.utils.SmToast;

/**
 * Picks an album image through the system picker and returns its URI under
 * ConstantCode.IMAGE_RESULE_STRING with result code IMAGE_RESULE_CODE.
 */
public class ImageSelectActivity extends AppCompatActivity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation. After a restore, the picker launched earlier is still
        // pending, and launching again would open a second one.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
            } catch (ActivityNotFoundException e) {
                SmToast.toast("没有可用的相册");
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or an empty pick sets no result, so the caller sees RESULT_CANCELED rather than
        // IMAGE_RESULE_CODE.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            setResult(ConstantCode.IMAGE_RESULE_CODE, new Intent().putExtra(ConstantCode.IMAGE_RESULE_STRING, data.getData().toString()));
        }
        finish();
    }
}
