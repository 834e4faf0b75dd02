// Stand-in for the colour-picker library, which no registry here serves: written from
// Text_screen's calls, with only the members it makes.
package com.flask.colorpicker;

/** Told of every colour touched in the picker. */
public interface OnColorSelectedListener {
	void onColorSelected(int selectedColor);
}
