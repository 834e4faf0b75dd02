/*
 * Builds the Xpro look: contrast 1.3 first, then green 1.1 and blue 0.8, saturation 1.3, and
 * corners darkened from 0.35 to black at 0.85.
 */
package com.elsara.makemeold.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Xpro: cross-processed, green-yellow with strong contrast and dark corners.
 */
public class IFXprollFilter extends IFFilter {

	public IFXprollFilter(Context context) {
		super(new GPUImageContrastFilter(1.3f), new GPUImageRGBFilter(1f, 1.1f, 0.8f), new GPUImageSaturationFilter(1.3f), vignette(0.35f, 0.85f));
	}
}
