/*
 * View contract: onLoad supplies the URL, and render from BaseView shows the state.
 */
package com.melmelin.feature.pet.petprofile.webview

import com.melmelin.base.common.BaseView

import io.reactivex.Observable

interface WebViewView : BaseView<WebViewFullViewState> {

    fun onLoad(): Observable<String>
}
