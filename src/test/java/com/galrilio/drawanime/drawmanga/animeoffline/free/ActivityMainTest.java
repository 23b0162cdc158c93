/*
 * Robolectric tests of the painter screen ActivityMain, opened on the page "mandala/page_1.png".
 * Each test touches demoView and then reads pixels from the bitmap behind its drawable, so the
 * checks apply to the page image itself, not to what is on screen. Taps fill in RED without any
 * colour being chosen first, and a pixel value of 0 means the page is still blank there. Native
 * graphics mode makes the drawing actually reach the bitmaps.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityMainTest {
    private static final int RED = Color.parseColor("#ff2121");
    private ActivityMain activity;
    private ImageView demoView;

    @Before
    public void openRingPage() {
        // The "image" extra names the asset page to open; DrawAnimeActivityListImageTest expects
        // the list screen to send the same key.
        Intent intent = new Intent().putExtra("image", "mandala/page_1.png");
        activity = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
        Touch.idle(100);
        demoView = activity.findViewById(R.id.demoView);
    }

    private Bitmap page() {
        return ((BitmapDrawable) demoView.getDrawable()).getBitmap();
    }

    /**
     * Every stroke starts at (100, 100), inside the area the fill test colours, and ends at (x,
     * y).
     */
    private void drag(float x, float y) {
        Touch.send(demoView, MotionEvent.ACTION_DOWN, 100, 100);
        Touch.send(demoView, MotionEvent.ACTION_MOVE, x, y);
        Touch.send(demoView, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void fillColoursTheAreaUnderTheFinger() {
        Touch.tap(demoView, 100, 100);
        assertEquals(RED, page().getPixel(100, 100));
        // (60, 100) lies in the same open area as the tap and is coloured, while (5, 5) lies
        // outside it and stays blank.
        assertEquals(RED, page().getPixel(60, 100));
        assertEquals(0, page().getPixel(5, 5));
    }

    @Test
    public void fillMapsTheTouchThroughTheFittedPicture() {
        // Filling the parent makes the view larger than the picture, so the image matrix is no
        // longer the identity.
        demoView.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        Touch.idle(100);
        float[] point = {100.5f, 100.5f};
        // Maps the centre of bitmap pixel (100, 100) to view coordinates. The assertNotEquals with
        // a delta of 1 checks that the mapping really moved the point; otherwise a tap that
        // skipped the mapping would pass too.
        demoView.getImageMatrix().mapPoints(point);
        assertNotEquals(100.5f, point[0], 1f);
        Touch.tap(demoView, point[0], point[1]);
        assertEquals(RED, page().getPixel(100, 100));
        assertEquals(0, page().getPixel(5, 5));
    }

    @Test
    public void paintBrushKeepsToTheTouchedAreaInItsSizeAndShape() {
        activity.findViewById(R.id.imageViewPaint).performClick();
        ((SeekBar) activity.findViewById(R.id.seekBarSize)).setProgress(20);
        // a box 30 wide across the ring's top: outside the ring stays blank
        drag(100, 50);
        assertEquals(0, page().getPixel(100, 100));
        assertEquals(RED, page().getPixel(100, 60));
        assertEquals(RED, page().getPixel(86, 63));
        assertEquals(0, page().getPixel(100, 36));

        // Switches the brush shape, with size 20 still set. (114, 120) is 14 from the stroke end
        // and is painted. (112, 132) is within 15 on both axes, so the 30-wide box would cover it,
        // but it lies about 17 away, so a round brush of that width leaves it blank.
        activity.findViewById(R.id.imageViewRectCircle).performClick();
        drag(100, 120);
        assertEquals(RED, page().getPixel(114, 120));
        assertEquals(0, page().getPixel(112, 132));

        // Paint full keeps to every open cell, across the ring but not over it
        activity.findViewById(R.id.imageViewPaintFull).performClick();
        drag(100, 50);
        assertEquals(RED, page().getPixel(100, 36));
        // The line pixel at (100, 42) keeps its colour, while (100, 36) beyond it is filled.
        assertEquals(Color.rgb(33, 33, 33), page().getPixel(100, 42));
    }

    @Test
    public void clearBringsTheBlankPageBackAndSaveOpensShowAndShare() {
        Touch.tap(demoView, 100, 100);
        activity.findViewById(R.id.imageViewClear).performClick();
        assertEquals(0, page().getPixel(100, 100));
        // After the clear, a tap at (5, 5) gives the saved picture a known red point.
        Touch.tap(demoView, 5, 5);

        activity.findViewById(R.id.imageViewSave).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowAndShareActivity.class.getName(), next.getComponent().getClassName());
        // The "Link" extra carries the path of the saved file.
        File saved = new File(next.getStringExtra("Link"));
        assertTrue(saved.getName().startsWith("coloring_"));
        Bitmap picture = android.graphics.BitmapFactory.decodeFile(saved.getPath());
        assertEquals(RED, picture.getPixel(5, 5));
        // (100, 100) was cleared before the save, so it must not be red.
        assertNotEquals(RED, picture.getPixel(100, 100));
    }
}
