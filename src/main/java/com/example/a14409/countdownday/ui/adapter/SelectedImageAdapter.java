/*
 * A BaseQuickAdapter that inflates item_selected_image for each string item and has Glide load
 * that string into the row's iv_image.
 */
package com.example.a14409.countdownday.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a14409.countdownday.R;

/**
 * The preset backgrounds, one picture per item URI.
 */
public class SelectedImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectedImageAdapter() {
        super(R.layout.item_selected_image, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.iv_image);
        // A new load into the same ImageView replaces any earlier request on it, so a recycled row
        // does not end up showing the previous picture.
        Glide.with(image).load(item).into(image);
    }
}
