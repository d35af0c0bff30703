/*
 * Hosts the memories screen: a three-page pager (calendar, timeline, album) kept in step with a
 * tab row, a strip of beans for the current journal, a journal-switch dialog and an add-bean
 * dialog. Tab taps and pager swipes call viewModel.setCurrentPage. The uiState collector then
 * applies the page through setupViewsFor*, which selects the matching tab and pager item. The
 * journal fields are copies of the last emitted state and feed the dialogs and navigation
 * arguments. lastTab is saved to activity preferences in onPause and read back in onViewCreated to
 * restore the Album page after returning from album details.
 */
package com.melmelin.feature.memory

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.transition.MaterialFadeThrough
import com.melmelin.R
import com.melmelin.common.BaseFragment
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.leanplum.LeanplumVariables
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.FragmentMemoryBinding
import com.melmelin.domain.model.Bean
import com.melmelin.domain.model.BeanType
import com.melmelin.domain.model.Journal
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.isEmpty
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

@AndroidEntryPoint
class MemoryFragment : Hilt_MemoryFragment<FragmentMemoryBinding>() {
    @Inject
    lateinit var analytics: Analytics

    private val viewModel: MemoryViewModel by viewModels()
    /**
     * Stays -1 until the first uiState emission, and is used both to preselect the journal dialog
     * and as a navigation argument.
     */
    private var journalId: Long = -1L
    private var journalList = emptyList<Journal>()
    private var showAddJournal = false
    /**
     * Holds the requested state rather than the animation's position: showAppBar sets it to true
     * before its delayed slide starts.
     */
    private var appBarShown: Boolean = true
    private var showAppBarJob: Job? = null
    /**
     * Set on every tab selection, including the programmatic ones made by setupViewsFor*. A -1
     * read from preferences means nothing was stored, and a null value is saved as -1.
     */
    private var lastTab: Int? = null
    private var fromAlbum: Boolean? = null
    /**
     * Starts as false only when Album is restored from album details, so a Calendar tab selection
     * does not override that page until Timeline or Album is chosen again.
     */
    private var switchWhenTabSelected: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // One fade-through instance serves all four transitions, with the system bar backgrounds
        // and the app bar views excluded so they stay put while the content cross-fades.
        MaterialFadeThrough().also { fade ->
            fade.excludeTarget(android.R.id.statusBarBackground, true)
            fade.excludeTarget(android.R.id.navigationBarBackground, true)
            fade.excludeTarget(R.id.activity_app_bar, true)
            fade.excludeTarget(R.id.more_app_bar, true)
            fade.excludeTarget(R.id.app_bar, true)
        }.let { fadeThrough ->
            enterTransition = fadeThrough
            exitTransition = fadeThrough
            reenterTransition = fadeThrough
            returnTransition = fadeThrough
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMemoryBinding {
        return FragmentMemoryBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the child pages follow the view's lifetime rather than
        // the fragment's.
        val pagerAdapter = MemoryPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.memoriesPager.adapter = pagerAdapter

        val beanAdapter = BeanAdapter { bean -> navigateToBean(bean) }
        binding.rvBean.apply {
            adapter = beanAdapter
            setHasFixedSize(true)
        }

        // Listeners and the collector are set up before the starting page is chosen, so the page
        // pushed to the view model below reaches the UI through uiState.
        setupListeners()
        subscribeUi(beanAdapter)
        val backStackEntry = findNavController().previousBackStackEntry
        fromAlbum = backStackEntry?.destination?.id == R.id.album_details
        lastTab = activity?.getPreferences(Context.MODE_PRIVATE)?.getInt("lastTab", -1)
        // Example: coming back from album_details with lastTab 2 picks Album and turns the
        // calendar gate off. Coming from album_details with lastTab 1, or from anywhere else,
        // picks Calendar.
        if ((fromAlbum == true) && (lastTab == 2)) {
            viewModel.setCurrentPage(MemoryPages.Album)
            switchWhenTabSelected = false
        } else {
            viewModel.setCurrentPage(MemoryPages.Calendar)
            switchWhenTabSelected = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Without an attached activity nothing is saved.
        val prefs = activity?.getPreferences(Context.MODE_PRIVATE) ?: return
        prefs.edit {
            putInt("lastTab", lastTab ?: -1)
        }

        // When the from_album_delete argument is true, tab 2 (Album) is selected as the fragment
        // pauses.
        val isAlbumSeen = arguments?.getBoolean("from_album_delete") ?: false
        if (isAlbumSeen) {
            binding.toggleGroup.selectTab(binding.toggleGroup.getTabAt(2))
        }
    }

    private fun setupListeners() {
        binding.beanImage.clickWithDebounce {
            showBeanSelectionDialog()
            analytics.logEvent(EventCategory.CALENDAR, ActionEvent.ADD_BEAN_BUTTON.eventName)
        }

        binding.journalSwitchButton.clickWithDebounce {
            showJournalSwitchDialog()
        }

        binding.memoriesPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    CALENDAR_FRAGMENT -> {
                        // The Calendar page is skipped only when all three hold: the screen came
                        // from album details, lastTab is 2, and the pager is idle. A swipe still
                        // in motion passes the check.
                        if (fromAlbum == false || lastTab != 2 ||
                            binding.memoriesPager.scrollState != ViewPager2.SCROLL_STATE_IDLE
                        ) {
                            leanplumParams["isJohoOnboarding"] = true
                            trackScreenView(
                                EventCategory.CALENDAR, ScreenEvent.JOURNAL_CALENDAR.eventName,
                                params = leanplumParams
                            )

                            // The view model re-emits with Calendar, and setupViewsForCalendar
                            // then selects tab 0.
                            viewModel.setCurrentPage(MemoryPages.Calendar)
                        }
                    }

                    TIMELINE_FRAGMENT -> {
                        viewModel.setCurrentPage(MemoryPages.Timeline)
                        // Moving to any other page re-enables the gate, so later Calendar tab taps
                        // switch pages again.
                        switchWhenTabSelected = true
                    }

                    ALBUM_FRAGMENT -> {
                        viewModel.setCurrentPage(MemoryPages.Album)
                        switchWhenTabSelected = true
                    }
                }
            }
        })

        binding.toggleGroup.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                lastTab = tab?.position
                when (tab?.position) {
                    CALENDAR_FRAGMENT -> {
                        // While the gate is off, selecting tab 0 only records lastTab.
                        if (switchWhenTabSelected == true) {
                            viewModel.setCurrentPage(MemoryPages.Calendar)
                        }
                    }

                    TIMELINE_FRAGMENT -> {
                        trackScreenView(
                            EventCategory.TIMELINE_CATEGORY, ScreenEvent.MENU_SEEN_TIMELINE.eventName,
                            params = mapOf()
                        )
                        viewModel.setCurrentPage(MemoryPages.Timeline)
                        switchWhenTabSelected = true
                    }

                    ALBUM_FRAGMENT -> {
                        trackScreenView(
                            EventCategory.ALBUMS, ScreenEvent.ALBUMS_PAGE_VIEW.eventName,
                            params = mapOf()
                        )
                        analytics.logEvent(EventCategory.CALENDAR, ActionEvent.OPEN_ALBUMS_BUTTON.eventName)
                        viewModel.setCurrentPage(MemoryPages.Album)
                        switchWhenTabSelected = true
                    }
                }
            }

            // Reselecting the current tab does nothing.
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })

        binding.searchBtn.clickWithDebounce {
            analytics.logEvent(EventCategory.SEARCH, ActionEvent.OPEN_SEARCH_BUTTON.eventName)
            navigateToSearch()
        }
    }

    private fun trackScreenView(category: EventCategory, screenEvent: String, params: Map<String, Any>) {
        analytics.trackScreenView(
            category, screenEvent,
            params
        )
    }

    /**
     * Both collectors run side by side while the view is at least STARTED; they are cancelled on
     * stop and restarted on start.
     */
    private fun subscribeUi(adapter: BeanAdapter) {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        binding.memoryTitle.text = state.journalName
                        // Cached for showJournalSwitchDialog and navigateToBean, which read them
                        // outside the flow.
                        journalId = state.journalId
                        journalList = state.journalList
                        showAddJournal = state.canCreateJournal

                        // Visibility changes only for a non-empty list, so an empty list leaves
                        // whatever updateBeanVisibility set last. When the first bean is ADDBEAN,
                        // the empty state is forced on.
                        when (state.beans.isNotEmpty()) {
                            true -> {
                                if (state.beans.first().beanType == BeanType.ADDBEAN) {
                                    updateBeanVisibility(true, state.isAtLeastCoho)
                                } else {
                                    updateBeanVisibility(state.showBeanEmptyState, state.isAtLeastCoho)
                                }
                            }
                            else -> Unit
                        }

                        adapter.submitList(state.beans)

                        // Selecting a tab here fires the tab listener, which can push the same
                        // page back to the view model.
                        when (state.currentPage) {
                            MemoryPages.Calendar -> setupViewsForCalendar()
                            MemoryPages.Timeline -> setupViewsForTimeline()
                            MemoryPages.Album -> setupViewsForAlbum()
                        }

                    }
                }

                launch {
                    // The flag picks the source: with it on, the indicator shows while the
                    // work-info list is non-empty; with it off, it follows the boolean uploading
                    // flow.
                    if (LeanplumVariables.uploadSingleWorker) {
                        viewModel.workInfos.collect { info ->
                            binding.uploading.goneIfNot(info.isNotEmpty())
                        }
                    } else {
                        viewModel.uploading.collect { uploading ->
                            binding.uploading.goneIfNot(uploading)
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the other two pages, Calendar leaves beanLayout as updateBeanVisibility set it;
     * Timeline and Album hide it.
     */
    private fun setupViewsForCalendar() {
        binding.toggleGroup.selectTab(binding.toggleGroup.getTabAt(0))
        binding.memoriesPager.currentItem = CALENDAR_FRAGMENT
    }

    private fun setupViewsForTimeline() {
        binding.toggleGroup.selectTab(binding.toggleGroup.getTabAt(1))
        binding.beanLayout.visibility = View.GONE
        binding.memoriesPager.currentItem = TIMELINE_FRAGMENT
    }

    private fun setupViewsForAlbum() {
        binding.toggleGroup.selectTab(binding.toggleGroup.getTabAt(2))
        binding.beanLayout.visibility = View.GONE
        binding.memoriesPager.currentItem = ALBUM_FRAGMENT
    }

    /**
     * Example: empty and not Coho hides the strip and shows the list; empty and Coho shows the
     * strip, hides the list and shows emptyBeans; not empty shows both.
     */
    private fun updateBeanVisibility(emptyState: Boolean, isAtLeastCoho: Boolean) {
        when {
            emptyState && !isAtLeastCoho -> {
                binding.beanLayout.visibility = View.GONE
                binding.rvBean.visibility = View.VISIBLE
            }
            emptyState && isAtLeastCoho -> {
                binding.beanLayout.visibility = View.VISIBLE
                binding.rvBean.visibility = View.GONE
            }
            else -> {
                binding.beanLayout.visibility = View.VISIBLE
                binding.rvBean.visibility = View.VISIBLE
            }
        }

        binding.emptyBeans.goneIfNot(emptyState && isAtLeastCoho)
    }

    private fun showJournalSwitchDialog() {
        // Titles keep journalList's order, so a chosen index maps straight back to a journal.
        val initialArray = journalList.map { it.title }.toTypedArray()
        // A result of -1, when the current journal is missing from the list, leaves no item
        // checked.
        val initialSelection = journalList.indexOfFirst { it.journalId == journalId }
        // The extra entry goes at the end, so its index equals journalList.size; for example, with
        // 3 journals it is index 3.
        val array = if (showAddJournal) initialArray + "Start your own journal" else initialArray

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.choose_journal)
            .setSingleChoiceItems(array, initialSelection) { dialog, index ->
                if (index == journalList.size) {
                    navigate(MemoryFragmentDirections.memoriesToNewJournal())
                    dialog.dismiss()
                } else {
                    viewModel.onJournalChanged(journalList[index])
                    dialog.dismiss()
                }
            }
            .setCancelable(true)
            .show()
    }

    /**
     * Example: calling showAppBar then hideAppBar within the show delay cancels the pending slide.
     * Because appBarShown is already true by then, the bar still animates to its hidden offset.
     */
    fun hideAppBar() {
        // Cancel a pending show before hiding the app bar
        showAppBarJob?.cancel()
        if (appBarShown) {
            appBarShown = false
            // Sliding up by its own height moves the bar fully above its top edge.
            binding.appBar.animate()
                .translationY(-binding.appBar.height.toFloat())
                .setDuration(APP_BAR_ANIMATION_DURATION)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        }
    }

    fun showAppBar() {
        // if appBar is hidden, we need to show it
        if (!appBarShown) {
            // Setting this before the delay means a second call during the delay schedules no
            // extra slide.
            appBarShown = true
            // Slide the app bar back in after a short delay
            showAppBarJob = viewLifecycleOwner.lifecycleScope.launch {
                // The job runs on the view lifecycle scope and is also cancelled explicitly in
                // onDestroyView.
                delay(APP_BAR_SHOW_DELAY)
                binding.appBar.animate()
                    .translationY(0f)
                    .setDuration(APP_BAR_ANIMATION_DURATION)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .start()
            }
        }
    }

    private fun navigateToBean(bean: Bean) {
        // The ADDBEAN cell acts like the bean image button.
        if (bean.beanType == BeanType.ADDBEAN) {
            showBeanSelectionDialog()
            analytics.logEvent(EventCategory.CALENDAR, ActionEvent.ADD_BEAN_BUTTON.eventName)
            return
        }

        // Any type other than CHILD takes the pets route.
        val beanType = if (bean.beanType == BeanType.CHILD) "children" else "pets"
        // Waits for the token on the calling thread. If isEmpty() reports the token empty, nothing
        // opens.
        val accessToken = runBlocking { viewModel.getAccessToken() }
        if (accessToken.isEmpty()) return

        // The whole inner route, built from the bean type, journalId, bean id, a trailing 0 and
        // the hide_ui flag, is encoded so it travels as one redirect query value.
        val url = Uri.encode(
            "https://memories.example/app/#" +
                    "/main" +
                    "/$beanType" +
                    "/milestones/checklist" +
                    "/$journalId" +
                    "/${bean.id}" +
                    "/${0}?hide_ui=true"
        )
        val redirectURL = "https://memories.example/app/#/simple-redirect" +
                "?access_token=$accessToken" +
                "&redirect=$url"

        // The page opens in a Custom Tab rather than in-app navigation.
        val intent = CustomTabsIntent.Builder().build()
        intent.launchUrl(requireContext(), redirectURL.toUri())
    }

    private fun navigateToAddChild() {
        // An id of 0L, passed with the current journalId, opens the child screen for a new entry.
        navigate(MemoryFragmentDirections.memoriesToChild(0L, journalId))
    }

    private fun navigateToPet(petId: Long) {
        navigate(MemoryFragmentDirections.memoriesToPet(petId, journalId))
    }

    private fun navigateToSearch() {
        analytics.logEvent(EventCategory.CALENDAR, ActionEvent.OPEN_SEARCH_BUTTON.eventName)
        navigate(MemoryFragmentDirections.memoriesToSearch())
    }

    private fun showBeanSelectionDialog() {
        // Index 0 adds a child; any other index adds a pet with id 0L.
        val names = arrayOf("Add child", "Add pet")

        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Add a bean")
            .setItems(names) { dialog, which ->
                when (which) {
                    0 -> {
                        navigateToAddChild()
                        analytics.logEvent(EventCategory.CALENDAR, ActionEvent.ADD_CHILD_BUTTON.eventName)
                    }
                    else -> {
                        navigateToPet(0L)
                        analytics.logEvent(EventCategory.CALENDAR, ActionEvent.ADD_PET_BUTTON.eventName)
                    }
                }
                // The dialog closes after either choice.
                dialog.dismiss()
            }
            .setCancelable(true)
            .create()
            .show()
    }

    override fun onDestroyView() {
        // Cancelling here stops a delayed slide from touching the binding after the view is gone.
        showAppBarJob?.cancel()
        showAppBarJob = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Both values are milliseconds: the slide length and the wait before the bar slides back
         * in.
         */
        private const val APP_BAR_ANIMATION_DURATION = 250L
        private const val APP_BAR_SHOW_DELAY = 350L
        /**
         * These pager positions double as tab indices in the listeners and in getTabAt calls.
         */
        private const val CALENDAR_FRAGMENT = 0
        private const val TIMELINE_FRAGMENT = 1
        private const val ALBUM_FRAGMENT = 2
    }
}
