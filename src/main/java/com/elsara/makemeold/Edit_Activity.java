/*
 * Lets the user decorate one photo: onCreate decodes the image at Main.selectedImagePath,
 * downsampled and rotated by its EXIF tag to fit the screen, into the shared GPUImageView img. It
 * then wires buttons that apply a GPU filter, add image stickers from a Gallery, add text stickers
 * returned by Text_screen, remove the last added view, and save. Stickers are children of the
 * static photoBg layout, and their random ids are kept in stickerviewId so removeBorder can find
 * them and hide their handles. Saving runs SaveImage: handles are hidden first, then mergeAndSave
 * draws photoBg's drawing cache over img.capture(), and saveImageToSD writes a JPEG, registers it
 * with MediaStore and opens ImageSaveActivity.
 */
package com.elsara.makemeold;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.elsara.makemeold.filter.IF1977Filter;
import com.elsara.makemeold.filter.IFAmaroFilter;
import com.elsara.makemeold.filter.IFBrannanFilter;
import com.elsara.makemeold.filter.IFEarlybirdFilter;
import com.elsara.makemeold.filter.IFHefeFilter;
import com.elsara.makemeold.filter.IFHudsonFilter;
import com.elsara.makemeold.filter.IFInkwellFilter;
import com.elsara.makemeold.filter.IFLomoFilter;
import com.elsara.makemeold.filter.IFLordKelvinFilter;
import com.elsara.makemeold.filter.IFNashvilleFilter;
import com.elsara.makemeold.filter.IFRiseFilter;
import com.elsara.makemeold.filter.IFSierraFilter;
import com.elsara.makemeold.filter.IFSutroFilter;
import com.elsara.makemeold.filter.IFToasterFilter;
import com.elsara.makemeold.filter.IFValenciaFilter;
import com.elsara.makemeold.filter.IFWaldenFilter;
import com.elsara.makemeold.filter.IFXprollFilter;
import com.elsara.makemeold.text.StickerTextView;
import com.elsara.makemeold.text.Text_screen;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class Edit_Activity extends Activity {

	/**
	 * Target display size of the photo in pixels, set by getAspectRatio and read by
	 * getResizedOriginalBitmap as the size to scale to.
	 */
	int imageheight;
	int imagewidth;
	/**
	 * Sticker resource used for each Gallery position. The adapter's count comes from face_small
	 * while a click indexes this array with the same position, so this array must be at least as
	 * long as face_small. Both arrays currently hold the same 66 ids in the same order.
	 */
	Integer[] face_big = { R.drawable.oldm_1s, R.drawable.oldm_1,
			R.drawable.oldm_2s, R.drawable.oldm_2, R.drawable.oldm_3s, R.drawable.oldm_3, R.drawable.oldm_4s, R.drawable.oldm_4,
			R.drawable.oldm_5s, R.drawable.oldm_5,R.drawable.oldm_6s, R.drawable.oldm_6,
		    R.drawable.sticker_1, R.drawable.sticker_2,R.drawable.sticker_3,R.drawable.sticker_4,R.drawable.sticker_5,
		    R.drawable.sticker_6,R.drawable.sticker_7,R.drawable.sticker_8,R.drawable.sticker_9, R.drawable.sticker_10,
		    R.drawable.sticker_11,R.drawable.sticker_12,R.drawable.sticker_13,R.drawable.sticker_14,R.drawable.sticker_15,
		    R.drawable.sticker_16,R.drawable.sticker_17,R.drawable.sticker_18,R.drawable.sticker_19, R.drawable.sticker_20,
		    R.drawable.sticker_21,R.drawable.sticker_22,R.drawable.sticker_23,R.drawable.sticker_24,R.drawable.sticker_25,
		    R.drawable.sticker_26,R.drawable.sticker_27,R.drawable.sticker_small_1,R.drawable.sticker_small_2,R.drawable.sticker_small_3,
		    R.drawable.sticker_small_4,R.drawable.sticker_small_5,R.drawable.sticker_small_6,R.drawable.sticker_small_7,
		    R.drawable.sticker_small_8,R.drawable.sticker_small_9,R.drawable.sticker_small_10,R.drawable.sticker_small_11,
		    R.drawable.sticker_small_12,R.drawable.sticker_small_13,R.drawable.sticker_small_14,R.drawable.sticker_small_15,
		    R.drawable.sticker_small_16,R.drawable.sticker_small_17,R.drawable.sticker_small_18,R.drawable.sticker_small_19,
		    R.drawable.sticker_small_20,R.drawable.sticker_small_21,R.drawable.sticker_small_22,R.drawable.sticker_small_23,
		    R.drawable.sticker_small_24,R.drawable.sticker_small_25,R.drawable.sticker_small_26,R.drawable.sticker_small_27,};

		/**
		 * Thumbnails shown in the sticker Gallery; its length is the number of Gallery items.
		 */
		Integer[] face_small = { R.drawable.oldm_1s, R.drawable.oldm_1, R.drawable.oldm_2s,
				R.drawable.oldm_2, R.drawable.oldm_3s,R.drawable.oldm_3, R.drawable.oldm_4s, R.drawable.oldm_4,
				R.drawable.oldm_5s, R.drawable.oldm_5, R.drawable.oldm_6s, R.drawable.oldm_6,
				R.drawable.sticker_1, R.drawable.sticker_2,R.drawable.sticker_3,R.drawable.sticker_4,R.drawable.sticker_5,
				R.drawable.sticker_6,R.drawable.sticker_7,R.drawable.sticker_8,R.drawable.sticker_9, R.drawable.sticker_10,
				R.drawable.sticker_11,R.drawable.sticker_12,R.drawable.sticker_13,R.drawable.sticker_14,R.drawable.sticker_15,
				R.drawable.sticker_16,R.drawable.sticker_17,R.drawable.sticker_18,R.drawable.sticker_19, R.drawable.sticker_20,
				R.drawable.sticker_21,R.drawable.sticker_22,R.drawable.sticker_23,R.drawable.sticker_24,R.drawable.sticker_25,
				R.drawable.sticker_26,R.drawable.sticker_27,R.drawable.sticker_small_1,R.drawable.sticker_small_2,R.drawable.sticker_small_3,
				R.drawable.sticker_small_4,R.drawable.sticker_small_5,R.drawable.sticker_small_6,R.drawable.sticker_small_7,
				R.drawable.sticker_small_8,R.drawable.sticker_small_9,R.drawable.sticker_small_10,R.drawable.sticker_small_11,
				R.drawable.sticker_small_12,R.drawable.sticker_small_13,R.drawable.sticker_small_14,R.drawable.sticker_small_15,
				R.drawable.sticker_small_16,R.drawable.sticker_small_17,R.drawable.sticker_small_18,R.drawable.sticker_small_19,
				R.drawable.sticker_small_20,R.drawable.sticker_small_21,R.drawable.sticker_small_22,R.drawable.sticker_small_23,
				R.drawable.sticker_small_24,R.drawable.sticker_small_25,R.drawable.sticker_small_26,R.drawable.sticker_small_27,
				};
			
	/**
	 * Ids of every sticker view added, both text and image, shared statically so the static
	 * removeBorder can look them up in photoBg. Ids stay in the list after undo removes their
	 * view.
	 */
	public static ArrayList<Integer> stickerviewId = new ArrayList<Integer>();

	ArrayList<Integer> stickerViewId = new ArrayList<Integer>();

	/**
	 * Downsampled, EXIF-rotated copy of the chosen photo, set once in onCreate and reloaded into
	 * img each time the sticker toggle button is pressed.
	 */
	public Bitmap resizeimage = null;

		/**
		 * photoBg is static because removeBorder is static; sticker views are added to it, and its
		 * drawing cache is the layer laid over the filtered photo when saving.
		 */
		RelativeLayout rel; ProgressDialog dialog;ProgressDialog dia;public static RelativeLayout photoBg;
		
		
	Gallery frame;
	
	ImageView ivBack;
	Button frames, save,share;
	private Button undo;
	/**
	 * Only text stickers are appended here; image stickers are not.
	 */
	public static ArrayList<View> mViews;
	/**
	 * The most recently added image sticker; the opacity slider changes only this view.
	 */
	StickerImageView stickerImageView;
	/**
	 * Screen width minus 20 pixels, set in onCreate.
	 */
	float maxResolution = 0;
	String ImagePath;
	/**
	 * Rotation in degrees read from the photo's EXIF data, applied after scaling in
	 * getResizedOriginalBitmap.
	 */
	float Orientation;
	
	private InterstitialAd interstitialAd;
	
	 
	 SeekBar sb_opacity; 
		LinearLayout ll_sb_opacity;
	 /**
	  * Sticker opacity derived from the slider as progress / 10.
	  */
	 private float opacity = 1.0f;
	   HorizontalScrollView effecfhz;
	public Edit_Activity() {
	}
	
	/**
	 * Static GPU-rendered view holding the photo; every filter button replaces its filter, and
	 * capture() supplies the bottom layer when saving.
	 */
	public static GPUImageView img;
	 
	ImageView filter1, filter2, filter3, filter4, filter5, filter6,

	filter7, filter8, filter9, filter10, filter11, filter12, filter13, filter14,
			filter15, filter16, filter17, filter18, filter19, filter20, filter21,
			filter22, filter23, filter24;
	int height, width;
	/**
	 * Fits the photo to the screen without reading its pixels: a landscape photo takes the screen
	 * width, any other takes the screen height, and the other side keeps the aspect ratio.
	 * Example: a 4000x3000 photo on a 1080 px wide screen gives ratio 1.333, width 1080 and height
	 * 810; a 3000x4000 photo on a 1920 px tall screen gives ratio 0.75, height 1920 and width
	 * 1440.
	 */
	private void getAspectRatio() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(Main.selectedImagePath, options);
		WindowManager display = getWindowManager();
		float aspectRatio = (float) options.outWidth / options.outHeight;
		float newWidth;
		float newHeight;
		if (aspectRatio > 1) {

			newWidth = display.getDefaultDisplay().getWidth();
			newHeight = newWidth / aspectRatio;

		} else {
			newHeight = display.getDefaultDisplay().getHeight();
		
			newWidth = newHeight * aspectRatio;
		}
		imagewidth=(int)newWidth;
		imageheight=(int)newHeight;
		
	}

    /**
     * Reads the EXIF tag of the ImagePath field rather than the parameter, so ImagePath must be
     * set first. Rotations of 90, 180 and 270 map to those degrees. Normal, flipped, transposed or
     * unreadable images give 0, and an IOException is logged and also gives 0.
     */
    private float getImageOrientation(String selectedImagePath)
	{
			float rotate=0.0f;
			try {
				ExifInterface exif = new ExifInterface(ImagePath);
				int attributeInt = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
				if (attributeInt == ExifInterface.ORIENTATION_NORMAL) {
					return rotate;
				}
				else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_180) {
					rotate=180.0f;
				}else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_270) {
					rotate=270.0f;
				} else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_90) {
					rotate=90.0f;
				}   
			} catch (IOException e) {
				e.printStackTrace();
			}
			return rotate;
		}
    
    /**
     * Decodes the photo at a power-of-two sample size, then scales it to imagewidth x imageheight
     * and rotates it by Orientation in one createBitmap call. If the file cannot be opened for the
     * bounds pass, the IOException path returns null.
     */
    public Bitmap getResizedOriginalBitmap()
	{
			int width=0, height=0;
			try {
				BitmapFactory.Options o2 = new BitmapFactory.Options();
				o2.inJustDecodeBounds = true;
				FileInputStream bounds = new FileInputStream(ImagePath);
				BitmapFactory.decodeStream(bounds, null, o2);
				bounds.close();
				width = o2.outWidth;
				height = o2.outHeight;
				// These targets come from getAspectRatio, which onCreate must call before this
				// method.
				int newWidth=imagewidth,newHeight=imageheight;
				int scale = 1;
				// halve the sample size until the width gets close to the target width
				while (true) {
					// Example: width 4000 and target 1080. 2000 > 1080, so the width becomes 2000
					// and scale becomes 2; then 1000 <= 1080, so the photo is decoded at
					// inSampleSize 2.
					if (width / 2 <= newWidth) {
						  // The ratios use the halved dimensions, which match the sampled bitmap,
						  // e.g. 1080 / 2000 = 0.54.
						  float scaleWidth = ((float) newWidth) / width;
						  float scaleHeight = ((float) newHeight) / height;
						  o2.inJustDecodeBounds = false;
						  o2.inDither = false;
						  o2.inSampleSize = scale;
						  o2.inScaled = false;
						  o2.inPreferredConfig = Bitmap.Config.ARGB_8888;
						  Bitmap scaledBitmap;
						  Matrix matrix;
						   try {
							  FileInputStream in = new FileInputStream(ImagePath);
							  scaledBitmap = BitmapFactory.decodeStream(
									in, null,
									o2);
							  in.close();
							  matrix = new Matrix();
							  matrix.postScale(scaleWidth, scaleHeight);
							  // postRotate after postScale scales first and then rotates, so a 90
							  // or 270 degree photo ends up with its sides swapped relative to
							  // imagewidth and imageheight.
							  matrix.postRotate(Orientation);
						   }catch(FileNotFoundException fne){
							   fne.printStackTrace();
							   continue;
						   }
						  return Bitmap.createBitmap(scaledBitmap,0,0, scaledBitmap.getWidth(),scaledBitmap.getHeight(),matrix,true);
					}
					width /= 2;
					height /= 2;
					scale *= 2;
				}
			  } catch (IOException e) {
				  return null;
			     }

			}
		
	/**
	 * Asks the JVM to run garbage collection; called only when a result with request code 30
	 * arrives.
	 */
	private void collectGarbage(){
		System.gc();
	}
	public void onCreate(Bundle savedInstanceState) {
	    // Android requires window features to be requested before setContentView adds content, so
	    // this call must stay first.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_activity);
		 // The Audience Network SDK is initialized before loadInterstitialAd creates and loads the
		 // interstitial.
		 AudienceNetworkAds.initialize(this);
	        loadInterstitialAd();
	
		dialog = new ProgressDialog(Edit_Activity.this);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("Saving Image...");
        dialog.setCancelable(false);
		
		// Progress dialog shown by SaveImage while saving; both saveImageToSD and onPostExecute
		// dismiss it.
		dia = new ProgressDialog(this);
		
		sb = new StringBuilder();
		img= findViewById(R.id.img);
		// Builds the path of a folder named after the app under external storage.
		sb.append(Environment.getExternalStorageDirectory().toString()).append(File.separator).append(getString(R.string.app_name));
		 rel= findViewById(R.id.home);
		ivBack = findViewById(R.id.ivBack);
		photoBg = findViewById(R.id.photoBg);
		frame = findViewById(R.id.ga);
		mViews = new ArrayList<View>();
		undo = findViewById(R.id.btnundo);
		
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) frame.getLayoutParams();
		// A negative left margin of half the screen width shifts the Gallery left, e.g. -540 px on
		// a 1080 px wide display.
		mlp.setMargins(-(metrics.widthPixels / 2), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		
		frames = findViewById(R.id.btntatoo);
		 effecfhz = findViewById(R.id.effecfhz);
		save = findViewById(R.id.btnsave);

		filter1 = findViewById(R.id.filter1);
		filter2 = findViewById(R.id.filter2);
		filter3 = findViewById(R.id.filter3);
		filter4 = findViewById(R.id.filter4);
		filter5 = findViewById(R.id.filter5);
		filter6 = findViewById(R.id.filter6);
		filter7 = findViewById(R.id.filter7);
		filter8 = findViewById(R.id.filter8);
		filter9 = findViewById(R.id.filter9);
		filter10 = findViewById(R.id.filter10);
		filter11 = findViewById(R.id.filter11);
		filter12 = findViewById(R.id.filter12);
		filter13 = findViewById(R.id.filter13);
		filter14 = findViewById(R.id.filter14);
		filter15 = findViewById(R.id.filter15);
		filter16 = findViewById(R.id.filter16);
		filter17 = findViewById(R.id.filter17);
		filter18 = findViewById(R.id.filter18);
		filter19 = findViewById(R.id.filter19);
		filter20 = findViewById(R.id.filter20);
		filter21 = findViewById(R.id.filter21);
		filter22 = findViewById(R.id.filter22);
		filter23 = findViewById(R.id.filter23);
		filter24 = findViewById(R.id.filter24);
	
		// Both the sticker Gallery and the effects bar start hidden; their toggle buttons show at
		// most one of them at a time.
		frame.setVisibility(View.GONE);
		effecfhz.setVisibility(View.GONE);
		
		Display display = getWindowManager().getDefaultDisplay();
		height = display.getHeight();
		width = display.getWidth();
		maxResolution = width  - 20;
	 
		frame.setAdapter(new ImageAdapter(this));
		
		
		// ImagePath must be assigned before getImageOrientation, which reads this field.
		ImagePath=Main.selectedImagePath;
		Orientation = getImageOrientation(Main.selectedImagePath);
		// Order matters: getAspectRatio sets imagewidth and imageheight, which
		// getResizedOriginalBitmap uses as its target size.
		getAspectRatio();
		resizeimage = getResizedOriginalBitmap();
		// Filters are applied on the GPU to this resized bitmap, not to the full-size file.
		img.setImage(resizeimage);
		frames.setOnClickListener(new FrameToggleListener());
		frame.setOnItemClickListener( new StickerItemClickListener());
		save.setOnClickListener(new SaveClickListener()); 
		undo.setOnClickListener(new UndoClickListener());	
		// Tapping the photo background hides the handles of every sticker.
		photoBg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				removeBorder();
			}
		});
		
		sb_opacity = findViewById(R.id.sb_opacity);
	
		// Tints the slider's progress track gray.
		sb_opacity.getProgressDrawable().setColorFilter(Color.GRAY,
				PorterDuff.Mode.SRC_IN);
		

		sb_opacity.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				
				// Example: progress 5 gives opacity 0.5. Nothing happens until an image sticker
				// has been added.
				opacity = progress / 10.0f;

				if (stickerImageView != null)
					stickerImageView.setOpacity(opacity);
				
				
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
		});
		

        
		
		ivBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Starts Second without finishing this activity, so the editor stays on the back
				// stack.
				Intent intent = new Intent(Edit_Activity.this,Second.class);
				startActivity(intent);
				
				
			}
		});
		

		Button text = findViewById(R.id.btntxt);
		text.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Request code 27 makes onActivityResult build a text sticker from what
				// Text_screen returns.
				name = "";
				startActivityForResult(new Intent(getApplicationContext(), Text_screen.class), 27);
				
			}
		});

		Button effect = findViewById(R.id.btneffect);

		effect.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				
				// Toggles the effects bar and always hides the sticker Gallery, so the two panels
				// never show together.
				if (effecfhz.isShown()) {
					effecfhz.setVisibility(View.GONE);
					frame.setVisibility(View.GONE);
				} else {
					effecfhz.setVisibility(View.VISIBLE);
					frame.setVisibility(View.GONE);
				}

			}
		});
		

		// Each filter button builds a new filter and replaces whatever filter img had, so filters
		// never stack and the last one tapped is the one saved.
		filter1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				img.setFilter(new GPUImageToonFilter());
			}
		});
		

	
		
		filter2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				img.setFilter(new GPUImageEmbossFilter());
             
			}
		});

			filter3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				img.setFilter(new GPUImagePixelationFilter());
			}
		});

		filter4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				img.setFilter(new GPUImageGrayscaleFilter());
			}
		});

		filter5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				
				img.setFilter(new GPUImageSepiaFilter());
				
			}
		});

		filter6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				
				img.setFilter(new GPUImageSobelEdgeDetection());
			}
		});

		filter7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				img.setFilter(new GPUImagePosterizeFilter());
				
			}
		});

		filter8.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The IF filters, unlike the GPUImage ones above, are built with the application
				// context.
				img.setFilter(new IF1977Filter(getApplicationContext()));
			}
		});

		filter9.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				img.setFilter(new IFAmaroFilter(getApplicationContext()));
			}
		});

		filter10.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				img.setFilter(new IFBrannanFilter(getApplicationContext()));
			}
		});

		filter11.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				img.setFilter(new IFEarlybirdFilter(getApplicationContext()));
			}
		});

		filter12.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				img.setFilter(new IFHefeFilter(getApplicationContext()));
			}
		});

		filter13.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				img.setFilter(new IFHudsonFilter(getApplicationContext()));
			}
		});

		filter14.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				img.setFilter(new IFInkwellFilter(getApplicationContext()));
			}
		});

		filter15.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				 img.setFilter(new IFLomoFilter(getApplicationContext()));
			}
		});

		filter16.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				 img.setFilter(new IFLordKelvinFilter(getApplicationContext()));
			}
		});

		filter17.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				img.setFilter(new IFNashvilleFilter(getApplicationContext()));
			}
		});

		filter18.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				img.setFilter(new IFRiseFilter(getApplicationContext()));
			}
		});

		filter19.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				img.setFilter(new IFSierraFilter(getApplicationContext()));
			}
		});

		filter20.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				img.setFilter(new IFSutroFilter(getApplicationContext()));
			}
		});

		filter21.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				img.setFilter(new IFToasterFilter(getApplicationContext()));
			}
		});

		filter22.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				img.setFilter(new IFValenciaFilter(getApplicationContext()));
			}
		});

		filter23.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				img.setFilter(new IFWaldenFilter(getApplicationContext()));
			}
		});

		filter24.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				img.setFilter(new IFXprollFilter(getApplicationContext()));

			}
		});
		
		
	}
	
	
    private void loadInterstitialAd() {
    	// The placement id comes from the fbfull string resource. The listener only logs load
    	// errors, and the ad is shown later in saveImageToSD only if it has finished loading by
    	// then.
    	interstitialAd = new InterstitialAd(this, getString(R.string.fbfull));
    	
       interstitialAd.setAdListener(new InterstitialAdExtendedListener() {
           @Override
           public void onInterstitialActivityDestroyed() {
           }

           @Override
           public void onInterstitialDisplayed(Ad ad) {
           }

           @Override
           public void onInterstitialDismissed(Ad ad) {

           }

           @Override
           public void onError(Ad ad, AdError adError) {
               Log.e("FBAudienceNetwork", "full ad failed to load: " + adError.getErrorMessage());
           }

           @Override
           public void onAdLoaded(Ad ad) {
           }

           @Override
           public void onAdClicked(Ad ad) {
           }

           @Override
           public void onLoggingImpression(Ad ad) {
           }

           @Override
           public void onRewardedAdCompleted() {
           }

           @Override
           public void onRewardedAdServerSucceeded() {
           }

           @Override
           public void onRewardedAdServerFailed() {
           }
       });
       interstitialAd.loadAd();
		
	}

	/**
	 * Hides the handles of each recorded sticker. An id whose view was removed by undo makes
	 * findViewById return null, which fails both instanceof checks and is skipped. Called on
	 * background taps and before the save snapshot.
	 */
	public static void removeBorder() {

		View view;

		for (int i = 0; i < stickerviewId.size(); i++) {

			view = photoBg.findViewById(stickerviewId.get(i));

			if (view instanceof StickerTextView) {
				((StickerTextView) view).setControlItemsHidden(true);
			}

			if (view instanceof StickerImageView) {
				((StickerImageView) view).setControlItemsHidden(true);
			}

		}
	}
			
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 30 only triggers collectGarbage; the switch below has no case for it.
		if(requestCode==30){
			
			collectGarbage();
		}
	switch (requestCode) {

		case 27:
			if (resultCode == RESULT_OK) {
				if (data != null) {
					// The extras "pass", "fonts", "color" and "size" come back from Text_screen. fonts
					// must name a font file in assets for createFromAsset. A missing color reads
					// as 0, which is fully transparent.
					tv_sticker = new StickerTextView(this);

                    Bundle getdata= data.getExtras();
					stickertext = getdata.getString("pass");
					
					String fonts = getdata.getString("fonts");
					tv_sticker.setColor(getdata.getInt("color"));
					tv_sticker.setTextSize(getdata.getFloat("size"));
					tv_sticker.setText(stickertext);
					tv_sticker
					.setTypeFace(Typeface.createFromAsset(getAssets(),fonts));
					
					
					
					
					
					// nextInt spans all ints and negatives are negated below, e.g. -5 becomes -5 -
					// (-10) = 5. Integer.MIN_VALUE stays negative because its negation overflows,
					// and 0 is kept as is.
					Random random = new Random();
					int sticker_id = random.nextInt();
					
					// make the view id non-negative
					if (sticker_id < 0)
						sticker_id = sticker_id - (sticker_id * 2);
					tv_sticker.setId(sticker_id);
					
					
					// The id is recorded so removeBorder can find this view and hide its handles.
					stickerviewId.add(sticker_id);
					
	                mViews.add(tv_sticker);
					photoBg.addView(tv_sticker);

				}
			}
			break;


		}

	}
	
	// draws foreground over a copy of background
	public static Bitmap merge( Bitmap foreground,Bitmap background ) {
	    // The result takes the background's size, and the foreground is drawn at its top-left
	    // corner without scaling, so any part of it beyond the background is cut off.
	    Bitmap bitmap = Bitmap.createBitmap( background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);

	    Canvas canvas = new Canvas( bitmap );
	    canvas.drawBitmap( background, new Matrix(), null );
	    canvas.drawBitmap( foreground,0, 0, null);
	    Log.i( "TAG", "Image Created" );

	    return bitmap;
	}
	

	public void mergeAndSave() {

		// The first result is sized to photoBg, but after merge the saved image takes the size of
		// img.capture().
		Bitmap result = Bitmap.createBitmap(photoBg.getWidth(), photoBg.getHeight(), Bitmap.Config.ARGB_8888);

		 Log.d("MyLog", "11111");
	    // The drawing cache must be enabled for getDrawingCache to return a snapshot of photoBg
	    // with its stickers.
	    photoBg.setDrawingCacheEnabled(true);
	    Canvas canvas = new Canvas(result);

	    canvas.drawBitmap(photoBg.getDrawingCache(), 0f, 0f, null);
	    Log.d("MyLog", "22222");
	    try {
	    	// capture() waits for the GL view to render and returns its pixels as the bottom
	    	// layer. If the wait is interrupted, result stays the sticker-only snapshot.
	    	result = merge(result,img.capture());
		} catch (InterruptedException e) {
			Log.d("MyLog", "catch 1");
			e.printStackTrace();
		}
	    Log.d("MyLog", "33333");

	    // Produces a name such as photox_1234567.jpg; the returned path is not used here.
	    saveImageToSD(result, "photox_"+generateRandomName(1000000,5000000)+".jpg", Bitmap.CompressFormat.JPEG);
	    Log.d("MyLog", "44444");

	    Log.i( "TAG", "Image Created" );

	}
	
	private int generateRandomName(int min, int max){

		   Random rand = new Random();
		   // Adding 1 to the span makes max inclusive, so (1000000, 5000000) gives values from
		   // 1000000 to 5000000.
		   return min + rand.nextInt(max - min + 1);
		}
	
	/**
	 * Static handoff of the last saved bitmap, set just before ImageSaveActivity starts.
	 */
	public static Bitmap final_bm = null;
	public String saveImageToSD(Bitmap bmp , String filename , Bitmap.CompressFormat format) {

		String saveTo="";
		try{
			saveTo =  Environment.getExternalStorageDirectory().toString();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// Quality 100 with the given format; the whole encoded image is held in memory before
			// the file is opened.
			bmp.compress(format, 100, bytes);
			final String dirs = saveTo +"/MakeMeOld/";

			File mediaStorageDir = new File(dirs);

			if (!mediaStorageDir.exists()) {
				// Creates MakeMeOld under external storage, including any missing parents.
				mediaStorageDir.mkdirs();
			}

			File shoot_image = new File(mediaStorageDir, filename);

			try {
				// A createNewFile failure is only logged; the FileOutputStream below still tries
				// to open the file.
				shoot_image.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			FileOutputStream fo = null;
			try {

				fo = new FileOutputStream(shoot_image);

			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// An empty string signals failure; mergeAndSave does not check it.
				return "";
			}

			try {
				fo.write(bytes.toByteArray());
				fo.close();

				Log.e("Success","Final Image Saved - "+filename);
			} catch (IOException e) {
				e.printStackTrace();
				try {
					fo.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
				return "";
			}
			
			
			try{

				if (dia.isShowing())
					dia.dismiss();

				// Set before ImageSaveActivity starts so the bitmap is already in place when that
				// screen opens.
				Edit_Activity.final_bm = bmp;
				
			
				Intent i=new Intent(Edit_Activity.this,ImageSaveActivity.class);
				i.putExtra("FinalURI", shoot_image.getPath());
				startActivity(i);
				
				// The interstitial appears over ImageSaveActivity only if loading finished;
				// otherwise nothing is shown.
				if (interstitialAd != null && interstitialAd.isAdLoaded()) {
		            interstitialAd.show();
		        }
				
				
				ContentValues image = new ContentValues();

			

			    image.put( ImageColumns.TITLE, filename);
		        image.put( ImageColumns.DISPLAY_NAME, filename);
		        image.put( ImageColumns.DESCRIPTION, filename);
		        // MediaStore counts DATE_ADDED in seconds, e.g. 1700000000123 ms becomes
		        // 1700000000.
		        image.put( ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
		        image.put( ImageColumns.DATE_TAKEN, "" );
		        image.put( ImageColumns.DATE_MODIFIED, "" );
		        image.put( ImageColumns.MIME_TYPE, "image/jpeg" );
		        image.put( ImageColumns.ORIENTATION, 0 );

		        File parent = shoot_image.getParentFile();
		        String path = parent.toString().toLowerCase();
		        String name = parent.getName().toLowerCase();
		        // The bucket id is the hash of the lowercased parent path, so every file saved in
		        // MakeMeOld shares one bucket.
		        image.put( ImageColumns.BUCKET_ID, path.hashCode() );
		        image.put( ImageColumns.BUCKET_DISPLAY_NAME, name );
		        image.put( "_size", shoot_image.length() );
		        image.put( ImageColumns.DATA, shoot_image.getAbsolutePath() );
		        
			    // Inserting the row with DATA pointing at the file makes gallery apps list it.
			    // Finishing afterwards means leaving ImageSaveActivity does not return to this
			    // editor.
			    getContentResolver().insert( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image );
		    	Edit_Activity.this.finish();
				return shoot_image.getPath();
				
				
			}catch (NullPointerException e) {

				Log.e("error", "SAve to disk" );
				return "";
			}
		}catch(NullPointerException e){

			Log.e("error", "SAve to disk" );
			return "";
		}


	}
	
	
	class SaveClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v) {
		 	// An AsyncTask instance can execute only once, so each tap creates a new SaveImage.
		 	new SaveImage().execute();
		}

	}
	
	
	private class SaveImage extends AsyncTask<Object,Integer,String>{
		
		@Override
		protected void onPreExecute() {
		
			super.onPreExecute();
			// Runs on the UI thread before the background step, so sticker handles are hidden
			// before photoBg's drawing cache is taken.
			removeBorder();
			dia.setMessage("Creating Product..");
			dia.setIndeterminate(false);
			dia.setCancelable(true);
			dia.show();
		}

		@Override
		protected String doInBackground(Object... params) {


			try {
				// Any exception from merging or writing is logged and swallowed, so onPostExecute
				// still runs and dismisses the dialog.
				mergeAndSave();
			} catch (Exception e) {
				Log.d("MyLog", "catch 2");
				e.printStackTrace();
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
		
			super.onPostExecute(result);
			
			// Also covers failures where saveImageToSD returned before dismissing the dialog
			// itself.
			dia.dismiss();
		}

	}
class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

		@Override
		public void onScanCompleted( String path, Uri uri ) {
			
		}

	}


	
	class StickerItemClickListener implements OnItemClickListener
	{
	
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
			// The new view becomes the target of the opacity slider and is drawn on top of earlier
			// stickers.
			stickerImageView = new StickerImageView(getApplicationContext());		
			// Uses face_big at the tapped position, so face_big must stay aligned with face_small.
			stickerImageView.setImageResource(face_big[position]);
			photoBg.addView(stickerImageView);
			Random random = new Random();
			// Same non-negative random id scheme as text stickers; the id is recorded so
			// removeBorder can hide this sticker's handles.
			image_id = random.nextInt();
			
			// make the view id non-negative
			if (image_id < 0)
				image_id = image_id - (image_id * 2);
			stickerImageView.setId(image_id);
			stickerviewId.add(image_id);
			
			
			}
	}
	class FrameToggleListener implements OnClickListener
	{

		@Override
		public void onClick(View v) {
			
			 // Reloads the resized photo into img each time, whether the Gallery is being shown or
			 // hidden.
			 img.setImage(resizeimage);
			
			// Shows or hides the sticker Gallery and always hides the effects bar.
			if (frame.isShown()) {
				frame.setVisibility(View.GONE);
			
				effecfhz.setVisibility(View.GONE);
				
				
			} else {
				frame.setVisibility(View.VISIBLE);
				effecfhz.setVisibility(View.GONE);
				
				
			}

		}

	}
	
	class UndoClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v) {
			
			// The first child of photoBg is never removed; each tap removes only the most recently
			// added view. The view's id stays in stickerviewId.
			if (photoBg.getChildCount() > 1) {
				photoBg.removeViewAt(photoBg.getChildCount() - 1);
				
			
			} 
			
		}

	}
	/**
	 * Feeds the sticker Gallery one new 100x100 px thumbnail per position from face_small.
	 * convertView is ignored, so every call builds a fresh ImageView.
	 */
	class ImageAdapter extends BaseAdapter
	{
	int imageBackground;
	private Context context;
	public ImageAdapter(Context c) {

	context = c;

	}

	@Override
	public int getCount() {

	// The item count comes from face_small, and clicks index face_big with the same position.
	return face_small.length;
	}

	@Override
	public Object getItem(int position) {

	return position;
	}

	@Override
	public long getItemId(int position) {

	return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

	ImageView img = new ImageView(context);

	img.setImageResource(face_small[position]);
	// The size is in raw pixels, so thumbnails look smaller on denser screens.
	img.setLayoutParams(new Gallery.LayoutParams(100, 100));
	
	// imageBackground is never assigned, so it is 0, and setBackgroundResource(0) clears the
	// background.
	img.setBackgroundResource(imageBackground);

	return img;
	}
	}
	
	/**
	 * Holds the external-storage app folder path built in onCreate.
	 */
	StringBuilder sb;
	private String stickertext;
	private StickerTextView tv_sticker;
	private int image_id;
	
	/**
	 * Reset to an empty string each time the text button opens Text_screen.
	 */
	private String name = " ";

}
