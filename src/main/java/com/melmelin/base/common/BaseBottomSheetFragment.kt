/*
 * initDependencies runs in onCreate, before any view exists, so presenter can be injected there.
 * initUI then runs before the fragment is handed to the presenter. attachTo casts the fragment to
 * BaseView, so a subclass that does not implement it fails with a ClassCastException. The view is
 * detached in onDestroyView but destroy comes only in onDestroy, so a BasePresenter keeps its
 * state across view rebuilds.
 */
package com.melmelin.base.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melmelin.base.di.fragment.FragmentComponent
import com.melmelin.base.presenter.Presenter

/**
 * MVP screen: inflates [layoutRes], injects itself in [initDependencies], sets its views up in
 * [initUI] and attaches to its [presenter] while its view exists.
 */
abstract class BaseBottomSheetFragment(@LayoutRes private val layoutRes: Int) : BottomSheetDialogFragment() {

    abstract val presenter: Presenter

    /**
     * Parameters sent with this screen's analytics events.
     */
    val leanplumParams: MutableMap<String, Any> = mutableMapOf()

    /**
     * Renames the Java getter so it does not clash with getMainComponent(). The first use needs
     * the fragment attached to a BaseActivity, because the lazy build reads the host's activity
     * component.
     */
    @get:JvmName("mainComponent")
    val mainComponent: FragmentComponent by lazy { buildFragmentComponent() }

    fun getMainComponent(): FragmentComponent = mainComponent

    abstract fun initDependencies()

    open fun initUI() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDependencies()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        attachTo(presenter)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    fun showLoader(loading: Boolean?) = showHostLoader(loading)

    /**
     * showError and showToastError behave alike: a non-null error becomes a short toast of its
     * mapped message, and nothing is shown once the fragment has no context.
     */
    fun showError(error: Throwable?) = showErrorToast(error)

    fun showToastError(error: Throwable?) = showErrorToast(error)

    fun showSuccess(message: String?) = showMessageToast(message)
}
