/*
 * Builds the Valencia look from gentle steps: red 1.08 and blue 0.9, then contrast and saturation
 * each lowered to 0.9.
 */
package com.elsara.makemeold.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Valencia: lightly warm and faded.
 */
public class IFValenciaFilter extends IFFilter {

	public IFValenciaFilter(Context context) {
		// At the gain step, red 0.5 becomes 0.54.
		super(new GPUImageRGBFilter(1.08f, 1f, 0.9f), new GPUImageContrastFilter(0.9f), new GPUImageSaturationFilter(0.9f));
	}
}
