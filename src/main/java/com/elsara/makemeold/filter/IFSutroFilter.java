/*
 * Builds the Sutro look: brightness lowered by 0.1, which is the only darkening brightness step
 * among the IF looks, then saturation cut to 0.6, green scaled to 0.9, and corners darkened from
 * 0.3 to black at 0.8.
 */
package com.elsara.makemeold.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Sutro: dark, purplish and muted, with dark corners.
 */
public class IFSutroFilter extends IFFilter {

	public IFSutroFilter(Context context) {
		super(new GPUImageBrightnessFilter(-0.1f), new GPUImageSaturationFilter(0.6f), new GPUImageRGBFilter(1f, 0.9f, 1.05f), vignette(0.3f, 0.8f));
	}
}
