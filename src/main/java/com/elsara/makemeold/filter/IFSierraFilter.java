/*
 * Builds the Sierra look from four steps: contrast lowered to 0.75 and saturation to 0.8, a small
 * brightness lift, then corners darkened from half the radius to the edge.
 */
package com.elsara.makemeold.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Sierra: soft and faded, with dark corners.
 */
public class IFSierraFilter extends IFFilter {

	public IFSierraFilter(Context context) {
		super(new GPUImageContrastFilter(0.75f), new GPUImageSaturationFilter(0.8f), new GPUImageBrightnessFilter(0.05f), vignette(0.5f, 1f));
	}
}
