package com.elsara.makemeold.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.elsara.makemeold.StickerView;

/**
 * A text sticker on the photo, with the text, colour and font chosen on Text_screen. Its text
 * grows and shrinks with the sticker.
 */
public class StickerTextView extends StickerView {

	private final TextView text;

	public StickerTextView(Context context) {
		this(context, new TextView(context));
	}

	private StickerTextView(Context context, TextView text) {
		super(context, text);
		this.text = text;
		text.setTextSize(24);
		text.setGravity(Gravity.CENTER);
	}

	public void setText(String s) {
		text.setText(s);
	}

	public void setColor(int color) {
		text.setTextColor(color);
	}

	public void setTextSize(float px) {
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
	}

	public void setTypeFace(Typeface typeface) {
		text.setTypeface(typeface);
	}

	@Override
	protected void onResize(float scale) {
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * scale);
	}
}
