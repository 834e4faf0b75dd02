package com.elsara.makemeold;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elsara.makemeold.filter.*;
import com.elsara.makemeold.text.StickerTextView;
import com.elsara.makemeold.text.Text_screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.*;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

	/** A blue JPEG photo with the given EXIF orientation. */
	static File photo(int width, int height, int orientation) throws IOException {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ExifInterface exif = new ExifInterface(file.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
		exif.saveAttributes();
		return file;
	}

	private static Edit_Activity open(int width, int height, int orientation) throws IOException {
		Main.selectedImagePath = photo(width, height, orientation).getPath();
		Edit_Activity edit = Robolectric.setupActivity(Edit_Activity.class);
		shadowOf(getMainLooper()).idle();
		return edit;
	}

	private static StickerView addSticker(Edit_Activity edit, int position) {
		edit.findViewById(R.id.btntatoo).performClick();
		Gallery gallery = edit.findViewById(R.id.ga);
		gallery.performItemClick(null, position, position);
		shadowOf(getMainLooper()).idle();
		return newest();
	}

	private static StickerView newest() {
		return (StickerView) Edit_Activity.photoBg.getChildAt(Edit_Activity.photoBg.getChildCount() - 1);
	}

	private static void drag(View view, float dx, float dy) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void photoIsFittedToTheScreenAndTurnedUpright() throws IOException {
		Bitmap landscape = open(400, 300, ExifInterface.ORIENTATION_NORMAL).resizeimage;
		assertEquals(320, landscape.getWidth());
		assertEquals(240, landscape.getHeight());

		Bitmap portrait = open(300, 400, ExifInterface.ORIENTATION_NORMAL).resizeimage;
		assertEquals(352, portrait.getWidth());
		assertEquals(470, portrait.getHeight());

		Bitmap turned = open(400, 300, ExifInterface.ORIENTATION_ROTATE_90).resizeimage;
		assertEquals(240, turned.getWidth());
		assertEquals(320, turned.getHeight());
	}
}
