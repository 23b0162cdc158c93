/*
 * Helpers that drive Robolectric's paused main looper and build touch events for the screen tests.
 * idle advances the fake clock and runs whatever comes due. until alternates a real sleep, which
 * lets background threads progress, with idle, which runs the results they post to the main
 * thread; loaded and item are built on these two. send, tap and pinch dispatch MotionEvents
 * straight to a view, and pixels renders a view into a bitmap.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Touches and waits that the screen tests share. */
final class Touch {
    private Touch() {
    }

    static void idle(long millis) {
        // The clock is fake, so this takes no real time; tasks posted for later than millis stay
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until work on a background thread (AsyncTask, Glide) has shown. */
    static void until(BooleanSupplier done) {
        try {
            // Runs at most 250 rounds of a 20 ms sleep plus 20 ms of looper time, about five
            // seconds of each. If the condition is still false the loop just ends without failing,
            // so the caller's next assert reports it.
            for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
                Thread.sleep(20);
                idle(20);
            }
        } catch (InterruptedException e) {
            // Turns an interrupt into a test failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    static Drawable loaded(ImageView view) {
        until(() -> view.getDrawable() != null);
        return view.getDrawable();
    }

    static void send(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(View view, float x, float y) {
        send(view, MotionEvent.ACTION_DOWN, x, y);
        send(view, MotionEvent.ACTION_UP, x, y);
    }

    /** Two fingers on a horizontal line through (cx, cy), spreading from one span to another. */
    static void pinch(View view, float cx, float cy, float fromSpan, float toSpan) {
        long now = SystemClock.uptimeMillis();
        int steps = 6;
        for (int i = 0; i <= steps + 1; i++) {
            // Finger spread for step i. Steps 0 to 6 move evenly from fromSpan to toSpan, and the
            // extra step 7 keeps toSpan; for example, 100 to 400 gives 100, 150, 200 up to 400.
            float span = fromSpan + (toSpan - fromSpan) * Math.min(i, steps) / steps;
            // Step 0 puts down the second pointer (index 1), steps 1 to 6 move both pointers, and
            // step 7 cancels the gesture instead of lifting the fingers.
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : i <= steps ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_CANCEL;
            if (i == 0) {
                // The first finger goes down alone at the left pointer's place, so the view sees a
                // gesture start before the second pointer arrives.
                send(view, MotionEvent.ACTION_DOWN, cx - span / 2, cy);
            }
            MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
            for (int p = 0; p < 2; p++) {
                properties[p] = new MotionEvent.PointerProperties();
                properties[p].id = p;
                properties[p].toolType = MotionEvent.TOOL_TYPE_FINGER;
                coords[p] = new MotionEvent.PointerCoords();
                coords[p].x = cx + (p == 0 ? -span : span) / 2;
                coords[p].y = cy;
                coords[p].pressure = 1;
                coords[p].size = 1;
            }
            // All events share one down time, and their event times advance by 20 ms per step.
            MotionEvent event = MotionEvent.obtain(now, now + 20 * i, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    static Bitmap pixels(View view) {
        // Needs a laid-out view, because createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(100);
        // Throws NullPointerException if the holder is still not bound after 100 ms of looper
        // time.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
