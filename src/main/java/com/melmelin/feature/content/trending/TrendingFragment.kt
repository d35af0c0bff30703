/*
 * Trending screen fragment: it injects its presenter, signals a load on each resume, and shows the
 * loader and error from the reduced state.
 */
package com.melmelin.feature.content.trending

import androidx.lifecycle.Lifecycle

import com.melmelin.R
import com.melmelin.base.common.BaseFragment

import florent37.github.com.rxlifecycle.RxLifecycle

import io.reactivex.Observable

import javax.inject.Inject

class TrendingFragment : BaseFragment(R.layout.fragment_content_trending), TrendingView {
    @Inject
    override lateinit var presenter: TrendingPresenter

    override fun initDependencies() {
        // Must run before presenter is read, because the lateinit field throws until it is
        // injected.
        mainComponent.inject(this)
    }

    override fun onLoad(): Observable<Lifecycle.Event> {
        return RxLifecycle.onResume(this)
    }

    override fun render(state: TrendingFullViewState) {
        showLoader(state.loading)
        showError(state.error)
    }
}
