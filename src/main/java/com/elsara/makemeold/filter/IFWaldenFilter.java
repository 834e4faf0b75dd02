/*
 * Builds the Walden look: red and green scaled by 1.05 and blue by 0.8, then exposure 0.15 applied
 * after that colour shift.
 */
package com.elsara.makemeold.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;

/**
 * Walden: yellowish and bright.
 */
public class IFWaldenFilter extends IFFilter {

	public IFWaldenFilter(Context context) {
		super(new GPUImageRGBFilter(1.05f, 1.05f, 0.8f), new GPUImageExposureFilter(0.15f));
	}
}
