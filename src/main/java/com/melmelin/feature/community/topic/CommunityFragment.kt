/*
 * Topic detail screen that reads the title, description and journal id from its navigation
 * arguments and shows them above a list of entries. User actions are exposed as the observables
 * the view interface declares. Each load event pairs the journal id with the title, each search
 * event pairs that id with the query text, and each entry press pairs the adapter's current items
 * with the pressed value. The full state sent back is drawn by render as an error, a loader and
 * the list.
 */
package com.melmelin.feature.community.topic

import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.view.clicks
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.TopicsTrackable
import com.melmelin.base.common.BaseFragment
import com.melmelin.extensions.onTextChange
import com.melmelin.feature.community.main.adapter.CommunityMainEntryModel
import com.melmelin.feature.community.topic.adapter.CommunityEntryAdapter

import florent37.github.com.rxlifecycle.RxLifecycle

import io.reactivex.Observable

import javax.inject.Inject

class CommunityFragment : BaseFragment(R.layout.fragment_community), CommunityView {
    override fun initDependencies() {
        // Fills the @Inject fields below from the main component.
        getMainComponent().inject(this)
    }

    @Inject
    lateinit var entriesAdapter: CommunityEntryAdapter

    @Inject
    override lateinit var presenter: CommunityPresenter

    override fun initUI() {
        super.initUI()
        // The arguments must be present, because requireArguments throws otherwise.
        val title = CommunityFragmentArgs.fromBundle(requireArguments()).title
        Analytics.trackScreenView(
            TopicsTrackable.Screen.TOPICS_DETAIL_SCREEN.screen,
            mapOf("topicsName" to title)
        )
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.topics_rv)
        recyclerView.adapter = entriesAdapter
        val titleTV = requireView().findViewById<TextView>(R.id.title)
        titleTV.text = title
        val descriptionTV = requireView().findViewById<TextView>(R.id.description)
        descriptionTV.text = CommunityFragmentArgs.fromBundle(requireArguments()).description
    }

    override fun onBack(): Observable<Unit> {
        val back = requireView().findViewById<ImageView>(R.id.back)
        return back.clicks()
    }

    override fun onLoad(): Observable<Pair<Long, String>> {
        // Maps each resume event to the journal id and title from the arguments.
        return RxLifecycle.onResume(this).map {
            CommunityFragmentArgs.fromBundle(requireArguments()).let {
                it.journalId to it.title
            }
        }
    }

    override fun onSearch(): Observable<Pair<Long, String>> {
        val search = requireView().findViewById<SearchView>(R.id.topic_search)
        return search.onTextChange().map {
            CommunityFragmentArgs.fromBundle(requireArguments()).journalId to it
        }
    }

    override fun onEntryPressed(): Observable<Pair<List<CommunityMainEntryModel>, Int>> {
        // The adapter's items are read at press time, so the list sent out matches what was shown
        // when the entry was pressed.
        return entriesAdapter.onEntryPressed.map { entriesAdapter.items to it }
    }

    override fun render(state: CommunityFullViewState) {
        // All three parts of the state are applied on every render: the error first, then the
        // loader, then the list.
        showError(state.error)
        showLoader(state.loading)
        showData(state.data)
    }

    private fun showData(data: List<CommunityMainEntryModel>?) {
        // A null list keeps the adapter's current items; an empty list clears them.
        if (data == null) {
            return
        }
        entriesAdapter.items = data
    }
}
