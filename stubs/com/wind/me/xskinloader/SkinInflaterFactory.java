/* Replacement for XSkinLoader's inflater factory (not served): hands every view creation to AppCompat; no skin switching. */
package com.wind.me.xskinloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

public class SkinInflaterFactory {
    /**
     * Views made here are never recorded for skinning, so no later skin change reaches them,
     * whereas XSkinLoader's factory collects each view's skin attributes.
     */
    public static void setFactory(AppCompatActivity activity) {
        LayoutInflaterCompat.setFactory2(activity.getLayoutInflater(), new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                return activity.getDelegate().createView(parent, name, context, attrs);
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return onCreateView(null, name, context, attrs);
            }
        });
    }
}
