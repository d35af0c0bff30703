package com.melmelin.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.melmelin.R;
import com.melmelin.helpers.Img;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * ImageButton that shows SVGs through AndroidSVG. Resource, asset and URI images are parsed on
 * AsyncTasks and set in onPostExecute on the UI thread. A failure is logged and leaves the current
 * image.
 */
public class SVGImageButton extends ImageButton {

	/**
	 * Static and shared by all instances, yet looked up again by every constructor. If the lookup
	 * fails it stays null and setSoftwareLayerType does nothing.
	 */
	private static Method setLayerTypeMethod;

	public SVGImageButton(Context context) {
		super(context);
		try {
			setLayerTypeMethod = View.class.getMethod("setLayerType", int.class, Paint.class);
		} catch (NoSuchMethodException e) {
			// Do nothing.
		}
	}

	public SVGImageButton(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		try {
			setLayerTypeMethod = View.class.getMethod("setLayerType", int.class, Paint.class);
		} catch (NoSuchMethodException e) {
			// Do nothing.
		}
		init(attrs, 0);
	}

	public SVGImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		try {
			setLayerTypeMethod = View.class.getMethod("setLayerType", int.class, Paint.class);
		} catch (NoSuchMethodException e) {
			// Do nothing.
		}
		init(attrs, defStyle);
	}

	private void init(AttributeSet attrs, int defStyle) {

		// Skip loading the image attribute in the layout editor.
		if (isInEditMode())
			return;

		// Index 0 is read twice: first as a resource reference, which goes to the async override
		// of setImageResource, and otherwise as an asset name string.
		TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SVGImageButton, defStyle, 0);
		try {
			int resourceId = a.getResourceId(0, -1);
			if (resourceId != -1) {
				// If specified, change the image using the specified resource.
				setImageResource(resourceId);
			} else {
				String filename = a.getString(0);
				if (filename != null) {
					// Change the image using the named asset.
					Img.setSVGDrawable(this, filename);
				}
			}
		} finally {
			a.recycle();
		}
	}

	/**
	 * Display the given SVG Document in this view.
	 *
	 * @param mysvg the SVG document to render
	 */
	public void setSVG(SVG mysvg){
		if ( mysvg == null ) {
			throw new IllegalArgumentException("Null value passed to setSVG()");
		}
		// Drawing a Picture is not supported under hardware acceleration on older platform levels,
		// so the software layer must be set before the drawable.
		setSoftwareLayerType();

		Picture picture = mysvg.renderToPicture();
		PictureDrawable drawable = new PictureDrawable(picture);

		setImageDrawable(drawable);
	}

	/**
	 * Attempt to load a given SVG resource into this view.
	 * Note that calling this method will probably return immediately, before the given
	 * image has actually been rendered into the view.
	 * @param resourceId the identifier of the resource, such as R.raw.chart.
	 */
	@Override
	public void setImageResource(int resourceId) {
		// Overrides the platform behaviour: resourceId must name an SVG resource. The call returns
		// before the image is replaced.
		new LoadResourceTask().execute(resourceId);
	}

	@Override
	public void setImageURI(Uri uri) {
		// The success result of internalSetImageURI is discarded here.
		internalSetImageURI(uri, true);
	}

	/**
	 * Attempt to load a given SVG asset into this view.
	 * Note that calling this method will probably return immediately, before the given
	 * image has actually been rendered into the view.
	 * @param filename the filename of the asset, such as "ic_launcher.svg".
	 */
	public void setImageAsset(String filename) {
		new LoadAssetTask().execute(filename);
	}


	/* Primary work method inside the View class */
	private boolean internalSetImageURI(Uri uri, boolean isDirectRequestFromUser) {

		// Step 1, get the InputStream for the given URI
		InputStream is;
		try {
			is = getContext().getContentResolver().openInputStream(uri);
		}
		catch(FileNotFoundException e) {
			// Only direct requests log a missing file. Either way false is returned and the image
			// is left as it was.
			if ( isDirectRequestFromUser ) {
				Log.e("SVGImageView", "File not found: " +uri);
			}
			return  false;
		}

		// Step 2, render the InputStream to the Android Canvas.
		// Render action is done in the background, to avoid jamming the UI thread.
		(new LoadURITask()).execute(is);

		// Indicate that the URI was opened; rendering finishes asynchronously.
		return  true;
	}


	@SuppressLint("NewApi")
	private void setSoftwareLayerType() {
		if (setLayerTypeMethod != null) {
			try {
				Field mySrcField = View.class.getField("LAYER_TYPE_SOFTWARE");
				// getInt ignores its argument for a static field. The new View only fills that
				// parameter, and one is created on each call.
				int mySoftwareType = (Integer) mySrcField.getInt(new View(getContext()));
				// null is passed as the Paint argument.
				setLayerTypeMethod.invoke(this, mySoftwareType, null);
			} catch (Exception e) {
				// Any reflection failure is logged and the current layer type is kept.
				Log.w("SVGImageView", "Unexpected failure calling setLayerType", e);
			}
		}
	}

	private class LoadResourceTask extends AsyncTask<Integer, Integer, Picture> {

		protected Picture doInBackground(Integer... params) {
			try {
				return SVG.getFromResource(getContext(), params[0]).renderToPicture();
			} catch (SVGParseException e) {
				// %x prints the resource id in hex.
				Log.e("SVGImageView", String.format("Error loading resource 0x%x: %s", params[0], e.getMessage()));
				return null;
			}
		}

		protected void onPostExecute(Picture picture) {
			if ( picture != null ) {
				setSoftwareLayerType();
				setImageDrawable(new PictureDrawable(picture));
			}
		}
	}

	private class LoadAssetTask extends AsyncTask<String, Integer, Picture> {

		protected Picture doInBackground(String... params) {
			try {
				SVG mysvg = SVG.getFromAsset(getContext().getAssets(), params[0]);
				return mysvg.renderToPicture();
			} catch (SVGParseException e) {
				Log.e("SVGImageView", "Error loading file " + params[0] + ": " + e.getMessage());
			} catch (FileNotFoundException e) {
				Log.e("SVGImageView", "File not found: " + params[0]);
			} catch (IOException e) {
				Log.e("SVGImageView", "Unable to load asset file: " + params[0], e);
			}

			return null;
		}

		protected void onPostExecute(Picture picture) {
			if ( picture != null ) {
				setSoftwareLayerType();
				setImageDrawable(new PictureDrawable(picture));
			}
		}
	}

	private class LoadURITask extends AsyncTask<InputStream, Integer, Picture> {

		@Override
		protected Picture doInBackground(InputStream... params) {
			try {
				// The finally block closes the stream whether parsing succeeds or fails, and close
				// errors are ignored. The task owns the stream opened by internalSetImageURI.
				return SVG.getFromInputStream(params[0]).renderToPicture();
			} catch (SVGParseException e) {
				Log.e("SVGImageView", "Parse error loading URI: " + e.getMessage());
			} finally {
				try {
					params[0].close();
				} catch(IOException e) {
					/* eat it */
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Picture picture) {
			if ( picture != null ) {
				setSoftwareLayerType();
				setImageDrawable(new PictureDrawable(picture));
			}
		}
	}

}
