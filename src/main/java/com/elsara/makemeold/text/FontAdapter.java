/*
 * Feeds a grid one TextView for each font, each showing the same sample word in the typeface that
 * is loaded from the assets' fonts folder for the FONTS entry at its position.
 */
package com.elsara.makemeold.text;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The font grid of Text_screen: one sample word a font, in the order of Text_screen's switch.
 */
public class FontAdapter extends BaseAdapter {

	/**
	 * These are file names under fonts/ in the assets, and the asset lookup matches the case of
	 * each extension exactly.
	 */
	static final String[] FONTS = { "f1.ttf", "f2.ttf", "f3.TTF", "f5.ttf", "f6.ttf", "f7.ttf", "f8.ttf", "f9.TTF",
			"f10.TTF", "f11.ttf", "f12.TTF", "f13.TTF", "f14.ttf", "f15.TTF", "f16.ttf", "f17.TTF", "f18.TTF", "f19.TTF",
			"f20.otf", "f21.ttf", "f22.TTF", "f24.TTF", "f25.ttf", "f26.TTF", "f27.TTF", "f28.TTF", "f29.TTF" };

	private final Context context;

	public FontAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return FONTS.length;
	}

	@Override
	public Object getItem(int position) {
		return FONTS[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view keeps its text, size and gravity, so only a newly made view is set up.
		TextView sample = (TextView) convertView;
		if (sample == null) {
			sample = new TextView(context);
			sample.setText("Abc");
			sample.setTextSize(22);
			sample.setGravity(Gravity.CENTER);
		}
		// The typeface is set on every call, because a recycled view still shows the font of the
		// position it last held.
		sample.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + FONTS[position]));
		return sample;
	}
}
