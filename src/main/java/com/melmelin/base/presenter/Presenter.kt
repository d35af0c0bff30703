package com.melmelin.base.presenter

import com.melmelin.base.common.BaseView

/**
 * The base presenter that will manage the lifecycle of a [BaseView].
 */
interface Presenter {

    /**
     * Attach a [BaseView] to [Presenter] when a [BaseView] is ready
     */
    fun attachView(view: BaseView<*>)

    /**
     * Detach a [BaseView] from [Presenter] when a [BaseView] not for further communication, for example
     * when navigating to new screen or a dialog is dismissed.
     */
    fun detachView()

    /**
     * Destroy all the subscriptions and release resources taken by the [Presenter]
     * before the view is destroyed
     */
    fun destroy()
}
