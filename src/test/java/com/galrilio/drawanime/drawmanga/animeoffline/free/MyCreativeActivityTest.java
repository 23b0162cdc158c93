/*
 * Follows pictures from saving to the gallery. It saves one coloured page and one free painting,
 * then checks that MyCreativeActivity lists both. Tapping the second grid item must open
 * ShowDetailMyCreativeActivity on that picture, and ShowAndShareActivity must load the painted
 * file. save presses a screen's save button and returns the path that screen passes on as the Link
 * extra, which the later steps reuse.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreativeActivityTest {

    /** Presses the screen's save button; returns the path handed to the show-and-share screen. */
    private String save(Activity screen, int saveButton) {
        screen.findViewById(saveButton).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowAndShareActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("Link");
    }

    @Test
    public void savedPicturesAreListedAndPagedThrough() {
        Intent page = new Intent().putExtra("link", "coloring/page_1.png");
        Activity coloring = Robolectric.buildActivity(DrawAnimeColoringActivity.class, page).setup().get();
        // Advances the fake clock by 4.5 seconds first, so delayed work posted by the coloring
        // screen comes due before the visibility wait below.
        Touch.idle(4500);
        // the page shows once its line mask, built on a background thread, is done
        Touch.until(() -> coloring.findViewById(R.id.rltContent).getVisibility() == View.VISIBLE);
        String colored = save(coloring, R.id.imageViewSave);
        // Runs 50 ms of queued main-looper work before the second screen is built and saved.
        Touch.idle(50);
        String painted = save(Robolectric.buildActivity(CreativeWithPaintActivity.class).setup().get(), R.id.imgSave);

        MyCreativeActivity gallery = Robolectric.buildActivity(MyCreativeActivity.class).setup().get();
        GridView grid = gallery.findViewById(R.id.grvImages);
        // The grid's children appear only after background work, so the test waits until both
        // saved pictures have views.
        Touch.until(() -> grid.getChildCount() == 2);
        assertEquals(2, grid.getAdapter().getCount());
        assertNotNull(Touch.loaded((ImageView) grid.getChildAt(1).findViewById(R.id.imgMyCreative)));
        // The assert below shows that index 1 holds the earlier save, the coloured page; the
        // painting saved second sits at index 0.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent detail = shadowOf(gallery).getNextStartedActivity();
        assertEquals(colored, detail.getStringExtra("linkImages"));

        Activity pager = Robolectric.buildActivity(ShowDetailMyCreativeActivity.class, detail).setup().get();
        ViewPager images = pager.findViewById(R.id.vpImagesStep);
        TextView counter = pager.findViewById(R.id.tvNumberImages);
        // The detail pager opens on the tapped picture, index 1 of two, shown as 2/2. Previous and
        // Next then step between the two pictures and update the counter.
        assertEquals(1, images.getCurrentItem());
        assertEquals("2/2", counter.getText().toString());
        pager.findViewById(R.id.imgPrevious).performClick();
        assertEquals("1/2", counter.getText().toString());
        pager.findViewById(R.id.imgNext).performClick();
        assertEquals("2/2", counter.getText().toString());

        Activity show = Robolectric.buildActivity(ShowAndShareActivity.class, new Intent().putExtra("Link", painted)).setup().get();
        assertNotNull(Touch.loaded((ImageView) show.findViewById(R.id.imgPhotoShow)));
    }
}
