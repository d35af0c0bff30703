/*
 * Shows the current journal's entries as a paged image grid and opens the matching day when a cell
 * is tapped. The adapter is built in onCreate, and onViewCreated wires the grid and a
 * bottom-of-list listener that drives loadMore. onStart resets paging and loads the first page.
 * Choosing a journal in the picker replaces Application.journal and reloads it. Paging state sits
 * in companion fields, and all subscriptions go into one container that is cleared in
 * onDestroyView.
 */
package com.melmelin.feature.timeline.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melmelin.R
import com.melmelin.activity.MainActivity
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.TimelineTrackable
import com.melmelin.data.local.RxAppDB
import com.melmelin.extensions.onScrollListener
import com.melmelin.feature.timeline.adapter.TimelineAdapterView
import com.melmelin.feature.timeline.adapter.TimelineGridAdapter
import com.melmelin.feature.timeline.data.TimelineEntry
import com.melmelin.global.Application
import com.melmelin.global.EventLog
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.models.Journal
import com.melmelin.ui.common.BaseFragment
import com.melmelin.util.ItemOffsetDecoration
import com.melmelin.util.schedulers.BaseSchedulerProvider
import com.melmelin.util.schedulers.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class TimelineFragment : BaseFragment(), TimelineAdapterView, AdapterView.OnItemSelectedListener {

    companion object {
        const val TAG = "TimelineFragment"
        /**
         * These are companion fields, so every instance of this fragment shares them. PAGE is the
         * last page requested, and PAGE_COUNT is the total for the current journal.
         */
        var PAGE: Int = 1
        var PAGE_COUNT: Int = 0
    }

    private lateinit var adapter: TimelineGridAdapter
    /**
     * Holds both the data-load and the scroll subscriptions, so one clear drops them together.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once per fragment instance, so the same adapter is reattached if
        // the view is recreated.
        adapter = TimelineGridAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_timeline, container, false)

    override fun onStart() {
        super.onStart()
        // resetCounters sets PAGE back to 1 before the first page is loaded.
        resetCounters()
        getTimelineData(SchedulerProvider(), page = PAGE)
        (activity as MaterialDesignActivity).showTimelineMenuIcons(false)
    }

    private fun resetCounters() {
        PAGE = 1
        // The count is read synchronously for Application.journal, which must be set or the !!
        // throws.
        PAGE_COUNT = RxAppDB().getPageCount(this.requireContext(), Application.journal!!.id)
    }

    private fun loadMore() {
        // With PAGE_COUNT 3, the next two bottom hits load pages 2 and 3, and later hits stop
        // here. A count of 0 or 1 never loads more.
        if (PAGE >= PAGE_COUNT) {
            return
        }
        PAGE += 1
        getTimelineData(SchedulerProvider(), Application.journal, page = PAGE)
    }

    private fun getTimelineData(schedulerProvider: BaseSchedulerProvider, journal: Journal? = null, page: Int) {
        // The query runs on the io scheduler and the result arrives on the ui scheduler. A null
        // journal falls back to Application.journal. Failures are only logged, and the current
        // items stay as they are.
        RxAppDB().getPaginatedEntries(
            context = this.requireContext(),
            journalId = (journal ?: Application.journal!!).id,
            pageNumber = PAGE
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { setAdapterItems(it.map { TimelineEntry(it) }) },
                { EventLog.e(TAG, it.localizedMessage) }
            ).addTo(compositeDisposable)
    }

    /**
     * The picker listener is attached even when the result is empty. An empty result clears the
     * list and shows the placeholder.
     */
    private fun setAdapterItems(data: List<TimelineEntry>) {
        attachJournalPicker()
        if (data.isEmpty()) {
            adapter.items = data
            requireView().findViewById<TextView>(R.id.placeholder_text).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.placeholder_image).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.timeline_recycler).visibility = View.GONE
            return
        }
        adapter.items = data
        requireView().findViewById<TextView>(R.id.placeholder_text).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.placeholder_image).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.timeline_recycler).visibility = View.VISIBLE
    }

    private fun attachJournalPicker() {
        (requireActivity() as MaterialDesignActivity).setSpinnerListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
        // some layout passes.
        requireView().findViewById<RecyclerView>(R.id.timeline_recycler).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.timeline_recycler).adapter = adapter
        // Adds spacing between grid cells, taken from the timeline_item_offset dimension.
        requireView().findViewById<RecyclerView>(R.id.timeline_recycler).addItemDecoration(
            ItemOffsetDecoration(
                requireContext(), R.dimen.timeline_item_offset
            )
        )
        //setting a scroll listener with our extension method, loading the next page when it reports true
        requireView().findViewById<RecyclerView>(R.id.timeline_recycler).onScrollListener()
            .subscribeOn(SchedulerProvider().ui())
            .observeOn(SchedulerProvider().ui())
            .subscribe { isBottomReached: Boolean ->
                if (isBottomReached) {
                    loadMore()
                }
            }.addTo(compositeDisposable)

        // The event is tracked each time the view is created.
        Analytics.trackEvent(TimelineTrackable.EVENT.MENU_SEEN_TIMELINE.event)
    }

    /**
     * The host must be a MainActivity, which opens the day for the tapped cell's dateKey.
     */
    override fun onItemPressed(dayKey: String) {
        (activity as MainActivity).openDay(dayKey)
    }

    /*Journal picker view event handlers*/
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position is checked against the journal list before indexing it below. getJournals
        // must not return null, or the !! throws.
        if (position >= Application.getJournals()!!.size) {
            EventLog.e(TAG, "Journal picker out of bound exception")
            return
        }
        // requireActivity throws IllegalStateException when the fragment is detached. That case is
        // caught and logged, and the handler still goes on to switch journals.
        val journalClickIntent = Intent("com.melmelin.ACTION_JOURNAL_CLICK")
        try {
            requireActivity().sendBroadcast(journalClickIntent)
        } catch (e: IllegalStateException) {
            EventLog.e(TAG, "Fragment $TAG not attached to an activity")
        }

        val journal = Application.getJournals()!![position]
        // Setting the global journal makes the later resetCounters and loadMore calls count and
        // page this journal.
        Application.journal = journal

        //reload the timeline for the selected journal
        resetCounters()
        getTimelineData(SchedulerProvider(), journal, PAGE)
    }

    /**
     * Clearing the picker selection leaves the timeline as it is.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the subscriptions but keeps the container usable, so a new view can add
        // fresh ones.
        compositeDisposable.clear()
    }
}
