package com.galrilio.drawanime.drawmanga.animeoffline.free;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture fitted and centred at zoom 1, zooms with a pinch up to
 * setMaxZoom (1 unless set, so no zoom) and moves a zoomed picture with a drag. A listener set
 * with setOnTouchListener still gets every touch event after the view's own handling.
 */
public class DrawAnimeTouchImageView extends ImageView {

    /** Width that the shown picture takes on screen at zoom 1. */
    public static float drawableWidthForDeviceRelated;

    private final Matrix matrix = new Matrix();
    private float baseScale = 1f, zoom = 1f, maxZoom = 1f;
    private float transX, transY, lastX, lastY;
    private boolean dragStart;
    private ScaleGestureDetector scaleDetector;
    private OnTouchListener userTouchListener;

    public DrawAnimeTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newZoom = Math.max(1f, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                float factor = newZoom / zoom;
                transX = detector.getFocusX() - (detector.getFocusX() - transX) * factor;
                transY = detector.getFocusY() - (detector.getFocusY() - transY) * factor;
                zoom = newZoom;
                fitImage();
                return true;
            }
        });
        super.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                scaleDetector.onTouchEvent(event);
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
                    dragStart = true;
                } else if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    if (!dragStart) {
                        transX += event.getX() - lastX;
                        transY += event.getY() - lastY;
                        fitImage();
                    }
                    dragStart = false;
                }
                lastX = event.getX();
                lastY = event.getY();
                if (userTouchListener != null) {
                    userTouchListener.onTouch(view, event);
                }
                return true;
            }
        });
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        userTouchListener = listener;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Recomputes the zoom-1 fit, keeps the picture inside the view (centred along a side that it
     * does not fill) and applies the matrix.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (scaleDetector == null || drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth(), dh = drawable.getIntrinsicHeight();
        baseScale = Math.min(getWidth() / (float) dw, getHeight() / (float) dh);
        drawableWidthForDeviceRelated = dw * baseScale;
        float scale = baseScale * zoom;
        transX = clamp(transX, getWidth(), dw * scale);
        transY = clamp(transY, getHeight(), dh * scale);
        matrix.setScale(scale, scale);
        matrix.postTranslate(transX, transY);
        setImageMatrix(matrix);
    }

    private static float clamp(float trans, float viewSize, float imageSize) {
        if (imageSize <= viewSize) {
            return (viewSize - imageSize) / 2;
        }
        return Math.min(0, Math.max(viewSize - imageSize, trans));
    }

    /**
     * The touch point in the zoom-1 picture (0 at its top left, drawableWidthForDeviceRelated
     * wide); with clipToBitmap, kept half a picture pixel inside its edges.
     */
    public PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
        PointF point = new PointF((x - transX) / zoom, (y - transY) / zoom);
        Drawable drawable = getDrawable();
        if (clipToBitmap && drawable != null) {
            float half = baseScale / 2;
            point.x = Math.max(0, Math.min(drawable.getIntrinsicWidth() * baseScale - half, point.x));
            point.y = Math.max(0, Math.min(drawable.getIntrinsicHeight() * baseScale - half, point.y));
        }
        return point;
    }
}
