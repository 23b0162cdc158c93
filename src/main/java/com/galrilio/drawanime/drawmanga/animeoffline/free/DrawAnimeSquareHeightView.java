package com.galrilio.drawanime.drawmanga.animeoffline.free;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout whose width is always its height, so the colour strips show square swatches.
 */
public class DrawAnimeSquareHeightView extends FrameLayout {

    public DrawAnimeSquareHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
