/*
 * Builds the Inkwell look by going grey first, so the contrast of 1.2 that follows acts on grey
 * levels alone.
 */
package com.elsara.makemeold.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;

/**
 * Inkwell: black and white.
 */
public class IFInkwellFilter extends IFFilter {

	public IFInkwellFilter(Context context) {
		super(new GPUImageGrayscaleFilter(), new GPUImageContrastFilter(1.2f));
	}
}
