package com.elsara.makemeold;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * What image and text stickers share: the content with a border and a resize handle on its
 * corner. Dragging the sticker moves it, dragging the handle resizes it, and touching it shows
 * the controls again.
 */
public class StickerView extends FrameLayout implements View.OnTouchListener {

	private static final int MIN_SIZE = 40;

	private final View content;
	private final ImageView handle;
	private final GradientDrawable border = new GradientDrawable();
	private float lastX, lastY;

	protected StickerView(Context context, View content) {
		super(context);
		this.content = content;
		handle = new ImageView(context);
		handle.setImageResource(R.drawable.handle);
		// The content is inset by half the handle, so that the handle sits on its corner.
		int inset = handle.getDrawable().getIntrinsicWidth() / 2;
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.setMargins(inset, inset, inset, inset);
		addView(content, params);
		addView(handle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
		border.setStroke(2, Color.WHITE);
		content.setForeground(border);
		setOnTouchListener(this);
		handle.setOnTouchListener(this);
	}

	public void setControlItemsHidden(boolean hidden) {
		content.setForeground(hidden ? null : border);
		handle.setVisibility(hidden ? INVISIBLE : VISIBLE);
	}

	/** Called when the handle changes the height by the factor scale. */
	protected void onResize(float scale) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float dx = event.getRawX() - lastX, dy = event.getRawY() - lastY;
		lastX = event.getRawX();
		lastY = event.getRawY();
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			setControlItemsHidden(false);
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && v == handle) {
			// Several moves may come before the next layout, so the size last asked for counts.
			ViewGroup.LayoutParams params = getLayoutParams();
			int oldHeight = params.height > 0 ? params.height : getHeight();
			params.width = Math.max(MIN_SIZE, (params.width > 0 ? params.width : getWidth()) + Math.round(dx));
			params.height = Math.max(MIN_SIZE, oldHeight + Math.round(dy));
			setLayoutParams(params);
			onResize((float) params.height / oldHeight);
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			setX(getX() + dx);
			setY(getY() + dy);
		}
		return true;
	}
}
