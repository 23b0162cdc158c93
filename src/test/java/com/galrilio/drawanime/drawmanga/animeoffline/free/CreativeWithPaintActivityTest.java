/*
 * Robolectric tests of the free-drawing screen. The first test draws a stroke on drawCreative in a
 * colour chosen from the palette and a size set on the seek bar, then erases it. The second test
 * drives the save counter, "number_save" in the "pre_draw" preferences. That counter grows by one
 * with each save that goes through, until the fourth press asks for a rating instead of saving.
 * After a yes, the rating is not asked again.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreativeWithPaintActivityTest {
    private CreativeWithPaintActivity activity;
    private View drawing;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(CreativeWithPaintActivity.class).setup().get();
        Touch.idle(100);
        drawing = activity.findViewById(R.id.drawCreative);
    }

    /**
     * A horizontal stroke along y = 100, from x = 40 to x = 160.
     */
    private void stroke() {
        Touch.send(drawing, MotionEvent.ACTION_DOWN, 40, 100);
        Touch.send(drawing, MotionEvent.ACTION_MOVE, 100, 100);
        Touch.send(drawing, MotionEvent.ACTION_UP, 160, 100);
    }

    @Test
    public void strokePaintsInTheChosenColourAndSizeAndTheEraserRemovesIt() {
        View cell = Touch.item((RecyclerView) activity.findViewById(R.id.recyclerViewColor), 3);
        cell.performClick();
        // The colour is read from the clicked cell's background, so the test does not depend on
        // the palette's contents.
        int color = ((ColorDrawable) cell.getBackground()).getColor();
        ((SeekBar) activity.findViewById(R.id.sbSizePaint)).setProgress(30);
        stroke();
        Bitmap painted = Touch.pixels(drawing);
        assertEquals(color, painted.getPixel(100, 100));
        // With a 30-wide stroke centred on y = 100, y = 113 is 13 away and lies inside it, while y
        // = 118 is 18 away and lies outside.
        assertEquals(color, painted.getPixel(100, 113));
        assertEquals(Color.WHITE, painted.getPixel(100, 118));

        activity.findViewById(R.id.imgEraser).performClick();
        stroke();
        assertEquals(Color.WHITE, Touch.pixels(drawing).getPixel(100, 100));
    }

    /**
     * Counts the files in the save folder through displayAllImages, that is, only what the saves
     * wrote.
     */
    private int saved() {
        return new DrawAnimeUtilMethods(activity).displayAllImages().size();
    }

    /** Presses save; returns whether it opened the show-and-share screen. */
    private boolean save() {
        activity.findViewById(R.id.imgSave).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A null intent means nothing was started, which is what happens when the rating dialog
        // takes the place of the save.
        return next != null && next.getComponent().getClassName().equals(ShowAndShareActivity.class.getName());
    }

    @Test
    public void everyFourthSaveAsksForARatingUntilItsYes() {
        SharedPreferences preferences = activity.getSharedPreferences("pre_draw", 0);
        for (int i = 1; i <= 3; i++) {
            assertTrue(save());
            assertEquals(i, preferences.getInt("number_save", 0));
        }
        // The fourth press writes no file (the count stays at 3) and resets the counter to 0.
        assertFalse(save());
        assertEquals(3, saved());
        assertEquals(0, preferences.getInt("number_save", -1));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // "No" closes the dialog and starts nothing.
        rate.findViewById(R.id.tvNoDialog).performClick();
        assertFalse(rate.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        for (int i = 1; i <= 3; i++) {
            assertTrue(save());
        }
        assertFalse(save());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYesDialog).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        for (int i = 1; i <= 5; i++) {
            assertTrue(save());
        }
        // 3 + 3 + 5 = 11: the two presses that showed the dialog wrote nothing, and after the yes,
        // five saves in a row go through without any prompt.
        assertEquals(11, saved());
    }
}
