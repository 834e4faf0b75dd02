/*
 * Checks Main's gallery flow under Robolectric: a picked photo is copied unchanged to the path the
 * editor reads and Edit_Activity is started, while a cancelled pick starts nothing.
 */
package com.elsara.makemeold;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void pickedPhotoOpensTheEditorOnItsPath() throws Exception {
		// The photo's EXIF orientation makes the byte-for-byte comparison below show that the tag
		// survived the copy.
		File photo = EditActivityTest.photo(400, 300, ExifInterface.ORIENTATION_ROTATE_90);
		Main main = Robolectric.setupActivity(Main.class);
		main.findViewById(R.id.btnpick).performClick();
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		// The answer carries a file Uri, which openInputStream reads as it would a gallery's
		// content Uri.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

		assertEquals(Edit_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(new File(Main.selectedImagePath).toPath()));
	}

	@Test
	public void cancelledPickLeavesTheUserOnMain() {
		Main main = Robolectric.setupActivity(Main.class);
		main.findViewById(R.id.btnpick).performClick();
		Intent pick = shadowOf(main).getNextStartedActivity();

		// A cancelled result with null data hits Main's early return, so no copy is made and no
		// editor opens.
		shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);

		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
