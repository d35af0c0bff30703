/*
 * Add-child screen that receives its presenter by injection and renders each full state by passing
 * its error to showError.
 */
package com.melmelin.feature.addchild

import com.melmelin.R
import com.melmelin.base.common.BaseFragment

import io.reactivex.Observable

import javax.inject.Inject

class AddChildFragment : BaseFragment(R.layout.add_child_fragment), AddChildView {
    @Inject
    override lateinit var presenter: AddChildPresenter

    override fun initDependencies() {
        // Fills the lateinit presenter field, which throws if read before this runs.
        mainComponent.inject(this)
    }

    override fun initUI() {
        super.initUI()
    }

    override fun emptyFun(): Observable<Any> {
        return Observable.empty()
    }
    override fun render(state: AddChildFullViewState) {
        showError(state.error)
    }
}
