/*
 * Splash screen that triggers loading once resume events settle, and renders only the error of
 * each full state from the injected presenter.
 */
package com.melmelin.feature.splash

import androidx.lifecycle.Lifecycle

import com.melmelin.R
import com.melmelin.base.common.BaseFragment

import florent37.github.com.rxlifecycle.RxLifecycle

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SplashFragment : BaseFragment(R.layout.fragment_splash), SplashView {

    @Inject
    override lateinit var presenter: SplashPresenter

    override fun initDependencies() {
        mainComponent.inject(this)
    }

    /**
     * A resume event passes only if no newer one follows within 1000 ms.
     */
    override fun onLoad(): Observable<Lifecycle.Event> = RxLifecycle.onResume(this)
            .debounce(LOAD_TIMEOUT, TimeUnit.MILLISECONDS)

    override fun render(state: SplashFullViewState) {
          showError(state.error)
    }

    companion object{
        const val LOAD_TIMEOUT = 1000L
    }
}
