/*
 * Shows a RecentFragment in recent_frame, using the framework android.app fragments. While
 * resumed, it listens for detail broadcasts and adds a OneEntryDayViewFragment on top with a
 * back-stack entry. Back pops those entries first; once none remain, it refreshes the main
 * activity's recent counter and finishes.
 */
package com.melmelin.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.melmelin.R;
import com.melmelin.fragment.OneEntryDayViewFragment;
import com.melmelin.fragment.RecentFragment;
import com.melmelin.global.Application;
import com.melmelin.global.ParentActivity;

public class RecentActivity extends ParentActivity
{
	/**
	 * Begun in onCreate and committed once by commitFragment; a transaction cannot be committed
	 * twice.
	 */
	private FragmentTransaction ft;
    private Fragment fragment;
	private BroadcastShowDetailReceiver mBroadcastShowDetailReceiver;
	
	@Override
	public void onBackPressed() {
		// Pops an open entry first; otherwise updates the main activity's recent counter before
		// closing.
		if(getFragmentManager().getBackStackEntryCount()>0){
			getFragmentManager().popBackStack();
			return;
		}
		if(fragment instanceof RecentFragment){
			if(Application.getInstance().mActivity!=null){
				Application.getInstance().mActivity.updateRecentCounter();
			}
			
			this.finish();
		}
       
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_recent_layout);
		
		ft =getFragmentManager().beginTransaction(); 
		  
        fragment = new RecentFragment();  
        
        
        commitFragment();
	}
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// A new receiver is registered on every resume and removed in onPause, so broadcasts are
		// handled only while the activity is in the foreground.
		registerReceiver();
	}



	private void registerReceiver(){
		IntentFilter intFilter = new IntentFilter();
		intFilter.addAction("com.melmelin.ACTION_OPEN_DETAIL");
		mBroadcastShowDetailReceiver = new BroadcastShowDetailReceiver();
		registerReceiver(mBroadcastShowDetailReceiver,intFilter);
	}
	
	private void commitFragment() {
        ft.replace(R.id.recent_frame, fragment);
        
        // This commit does not throw if the activity's state has already been saved; the replace
        // may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

	protected void onPause() {
		super.onPause();
		if(mBroadcastShowDetailReceiver!=null){
			unregisterReceiver(mBroadcastShowDetailReceiver);
		}
	}
	
	private class BroadcastShowDetailReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Both ids are required, so the 0 defaults below are never used. The "jornalID" key
			// must match the spelling the sender uses.
			if(intent.getAction().equals("com.melmelin.ACTION_OPEN_DETAIL") && intent.hasExtra("jornalID") && intent.hasExtra("entryID")){
				Fragment fragment=new OneEntryDayViewFragment();
				
				Bundle b=new Bundle();
				b.putLong("jornalID", intent.getLongExtra("jornalID", 0));
				b.putLong("entryID", intent.getLongExtra("entryID", 0));
				
				fragment.setArguments(b);
				
				FragmentManager fm = getFragmentManager();
				FragmentTransaction transaction = fm.beginTransaction();
				transaction.setCustomAnimations(R.animator.fragment_open_enter,
						R.animator.fragment_open_exit, R.animator.fragment_open_enter,
				                R.animator.fragment_open_exit);
				// add instead of replace keeps RecentFragment underneath, and the back-stack entry
				// lets onBackPressed pop the detail to reveal it.
				transaction.add(R.id.recent_frame, fragment);
				
				transaction.addToBackStack(null);
				transaction.commit();
				
			}
		}
		
		
		
	}
	
}
