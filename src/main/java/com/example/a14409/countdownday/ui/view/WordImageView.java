/*
 * Draws the content description centred over the image and picks black or white text from the
 * brightness of a plain colour background.
 */
package com.example.a14409.countdownday.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image button of the placeholder art: its solid colour with its content description written on it,
 * dark on light colours and white on dark ones.
 */
public class WordImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Measured in scaled pixels, so the text follows the user's font-size setting.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word == null) {
            return;
        }
        int color = getBackground() instanceof ColorDrawable ? ((ColorDrawable) getBackground()).getColor() : Color.DKGRAY;
        // Weighted brightness from 0 to 255. Pure white gives 255 and gets black text; pure red
        // gives about 76 and gets white text.
        double light = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        paint.setColor(light > 160 ? Color.BLACK : Color.WHITE);
        // ascent is negative. With height 100, ascent -30 and descent 8, the baseline sits at (100
        // - 8 + 30) / 2 = 61, which centres the glyphs.
        canvas.drawText(word.toString(), getWidth() / 2f, (getHeight() - paint.descent() - paint.ascent()) / 2f, paint);
    }
}
