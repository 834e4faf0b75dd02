/*
 * Builds the Toaster look: red 1.25, green 0.95 and blue 0.8, then contrast 1.2 and corners
 * darkened from 0.3 to black at 0.8.
 */
package com.elsara.makemeold.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;

/**
 * Toaster: burnt and warm, with dark corners.
 */
public class IFToasterFilter extends IFFilter {

	public IFToasterFilter(Context context) {
		super(new GPUImageRGBFilter(1.25f, 0.95f, 0.8f), new GPUImageContrastFilter(1.2f), vignette(0.3f, 0.8f));
	}
}
