/*
 * A TextView that always draws with the Roboto Regular font loaded from the app's assets,
 * whichever constructor inflates it.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class RobotoTextView extends AppCompatTextView {
        public RobotoTextView(Context context) {
                super(context);
                typeFace(context);
        }

        public RobotoTextView(Context context,AttributeSet attrs) {
                super(context, attrs);
                typeFace(context);
        }

        public RobotoTextView(Context context,AttributeSet attrs,int defStyle) {
                super(context, attrs, defStyle);
                typeFace(context);
        }

        /**
         * Every constructor calls this, so each instance loads the typeface from
         * "fonts/Roboto-Regular.ttf" again. Typeface.createFromAsset throws if that asset is
         * missing.
         */
        private void typeFace(Context context){
                Typeface type = Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Regular.ttf");
                this.setTypeface(type);
        }
}
