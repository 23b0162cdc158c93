/*
 * Stand-in for the Android-SpinKit library, which no registry here serves: the spinner styles,
 * numbered; this stand-in draws each as the same plain disc.
 */
package com.github.ybq.android.spinkit;

public enum Style {
    STYLE_0, STYLE_1, STYLE_2, STYLE_3, STYLE_4, STYLE_5, STYLE_6, STYLE_7, STYLE_8, STYLE_9, STYLE_10
}
