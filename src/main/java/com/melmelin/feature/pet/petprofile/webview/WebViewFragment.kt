/*
 * Shows a web page: it reads the URL from its navigation arguments and gives it to the presenter
 * through onLoad, then loads it into a JavaScript-enabled WebView once a rendered state carries
 * it.
 */
package com.melmelin.feature.pet.petprofile.webview

import android.webkit.WebView

import com.melmelin.R
import com.melmelin.base.common.BaseFragment

import io.reactivex.Observable

import javax.inject.Inject

class WebViewFragment: BaseFragment(R.layout.fragment_web_view), WebViewView {

    @Inject
    override lateinit var presenter: WebViewPresenter

    lateinit var webView: WebView

    override fun initDependencies() {
        mainComponent.inject(this)
    }

    override fun initUI() {
        super.initUI()
        // webView is lateinit, so reading it in render before this assignment throws.
        webView = requireView().findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
    }

    override fun onLoad(): Observable<String> {
        // requireArguments throws if the fragment has no arguments.
        val url = WebViewFragmentArgs.fromBundle(requireArguments()).url
        return Observable.just(url)
    }

    override fun render(state: WebViewFullViewState) {
        showError(state.error)
        showLoader(state.loading)
        showWeb(state.url)
    }

    private fun showWeb(url: String?) {
        if (url != null){
            webView.loadUrl(url)
        }
    }
}
