/*
 * Tests DrawAnimeFloodFill.getPointFill on a small hand-made mask in which 1 marks a line or taken
 * cell. The result is a new mask holding only the filled cells, and the input mask gets those
 * cells marked too. A point off the picture or on a line gives an all-zero result.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawAnimeFloodFillTest {

    /** A 7 by 5 mask, indexed [x][y], with a closed box of line cells from (1,1) to (4,3). */
    private static int[][] boxMask() {
        int[][] mask = new int[7][5];
        for (int x = 1; x <= 4; x++) {
            mask[x][1] = 1;
            mask[x][3] = 1;
        }
        mask[1][2] = 1;
        mask[4][2] = 1;
        return mask;
    }

    private static int count(int[][] mask) {
        int n = 0;
        for (int[] column : mask) {
            for (int cell : column) {
                n += cell;
            }
        }
        return n;
    }

    @Test
    public void fillKeepsToItsAreaAndMarksItTaken() {
        int[][] mask = boxMask();
        // Inside the box only (2,2) and (3,2) are open, so the fill has two cells.
        int[][] inside = new DrawAnimeFloodFill().getPointFill(mask, 7, 5, new Point(2, 2));
        assertEquals(2, count(inside));
        assertEquals(1, inside[2][2]);
        assertEquals(1, inside[3][2]);
        assertEquals(1, mask[3][2]);

        int[][] outside = new DrawAnimeFloodFill().getPointFill(boxMask(), 7, 5, new Point(0, 0));
        // From the corner the fill covers every cell except the ten line cells and the two
        // enclosed ones: 35 - 10 - 2 = 23.
        assertEquals(35 - 10 - 2, count(outside));
        assertEquals(0, outside[2][2]);
        assertEquals(1, outside[6][4]);
    }

    @Test
    public void pointOffThePictureOrOnALineGivesAnEmptyMask() {
        int[][] empty = new int[7][5];
        DrawAnimeFloodFill floodFill = new DrawAnimeFloodFill();
        assertArrayEquals(empty, floodFill.getPointFill(boxMask(), 7, 5, new Point(1, 2)));
        // (7, 2) is one past the last column and (2, -1) is above the first row, so both fall
        // outside the 7 by 5 mask.
        assertArrayEquals(empty, floodFill.getPointFill(boxMask(), 7, 5, new Point(7, 2)));
        assertArrayEquals(empty, floodFill.getPointFill(boxMask(), 7, 5, new Point(2, -1)));
    }
}
