/*
 * Hosts the child screens in one container and swaps a custom action bar to match the fragment on
 * screen. onCreate picks the first fragment from the intent extras and the number of journal
 * children, and fragmentCommit places it in the container. setActionbar rebuilds the bar for a
 * given fragment and records it in mFragment. The right bar button and onBackPressed both read
 * mFragment, so they act on whichever fragment setActionbar last received.
 */
package com.melmelin.activity;

import android.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melmelin.R;
import com.melmelin.fragment.AddChildFragment;
import com.melmelin.fragment.ChildrenDetailFragment;
import com.melmelin.fragment.ChildrenListFragment;
import com.melmelin.fragment.MilestonesFragment;
import com.melmelin.fragment.MomentsFragment;
import com.melmelin.fragment.WeightFragment;
import com.melmelin.global.Application;
import com.melmelin.global.ParentActivity;
import com.melmelin.helpers.Img;
import com.melmelin.helpers.UI;
import com.melmelin.models.Child;

public class ChildrenActivity extends ParentActivity {

	/**
	 * Contract for fragments that handle the right action-bar button; the button only calls it
	 * when the fragment recorded in mFragment implements it.
	 */
	static public interface RightActionBarButtonClick {
		public void OnOkClicked();
	}
	
	/**
	 * Set from the "child" extra, or to the journal's only child when exactly one exists;
	 * otherwise it stays null.
	 */
	public Child child = null;
	
	private TextView titleText;
	private ImageButton rightButton, leftButton;
    /**
     * Last fragment passed to setActionbar; it is null until that method runs, so the instanceof
     * checks that read it fail until then.
     */
    private Fragment mFragment;
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_children);
        
        
        if (getIntent().hasExtra("child"))
        	child = (Child)getIntent().getParcelableExtra("child");
        
        // "add_child" wins over a "child" extra. Each first screen commits without a back-stack
        // entry, so Back leaves the activity instead of showing an empty container.
        if (getIntent().hasExtra("add_child"))
        {
        	fragmentCommit(new AddChildFragment(), false );
        }
        else
        if (child == null) {
            // The child count chooses the screen: 0 opens the add form, 1 opens its detail, and 2
            // or more open the list. A single child marked deleted still gets assigned to child,
            // but the add form is shown instead of its detail.
            int size = Application.journal.getChildren().size();
	        
            if (size  == 0)
	        	fragmentCommit(new AddChildFragment(), false );
	        else 
	        if (1 == size) {
	        	child = Application.journal.getChildren().get(0);
	        	
	        	if (!child.deleted)
	        	{
		            ChildrenDetailFragment f = ChildrenDetailFragment.newInstance(child);
		            fragmentCommit(f, false );
	        	}
	        	else
	        		fragmentCommit(new AddChildFragment(), false );
	        }
	        else {
	            ChildrenListFragment f = ChildrenListFragment.newInstance();
	            fragmentCommit(f, false );
	        }
        }
        else {
            ChildrenDetailFragment f = ChildrenDetailFragment.newInstance(child);
            fragmentCommit(f, false );
        }
                
        // Inflates the children bar, which also binds titleText and rightButton.
        initActionBar(R.layout.action_bar_children);
    }

	/**
	 * With bAdd true, the replace is pushed onto the back stack so Back restores the previous
	 * fragment; with false, the old fragment is dropped for good.
	 */
	public void fragmentCommit(Fragment fragment, boolean bAdd) {
		FragmentTransaction fTrans = getSupportFragmentManager().beginTransaction();

		fTrans.replace(R.id.container_activity_children, fragment);
		if (bAdd)
			fTrans.addToBackStack(null);

		fTrans.commit();
	}

	@Override
	public void onBackPressed() {
		// The default bar is rebuilt on Back unless a moments or detail fragment is current. The
		// action bar is made visible in every case before the normal back handling runs.
		boolean bShow = true;

		if (mFragment instanceof MomentsFragment 
				|| mFragment instanceof ChildrenDetailFragment)
			bShow = false;

		if (bShow)
			initActionBar(R.layout.action_bar_most_loved);

		UI.setActionBarVisible(this, true);
		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		// The Up/home item behaves like the bar's back button and hides the keyboard first.
		case android.R.id.home:
			hideSoftKeyboard();
			onBackPressed();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Does nothing until initActionBar has inflated the children layout; after that it writes to
	 * the title view of the last children bar inflated.
	 */
	public void setTitleText(String title) {
		if (titleText != null)
			titleText.setText(title);
	}

	/**
	 * This method hides the device virtual keyboard.
	 */
	public void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
	}

	/**
	 * Inflates res as the action bar's custom view and rebinds leftButton to its back button on
	 * every call. rightButton and titleText are rebound only for the children layout, so other
	 * layouts leave them pointing at the previous bar's views.
	 */
	public void initActionBar(int res) {
		ActionBar mActionBar = getActionBar();

		LayoutInflater mInflater = LayoutInflater.from(this);
		View mCustomView = mInflater.inflate(res, null);

		leftButton = (ImageButton) mCustomView.findViewById(R.id.back_ImageButton);
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideSoftKeyboard();
				onBackPressed();
			}
		});

		switch (res){
		case R.layout.action_bar_children:
			rightButton = (ImageButton) mCustomView.findViewById(R.id.right_TextView_ActionBarChildren);
			rightButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// Forwards to the fragment setActionbar last recorded; the click is
							// ignored when that fragment does not implement the interface.
							if (mFragment instanceof RightActionBarButtonClick) {
						    	((RightActionBarButtonClick)mFragment).OnOkClicked();
						    }
						}
					});
			titleText =  (TextView) mCustomView.findViewById(R.id.title_TextView_ActionBarChildren);
			break;
		}
		
		mActionBar.setCustomView(mCustomView, new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT));
		// Shows only the custom view, so the bar's standard title and home elements stay hidden.
		mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	}
	
	@Override
    public void setActionbar(Fragment fragment) {
		// For the detail screen, the right button appears only for co-owners. The detail, list and
		// weight screens swap the back icon for a cross. The add form keeps the layout's own back
		// icon, milestones gets the default bar, and any other fragment type leaves the bar as it
		// was.
		if (fragment instanceof ChildrenDetailFragment) {
			initActionBar(R.layout.action_bar_children);
			if(Application.isCoOwner(this)){
				rightButton.setVisibility(View.VISIBLE);
			}else{
				rightButton.setVisibility(View.INVISIBLE);
			}
			Img.setDrawable(leftButton, R.raw.cross);
		}
		else if (fragment instanceof ChildrenListFragment)
		{
			initActionBar(R.layout.action_bar_children);
			rightButton.setVisibility(View.INVISIBLE);
			Img.setDrawable(leftButton, R.raw.cross);
		}
	
		
		else if (fragment instanceof WeightFragment)
		{
			initActionBar(R.layout.action_bar_children);
			rightButton.setVisibility(View.INVISIBLE);
			Img.setDrawable(leftButton, R.raw.cross);
		}
		else if (fragment instanceof AddChildFragment)
			initActionBar(R.layout.action_bar_children);
		else if (fragment instanceof MilestonesFragment)
			initActionBar(R.layout.action_bar_most_loved);
		
        // Recorded for every fragment type, including types that no branch above matched.
        mFragment=fragment;
    }
}
