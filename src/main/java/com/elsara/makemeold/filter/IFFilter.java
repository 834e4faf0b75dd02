package com.elsara.makemeold.filter;

import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * The IF photo looks, each a chain of GPUImage's own filters, drawn in the order given.
 */
class IFFilter extends GPUImageFilterGroup {

	IFFilter(GPUImageFilter... filters) {
		super(Arrays.asList(filters));
	}

	/** Darkens the corners, from start (0 is the centre, 1 the edge) to black at end. */
	static GPUImageVignetteFilter vignette(float start, float end) {
		return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[] { 0f, 0f, 0f }, start, end);
	}
}
