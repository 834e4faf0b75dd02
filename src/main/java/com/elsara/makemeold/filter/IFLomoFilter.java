/*
 * Builds the Lomo look: saturation 1.4, contrast 1.3, then a vignette from 0.25 to black at 0.75,
 * which starts nearest the centre of any IF look.
 */
package com.elsara.makemeold.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Lomo: vivid colours, strong contrast and dark corners.
 */
public class IFLomoFilter extends IFFilter {

	public IFLomoFilter(Context context) {
		super(new GPUImageSaturationFilter(1.4f), new GPUImageContrastFilter(1.3f), vignette(0.25f, 0.75f));
	}
}
