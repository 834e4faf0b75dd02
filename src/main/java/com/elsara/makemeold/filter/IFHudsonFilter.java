/*
 * Builds the Hudson look: blue gain 1.2 and red 0.9, then a small brightness lift, then contrast
 * 1.1.
 */
package com.elsara.makemeold.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;

/**
 * Hudson: cool and bright.
 */
public class IFHudsonFilter extends IFFilter {

	public IFHudsonFilter(Context context) {
		// At the first step, blue 0.5 becomes 0.6 and red 0.5 becomes 0.45.
		super(new GPUImageRGBFilter(0.9f, 1f, 1.2f), new GPUImageBrightnessFilter(0.05f), new GPUImageContrastFilter(1.1f));
	}
}
