/*
 * Static helpers for activities and dialogs. showProgressDlg and showLargeProgressDlg build and
 * show a TransparentProgressDialog of 48 or 96 dp and return it for a later dismissProgressDlg.
 * Errors while showing or dismissing are logged rather than thrown. The other methods toggle the
 * support action bar, hide the keyboard of the focused view and read screen sizes.
 */
package com.melmelin.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.melmelin.global.EventLog;
import com.melmelin.global.TransparentProgressDialog;

/**
 * View helpers of the old layer: the progress spinner, the action bar, the soft keyboard and sizes.
 */
public class UI {

    /**
     * These dp sizes are passed as the third argument of the TransparentProgressDialog
     * constructor.
     */
    private static final int PROGRESS_SIZE_DP = 48;
    private static final int LARGE_PROGRESS_SIZE_DP = 96;

    public static TransparentProgressDialog showProgressDlg(Context context) {
        return show(context, PROGRESS_SIZE_DP);
    }

    public static TransparentProgressDialog showLargeProgressDlg(Context context) {
        return show(context, LARGE_PROGRESS_SIZE_DP);
    }

    private static TransparentProgressDialog show(Context context, int sizeDp) {
        TransparentProgressDialog dialog = new TransparentProgressDialog(context, 0, sizeDp);
        // If show throws, the exception is logged and the unshown dialog is still returned.
        // Callers can therefore always hand it to dismissProgressDlg.
        try {
            dialog.show();
        } catch (Exception e) {
            EventLog.logException(e, 0.1);
        }
        return dialog;
    }

    /** Safe with null and with a dialog whose window is gone. */
    public static void dismissProgressDlg(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (Exception e) {
            EventLog.logException(e, 0.1);
        }
    }

    public static void setActionBarVisible(Activity activity, boolean visible) {
        // Activities that are not AppCompatActivity, or that have no support action bar, are left
        // unchanged.
        if (!(activity instanceof AppCompatActivity)) return;
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar == null) return;
        if (visible) actionBar.show();
        else actionBar.hide();
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) return;
        // The keyboard is hidden through the focused view's window token, so with no focused view
        // nothing happens.
        View focus = activity.getCurrentFocus();
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    public static int getWidthInPixels(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // This reads the default display's current width, so the value changes with orientation.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static float convertDpToPixel(Context context, float dp) {
        // Example: 48 dp at density 3.0 gives 144 px; the result stays a float.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
