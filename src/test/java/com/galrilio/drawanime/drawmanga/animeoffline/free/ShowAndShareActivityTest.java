/*
 * Saves the blank paint canvas through DrawAnimeUtilMethods.saveImage and opens
 * ShowAndShareActivity on that path. The Facebook and Instagram buttons must each send an
 * ACTION_SEND intent aimed at that app's package. The more button must wrap a send intent in a
 * chooser. In all three cases the picture goes out as a content URI, not a file path.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowAndShareActivityTest {

    @Test
    public void sharesSendThePictureToOtherApps() {
        Activity painting = Robolectric.buildActivity(CreativeWithPaintActivity.class).setup().get();
        // Runs 100 ms of queued main-looper work before the drawing view is saved.
        Touch.idle(100);
        String path = new DrawAnimeUtilMethods(painting).saveImage(painting, painting.findViewById(R.id.drawCreative), "creative_");
        Activity show = Robolectric.buildActivity(ShowAndShareActivity.class, new Intent().putExtra("Link", path)).setup().get();

        // The buttons and apps arrays pair by index, so both must keep the same order.
        int[] buttons = {R.id.imgShareFacebook, R.id.imgShareInsta};
        String[] apps = {"com.facebook.katana", "com.instagram.android"};
        for (int i = 0; i < buttons.length; i++) {
            show.findViewById(buttons[i]).performClick();
            Intent send = shadowOf(show).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(apps[i], send.getPackage());
            assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        }
        show.findViewById(R.id.imgShareMore).performClick();
        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT, so the stream URI is
        // checked on that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
}
