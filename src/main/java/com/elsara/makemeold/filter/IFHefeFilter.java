/*
 * Builds the Hefe look: contrast and saturation each raised by 1.3, then corners darkened from 0.4
 * to black at 0.9.
 */
package com.elsara.makemeold.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Hefe: strong contrast and colour, with dark corners.
 */
public class IFHefeFilter extends IFFilter {

	public IFHefeFilter(Context context) {
		super(new GPUImageContrastFilter(1.3f), new GPUImageSaturationFilter(1.3f), vignette(0.4f, 0.9f));
	}
}
