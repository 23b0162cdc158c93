/*
 * Turns an ImageView into a two-state toggle by swapping between two image resources. A tap either
 * toggles the state itself or, once a listener is set, hands the tap to that listener.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_object;

import android.view.View;
import android.widget.ImageView;

public class DrawAnimeImageViewOption {
    ImageView imageView;
    boolean checked = false;
    int enableId, disableId;

    /**
     * The constructor takes disableId before enableId. It starts unchecked, so the disabled image
     * shows right away.
     */
    public DrawAnimeImageViewOption(ImageView imageView, int disableId, int enableId) {
        this.imageView = imageView;
        this.enableId = enableId;
        this.disableId = disableId;
        setChecked(false);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A registered listener replaces the built-in toggle, so the listener must call
                // setChecked itself if the state should change.
                if (onClickListener != null) {
                    onClickListener.onClick(DrawAnimeImageViewOption.this);
                } else {
                    setChecked(!isChecked());
                }
            }
        });
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        imageView.setImageResource(checked ? enableId : disableId);
    }

    public boolean isChecked() {
        return checked;
    }

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(DrawAnimeImageViewOption drawViewOption);
    }
}
