/*
 * The same lifecycle order as the other MVP bases holds here: injection in onCreate, initUI before
 * the cast to BaseView and the attach, a detach in onDestroyView and a destroy in onDestroy.
 * Activity results are pushed through a subject as FragmentResultEntity objects, so a presenter
 * can consume them as a stream. hideKeyboard works from whatever view currently holds focus.
 */
package com.melmelin.base.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.melmelin.base.di.fragment.FragmentComponent
import com.melmelin.base.model.base.FragmentResultEntity
import com.melmelin.base.presenter.Presenter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * MVP screen: inflates [layoutRes], injects itself in [initDependencies], sets its views up in
 * [initUI] and attaches to its [presenter] while its view exists.
 */
abstract class BaseFragment(@LayoutRes private val layoutRes: Int) : Fragment() {

    abstract val presenter: Presenter

    /**
     * Parameters sent with this screen's analytics events.
     */
    val leanplumParams: MutableMap<String, Any> = mutableMapOf()

    /**
     * Renamed getter, so the property and getMainComponent() do not clash on the JVM.
     */
    @get:JvmName("mainComponent")
    val mainComponent: FragmentComponent by lazy { buildFragmentComponent() }

    fun getMainComponent(): FragmentComponent = mainComponent

    /**
     * A PublishSubject keeps no past values, so a result that arrives while nothing subscribes to
     * resultObservable is dropped; subscribe before starting the activity.
     */
    private val activityResults = PublishSubject.create<FragmentResultEntity<Intent>>()

    /**
     * Results of the activities this screen started, as they arrive in [onActivityResult].
     */
    @get:JvmName("resultObservable")
    val resultObservable: Observable<FragmentResultEntity<Intent>>
        get() = activityResults

    /**
     * Returns the same subject as resultObservable; the JvmName on that property's getter keeps it
     * from clashing with this function.
     */
    fun getResultObservable(): Observable<FragmentResultEntity<Intent>> = resultObservable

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

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each call emits exactly one entity. A null data Intent arrives as a null resultData, not
        // as an error.
        activityResults.onNext(FragmentResultEntity<Intent>().apply {
            this.requestCode = requestCode
            this.resultCode = resultCode
            resultData = data
        })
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

    fun showError(error: Throwable?) = showErrorToast(error)

    fun showToastError(error: Throwable?) = showErrorToast(error)

    fun showSuccess(message: String?) = showMessageToast(message)

    fun hideKeyboard(activity: Activity) {
        // Falls back to the fragment's root view when the activity has no focused view, and does
        // nothing when neither exists. The chosen view's window token lets the input method close
        // the keyboard.
        val focused = activity.currentFocus ?: view ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focused.windowToken, 0)
    }
}
