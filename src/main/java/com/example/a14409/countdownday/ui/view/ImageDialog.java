/*
 * Bottom-sheet dialog with three image-source rows and a cancel row; each source row calls one
 * method of the registered ImageInterface, and only cancel dismisses the dialog.
 */
package com.example.a14409.countdownday.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.example.a14409.countdownday.R;

/**
 * Where a new background comes from: the album, the camera or the preset pictures.
 */
public class ImageDialog extends Dialog {
    public interface ImageInterface {
        void onImage();

        void onCamera();

        void onSelected();
    }

    private ImageInterface imageInterface;

    public ImageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Must be called before any source row is tapped; the click lambdas read the field at tap
     * time, so setting it after show() still works.
     */
    public void setImageInterface(ImageInterface imageInterface) {
        this.imageInterface = imageInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image);
        // Pinned to the bottom edge and stretched to full width, with the height fitting the
        // layout.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_album).setOnClickListener(v -> imageInterface.onImage());
        findViewById(R.id.tv_camera).setOnClickListener(v -> imageInterface.onCamera());
        findViewById(R.id.tv_selected).setOnClickListener(v -> imageInterface.onSelected());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
