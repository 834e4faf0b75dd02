/*
 * Builds the Earlybird look from a light sepia, then slightly lower contrast, then corners
 * darkened from 0.4 to black at 0.9 of the radius.
 */
package com.elsara.makemeold.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;

/**
 * Earlybird: warm and faded, with dark corners.
 */
public class IFEarlybirdFilter extends IFFilter {

	public IFEarlybirdFilter(Context context) {
		super(new GPUImageSepiaFilter(0.3f), new GPUImageContrastFilter(0.9f), vignette(0.4f, 0.9f));
	}
}
