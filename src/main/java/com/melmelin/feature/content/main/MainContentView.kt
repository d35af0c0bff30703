package com.melmelin.feature.content.main

import androidx.lifecycle.Lifecycle
import com.melmelin.base.common.BaseView
import io.reactivex.Observable

/**
 * Main content view screen contains the methods which will be implemented by fragment.
 */
interface MainContentView : BaseView<MainContentFullViewState> {
    /**
     * Lifecycle events that trigger loading the main content screen.
     */
    fun onLoad(): Observable<Lifecycle.Event>

    /**
     * Click action to navigate to the search screen.
     */
    fun onSearch(): Observable<Unit>
}
