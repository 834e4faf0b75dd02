// Stand-in for the colour-picker library, which no registry here serves: written from
// Text_screen's calls, with only the members it makes.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of swatches: the initial colour, then density colours round the colour wheel at full
 * saturation. Touching one selects it. The wheel type is taken, but the swatches look the same
 * for each.
 */
public class ColorPickerView extends LinearLayout {

	public enum WHEEL_TYPE { FLOWER, CIRCLE }

	private int selectedColor;

	public ColorPickerView(Context context, int initialColor, int density, final OnColorSelectedListener listener) {
		super(context);
		selectedColor = initialColor;
		for (int i = -1; i < density; i++) {
			final int color = i < 0 ? initialColor : Color.HSVToColor(new float[] { 360f * i / density, 1f, 1f });
			View swatch = new View(context);
			swatch.setBackgroundColor(color);
			swatch.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					selectedColor = color;
					if (listener != null)
						listener.onColorSelected(color);
				}
			});
			addView(swatch, new LayoutParams(0, 96, 1f));
		}
	}

	public int getSelectedColor() {
		return selectedColor;
	}
}
