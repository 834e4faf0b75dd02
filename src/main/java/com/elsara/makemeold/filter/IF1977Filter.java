/*
 * Builds the 1977 look from three GPUImage filters run in order: channel gains, then lowered
 * contrast, then a small brightness lift.
 */
package com.elsara.makemeold.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;

/**
 * 1977: pink, faded and brightened.
 */
public class IF1977Filter extends IFFilter {

	public IF1977Filter(Context context) {
		// At the gain step, red 0.6 becomes 0.69 and green 0.6 becomes 0.57.
		super(new GPUImageRGBFilter(1.15f, 0.95f, 1.05f), new GPUImageContrastFilter(0.85f), new GPUImageBrightnessFilter(0.08f));
	}
}
