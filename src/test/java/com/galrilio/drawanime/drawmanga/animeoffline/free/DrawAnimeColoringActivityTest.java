/*
 * Robolectric tests of the colouring screen, opened on "coloring/page_1.png". They cover filling
 * by tap, taps through zoom and drag, adding a colour from the wheel, the undo limit, clear and
 * save. A last test checks that the content stays hidden until the line mask is built. Setup makes
 * AsyncTasks run at once on the calling thread, so the mask exists before any tap. page() reads
 * the drawable's bitmap, where 0 means blank.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;
import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_adapter.DrawAnimeAdapterListColor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawAnimeColoringActivityTest {
    private static final int RED = Color.parseColor("#ff2121");
    private DrawAnimeColoringActivity activity;
    private DrawAnimeTouchImageView image;

    @Before
    public void openRingPage() {
        // the line mask is built by an AsyncTask: build it before the first tap
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // This screen takes its page under "link", not the painter's "image".
        Intent intent = new Intent().putExtra("link", "coloring/page_1.png");
        activity = Robolectric.buildActivity(DrawAnimeColoringActivity.class, intent).setup().get();
        Touch.idle(4500);
        image = activity.findViewById(R.id.imgColoring);
    }

    private Bitmap page() {
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** Taps where the shown picture has bitmap pixel (px, py). */
    private void tapPixel(float px, float py) {
        // Adding 0.5 aims at the pixel's centre. Mapping through the current image matrix turns
        // bitmap coordinates into view coordinates, so the tap hits the same pixel at any zoom or
        // offset.
        float[] point = {px + 0.5f, py + 0.5f};
        image.getImageMatrix().mapPoints(point);
        Touch.tap(image, point[0], point[1]);
    }

    @Test
    public void tapFillsTheAreaUnderIt() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rltContent).getVisibility());
        tapPixel(100, 100);
        assertEquals(RED, page().getPixel(100, 100));
        assertEquals(RED, page().getPixel(60, 100));
        assertEquals(0, page().getPixel(5, 5));
    }

    @Test
    public void tapMapsThroughZoomAndDrag() {
        // Pinches to zoom in. In the drag that follows, the view treats the first MOVE after DOWN
        // only as the start of a drag, so the 10-pixel step to (190, 190) moves nothing; the step
        // to (60, 60) shifts the picture by -130 on each axis, within the limits that keep it
        // inside the view.
        Touch.pinch(image, image.getWidth() / 2f, image.getHeight() / 2f, 180, 300);
        Touch.send(image, MotionEvent.ACTION_DOWN, 200, 200);
        Touch.send(image, MotionEvent.ACTION_MOVE, 190, 190);
        Touch.send(image, MotionEvent.ACTION_MOVE, 60, 60);
        // CANCEL ends the gesture without an UP.
        Touch.send(image, MotionEvent.ACTION_CANCEL, 60, 60);
        float[] scale = new float[9];
        image.getImageMatrix().getValues(scale);
        // scale[0] is the matrix's x scale. It must exceed 1.2 times the ratio of the view width
        // to 200, which shows that the pinch actually zoomed.
        assertTrue(scale[0] > 1.2f * image.getWidth() / 200f);
        // inside the ring: read at the wrong zoom or drag, the tap lands outside it
        tapPixel(140, 70);
        assertEquals(RED, page().getPixel(100, 100));
        assertEquals(0, page().getPixel(5, 5));
    }

    private int cellColor(RecyclerView palette, int position) {
        return ((ColorDrawable) Touch.item(palette, position).getBackground()).getColor();
    }

    /**
     * Clicks the last palette cell to open the colour wheel dialog, then taps the picker at
     * fraction y of its height, so y = 1 and y = 0 pick different colours.
     */
    private ColorPickerView openWheel(RecyclerView palette, float y) {
        Touch.item(palette, palette.getAdapter().getItemCount() - 1).performClick();
        Touch.idle(100);
        ColorPickerView picker = (ColorPickerView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        Touch.tap(picker, picker.getWidth() / 2f, y * picker.getHeight());
        return picker;
    }

    @Test
    public void wheelOkAddsThePickBeforeTheLastCellAndCancelChangesNothing() {
        RecyclerView palette = activity.findViewById(R.id.recycleViewColor);
        DrawAnimeAdapterListColor adapter = (DrawAnimeAdapterListColor) palette.getAdapter();
        int last = adapter.getItemCount() - 1;
        int second = cellColor(palette, 1);
        int picked = openWheel(palette, 1).getSelectedColor();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The palette keeps its length: the old cell 1 is now cell 0, so the first colour was
        // dropped, and the pick lands just before the last cell and becomes the selected one. With
        // 10 cells (last = 9), the pick sits at index 8.
        assertEquals(picked, cellColor(palette, last - 1));
        assertEquals(second, cellColor(palette, 0));
        assertEquals(last - 1, adapter.getIndex());
        // The last cell stays the white one that opens the wheel.
        assertEquals(Color.WHITE, cellColor(palette, last));

        int other = openWheel(palette, 0).getSelectedColor();
        assertNotEquals(picked, other);
        // Cancel leaves the palette and the selection as they were, so the next fill still uses
        // the first pick.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(picked, cellColor(palette, last - 1));
        tapPixel(100, 100);
        assertEquals(picked, page().getPixel(100, 100));
    }

    @Test
    public void undoWalksBackFifteenFillsAndClearReloadsThePage() {
        RecyclerView palette = activity.findViewById(R.id.recycleViewColor);
        int[] colors = {cellColor(palette, 0), cellColor(palette, 1)};
        // Fill n uses cell n % 2, so fill 1 uses colors[1] and fill 2 uses colors[0].
        for (int fill = 1; fill <= 20; fill++) {
            Touch.item(palette, fill % 2).performClick();
            tapPixel(100, 100);
        }
        for (int undo = 1; undo <= 16; undo++) {
            activity.findViewById(R.id.imgUndo).performClick();
            // each undo shows the page after fill 20 - undo; only fills 6 to 20 are kept
            assertEquals(colors[Math.max(6, 20 - undo) % 2], page().getPixel(100, 100));
        }
        activity.findViewById(R.id.imgClear).performClick();
        // Clear reloads the page, so the filled area is blank again.
        assertEquals(0, page().getPixel(100, 100));
    }

    @Test
    public void saveKeepsThePageAsShownAfterUndoingEverythingOrClearing() {
        tapPixel(100, 100);
        activity.findViewById(R.id.imgUndo).performClick();
        activity.findViewById(R.id.imgUndo).performClick();
        // Two undos after a single fill go back past the start; the save keeps the page blank.
        activity.findViewById(R.id.imageViewSave).performClick();
        assertEquals(0, page().getPixel(100, 100));

        tapPixel(100, 100);
        activity.findViewById(R.id.imgClear).performClick();
        activity.findViewById(R.id.imageViewSave).performClick();
        // After clear and save the screen still fills: the tap at (5, 5) turns red, while (100,
        // 100) stays cleared.
        tapPixel(5, 5);
        assertEquals(RED, page().getPixel(5, 5));
        assertEquals(0, page().getPixel(100, 100));
    }

    @Test
    public void pageShowsOnlyOnceTheLineMaskIsBuilt() {
        List<Runnable> maskTask = new ArrayList<>();
        // Tasks are only collected here, not run, so the mask is not built until the list is run
        // by hand.
        ShadowPausedAsyncTask.overrideExecutor(maskTask::add);
        Intent intent = new Intent().putExtra("link", "coloring/page_1.png");
        DrawAnimeColoringActivity slow = Robolectric.buildActivity(DrawAnimeColoringActivity.class, intent).setup().get();
        Touch.idle(4500);
        assertEquals(View.GONE, slow.findViewById(R.id.rltContent).getVisibility());
        maskTask.forEach(Runnable::run);
        Touch.idle(100);
        assertEquals(View.VISIBLE, slow.findViewById(R.id.rltContent).getVisibility());
    }
}
