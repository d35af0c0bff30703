/*
 * Shows a modal error dialog: showError sets the title, layout and message text, wires the OK
 * button to dismiss the dialog, and then displays it.
 */
package com.melmelin.customView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melmelin.R;

public class DialogInfo  extends Dialog {
	private Context context;

	public DialogInfo(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * The dialog is not cancelable, so the OK button is the only close path shown here; the
	 * content view is set again on every call.
	 */
	public void showError(String errMsg){
		setTitle(R.string.DialogInfo_error_title);
        setCancelable(false);
        setContentView(R.layout.dialog_info);

        TextView errorTxt=(TextView)findViewById(R.id.errorMessage_TextView_DialogInfo);
        errorTxt.setText(errMsg);

        Button submitBtn=(Button)findViewById(R.id.ok_Button_TextView_DialogInfo);
        submitBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(DialogInfo.this.isShowing()) {
					DialogInfo.this.dismiss();
				}
			}

		});
        this.show();

	} 

}
