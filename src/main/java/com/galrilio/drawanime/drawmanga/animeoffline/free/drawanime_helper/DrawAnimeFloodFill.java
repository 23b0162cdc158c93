package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_helper;

import android.graphics.Point;

import com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_utils.DrawAnimeMyPoint;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Finds the 4-connected open area (0 cells) of a mask that holds a point, with a queue so that a
 * large area cannot overflow the stack.
 */
public class DrawAnimeFloodFill {

    /**
     * Returns a width-by-height mask with 1 on every cell of the area and 0 elsewhere; each cell
     * taken is also set to 1 in alphaDatas. A point outside the mask or on a line cell gives an
     * all-0 mask.
     */
    public int[][] getPointFill(int[][] alphaDatas, int width, int height, Point point) {
        int[][] result = new int[width][height];
        Queue<DrawAnimeMyPoint> queue = new ArrayDeque<>();
        take(alphaDatas, result, width, height, point.x, point.y, queue);
        while (!queue.isEmpty()) {
            DrawAnimeMyPoint p = queue.poll();
            take(alphaDatas, result, width, height, p.x - 1, p.y, queue);
            take(alphaDatas, result, width, height, p.x + 1, p.y, queue);
            take(alphaDatas, result, width, height, p.x, p.y - 1, queue);
            take(alphaDatas, result, width, height, p.x, p.y + 1, queue);
        }
        return result;
    }

    private void take(int[][] alphaDatas, int[][] result, int width, int height, int x, int y, Queue<DrawAnimeMyPoint> queue) {
        if (x < 0 || y < 0 || x >= width || y >= height || alphaDatas[x][y] != 0) {
            return;
        }
        alphaDatas[x][y] = 1;
        result[x][y] = 1;
        queue.add(new DrawAnimeMyPoint(x, y));
    }
}
