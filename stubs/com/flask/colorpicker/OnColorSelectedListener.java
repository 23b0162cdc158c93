/*
 * Stand-in for the colour picker library, which no registry here serves: the listener that the
 * wheel tells of each colour touched.
 */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
