/*
 * A mutable integer x/y pair. The constructor sets both public fields, and callers may change them
 * directly afterwards.
 */
package com.galrilio.drawanime.drawmanga.animeoffline.free.drawanime_utils;

public class DrawAnimeMyPoint {
    public int x;
    public int y;

    public DrawAnimeMyPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
