/*
 * Shows the photo book screen. On creation it hides the host activity's action bar and inflates
 * the photo book layout, whose back button simply forwards to the activity's own back handling.
 */
package com.melmelin.fragment;

import androidx.fragment.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.melmelin.R;
import com.melmelin.helpers.FontsManager;

public class PhotoBookFragment extends Fragment {

	private Typeface typeface;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Hide the ActionBar
		getActivity().getActionBar().hide();

		typeface = FontsManager.getInstance().getLatoLight();

		View rootView = inflater.inflate(R.layout.fragment_photo_book,
				container, false);

		// Set up the Back ImageButton
		ImageButton backButton = (ImageButton) rootView
				.findViewById(R.id.back_ImageButton_Photobook);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});

		return rootView;
	}

}
