/*
 * Stand-in for the Android-SpinKit library, which no registry here serves: gives the sprite of a
 * style.
 */
package com.github.ybq.android.spinkit;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpriteFactory {
    public static Sprite create(Style style) {
        return new Sprite();
    }
}
