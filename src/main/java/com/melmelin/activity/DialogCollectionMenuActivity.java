/*
 * Dialog-style menu that returns the user's choice to the activity that started it. Add, Organize
 * and Slideshow finish with RESULT_OK and put the clicked button's view id under "Result", while
 * Cancel finishes with RESULT_CANCELED. Add and Organize are removed for users who are not
 * co-owners.
 */
package com.melmelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.melmelin.R;
import com.melmelin.global.Application;
import com.melmelin.global.ParentActivity;

public class DialogCollectionMenuActivity extends ParentActivity implements View.OnClickListener {
	private Button mAddButton, mOrganizeButton, mSlideshowButton, cancelButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog_collection_menu);

		
		
		mAddButton = (Button)findViewById(R.id.collection_Add);
		mAddButton.setOnClickListener(this);
		
		mOrganizeButton=(Button)findViewById(R.id.collection_Organize);
		mOrganizeButton.setOnClickListener(this);
		
		mSlideshowButton=(Button)findViewById(R.id.collection_Slideshow);
		mSlideshowButton.setOnClickListener(this);
		
		cancelButton=(Button)findViewById(R.id.collection_Cancel);
		cancelButton.setOnClickListener(this);
		
		// GONE rather than INVISIBLE, so Slideshow and Cancel close up the space left by the
		// hidden buttons.
		if(Application.isCoOwner(this)){
			mAddButton.setVisibility(View.VISIBLE);
			mOrganizeButton.setVisibility(View.VISIBLE);
		}else{
			mAddButton.setVisibility(View.GONE);
			mOrganizeButton.setVisibility(View.GONE);
		}
	
	}

	public void onClick(View v){	
		Intent intent = null;
	     
        // The three OK branches differ only in the id they return, and the caller tells them apart
        // by comparing "Result" with these R.id values. Cancel sends no data intent.
        switch(v.getId()) {
		case R.id.collection_Add:
			intent = new Intent();
	        
			intent.putExtra("Result", v.getId());
	        
			setResult(RESULT_OK, intent);
			finish();
			break;
			
        case R.id.collection_Organize:
			intent = new Intent();
	        
			intent.putExtra("Result", v.getId());
	        
			setResult(RESULT_OK, intent);
			finish();
			break;
			
        case R.id.collection_Slideshow:
			intent = new Intent();
	        
			intent.putExtra("Result", v.getId());
	        
			setResult(RESULT_OK, intent);
			finish();
			break;
		
        case R.id.collection_Cancel:
        	setResult(RESULT_CANCELED);
        	finish();
			break;
        }
        
        
	}
}
