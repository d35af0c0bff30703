/*
 * Gives fragments shared helpers for a loading dialog kept in loadingDialog, for short toasts, and
 * for turning ApiError values into messages. onApiError dismisses the dialog before it shows a
 * toast.
 */
package com.melmelin.ui.common

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.melmelin.R
import com.melmelin.api.ApiError
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.global.TransparentProgressDialog
import com.melmelin.helpers.UI

abstract class BaseFragment : Fragment() {

    /**
     * Holds the dialog from the latest showLoadingDialog call. hideLoadingDialog passes whatever
     * this holds, including null.
     */
    open var loadingDialog: TransparentProgressDialog? = null

    open fun hideLoadingDialog() {
        UI.dismissProgressDlg(loadingDialog)
    }

    open fun showLoadingDialog() {
        // requireContext throws if the fragment is not attached.
        loadingDialog = UI.showProgressDlg(requireContext())
    }

    open fun showErrorMessage(@StringRes resource: Int = R.string.toast_tryAgain) {
        Toast.makeText(activity, resource, Toast.LENGTH_SHORT).show()
    }

    /**
     * A null error and any ApiError other than NO_INTERNET both give the generic try-again toast.
     * ERROR_MESSAGE goes through showErrorMessage, so an override there changes that case too.
     */
    open fun onApiError(error: ApiError?) {
        hideLoadingDialog()

        if (error == null) {
            Toast.makeText(activity, R.string.toast_tryAgain, Toast.LENGTH_SHORT)
                .show()
        } else {
            when (error) {
                ApiError.NO_INTERNET -> {
                    Toast.makeText(
                        activity,
                        R.string.DialogInfo_error_no_connection, Toast.LENGTH_SHORT).show()
                }
                ApiError.ERROR_MESSAGE -> {
                    showErrorMessage()
                }
                else -> {
                    Toast.makeText(activity, R.string.toast_tryAgain, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Runs the callback only when the host is a MaterialDesignActivity; otherwise nothing happens.
     * requireActivity throws if the fragment is detached.
     */
    fun materialDesignActivity(callback: (MaterialDesignActivity) -> Unit) {
        val hostActivity = requireActivity()
        if (hostActivity is MaterialDesignActivity) {
            callback.invoke(hostActivity)
        }
    }
}
