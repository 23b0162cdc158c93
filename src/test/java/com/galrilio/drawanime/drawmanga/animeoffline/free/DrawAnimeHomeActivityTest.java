/*
 * Checks that each of the five home-screen buttons starts its own screen. It builds the home
 * activity under Robolectric, clicks each button in turn and compares the class of the next
 * started activity with the expected class.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawAnimeHomeActivityTest {

    @Test
    public void eachButtonOpensItsSection() {
        Activity home = Robolectric.buildActivity(DrawAnimeHomeActivity.class).setup().get();
        int[] buttons = {R.id.btnLearnToDraw, R.id.btnColoring, R.id.btnCreative, R.id.btnMyCreative, R.id.btnMandala};
        Class<?>[] screens = {DrawAnimeLearnToDrawActivity.class, ShowImagesToColoringActivity.class,
                CreativeWithPaintActivity.class, MyCreativeActivity.class, DrawAnimeActivityListImage.class};
        // The buttons and screens arrays pair by index, so a new button needs its screen at the
        // same position in the other array.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
