/*
 * View contract: it renders the full state and exposes a stream of lifecycle events.
 */
package com.melmelin.feature.content.foryou

import androidx.lifecycle.Lifecycle
import com.melmelin.base.common.BaseView
import io.reactivex.Observable

interface ForYouView : BaseView<ForYouFullViewState> {
    fun onLoad(): Observable<Lifecycle.Event>
}
