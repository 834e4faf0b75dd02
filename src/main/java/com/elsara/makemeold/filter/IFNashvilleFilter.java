/*
 * Builds the Nashville look in four steps: warm channel gains, brightness up 0.1, contrast down to
 * 0.85, then a hue turn of 350 degrees.
 */
package com.elsara.makemeold.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;

/**
 * Nashville: warm pink, bright and faded.
 */
public class IFNashvilleFilter extends IFFilter {

	public IFNashvilleFilter(Context context) {
		// The hue step comes last, so it shifts colours that are already warmed and brightened.
		super(new GPUImageRGBFilter(1.1f, 1f, 0.85f), new GPUImageBrightnessFilter(0.1f), new GPUImageContrastFilter(0.85f), new GPUImageHueFilter(350f));
	}
}
