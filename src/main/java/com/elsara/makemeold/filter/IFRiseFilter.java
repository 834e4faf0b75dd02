/*
 * Builds the Rise look: exposure 0.15, then red raised and blue lowered, then contrast softened to
 * 0.9.
 */
package com.elsara.makemeold.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;

/**
 * Rise: a soft golden glow.
 */
public class IFRiseFilter extends IFFilter {

	public IFRiseFilter(Context context) {
		// At the gain step, blue 0.5 becomes 0.45 and red 0.5 becomes 0.54.
		super(new GPUImageExposureFilter(0.15f), new GPUImageRGBFilter(1.08f, 1.02f, 0.9f), new GPUImageContrastFilter(0.9f));
	}
}
