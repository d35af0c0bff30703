/*
 * A full-height bottom-sheet search screen: typed text is debounced and sent to SearchViewModel,
 * and the view model's uiState, beansState and journalTitle flows are collected while the view is
 * started to fill a results grid, a bean list and the search hint. A single-selection tracker on
 * the bean list reports the chosen bean id, or null, to the view model. A MotionLayout header
 * expands on focus or click and collapses on cancel or on Enter with blank text, and the bean list
 * is shown only while it is expanded. Tapping a result navigates to its entry by id.
 */
package com.melmelin.feature.memory.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.R
import com.melmelin.common.BaseBottomSheetFragment
import com.melmelin.databinding.FragmentSearchBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.textChanges
import com.melmelin.util.ItemOffsetDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentSearchBinding.inflate(inflater, container, false)

    private val viewModel: SearchViewModel by viewModels()

    private lateinit var beanSelectionTracker: SelectionTracker<Long>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFullHeight(dialog as BottomSheetDialog)

        // Each result tap navigates using only the item's entryId.
        val adapter = SearchAdapter {
            navigateToEntry(it)
        }

        // The grid has 4 spans. A date row (view type 0) takes all 4, and an entry takes 1, so
        // entries pack four to a row under each full-width date row.
        val layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT_DATE)
            .apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // View type 0 rows span the full width of the grid
                    override fun getSpanSize(position: Int) =
                        if (adapter.getItemViewType(position) == 0) SPAN_COUNT_DATE else SPAN_COUNT_ENTRY
                }
            }

        val itemDecoration = ItemOffsetDecoration(requireContext(), R.dimen.spacing_tiny)

        binding.searchResultRecyclerView.apply {
            this.adapter = adapter
            setHasFixedSize(true)
            addItemDecoration(itemDecoration)
            this.layoutManager = layoutManager
        }

        val beanAdapter = SearchBeanAdapter()
        binding.beanRecycler.apply {
            this.adapter = beanAdapter
            setHasFixedSize(true)
        }

        // The tracker must be built before setupListeners runs, because it is lateinit and
        // clearBeansAndCancelSearch reads it. Bean keys are Longs supplied by KeyProvider. The
        // single-anything predicate keeps at most one bean selected, and BEAN_SELECTION_KEY
        // identifies this selection when its state is saved.
        beanSelectionTracker = SelectionTracker.Builder(
            BEAN_SELECTION_KEY,
            binding.beanRecycler,
            KeyProvider(beanAdapter),
            ItemDetailsLookup(binding.beanRecycler),
            StorageStrategy.createLongStorage(),
        ).withSelectionPredicate(
            SelectionPredicates.createSelectSingleAnything()
        ).build()

        // The adapter gets the tracker only after it is built, because the builder itself needs
        // the adapter for its keys.
        beanAdapter.selectionTracker = beanSelectionTracker

        setupListeners(beanSelectionTracker)
        subscribeUi(adapter, beanAdapter)
    }

    private fun setupListeners(beanSelectionTracker: SelectionTracker<Long>) {

        // This local flag is shared by the text, key and focus listeners. It starts true, so Enter
        // on an untouched field collapses the header instead of showing results.
        var searchIsEmpty: Boolean = true

        with(binding) {
            searchToolbar.setNavigationOnClickListener {
                dismiss()
            }

            motionLayout.searchView
                .textChanges()
                .debounce(SEARCH_DEBOUNCE_DELAY)
                .onEach {
                    // Whitespace-only text counts as empty. Thanks to the 250 ms debounce, only
                    // the text left after a pause in typing reaches search.
                    searchIsEmpty = it?.isBlank() == true
                    toggleErase(searchIsEmpty)
                    viewModel.search(it.toString())
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Enter is handled on ACTION_DOWN only, so one key press does not act twice.
            motionLayout.searchView.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (searchIsEmpty) {
                        returnToDefault()
                        clearBeansAndCancelSearch()
                    } else {
                        showResults()
                    }
                    toggleErase(searchIsEmpty)
                }
                true
            }

            motionLayout.cancel.clickWithDebounce {
                returnToDefault()
                motionLayout.searchView.text.clear()
                clearBeansAndCancelSearch()
            }

            motionLayout.erase.clickWithDebounce {
                motionLayout.searchView.text.clear()
                toggleErase(true)
            }

            with(motionLayout) {
                searchView.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus ->
                        searchView.isCursorVisible = hasFocus
                        if (hasFocus) {
                            toggleErase(searchIsEmpty)
                        }
                        // The header expands only from fully collapsed (progress 0). Any other
                        // focus change, including losing focus, hides the bean list.
                        if (hasFocus && searchMotion.progress == 0F) {
                            searchMotion.transitionToEnd()
                            binding.beanRecycler.isVisible = true
                        } else {
                            binding.beanRecycler.isVisible = false
                        }
                    }
                // Clicking a field that already has focus fires no focus change, so the click
                // handler also expands a collapsed header.
                searchView.clickWithDebounce {
                    if (searchMotion.progress == 0F) {
                        searchMotion.transitionToEnd()
                        binding.beanRecycler.isVisible = true
                    }
                }
            }

            // When the selection is cleared, firstOrNull gives null, so the view model also learns
            // when no bean is selected.
            beanSelectionTracker.addObserver(
                object : SelectionTracker.SelectionObserver<Long>() {
                    override fun onSelectionChanged() {
                        super.onSelectionChanged()
                        val beanId = beanSelectionTracker.selection.firstOrNull()
                        viewModel.beanSelected(beanId)
                    }
                }
            )
        }

    }

    private fun subscribeUi(adapter: SearchAdapter, searchBeanAdapter: SearchBeanAdapter) {
        with(binding) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The three collectors are cancelled when the view stops and restarted when it
                // starts again, so the UI never updates off-screen.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        viewModel.uiState.collect {
                            adapter.submitList(it.searchResults)
                            loading.goneIfNot(it.loading)
                            emptySearch.goneIfNot(it.searchEmpty)
                            emptySearchResults.goneIfNot(it.searchResultsEmpty)
                            // The current query is inserted into the no-results message.
                            emptySearchResultsText.text = String.format(getString(R.string.search_no_results), it.searchQuery)
                        }
                    }
                    launch {
                        viewModel.beansState.collect {
                            searchBeanAdapter.submitList(it)
                        }
                    }
                    launch {
                        viewModel.journalTitle.collect {
                            binding.motionLayout.searchView.hint = getString(R.string.search_journal, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the erase button's space, so the field does not shift as
     * text appears and disappears.
     */
    private fun toggleErase(isEmpty: Boolean) {
        if (isEmpty) {
            binding.motionLayout.erase.isInvisible = true
        } else {
            binding.motionLayout.erase.isVisible = true
        }
    }

    /**
     * Unlike showResults, this also runs the motion back to its start state, collapsing the
     * header.
     */
    private fun returnToDefault() {
        with(binding.motionLayout) {
            searchMotion.transitionToStart()
            hideKeyboard()
            searchView.clearFocus()
            binding.beanRecycler.isVisible = false
        }
    }

    private fun showResults() {
        with(binding.motionLayout) {
            hideKeyboard()
            searchView.clearFocus()
            binding.beanRecycler.isVisible = false
        }
    }

    /**
     * Clearing the selection fires the selection observer, which passes null to beanSelected after
     * the search is cancelled.
     */
    private fun clearBeansAndCancelSearch() {
        viewModel.cancel()
        beanSelectionTracker.clearSelection()
    }

    private fun navigateToEntry(searchResultItem: SearchResultItem) {
        navigate(SearchFragmentDirections.toDayMoment(searchResultItem.entryId))
    }

    companion object {
        /**
         * The debounce delay is in milliseconds, and the span counts must agree with the
         * spanSizeLookup above.
         */
        private const val SEARCH_DEBOUNCE_DELAY = 250L
        private const val SPAN_COUNT_DATE = 4
        private const val SPAN_COUNT_ENTRY = 1
        private const val BEAN_SELECTION_KEY = "bean_selection_key"
    }
}
