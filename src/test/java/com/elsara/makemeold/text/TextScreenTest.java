/*
 * Robolectric tests drive the Text_screen activity only through its views. Before each test,
 * open() starts a fresh activity and finds the preview text. Each test then types text, taps font
 * grid items or size buttons, or uses the colour dialog, and checks the preview. done() presses
 * the done button and reads the extras of the activity's result intent, under "pass", "fonts" and
 * "color".
 */
package com.elsara.makemeold.text;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.elsara.makemeold.R;
import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TextScreenTest {

	private Text_screen screen;
	private TextView preview;

	@Before
	public void open() {
		screen = Robolectric.setupActivity(Text_screen.class);
		preview = screen.findViewById(R.id.edited_text);
	}

	/**
	 * The result intent is read from the shadow only after the click, so the click must come
	 * first.
	 */
	private Bundle done() {
		screen.findViewById(R.id.done).performClick();
		return shadowOf(screen).getResultIntent().getExtras();
	}

	@Test
	public void typingUpdatesThePreviewAndClearingKeepsTheLastText() {
		EditText field = screen.findViewById(R.id.text_h);
		field.setText("Old");
		assertEquals("Old", preview.getText().toString());
		// An empty field leaves the preview on the last non-empty text, and done still returns
		// that text.
		field.setText("");
		assertEquals("Old", preview.getText().toString());
		assertEquals("Old", done().getString("pass"));
	}

	@Test
	public void eachGridPositionLoadsItsFontFile() {
		GridView grid = screen.findViewById(R.id.fontstyle);
		screen.findViewById(R.id.font_style).performClick();
		// The grid is filled once the font_style button is clicked, and holds 27 file names under
		// fonts/ in the assets.
		assertEquals(27, grid.getAdapter().getCount());
		for (int position = 0; position < 27; position++) {
			grid.performItemClick(null, position, position);
			String font = "fonts/" + grid.getAdapter().getItem(position);
			// assertSame only passes if createFromAsset gives back the same object for the same
			// path both times.
			assertSame(font, Typeface.createFromAsset(screen.getAssets(), font), preview.getTypeface());
		}
		// Done returns the last pick, position 26, which must be fonts/f29.TTF.
		assertEquals("fonts/f29.TTF", done().getString("fonts"));
	}

	@Test
	public void doneWithoutAPickReturnsF5() {
		// With no pick, the screen's default path fonts/f5.ttf comes back.
		assertEquals("fonts/f5.ttf", done().getString("fonts"));
	}

	@Test
	public void sizeButtonsChangeThePreviewByOneSp() {
		// scaledDensity is pixels per sp, so at 2.0 each click moves the size by 2 px; decreasing
		// and then increasing must land back on the same size.
		float sp = screen.getResources().getDisplayMetrics().scaledDensity;
		screen.findViewById(R.id.sizeinc_layer).performClick();
		float larger = preview.getTextSize();
		screen.findViewById(R.id.sizedesc_layer).performClick();
		assertEquals(larger - sp, preview.getTextSize(), 0.01f);
		screen.findViewById(R.id.sizeinc_layer).performClick();
		assertEquals(larger, preview.getTextSize(), 0.01f);
	}

	@Test
	public void onlyOkInTheColourDialogRecoloursThePreviewAndDoneReturnsIt() {
		int shown = preview.getCurrentTextColor();
		screen.findViewById(R.id.color_p).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ColorPickerView picker = (ColorPickerView) shadowOf(dialog).getView();
		// With the picker stub and density 12, child k has hue 30*(k-1), so child 3 is 60°;
		// touching it alone must not recolour the preview.
		picker.getChildAt(3).performClick();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling runs click handling posted to the main looper before the asserts.
		shadowOf(getMainLooper()).idle();
		assertEquals(shown, preview.getCurrentTextColor());
		assertEquals(Color.BLACK, done().getInt("color"));

		screen.findViewById(R.id.color_p).performClick();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		picker = (ColorPickerView) shadowOf(dialog).getView();
		// Twelve hue swatches plus the initial-colour swatch in front show the screen asks for
		// density 12.
		assertEquals(12 + 1, picker.getChildCount());
		// The cancelled pick is not kept: the screen opens the picker on white again.
		assertEquals(Color.WHITE, picker.getSelectedColor());
		picker.getChildAt(5).performClick();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();

		// Child 5 is hue 30*4 = 120° at full saturation and value, which OK hands to the screen.
		int chosen = Color.HSVToColor(new float[] { 120f, 1f, 1f });
		assertEquals(chosen, preview.getCurrentTextColor());
		assertEquals(chosen, done().getInt("color"));
	}
}
