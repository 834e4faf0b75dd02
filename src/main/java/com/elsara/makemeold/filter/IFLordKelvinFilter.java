/*
 * Builds the Lord Kelvin look: red scaled by 1.3 and blue by 0.7, then saturation raised to 1.2.
 */
package com.elsara.makemeold.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Lord Kelvin: strongly warm, orange.
 */
public class IFLordKelvinFilter extends IFFilter {

	public IFLordKelvinFilter(Context context) {
		// At the gain step, red 0.7 becomes 0.91.
		super(new GPUImageRGBFilter(1.3f, 1f, 0.7f), new GPUImageSaturationFilter(1.2f));
	}
}
