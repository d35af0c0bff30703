/*
 * Shows a reminder frequency dialog with daily, weekly and never choices. A click stores the
 * chosen interval through SharedPreferencesT, calls the target fragment's onActivityResult with
 * the target request code, result code 0 and null data, then dismisses. A target fragment must be
 * set before showing, since onClick calls getTargetFragment() without a null check.
 */
package com.melmelin.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.melmelin.R;
import com.melmelin.global.SharedPreferencesT;

public class FrequencyChooseDialog extends DialogFragment implements View.OnClickListener{


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// The dialog title is the tag passed when the dialog was shown.
		getDialog().setTitle(getTag());
		View view = inflater.inflate(R.layout.dialogfragment_choose_reminder_frequency, null);
		
		view.findViewById(R.id.daily_TextView_Dialog_Choose_Frequency).setOnClickListener(this);
		view.findViewById(R.id.weekly_TextView_Dialog_Choose_Frequency).setOnClickListener(this);
		view.findViewById(R.id.never_TextView_Dialog_Choose_Frequency).setOnClickListener(this);
		
		// Preloads the saved value, so a click on an unmatched view writes it back unchanged.
		intervalTime = SharedPreferencesT.getReminderFrequency(getActivity());
		return view;
	}
	
	private int intervalTime;
	public static final int FREQUENCY_NEVER = 0;
	/**
	 * 86400000 is 24 × 60 × 60 × 1000, and the weekly value is seven times that (604,800,000),
	 * still below the int maximum of 2,147,483,647.
	 */
	public static final int FREQUENCY_DAILY = 86400000;
	public static final int FREQUENCY_WEEKLY = 604800000;

	@Override
	public void onClick(View v) {
		
		int id = v.getId();
		if (id == R.id.daily_TextView_Dialog_Choose_Frequency) {
			intervalTime = FREQUENCY_DAILY;
		} else if (id == R.id.weekly_TextView_Dialog_Choose_Frequency) {
			intervalTime = FREQUENCY_WEEKLY;
		} else if (id == R.id.never_TextView_Dialog_Choose_Frequency) {
			intervalTime = FREQUENCY_NEVER;
		}
		// The value is saved before the target fragment is notified, so the target can read the
		// new frequency from preferences.
		SharedPreferencesT.setReminderFrequency(getActivity(), intervalTime);
		getTargetFragment().onActivityResult(getTargetRequestCode(), 0, null);
		dismiss();
	}



	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}


	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
	}

}
