/*
 * View contract whose load events drive the splash presenter's state pipeline.
 */
package com.melmelin.feature.splash

import androidx.lifecycle.Lifecycle

import com.melmelin.base.common.BaseView

import io.reactivex.Observable

interface SplashView : BaseView<SplashFullViewState>{

    fun onLoad(): Observable<Lifecycle.Event>

}
