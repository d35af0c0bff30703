package com.melmelin.base.common

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.melmelin.base.BaseActivity
import com.melmelin.base.di.fragment.DaggerFragmentComponent
import com.melmelin.base.di.fragment.FragmentComponent
import com.melmelin.base.di.fragment.FragmentModule
import com.melmelin.base.presenter.Presenter
import com.melmelin.extensions.getErrorMessageStringRes
import com.melmelin.extensions.toErrorMessage

/**
 * Builds the fragment injector of an MVP screen on top of its host [BaseActivity].
 */
internal fun Fragment.buildFragmentComponent(): FragmentComponent =
    DaggerFragmentComponent.builder()
        .activityComponent((requireActivity() as BaseActivity).activityComponent)
        .fragmentModule(FragmentModule(this))
        .build()

internal fun Fragment.attachTo(presenter: Presenter) = presenter.attachView(this as BaseView<*>)

/**
 * A null loading flag leaves the host's loader as it is.
 */
internal fun Fragment.showHostLoader(loading: Boolean?) {
    loading ?: return
    (activity as? BaseActivity)?.setLoading(loading)
}

/**
 * A null error shows nothing; otherwise the error's message is shown as a toast.
 */
internal fun Fragment.showErrorToast(error: Throwable?) {
    error ?: return
    val context = context ?: return
    Toast.makeText(context, error.toErrorMessage().getErrorMessageStringRes(), Toast.LENGTH_SHORT).show()
}

/**
 * A null message shows nothing.
 */
internal fun Fragment.showMessageToast(message: String?) {
    message ?: return
    val context = context ?: return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
