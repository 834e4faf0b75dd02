/*
 * Drives Edit_Activity under Robolectric through photo loading, sticker adding and fading, moving
 * and resizing, hiding controls, undo, the back arrow, effects, text stickers and saving. Each
 * test writes a fresh JPEG, points Main.selectedImagePath at it and only then builds the editor.
 * Stickers are reached through the static Edit_Activity.photoBg, whose last child is the newest
 * one. In each sticker, child 0 is the content and child 1 the resize handle, in the order
 * StickerView adds them.
 */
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
		// Every call rewrites the same cache file, so a later open replaces the photo that an
		// earlier one pointed at.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// Solid blue lets the save test tell photo pixels apart from a reddish sticker.
		bitmap.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The orientation is written into the finished JPEG's EXIF, the place where a camera file
		// carries it.
		ExifInterface exif = new ExifInterface(file.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
		exif.saveAttributes();
		return file;
	}

	private static Edit_Activity open(int width, int height, int orientation) throws IOException {
		// This is set before the activity is built, because the editor opens the photo from this
		// path.
		Main.selectedImagePath = photo(width, height, orientation).getPath();
		Edit_Activity edit = Robolectric.setupActivity(Edit_Activity.class);
		// Runs the work posted to the main looper, such as layout, so that sizes are final when
		// the test reads them.
		shadowOf(getMainLooper()).idle();
		return edit;
	}

	private static StickerView addSticker(Edit_Activity edit, int position) {
		// This toggles the sticker gallery, so every second call closes it again; the item click
		// below still adds a sticker either way.
		edit.findViewById(R.id.btntatoo).performClick();
		Gallery gallery = edit.findViewById(R.id.ga);
		gallery.performItemClick(null, position, position);
		shadowOf(getMainLooper()).idle();
		return newest();
	}

	private static StickerView newest() {
		// photoBg is static, so this sees the stickers of the editor that was opened last.
		return (StickerView) Edit_Activity.photoBg.getChildAt(Edit_Activity.photoBg.getChildCount() - 1);
	}

	private static void drag(View view, float dx, float dy) {
		long now = SystemClock.uptimeMillis();
		// The DOWN only records 10,10 as the last point; without it, the MOVE's delta would be
		// counted from the listener's previous point.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// For drag(sticker, 30, 20) the MOVE lands at 40,30, so StickerView gets a delta of 30,20
		// and moves the sticker, or resizes it when the view is the handle.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
		// A resize only sets layout params, so the new size shows in getWidth and getHeight after
		// this layout pass.
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void photoIsFittedToTheScreenAndTurnedUpright() throws IOException {
		// A 400x300 photo is expected at 320x240, a factor of 0.8 that keeps 4:3.
		Bitmap landscape = open(400, 300, ExifInterface.ORIENTATION_NORMAL).resizeimage;
		assertEquals(320, landscape.getWidth());
		assertEquals(240, landscape.getHeight());

		Bitmap portrait = open(300, 400, ExifInterface.ORIENTATION_NORMAL).resizeimage;
		// A 300x400 photo is expected scaled up to 352x470, a factor near 1.17 on both sides.
		assertEquals(352, portrait.getWidth());
		assertEquals(470, portrait.getHeight());

		Bitmap turned = open(400, 300, ExifInterface.ORIENTATION_ROTATE_90).resizeimage;
		// The turned photo is expected at 240x320, which is the landscape's 320x240 swapped, not
		// the portrait's 352x470.
		assertEquals(240, turned.getWidth());
		assertEquals(320, turned.getHeight());
	}

	@Test
	public void galleryAddsTheTappedStickerAndTheBarFadesTheNewest() throws IOException {
		Edit_Activity edit = open(400, 300, ExifInterface.ORIENTATION_NORMAL);
		View gallery = edit.findViewById(R.id.ga);
		edit.findViewById(R.id.btntatoo).performClick();
		assertEquals(View.VISIBLE, gallery.getVisibility());
		edit.findViewById(R.id.btntatoo).performClick();
		assertEquals(View.GONE, gallery.getVisibility());

		StickerView first = addSticker(edit, 3);
		ImageView face = (ImageView) first.getChildAt(0);
		// Position 3 must show the face_big drawable at index 3.
		assertEquals(edit.face_big[3].intValue(), shadowOf(face.getDrawable()).getCreatedFromResId());
		StickerView second = addSticker(edit, 40);
		((SeekBar) edit.findViewById(R.id.sb_opacity)).setProgress(7);
		assertEquals(0.7f, second.getChildAt(0).getAlpha(), 0.001f);
		assertEquals(1f, face.getAlpha(), 0.001f);
	}

	@Test
	public void draggingMovesAStickerAndItsHandleResizesIt() throws IOException {
		StickerView sticker = addSticker(open(400, 300, ExifInterface.ORIENTATION_NORMAL), 0);
		int width = sticker.getWidth(), height = sticker.getHeight();

		// The sticker starts at 0,0, so a 30,20 drag ends at 30,20.
		drag(sticker, 30, 20);
		assertEquals(30f, sticker.getX(), 0.01f);
		assertEquals(20f, sticker.getY(), 0.01f);

		// Dragging the handle grows the width and height by the drag and leaves the position
		// unchanged.
		drag(sticker.getChildAt(1), 25, 15);
		assertEquals(width + 25, sticker.getWidth());
		assertEquals(height + 15, sticker.getHeight());
		assertEquals(30f, sticker.getX(), 0.01f);
	}

	@Test
	public void tappingThePhotoHidesControlsAndUndoNeverRemovesThePhoto() throws IOException {
		Edit_Activity edit = open(400, 300, ExifInterface.ORIENTATION_NORMAL);
		StickerView first = addSticker(edit, 0), second = addSticker(edit, 12);

		// A tap on the photo hides the border and the handle of every sticker, not only of the
		// newest.
		Edit_Activity.photoBg.performClick();
		for (StickerView sticker : new StickerView[] { first, second }) {
			assertNull(sticker.getChildAt(0).getForeground());
			assertEquals(View.INVISIBLE, sticker.getChildAt(1).getVisibility());
		}
		// A zero drag is a plain touch, and its DOWN shows the first sticker's controls again.
		drag(first, 0, 0);
		assertEquals(View.VISIBLE, first.getChildAt(1).getVisibility());
		assertTrue(first.getChildAt(0).getForeground() != null);

		View undo = edit.findViewById(R.id.btnundo);
		undo.performClick();
		assertSame(first, newest());
		undo.performClick();
		// The second undo removes first; the third finds only the photo and must leave it as
		// photoBg's single child.
		undo.performClick();
		assertEquals(1, Edit_Activity.photoBg.getChildCount());
		assertSame(Edit_Activity.img, Edit_Activity.photoBg.getChildAt(0));
	}

	@Test
	public void backArrowOpensSecond() throws IOException {
		Edit_Activity edit = open(400, 300, ExifInterface.ORIENTATION_NORMAL);
		edit.findViewById(R.id.ivBack).performClick();
		assertEquals(Second.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void effectsStripTogglesAndEachEffectIsSetOnThePhoto() throws IOException {
		Edit_Activity edit = open(400, 300, ExifInterface.ORIENTATION_NORMAL);
		View strip = edit.findViewById(R.id.effecfhz), gallery = edit.findViewById(R.id.ga);
		edit.findViewById(R.id.btntatoo).performClick();
		edit.findViewById(R.id.btneffect).performClick();
		assertEquals(View.VISIBLE, strip.getVisibility());
		assertEquals(View.GONE, gallery.getVisibility());
		edit.findViewById(R.id.btneffect).performClick();
		assertEquals(View.GONE, strip.getVisibility());

		Class<?>[] effects = { GPUImageToonFilter.class, GPUImageEmbossFilter.class, GPUImagePixelationFilter.class,
				GPUImageGrayscaleFilter.class, GPUImageSepiaFilter.class, GPUImageSobelEdgeDetection.class,
				GPUImagePosterizeFilter.class, IF1977Filter.class, IFAmaroFilter.class, IFBrannanFilter.class,
				IFEarlybirdFilter.class, IFHefeFilter.class, IFHudsonFilter.class, IFInkwellFilter.class, IFLomoFilter.class,
				IFLordKelvinFilter.class, IFNashvilleFilter.class, IFRiseFilter.class, IFSierraFilter.class,
				IFSutroFilter.class, IFToasterFilter.class, IFValenciaFilter.class, IFWaldenFilter.class,
				IFXprollFilter.class };
		// Buttons filter1 to filter24 are looked up by name, and filterN must set effects[n-1] on
		// img, so filter8 must give IF1977Filter.
		for (int n = 1; n <= effects.length; n++) {
			edit.findViewById(edit.getResources().getIdentifier("filter" + n, "id", edit.getPackageName())).performClick();
			assertEquals("filter" + n, effects[n - 1], Edit_Activity.img.getFilter().getClass());
		}
	}

	@Test
	public void textFromTextScreenBecomesATextStickerThatGrowsWithItsHandle() throws IOException {
		Edit_Activity edit = open(400, 300, ExifInterface.ORIENTATION_NORMAL);
		edit.findViewById(R.id.btntxt).performClick();
		// The same request intent builds Text_screen, so the screen sees exactly what the editor
		// put into it.
		Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
		Text_screen screen = Robolectric.buildActivity(Text_screen.class, request).setup().get();
		((EditText) screen.findViewById(R.id.text_h)).setText("Grandpa");
		screen.findViewById(R.id.sizeinc_layer).performClick();
		float chosen = ((TextView) screen.findViewById(R.id.edited_text)).getTextSize();
		screen.findViewById(R.id.done).performClick();

		// The screen's own result intent is fed back to the editor as the answer to its request.
		shadowOf(edit).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
		shadowOf(getMainLooper()).idle();

		StickerTextView sticker = (StickerTextView) newest();
		TextView label = (TextView) sticker.getChildAt(0);
		assertEquals("Grandpa", label.getText().toString());
		// Neither colour nor font was chosen, so black and f5.ttf are what Text_screen hands back
		// by default.
		assertEquals(Color.BLACK, label.getCurrentTextColor());
		assertSame(Typeface.createFromAsset(edit.getAssets(), "fonts/f5.ttf"), label.getTypeface());
		float size = label.getTextSize();
		assertEquals(chosen, size, 0.01f);
		// Dragging the handle down by the sticker's own height doubles it: with a height of 100,
		// onResize gets 200/100 = 2, and the text size follows.
		drag(sticker.getChildAt(1), 0, sticker.getHeight());
		assertEquals(2 * size, label.getTextSize(), 0.01f);
	}

	@Test
	public void saveWritesTheStickersOverThePhotoAndShowsTheFile() throws IOException {
		Edit_Activity edit = open(400, 300, ExifInterface.ORIENTATION_NORMAL);
		addSticker(edit, 40);
		// AsyncTask work then runs inline on the looper, so the file exists once idle returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		edit.findViewById(R.id.btnsave).performClick();
		shadowOf(getMainLooper()).idle();

		File[] saved = new File(Environment.getExternalStorageDirectory(), "MakeMeOld").listFiles();
		assertEquals(1, saved.length);
		Bitmap out = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(Edit_Activity.img.getWidth(), out.getWidth());
		assertEquals(Edit_Activity.img.getHeight(), out.getHeight());
		// At 64,64, near the top left, the sticker from position 40 is expected to be red; near
		// the bottom right, the blue photo shows through.
		int sticker = out.getPixel(64, 64), photo = out.getPixel(out.getWidth() - 5, out.getHeight() - 5);
		assertTrue(Color.red(sticker) > 200 && Color.blue(sticker) < 80);
		assertTrue(Color.blue(photo) > 200 && Color.red(photo) < 80);

		// The started intent must carry the saved path in FinalURI, and it is then used to build
		// ImageSaveActivity.
		Intent shown = shadowOf(edit).getNextStartedActivity();
		assertEquals(saved[0].getPath(), shown.getStringExtra("FinalURI"));
		ImageSaveActivity result = Robolectric.buildActivity(ImageSaveActivity.class, shown).setup().get();
		ImageView picture = result.findViewById(R.id.final_image);
		// The screen must show the very bitmap held in Edit_Activity.final_bm.
		assertSame(Edit_Activity.final_bm, ((BitmapDrawable) picture.getDrawable()).getBitmap());
		assertEquals(saved[0].getPath(), ((TextView) result.findViewById(R.id.final_path)).getText().toString());
	}
}
