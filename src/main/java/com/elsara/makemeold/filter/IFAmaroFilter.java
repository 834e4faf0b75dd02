/*
 * Builds the Amaro look from exposure, then channel gains, then the shared corner darkening from
 * IFFilter.
 */
package com.elsara.makemeold.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;

/**
 * Amaro: brighter, slightly cool, with light corners darkened.
 */
public class IFAmaroFilter extends IFFilter {

	public IFAmaroFilter(Context context) {
		// The vignette fades from half the radius to black at the edge.
		super(new GPUImageExposureFilter(0.2f), new GPUImageRGBFilter(0.95f, 1.05f, 1.1f), vignette(0.5f, 1f));
	}
}
