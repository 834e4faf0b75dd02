// Stand-in for the GPU, which Robolectric does not have: a Robolectric shadow of GPUImageView,
// registered in robolectric.properties. The device reports OpenGL ES 2, so GPUImage can be made,
// and capture() returns the photo given to setImage, scaled to the view, with no filter drawn.
package com.elsara.makemeold.stubs;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

@Implements(GPUImageView.class)
public class ShadowGPUImageView extends ShadowViewGroup {

	@RealObject
	private GPUImageView realView;
	private Bitmap image;

	@Implementation
	protected void __constructor__(Context context, AttributeSet attrs) {
		ConfigurationInfo gles2 = new ConfigurationInfo();
		gles2.reqGlEsVersion = 0x20000;
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
		Shadow.invokeConstructor(GPUImageView.class, realView, from(Context.class, context), from(AttributeSet.class, attrs));
	}

	@Implementation
	protected void setImage(Bitmap bitmap) {
		image = bitmap;
		reflector(GPUImageViewReflector.class, realView).setImage(bitmap);
	}

	@Implementation
	protected Bitmap capture() {
		return Bitmap.createScaledBitmap(image, realView.getWidth(), realView.getHeight(), true);
	}

	@ForType(GPUImageView.class)
	interface GPUImageViewReflector {

		@Direct
		void setImage(Bitmap bitmap);
	}
}
