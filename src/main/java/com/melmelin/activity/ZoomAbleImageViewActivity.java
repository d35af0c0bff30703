/*
 * Full-screen zoomable viewer for the image named by the "pic_original" extra. Picasso loads it
 * into a Target, which puts the bitmap into a SubsamplingScaleImageView with EXIF orientation.
 */
package com.melmelin.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.melmelin.R;
import com.melmelin.helpers.CacheKey;

import java.io.File;

public class ZoomAbleImageViewActivity extends AppCompatActivity {

	private SubsamplingScaleImageView mImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_zoomable_imageview);

		mImageView = (SubsamplingScaleImageView) findViewById(R.id.image_to_zoom_zoomAbleImageView);

		Intent i = getIntent();
		String picOriginal = i.getStringExtra("pic_original");
		// Web images are read only from Picasso's cache because of the OFFLINE policy, and local
		// files are loaded only if they exist. In any other case the view stays empty.
		if (CacheKey.isWebFile(picOriginal)) {
			// Web file
			Picasso.with(this).load(picOriginal).networkPolicy(NetworkPolicy.OFFLINE).into(imageTarget);
		}
		else {
			File file = new File(picOriginal);
			if (file.exists())
				Picasso.with(this).load(file).noFade().into(imageTarget);
		}
	}

	/**
	 * Kept in a field because Picasso holds targets only weakly. The failure and prepare callbacks
	 * do nothing, so a failed load leaves the view blank.
	 */
	private Target imageTarget = new Target() {
		@Override
		public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
			mImageView.setImage(ImageSource.bitmap(bitmap));
			mImageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
			mImageView.setMinimumTileDpi(160);
		}

		@Override
		public void onBitmapFailed(Drawable errorDrawable) {
		}

		@Override
		public void onPrepareLoad(Drawable placeHolderDrawable) {
		}
	};
}
