/*
 * Drives the learn-to-draw flow under Robolectric with native graphics. tapThumbnail builds the
 * lesson list, waits for its adapter, taps one thumbnail in one lesson row and returns the intent
 * for ShowDetailStepActivity. Two tests then build that activity from the intent and check the
 * pager's page, counter and buttons. shownColor samples the picture on screen so a test can tell
 * which image the pager shows. The last test calls DrawAnimeHelper.listImageFiles on the test
 * assets directly.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_helper.DrawAnimeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawAnimeLearnToDrawActivityTest {

    /** Taps thumbnail position of lesson row; returns the intent that opens the lesson. */
    private Intent tapThumbnail(int row, int position) {
        DrawAnimeLearnToDrawActivity activity = Robolectric.buildActivity(DrawAnimeLearnToDrawActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.my_recycler_view);
        // The adapter may not be set yet when setup returns, so the looper is run until it is; ten
        // lesson rows are expected from the test assets.
        Touch.until(() -> rows.getAdapter() != null);
        assertEquals(10, rows.getAdapter().getItemCount());
        // Touch.item scrolls to the row first, because RecyclerView only binds holders for
        // positions that have been laid out.
        RecyclerView thumbnails = Touch.item(rows, row).findViewById(R.id.recycler_view_list);
        Touch.item(thumbnails, position).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each tap's intent
        // can be read only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowDetailStepActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The centre colour of the picture that the pager shows on its current page. */
    private int shownColor(ViewPager pager) {
        // Assumes the pager keeps its pages as children in page order, so the current item's index
        // is also its child index.
        ImageView page = (ImageView) pager.getChildAt(pager.getCurrentItem());
        Drawable picture = Touch.loaded(page);
        // Drawing the picture into a fixed 64 by 64 bitmap and reading the centre pixel (32, 32)
        // gives one colour whatever the picture's real size.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.setBounds(0, 0, 64, 64);
        picture.draw(new Canvas(bitmap));
        return bitmap.getPixel(32, 32);
    }

    @Test
    public void lessonOpensOnTheTappedPictureAndPagesThroughItsFolder() {
        // Row 1, position 1 is the second picture of the hair lesson. The lesson therefore opens
        // on page index 1 of a two-picture folder, which the counter shows as 2/2.
        Intent lesson = tapThumbnail(1, 1);
        assertEquals("StepByStep/level 1/draw hair/step_2.png", lesson.getStringExtra("linkImages"));
        Activity pager = Robolectric.buildActivity(ShowDetailStepActivity.class, lesson).setup().get();
        ViewPager pages = pager.findViewById(R.id.vpImagesStep);
        TextView counter = pager.findViewById(R.id.tvNumberImages);
        assertEquals(1, pages.getCurrentItem());
        assertEquals("2/2", counter.getText().toString());
        // every hair picture is drawn in the second lesson colour
        assertEquals(Color.parseColor("#43a047"), shownColor(pages));
        // Previous moves to index 0 (1/2), Next returns to index 1, and Back finishes the pager
        // activity.
        pager.findViewById(R.id.imgPrevious).performClick();
        assertEquals("1/2", counter.getText().toString());
        pager.findViewById(R.id.imgNext).performClick();
        assertEquals(1, pages.getCurrentItem());
        pager.findViewById(R.id.imgBack).performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void levelTwoThumbnailOpensItsDetailFolder() {
        // In this level-two row the thumbnail position picks a folder rather than a picture:
        // position 1 opens detail/2 at its first page, index 0.
        Intent lesson = tapThumbnail(9, 1);
        Activity pager = Robolectric.buildActivity(ShowDetailStepActivity.class, lesson).setup().get();
        ViewPager pages = pager.findViewById(R.id.vpImagesStep);
        // detail/2 holds three pictures, detail/1 two
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void listImageFilesKeepsOnlyPngAndJpgNames() {
        // Only .png and .jpg names are kept, each prefixed with its folder. A folder with no such
        // files, such as fonts, gives an empty list, not null.
        assertEquals(Arrays.asList("coloring/page_1.png", "coloring/page_2.png"),
                DrawAnimeHelper.listImageFiles(RuntimeEnvironment.getApplication(), "coloring"));
        assertEquals(0, DrawAnimeHelper.listImageFiles(RuntimeEnvironment.getApplication(), "fonts").size());
    }
}
