/*
 * A text view that always draws its text in the Harlow Solid Italic font from the app's assets.
 * Every constructor applies the font after the superclass setup, whether the view is created in
 * code or inflated from XML.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DrawAnimeHarlowTextView extends AppCompatTextView {

    public DrawAnimeHarlowTextView(Context context) {
        super(context);
        typeFace(context);
    }

    public DrawAnimeHarlowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        typeFace(context);
    }

    public DrawAnimeHarlowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        typeFace(context);
    }

    private void typeFace(Context context){
        // Each new view loads a fresh Typeface from the asset file.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Harlow Solid Italic Italic.ttf"));
    }
}
