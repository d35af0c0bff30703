package com.melmelin.base.common

import com.melmelin.base.presenter.Presenter

/**
 * A screen driven by a [BasePresenter]: it hands its intents to the presenter and draws each full
 * view state it gets back in [render].
 */
interface BaseView<FS> {
    val presenter: Presenter

    fun render(state: FS)
}
