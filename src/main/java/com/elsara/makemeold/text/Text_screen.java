/*
 * Runs a text-styling screen: what the user types in the edit field is copied into a preview text
 * view, which the size buttons, a font grid and a color-picker dialog restyle. Done packs the
 * preview's text and size, the last confirmed color and the chosen font asset path into the
 * launching intent and finishes with RESULT_OK. The click handlers share state through fields:
 * Selected_font and font track the font choice, selectedcolor and currentTextColor track the
 * color, and the static textsize holds the size across openings. The font default is settled only
 * when Done runs, since font stays null until a grid item is tapped.
 */
package com.elsara.makemeold.text;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsara.makemeold.R;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.util.ArrayList;

public class Text_screen extends Activity {

    private LinearLayout sizedesc_layer;
    private LinearLayout sizeinc_layer;
    private LinearLayout fonts;
    private LinearLayout color_p;
    private ImageView close;
    private LinearLayout done;
    /**
     * Being static, it outlives this activity instance within the process, but the preview's
     * starting size comes from the layout, so the first size tap sets the preview to this value
     * plus or minus one rather than stepping from what is shown; for example, after leaving it at
     * 20, the first plus tap on a new opening shows 21 sp.
     */
    private static float textsize=24;
    private EditText Text_write;
    /**
     * Asset path returned under "fonts" and loaded with Typeface.createFromAsset; each grid tap
     * overwrites it, and Done forces it to the f5 path if no tap happened, so this initial value
     * is never returned on its own.
     */
    String Selected_font="fonts/f1.ttf";
    /**
     * Receives Selected_font's previous value on each grid tap, so only its nullness is used: null
     * means no font item has been tapped yet.
     */
    String font;
    /**
     * The last confirmed text color. It seeds the picker's initial color, so the dialog reopens
     * on the previous choice, starting from white.
     */
    int currentTextColor = Color.WHITE;
    ArrayList<Integer> stickerViewId = new ArrayList<>();
    /**
     * Returned as "color" when Done is pressed. It stays black until a color is confirmed with OK.
     */
    int selectedcolor=Color.BLACK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_screen1);
        // The preview starts empty and is the source of the text and the size that Done returns.
        final TextView show_text=findViewById(R.id.edited_text);
        show_text.setText("");
        Text_write=findViewById(R.id.text_h);
        Text_write.setText("");
        fonts=findViewById(R.id.font_style);
        color_p=findViewById(R.id.color_p);
        done=findViewById(R.id.done);
        sizedesc_layer=findViewById(R.id.sizedesc_layer);
        sizeinc_layer=findViewById(R.id.sizeinc_layer);
        final GridView fontstyle = findViewById(R.id.fontstyle);
        // Starts hidden; the font button below only makes it visible and does not toggle it back.
        fontstyle.setVisibility(View.GONE);
        fonts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontstyle.setVisibility(View.VISIBLE);
            }
        });

        // The switch in the item listener maps grid positions to font files, so the adapter's item
        // order has to follow the same order.
        fontstyle.setAdapter(new FontAdapter(this));
        fontstyle.setOnItemClickListener(new ItemIdSender());


        sizedesc_layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap changes the preview by one sp, down to 1 sp. The new size is also kept
                // in the static field for later openings.
                textsize=Math.max(1,textsize-1);
                show_text.setTextSize(textsize);
            }
        });
        sizeinc_layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the decrease button there is no upper bound; each tap adds one sp, for
                // example 24 to 25.
                textsize=textsize+1;
                show_text.setTextSize(textsize);
            }
        });
    // Each tap loads the chosen font from assets, applies it to the preview and records its path.
    // The path strings must match the asset file names exactly, including the case of the
    // extension, because the same string is loaded here and returned to the caller.
    fontstyle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int
                position, long id) {

            // Assigned before the switch so that any tap, whichever position it hits, makes font
            // non-null and stops Done from replacing the choice with its default.
            font=Selected_font;

            switch (position) {
                case 0:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f1.ttf"));
                    Selected_font="fonts/f1.ttf";
                    break;
                case 1:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f2.ttf"));
                    Selected_font="fonts/f2.ttf";
                    break;
                case 2:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f3.TTF"));
                    Selected_font="fonts/f3.TTF";
                    break;
                case 3:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f5.ttf"));
                    Selected_font="fonts/f5.ttf";
                    break;
                case 4:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f6.ttf"));
                    Selected_font="fonts/f6.ttf";
                    break;
                case 5:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f7.ttf"));
                    Selected_font="fonts/f7.ttf";
                    break;
                case 6:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f8.ttf"));
                    Selected_font="fonts/f8.ttf";
                    break;
                case 7:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f9.TTF"));
                    Selected_font="fonts/f9.TTF";
                    break;
                case 8:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f10.TTF"));
                    Selected_font="fonts/f10.TTF";
                    break;
                case 9:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f11.ttf"));
                    Selected_font="fonts/f11.ttf";
                    break;
                case 10:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f12.TTF"));
                    Selected_font="fonts/f12.TTF";
                    break;
                case 11:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f13.TTF"));
                    Selected_font="fonts/f13.TTF";
                    break;
                case 12:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f14.ttf"));
                    Selected_font="fonts/f14.ttf";
                    break;
                case 13:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f15.TTF"));
                    Selected_font="fonts/f15.TTF";
                    break;
                case 14:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f16.ttf"));
                    Selected_font="fonts/f16.ttf";
                    break;
                case 15:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f17.TTF"));
                    Selected_font="fonts/f17.TTF";
                    break;
                case 16:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f18.TTF"));
                    Selected_font="fonts/f18.TTF";
                    break;
                case 17:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f19.TTF"));
                    Selected_font="fonts/f19.TTF";
                    break;
                case 18:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f20.otf"));
                    Selected_font="fonts/f20.otf";
                    break;
                case 19:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f21.ttf"));
                    Selected_font="fonts/f21.ttf";
                    break;
                case 20:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f22.TTF"));
                    Selected_font="fonts/f22.TTF";
                    break;
                case 21:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f24.TTF"));
                    Selected_font="fonts/f24.TTF";
                    break;
                case 22:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f25.ttf"));
                    Selected_font="fonts/f25.ttf";
                    break;
                case 23:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f26.TTF"));
                    Selected_font="fonts/f26.TTF";
                    break;
                case 24:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f27.TTF"));
                    Selected_font="fonts/f27.TTF";
                    break;
                case 25:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f28.TTF"));
                    Selected_font="fonts/f28.TTF";
                    break;
                case 26:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f29.TTF"));
                    Selected_font="fonts/f29.TTF";
                    break;
                // Positions outside 0 to 26 fall back to the first font.
                default:
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f1.ttf"));
                    Selected_font="fonts/f1.ttf";
                    break;
            }
        }
    });

        Text_write.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                // Only non-empty text is copied, so clearing the field leaves the preview on its
                // last non-empty text; for example, deleting both letters of "Hi" leaves "H" in
                // the preview, and Done returns "H".
                if(!(Text_write.getText().toString().equalsIgnoreCase(""))) {
                    show_text.setText(Text_write.getText());
                }

            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });


        color_p.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // The dialog starts on the last confirmed color and routes the wheel, OK and
                // cancel events to the three local listener classes declared below.
                ColorPickerDialogBuilder
                        .with(Text_screen.this)
                        .setTitle("Choose color")
                        .initialColor(currentTextColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new ColorSelectedListener())
                        .setPositiveButton("ok", new PositiveClickListener())
                        .setNegativeButton("cancel", new NegativeClickListener())
                        .build()
                        .show();

            }

            class ColorSelectedListener implements OnColorSelectedListener {


                @Override
                public void onColorSelected(int selectedColor) {
                    // This fires for every color touched on the wheel, including when the dialog
                    // is then cancelled, so only OK sets the color that Done returns.
                }
            }

            // Receives the color shown when OK is pressed and applies it through changeTextColor.
            class PositiveClickListener implements ColorPickerClickListener {
                @Override
                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                    changeTextColor(selectedColor);
                }
            }

            // Cancel changes nothing, so the preview and both color fields keep their previous
            // values.
            class NegativeClickListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }

            // Only OK reaches this. It recolors the preview text and stores the color as the
            // picker's next initial color and as the one Done returns.
            private void changeTextColor(int selectedColor) {

                currentTextColor = selectedColor;
                selectedcolor=selectedColor;
                show_text.setTextColor(selectedColor);
            }

        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No grid item was tapped, so the f5 font is applied to the preview and returned
                // instead of the initializer's f1 path.
                if(font==null)
                {
                    show_text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/f5.ttf"));
                    Selected_font="fonts/f5.ttf";
                }
                // The launching intent is reused as the result. The caller receives "pass" with
                // the preview text (empty if nothing was typed), "color", "size" with the preview's
                // text size in px and "fonts" with an asset path usable with
                // Typeface.createFromAsset.
                Intent i=getIntent();
                Bundle bundle=new Bundle();
                // The text is read from the preview rather than the edit field, so it reflects the
                // copy rule in the text watcher.
                bundle.putString("pass",show_text.getText().toString());
                // Black unless OK was pressed in the picker at least once, even though the picker
                // itself opens on white.
                bundle.putInt("color", selectedcolor);
                bundle.putString("fonts",Selected_font);
                // getTextSize reports pixels while setTextSize was given sp, so this value depends
                // on the display density and font scale and is not the sp value held in textsize.
                bundle.putFloat("size",show_text.getTextSize());
                // putExtras merges into the launching intent, so any extras the caller sent come
                // back alongside these keys.
                i.putExtras(bundle);
                // The Done handler is the only place here that sets a result.
                setResult(RESULT_OK,i);

                finish();
            }
        });
    }class ItemIdSender implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            Intent i = new Intent();
            i.putExtra("id", position);
            Text_screen.this.startActivity(i);
        }
    }
}
