/*
 * Stand-in for the Android-SpinKit library, which no registry here serves: a ProgressBar whose
 * colour is its sprite's.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        Drawable drawable = getIndeterminateDrawable();
        if (drawable instanceof Sprite) {
            ((Sprite) drawable).setColor(color);
        }
    }
}
