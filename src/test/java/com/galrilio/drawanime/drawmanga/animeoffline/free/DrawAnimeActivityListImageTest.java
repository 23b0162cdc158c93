/*
 * Opens the mandala list and expects two entries. Clicking the image of entry 1 must start
 * ActivityMain with the "image" extra set to the second page's asset path.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawAnimeActivityListImageTest {

    @Test
    public void tapOnAPageOpensThePainterOnIt() {
        DrawAnimeActivityListImage activity = Robolectric.buildActivity(DrawAnimeActivityListImage.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleViewImage);
        assertEquals(2, list.getAdapter().getItemCount());
        Touch.item(list, 1).findViewById(R.id.imageView).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        assertEquals("mandala/page_2.png", next.getStringExtra("image"));
    }
}
