// Stand-in for the colour-picker library, which no registry here serves: written from
// Text_screen's calls, with only the members it makes.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/** Builds the colour dialog: a ColorPickerView with OK and cancel buttons. */
public class ColorPickerDialogBuilder {

	private final Context context;
	private String title;
	private int initialColor;
	private int density = 10;
	private OnColorSelectedListener colorSelectedListener;
	private CharSequence positiveText, negativeText;
	private ColorPickerClickListener positiveListener;
	private DialogInterface.OnClickListener negativeListener;

	private ColorPickerDialogBuilder(Context context) {
		this.context = context;
	}

	public static ColorPickerDialogBuilder with(Context context) {
		return new ColorPickerDialogBuilder(context);
	}

	public ColorPickerDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public ColorPickerDialogBuilder initialColor(int color) {
		initialColor = color;
		return this;
	}

	/**
	 * This stub ignores the wheel type, unlike the library, whose builder uses it to choose how
	 * the colour wheel is drawn.
	 */
	public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
		return this;
	}

	public ColorPickerDialogBuilder density(int density) {
		this.density = density;
		return this;
	}

	public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
		colorSelectedListener = listener;
		return this;
	}

	public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
		positiveText = text;
		positiveListener = listener;
		return this;
	}

	public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
		negativeText = text;
		negativeListener = listener;
		return this;
	}

	public AlertDialog build() {
		final ColorPickerView picker = new ColorPickerView(context, initialColor, density, colorSelectedListener);
		return new AlertDialog.Builder(context).setTitle(title).setView(picker)
				.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						int color = picker.getSelectedColor();
						positiveListener.onClick(dialog, color, new Integer[] { color });
					}
				}).setNegativeButton(negativeText, negativeListener).create();
	}
}
