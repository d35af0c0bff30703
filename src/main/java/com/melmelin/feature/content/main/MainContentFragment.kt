/*
 * Shows the content section's tabs in a ViewPager2 linked to a TabLayout. A presenter listens to
 * onLoad and to onSearch (clicks on the search icon) and pushes states to render. Each render
 * applies loader, error and tabs in turn, and showTabs rebuilds the adapter and the tab mediator
 * whenever a tab list arrives.
 */
package com.melmelin.feature.content.main

import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jakewharton.rxbinding3.view.clicks
import com.melmelin.R
import com.melmelin.base.common.BaseFragment
import com.melmelin.feature.content.adapter.ContentAdapter
import com.melmelin.model.ContentTab
import florent37.github.com.rxlifecycle.RxLifecycle
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Start screen of the content section: one tab per content list and a search button.
 */
class MainContentFragment : BaseFragment(R.layout.fragment_content_main), MainContentView {

    @Inject
    override lateinit var presenter: MainContentPresenter

    private var tabMediator: TabLayoutMediator? = null

    override fun initDependencies() {
        mainComponent.inject(this)
    }

    override fun onLoad(): Observable<Lifecycle.Event> = RxLifecycle.onResume(this)

    override fun onSearch(): Observable<Unit> =
        requireView().findViewById<ImageView>(R.id.content_search).clicks()

    override fun render(state: MainContentFullViewState) {
        showLoader(state.loading)
        showError(state.error)
        showTabs(state.tabs)
    }

    /**
     * Null tabs (nothing loaded yet) leave the pager as it is.
     */
    private fun showTabs(tabs: List<ContentTab>?) {
        tabs ?: return
        val pager = requireView().findViewById<ViewPager2>(R.id.content_pager)
        // The page index is saved before the new adapter resets the pager, and restored without
        // animation; ViewPager2 clamps it, so on page 3 with a new list of 2 tabs the pager lands
        // on page 1.
        val current = pager.currentItem
        // The old mediator is detached before the adapter is swapped, so it stops listening to the
        // pager it was built on.
        tabMediator?.detach()
        pager.adapter = ContentAdapter(this, tabs.size)
        tabMediator = TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.content_tabs), pager) { tab, position ->
            tab.text = tabs[position].name
        }.also { it.attach() }
        pager.setCurrentItem(current, false)
    }
}
