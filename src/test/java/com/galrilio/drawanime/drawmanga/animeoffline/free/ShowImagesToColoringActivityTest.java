/*
 * Checks the coloring picker. Once the grid has views for both fixture pages, tapping position 1
 * must start DrawAnimeColoringActivity with that page's asset path, coloring/page_2.png, in the
 * link extra.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowImagesToColoringActivityTest {

    @Test
    public void tapOnAPageOpensTheColoringScreenOnIt() {
        ShowImagesToColoringActivity activity = Robolectric.buildActivity(ShowImagesToColoringActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grvImagesColoring);
        // Grid children appear after background loading, so the looper is run until both exist;
        // performItemClick needs a real child view to click.
        Touch.until(() -> grid.getChildCount() == 2);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrawAnimeColoringActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("coloring/page_2.png", next.getStringExtra("link"));
    }
}
