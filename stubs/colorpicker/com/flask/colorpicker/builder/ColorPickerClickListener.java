// Stand-in for the colour-picker library, which no registry here serves: written from
// Text_screen's calls, with only the members it makes.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** The picker's OK: gets the chosen colour. */
public interface ColorPickerClickListener {
	void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
