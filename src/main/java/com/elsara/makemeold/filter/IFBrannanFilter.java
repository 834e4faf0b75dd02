/*
 * Builds the Brannan look: contrast raised, saturation cut, then blue scaled to 0.85 so that the
 * colours lean yellow.
 */
package com.elsara.makemeold.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Brannan: strong contrast, muted yellowish colours.
 */
public class IFBrannanFilter extends IFFilter {

	public IFBrannanFilter(Context context) {
		// The last gain step on its own turns blue 0.8 into 0.68.
		super(new GPUImageContrastFilter(1.4f), new GPUImageSaturationFilter(0.7f), new GPUImageRGBFilter(1.05f, 1f, 0.85f));
	}
}
