/*
 * Offers two ways to add followers: each button swaps in either the address-book picker or the
 * new-invite form through FollowersActivity.fragmentCommit. The host activity must be both a
 * ParentActivity and a FollowersActivity for the casts below.
 */
package com.melmelin.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmelin.R;
import com.melmelin.activity.FollowersActivity;
import com.melmelin.global.ParentActivity;

/**
 * Extends the framework android.app.Fragment, unlike the androidx fragments around it.
 */
public class FollowersAddFragment extends Fragment
								  implements View.OnClickListener {

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_followers_add, container, false);

		rootView.findViewById(R.id.selectFromAddressBook_Button_FragmentFollowersAdd).setOnClickListener(this);
		rootView.findViewById(R.id.newInvite_Button_FragmentFollowersAdd).setOnClickListener(this);
					
		return rootView;
	}
    
    @Override
	public void onClick(View v) {
    	switch(v.getId()) {
    		case R.id.selectFromAddressBook_Button_FragmentFollowersAdd:
    			selectFromAddressBook();
    		    break;
    		    
    		case R.id.newInvite_Button_FragmentFollowersAdd:
    			newInvite();
    		    break;
    	}
	}

	@Override 
    public void onResume() { 
        super.onResume(); 

       	((ParentActivity)getActivity()).setActionbar(this);
    } 

    private void selectFromAddressBook() {
        Fragment fragment = new FollowersAddFromAddressBookFragment();
        ((FollowersActivity)getActivity()).fragmentCommit(fragment, null);
	}

    private void newInvite() {
        Fragment fragment = new NewInviteFollowersFragment();
        ((FollowersActivity)getActivity()).fragmentCommit(fragment, null);
	}

}
