/*
 * Non-cancelable dialog that fills the screen with R.layout.dialog_progress and pads its root
 * layout evenly on every side, based on the shorter screen side and the requested size.
 */
package com.melmelin.global;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.melmelin.R;
import com.melmelin.helpers.UI;

public class TransparentProgressDialog extends Dialog
{
	private ProgressBar progressBar;
	public TransparentProgressDialog(Context context, int theme, int size)
	{
		super(context, theme);

		setContentView(R.layout.dialog_progress);
		setTitle(null);
		setCancelable(false);
		setOnCancelListener(null);

		Window window = getWindow();
		window.setLayout(ViewGroup.LayoutParams.FILL_PARENT,
							ViewGroup.LayoutParams.FILL_PARENT);
		window.setGravity(Gravity.CENTER);

		WindowManager winMgr = window.getWindowManager();
		Display display = winMgr.getDefaultDisplay();

		Point dispMetric = new Point();
		display.getSize(dispMetric);

		int minDim = Math.min(dispMetric.x, dispMetric.y);

		// Padding = (shorter side − converted size) / 2, truncated; e.g. 1080×1920 with size
		// converting to 200 px gives 440 on each side, leaving 200 px across. A size larger than
		// the shorter side gives negative padding.
		float sizeMinusSides = (minDim - UI.convertDpToPixel(context, size));
		float paddingFloat  = sizeMinusSides / 2;
		int padding = (int) paddingFloat;

		RelativeLayout dialogLayout = (RelativeLayout)findViewById(R.id.layout);

    	dialogLayout.setMinimumWidth(dispMetric.x);
    	dialogLayout.setMinimumHeight(dispMetric.y);
    	dialogLayout.setPadding(padding, padding, padding, padding);
	}
}
