package com.elsara.makemeold;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Start screen: asks the gallery for a photo and opens it in Edit_Activity.
 */
public class Main extends Activity {

	static final int PICK_IMAGE = 1;

	/** The photo that Edit_Activity opens, as a file path. */
	public static String selectedImagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		findViewById(R.id.btnpick).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null)
			return;
		// A content:// Uri may have no file behind it, so the photo is copied, EXIF and all, to a
		// file that BitmapFactory and ExifInterface read by path.
		File photo = new File(getCacheDir(), "picked");
		try (InputStream in = getContentResolver().openInputStream(data.getData())) {
			Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			Log.e("Main", "cannot read the picked photo", e);
			return;
		}
		selectedImagePath = photo.getPath();
		startActivity(new Intent(this, Edit_Activity.class));
	}
}
