package com.elsara.makemeold;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image sticker on the photo (an age face, beard or wrinkles) that can be faded.
 */
public class StickerImageView extends StickerView {

	private final ImageView image;

	public StickerImageView(Context context) {
		this(context, new ImageView(context));
	}

	private StickerImageView(Context context, ImageView image) {
		super(context, image);
		this.image = image;
	}

	public void setImageResource(int resId) {
		image.setImageResource(resId);
	}

	/** From 0, invisible, to 1, opaque. */
	public void setOpacity(float opacity) {
		image.setAlpha(opacity);
	}
}
