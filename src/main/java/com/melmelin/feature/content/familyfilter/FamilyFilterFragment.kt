/*
 * Bottom sheet for the family filter screen: injection fills the presenter, a lifecycle stream is
 * exposed through onLoad, and render draws whatever full state the presenter reduces.
 */
package com.melmelin.feature.content.familyfilter

import androidx.lifecycle.Lifecycle
import com.melmelin.R
import com.melmelin.base.common.BaseBottomSheetFragment
import florent37.github.com.rxlifecycle.RxLifecycle
import io.reactivex.Observable
import javax.inject.Inject

class FamilyFilterFragment :
    BaseBottomSheetFragment(R.layout.bottom_sheet_content_filter),
    FamilyFilterView {

    @Inject
    override
    lateinit var presenter: FamilyFilterPresenter

    override fun initDependencies() {
        // Must run before the presenter is touched, since the lateinit field stays unset until
        // then.
        mainComponent.inject(this)
    }

    override fun onLoad(): Observable<Lifecycle.Event> {
        return RxLifecycle.onResume(this)
    }

    override fun render(state: FamilyFilterFullViewState) {
        // Both values are null until a first change is reduced, because the initial state uses the
        // defaults.
        showLoader(state.loading)
        showError(state.error)
    }
}
