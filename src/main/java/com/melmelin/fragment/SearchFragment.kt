package com.melmelin.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.widget.textChanges
import com.melmelin.R
import com.melmelin.activity.DaysViewActivity
import com.melmelin.adapters.SearchDatesAdapter
import com.melmelin.adapters.viewholder.SearchAdapterView
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.SearchTrackable
import com.melmelin.data.local.RxAppDB
import com.melmelin.extensions.onScrollListener
import com.melmelin.extensions.showKeyboard
import com.melmelin.global.Application
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.helpers.ToolbarDisplayProperties
import com.melmelin.models.Entry
import com.melmelin.util.schedulers.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

class SearchFragment : Fragment(), SearchAdapterView {

    companion object {
        /**
         * This is the grid's column count. The span lookup uses it as the width of a date row.
         */
        private const val SPAN_COUNT_DATE = 3
        private const val SPAN_COUNT_IMAGE = 1
    }

    private lateinit var mSearchEditText: EditText

    /*Initialised in onViewCreated*/
    private lateinit var adapter: SearchDatesAdapter

    /**
     * add all disposable items here
     * */
    private val compositeDisposable = CompositeDisposable()

    /*results are loaded 30 at a time,
    * increased by 30 every time the list is scrolled to the end
    * */
    private var itemCount: Int = 30

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Track Screen Events
        Analytics.trackScreenView(SearchTrackable.Screen.SEARCH.trackableScreen)

        createPremiumView()
        adapter = SearchDatesAdapter(this)

        /*A GridLayoutManager with fixed span size is created that fits images and text on the same screen
        * */
        val layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT_DATE)

        /*View type 0 (date row) takes the full row, every other item takes a single cell*/
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The lookup reads the adapter, so the adapter must be assigned (line 74) before
                // the grid lays out. A date row fills all three columns, and results fill one cell
                // each, three per row.
                return if (adapter.getItemViewType(position) == 0) SPAN_COUNT_DATE
                else SPAN_COUNT_IMAGE
            }
        }

        requireView().findViewById<RecyclerView>(R.id.search_results_recyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.search_results_recyclerView).adapter = adapter
    }


    private fun createPremiumView() {
        val activity = requireActivity() as MaterialDesignActivity
        activity.setToolbarDisplayProperties(
            ToolbarDisplayProperties(
                null,
                ToolbarDisplayProperties.ShowJournalSpinner.HIDE_JOURNAL_SPINNER,
                ToolbarDisplayProperties.ShowSearchEditText.SHOW_SEARCH,
                ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR
            )
            , false
        )

        // Keyboard should be showing and text field should be visible while coming onto this screen
        (requireActivity() as MaterialDesignActivity).apply {
            // The field belongs to the activity's toolbar, not this fragment's layout. Clearing it
            // here runs before setupSearch subscribes in onResume, and the initial value is
            // skipped, so it starts no search.
            mSearchEditText = mToolbarSearchField as EditText
            mSearchEditText.setText("")
            mSearchEditText.requestFocus()
            showKeyboard(requireActivity(), mSearchEditText)
        }

    }

    override fun onResume() {
        super.onResume()

        val activity = requireActivity() as MaterialDesignActivity
        // This throws if no journal is set. The search itself also reads the journal id.
        activity?.setSearchEditText("Search ${Application.journal!!.title}")

        requireView().findViewById<AppCompatTextView>(R.id.search_text_view).visibility = View.VISIBLE

        setupSearch()
    }

    private fun setupSearch() {
        compositeDisposable.clear()

        /* queries shorter than 2 chars are dropped by the filter below
        * */
        val searchText: Observable<CharSequence> = mSearchEditText.textChanges().skipInitialValue()
        var lastQuery = ""

        // combineLatest emits only after both sources have emitted once, so startWith(false) lets
        // typing trigger a search before any scroll. Each (query, count) pair is then debounced by
        // 500 ms, so a burst of keystrokes or scroll events collapses into one database query.
        val disposable = Observable.combineLatest(
            searchText,
            view!!.findViewById<RecyclerView>(R.id.search_results_recyclerView).onScrollListener().startWith(false),
            BiFunction{query: CharSequence, shouldLoadMore: Boolean ->

                // If Search Query changes then set it back to initial count
                if (query.toString() != lastQuery) {
                    lastQuery = query.toString()
                    itemCount = 30
                }

                // If has scrolled to the end of Recycler View then increase the Item Count by 30
                if (shouldLoadMore) {
                    // For example, two scrolls to the end raise the count from 30 to 90, so the
                    // same query is re-run with a larger limit.
                    itemCount += 30
                }

                // The query and the current count travel together downstream, where queries
                // shorter than 2 characters are dropped.
                query to itemCount
            }
        )

            .debounce(500, TimeUnit.MILLISECONDS)
            .filter { (query, count) -> query.length >= 2 }
            .flatMap { (query, count) ->
                RxAppDB().getEntriesForSearch(
                    Application.journal!!.id!!,
                    query.toString(),
                    count,
                    requireContext()
                )
            }

            /*drops notes, sorts the entries by date (newest first)
           * and returns a list where each date entry is followed by the entries of that date,
           * ready to be passed to the adapter*/

            .map { entriesList: List<Entry> ->
                val mapList: MutableList<Entry> = mutableListOf()
                val nonDraftEntries = entriesList
                    .filter { !it.isNote }
                    .sortedByDescending { it.date }
                // groupBy keeps first-seen key order, so the groups stay newest-first after the
                // sort. For example, entries dated D2, D1, D2 become [D2 row, entry, entry, D1
                // row, entry].
                nonDraftEntries.groupBy { it.date }
                    .forEach {
                        // This Entry carries only a date and stands for the date row that heads
                        // each group.
                        mapList.add(Entry().apply { this.date = it.key })
                        mapList.addAll(it.value)
                    }
                mapList

            }

            /*
                Now that we are ready to start processing the data,
                switch to the ui thread because we need to update our view with the list of view holder items
             */
            .observeOn(SchedulerProvider().ui())
            .map {

                // Track Search Event
                Analytics.trackEvent(SearchTrackable.Event.SEARCH_BUTTON.trackableEvent)

                // The description is hidden on any result, including an empty one.
                requireView().findViewById<LinearLayout>(R.id.search_description_linearLayout).visibility = View.GONE

                // If Search Result List is NOT empty, we set it to the Adapter
                if (it.isNotEmpty()) {
                    adapter.items = it
                    requireView().findViewById<LinearLayout>(R.id.search_results_linearLayout).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.search_noResults_linearLayout).visibility = View.GONE
                }
                // If nothing is found for Search Result List then reset Item Count Back to 30
                else {
                    // After an empty result, the next search starts again from the first 30.
                    itemCount = 30
                    requireView().findViewById<LinearLayout>(R.id.search_results_linearLayout).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.search_noResults_linearLayout).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.search_noResult_latoRegularTextView).text =
                        getString(R.string.search_no_results, mSearchEditText.text.toString())
                }

            }
            .subscribeOn(SchedulerProvider().ui())
            .subscribe()

        disposable.addTo(compositeDisposable)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes current subscriptions but keeps the composite usable, since this
        // fragment instance may get a new view.
        compositeDisposable.clear()
    }

    override fun onItemPressed(entry: Entry) {
        startActivity(
            Intent(requireContext(), DaysViewActivity::class.java).apply {
                // The action and the "dateKey"/"entryID" extras are what DaysViewActivity receives
                // to open the pressed entry's day.
                action = "com.melmelin.ACTION_OPEN_DAY"
                putExtra("dateKey", entry.dateKey)
                this.putExtra("entryID", entry.id)
            }
        )
    }

}
