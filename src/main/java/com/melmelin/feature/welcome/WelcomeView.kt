/*
 * Contract for the welcome screen: three input event streams, and WelcomeFullViewState rendered
 * back out through BaseView.
 */
package com.melmelin.feature.welcome

import androidx.lifecycle.Lifecycle
import com.melmelin.base.common.BaseView
import io.reactivex.Observable

interface WelcomeView : BaseView<WelcomeFullViewState> {
    fun onCreateProfile(): Observable<Unit>
    fun onSignIn(): Observable<Unit>
    fun onLoad(): Observable<Lifecycle.Event>
}
