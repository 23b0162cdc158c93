/*
 * Paints finger strokes onto a white offscreen bitmap that onSizeChanged creates at the view's
 * size. onTouchEvent builds a Path from down, move and up events. onDraw draws the bitmap and then
 * the unfinished path on top of it, and when the finger lifts the path is drawn into the bitmap
 * and cleared. One shared Paint carries the colour and width, so setBrushSize, setColors and
 * setErase affect the stroke in progress as well as later ones. onSizeChanged must run before
 * onDraw or the end of a stroke, because both use the bitmap it makes.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_helper.DrawAnimeHelper;

/**
 * A white drawing surface: each finger stroke is drawn in the current colour and brush size onto
 * the view's own bitmap; erasing strokes paint the white background back.
 */
public class DrawAnimeDrawingView extends View {
    private final Path path = new Path();
    private final Paint paint = new Paint();
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    /**
     * The chosen colour is kept apart from the paint so that turning the eraser off can restore
     * it; it starts as the first entry of DrawAnimeHelper.getLastColor().
     */
    private int color = DrawAnimeHelper.getLastColor()[0];
    private boolean erase;

    public DrawAnimeDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(color);
        // the seek bar's starting progress in layout_creative_with_paint
        paint.setStrokeWidth(20);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change replaces the bitmap with a new white one, so strokes drawn before it
        // are dropped.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.drawColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                bitmapCanvas.drawPath(path, paint);
                path.reset();
                break;
            default:
                // Other actions, such as a second finger or a cancel, are not consumed and leave
                // the path as it is.
                return false;
        }
        invalidate();
        return true;
    }

    public void setBrushSize(int size) {
        paint.setStrokeWidth(size);
    }

    public void setColors(int color) {
        this.color = color;
        // While erasing, the new colour is only stored; the paint stays white until
        // setErase(false) applies it.
        if (!erase) {
            paint.setColor(color);
        }
    }

    public void setErase(boolean erase) {
        this.erase = erase;
        paint.setColor(erase ? Color.WHITE : color);
    }
}
