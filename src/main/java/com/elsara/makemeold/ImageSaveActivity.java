package com.elsara.makemeold;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the saved picture, Edit_Activity.final_bm, and the path of its file from "FinalURI".
 */
public class ImageSaveActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_save);
		((ImageView) findViewById(R.id.final_image)).setImageBitmap(Edit_Activity.final_bm);
		((TextView) findViewById(R.id.final_path)).setText(getIntent().getStringExtra("FinalURI"));
	}
}
