/*
 * Binds the search layout to its presenter: back-icon and filter-box clicks become intent streams,
 * and each reduced full state returns through render.
 */
package com.melmelin.feature.content.search

import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import com.jakewharton.rxbinding3.view.clicks
import com.melmelin.R
import com.melmelin.base.common.BaseFragment
import florent37.github.com.rxlifecycle.RxLifecycle
import io.reactivex.Observable
import javax.inject.Inject

class SearchContentFragment :
    BaseFragment(R.layout.fragment_content_search),
    SearchContentView {

    /**
     * Lateinit; filled by initDependencies, so reading it earlier throws.
     */
    @Inject
    override lateinit var presenter: SearchContentPresenter

    override fun initDependencies() {
        mainComponent.inject(this)
    }

    override fun onLoad(): Observable<Lifecycle.Event> =
        RxLifecycle.onResume(this)

    /**
     * Needs a live view; otherwise the !! throws.
     */
    override fun onBack(): Observable<Unit> = view!!
        .findViewById<ImageView>(R.id.back_icon)
        .clicks()

    override fun onFamilyFilter(): Observable<Unit> = view!!
        .findViewById<EditText>(R.id.filter_box)
        .clicks()

    /**
     * Only the loading and error fields are read and drawn.
     */
    override fun render(state: SearchContentFullViewState) {
        showLoader(state.loading)
        showError(state.error)
    }
}
