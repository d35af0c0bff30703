/*
 * Dialog-style menu that returns the user's choice to the activity that started it. New and
 * Arrange finish with RESULT_OK and put the clicked button's view id under "Result", while Cancel
 * finishes with RESULT_CANCELED.
 */
package com.melmelin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.melmelin.R;
import com.melmelin.global.ParentActivity;

public class DialogCollectionsMenuActivity extends ParentActivity implements View.OnClickListener {
	private Button mNewButton, mArrangeButton, cancelButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog_collections_menu);

		mNewButton = (Button)findViewById(R.id.collections_New);
		mNewButton.setOnClickListener(this);
		
		mArrangeButton=(Button)findViewById(R.id.collections_Arrange);
		mArrangeButton.setOnClickListener(this);
		
		cancelButton=(Button)findViewById(R.id.collections_Cancel);
		cancelButton.setOnClickListener(this);
	}

	public void onClick(View v){	
		Intent intent = null;
	     
        // The caller compares the "Result" extra with these R.id values to tell New from Arrange.
        // Cancel returns no data intent.
        switch(v.getId()) {
		case R.id.collections_New:
			intent = new Intent();
	        
			intent.putExtra("Result", v.getId());
	        
			setResult(RESULT_OK, intent);
			finish();
			break;
			
        case R.id.collections_Arrange:
			intent = new Intent();
	        
			intent.putExtra("Result", v.getId());
	        
			setResult(RESULT_OK, intent);
			finish();
			break;
			
        case R.id.collections_Cancel:
        	setResult(RESULT_CANCELED);
        	finish();
			break;
        }
        
        
	}
}
