/*
 * Shows the category tab: it gets its presenter from mainComponent in initDependencies, exposes an
 * onLoad stream that emits on each resume, and renders every reduced state by passing its loading
 * flag and error to the base fragment's loader and error display.
 */
package com.melmelin.feature.content.category

import androidx.lifecycle.Lifecycle

import com.melmelin.R
import com.melmelin.base.common.BaseFragment

import florent37.github.com.rxlifecycle.RxLifecycle

import io.reactivex.Observable

import javax.inject.Inject

class CategoryFragment : BaseFragment(R.layout.fragment_content_category),
    CategoryView {

    @Inject
    override lateinit var presenter: CategoryPresenter

    override fun initDependencies() {
        mainComponent.inject(this)
    }

    override fun onLoad(): Observable<Lifecycle.Event> {
        return RxLifecycle.onResume(this)
    }

    override fun render(state: CategoryFullViewState) {

        showLoader(state.loading)
        showError(state.error)
    }

}
