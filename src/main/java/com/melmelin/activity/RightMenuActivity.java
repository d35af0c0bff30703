/*
 * Opens a single screen chosen by the "fragment" string extra and commits it into
 * frameLayout_activity_right_menu without back-stack history. While resumed, it listens for detail
 * broadcasts and replaces the current screen with a OneEntryDayViewFragment. That replace is
 * pushed onto the back stack, so Back returns to the menu screen.
 */
package com.melmelin.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.melmelin.R;
import com.melmelin.fragment.AddChildFragment;
import com.melmelin.fragment.CollectionsFragment;
import com.melmelin.fragment.JournalSettingsFragment;
import com.melmelin.fragment.MostLovedFragment;
import com.melmelin.fragment.NewJournalFragment;
import com.melmelin.fragment.OneEntryDayViewFragment;
import com.melmelin.fragment.PhotoBookFragment;
import com.melmelin.global.ParentActivity;

public class RightMenuActivity extends ParentActivity {
	private BroadcastShowDetailReceiver mBroadcastShowDetailReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_right_menu);

		Intent intent = getIntent();

		// The extra must be present: a null id makes the first equals call below throw.
		String id = intent.getStringExtra("fragment");
                        
		Fragment fragment = null;
		
		// Defaults to 1 and is used only by the "LovedMoment" screen.
		int what_loved=intent.getIntExtra("what_loved", 1);

		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager.beginTransaction();

		if (id.equals("AddChild"))
			fragment = new AddChildFragment();
		else if (id.equals("LovedMoment")){
			fragment = new MostLovedFragment();
			
			Bundle bundle=new Bundle(); 

			bundle.putInt("what_loved", what_loved); 
			fragment.setArguments(bundle); 
		}
		else if (id.equals("JournalSettings"))
			fragment = new JournalSettingsFragment();
		else if (id.equals("PhotoBook"))
			fragment = new PhotoBookFragment();
		
		else if (id.equals("NewJournal"))
			fragment=new NewJournalFragment();
		else if (id.equals("PhotoCollections"))
			fragment=new CollectionsFragment();
		else {
			// An unrecognised id shows an empty Fragment.
			fragment = new Fragment();
		}
		
		// No back-stack entry is added, so Back closes the activity.
		fragmentCommit(fragment, null, false);
	}

	/**
	 * A non-null bundle replaces the fragment's arguments before the replace; passing null keeps
	 * any arguments already set.
	 */
	public void fragmentCommit(Fragment fragment, Bundle bundle, boolean bAdd) {
		FragmentTransaction fTrans = getSupportFragmentManager().beginTransaction();
		
		if(bundle!=null)
			fragment.setArguments(bundle);

		fTrans.replace(R.id.frameLayout_activity_right_menu, fragment);
		if (bAdd)
			fTrans.addToBackStack(null);

		fTrans.commit();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Registered on every resume and removed in onPause, so detail broadcasts are handled only
		// while the activity is in the foreground.
		registerReceiver();
	}
	
	protected void onPause() {
		super.onPause();
		if(mBroadcastShowDetailReceiver!=null){
			unregisterReceiver(mBroadcastShowDetailReceiver);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void registerReceiver() {
		IntentFilter intFilter = new IntentFilter();
		intFilter.addAction("com.melmelin.ACTION_OPEN_DETAIL");
		mBroadcastShowDetailReceiver = new BroadcastShowDetailReceiver();
		registerReceiver(mBroadcastShowDetailReceiver, intFilter);
	}

	private class BroadcastShowDetailReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Both ids are required, so the 0 defaults are never used; "jornalID" must match the
			// sender's spelling.
			if(intent.getAction().equals("com.melmelin.ACTION_OPEN_DETAIL") && intent.hasExtra("jornalID") && intent.hasExtra("entryID")){
				Fragment fragment = new OneEntryDayViewFragment();
				
				Bundle b = new Bundle();
				b.putLong("jornalID", intent.getLongExtra("jornalID", 0));
				b.putLong("entryID", intent.getLongExtra("entryID", 0));
				
				// The replace goes onto the back stack, so Back restores the menu screen instead
				// of closing the activity.
				fragmentCommit(fragment,b, true);
			}
		}
		
		
		
	}

	
}
