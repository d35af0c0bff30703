/*
 * Shows a pet's checklists as tabs in a ViewPager under a sliding tab strip. onCreateView reads
 * the pet and optional journal id from the arguments, configures the host activity's toolbar and
 * gathers the checklists of every channel the pet is subscribed to. onViewCreated then builds the
 * pager adapter from that list and binds the tab strip to the pager. recreateView repeats the
 * gathering and binding later and moves the pager to a chosen checklist. The checklist list is one
 * shared instance that is cleared and refilled each time.
 */
package com.melmelin.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.melmelin.R
import com.melmelin.adapters.CheckListPetAdapter
import com.melmelin.customView.SlidingTabLayout
import com.melmelin.global.Application
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.helpers.ToolbarDisplayProperties
import com.melmelin.models.Checklist
import com.melmelin.models.Pet

class ChecklistPetFragment : Fragment() {

    companion object {
        const val LOG_TAG = "ChecklistFragment"
    }

    /**
     * These lateinit fields are set in onCreateView and onViewCreated, so reading them before
     * those calls throws.
     */
    private lateinit var mParentActivity: MaterialDesignActivity
    private lateinit var mChecklistPetAdapter: CheckListPetAdapter
    private lateinit var mViewPager: ViewPager
    private lateinit var mSlidingTabLayout: SlidingTabLayout
    /**
     * Stays null unless the arguments hold "petId", but the adapter construction uses pet!! and
     * needs it set.
     */
    private var pet: Pet? = null
    /**
     * Handed to every adapter built here; cleared before each refill so repeated calls don't stack
     * duplicate checklists.
     */
    private val mChecklists: ArrayList<Checklist> = ArrayList()
    /**
     * Passed through to the adapter; null when the arguments have no "journalId".
     */
    private var mJournalId: Long? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        //Inflate view
        val rootView: View? = inflater.inflate(R.layout.fragment_checklist, container, false)

        //Get parent activity
        mParentActivity = activity as MaterialDesignActivity

        //Add height to toolbar to respect the height of the toolbar
        mParentActivity.setViewToToolbarHeight(rootView, R.id.checklist_toolbar_space)

        // Back arrow and an action bar that shows on scroll with a white background, with every
        // toolbar icon, the action button and bottom navigation hidden.
        val toolbarDisplayProperties = ToolbarDisplayProperties(
            null,
            ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
            ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
            ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
            ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
            ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
            ToolbarDisplayProperties.ShowSaveIcon.HIDE_SAVE_IN_TOOLBAR,
            ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
            ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
            ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
            ToolbarDisplayProperties.ActionBarShadow.HIDE_ACTION_BAR_SHADOW,
            ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
            ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
            ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR)
        mParentActivity.setToolbarDisplayProperties(toolbarDisplayProperties)

        mParentActivity.title = "Milestones"

        val bundle = arguments
        if (bundle != null) {
            // containsKey is checked first because Bundle.getLong returns 0 for a missing key,
            // which would otherwise be looked up as a pet id.
            if (bundle.containsKey("petId")) {
                pet = Application.appDB.getPet(bundle.getLong("petId"))
            }
            if (bundle.containsKey("journalId")) {
                mJournalId = bundle.getLong("journalId")
            }
        }

        // The view can be recreated for the same fragment instance, so the list is emptied before
        // refilling.
        mChecklists.clear()
        for (subscription in Application.appDB.getChannelSubscriptionsByPet(pet)) {
            // Both the channel and its checklist list are asserted non-null, so a subscription
            // without them throws here.
            val channel = subscription.channel!!
            for (checklist in channel.checklists!!) {
                mChecklists.add(checklist)
            }
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewPager = view.findViewById<View>(R.id.checklist_checklists_viewpager)   as ViewPager
        if (mJournalId != null) {
            mChecklistPetAdapter = CheckListPetAdapter(mParentActivity, pet!!, mChecklists, mJournalId)
        }
        else {
            mChecklistPetAdapter = CheckListPetAdapter(mParentActivity, pet!!, mChecklists, null)
        }

        // The adapter is attached before the tab strip is bound to the pager, the same order
        // recreateView uses.
        mViewPager.adapter = mChecklistPetAdapter

        mSlidingTabLayout = view.findViewById<View>(R.id.checklist_checklists_sliding_tabs) as SlidingTabLayout
        mSlidingTabLayout.setViewPager(mViewPager)

        // Every tab position gets the theme's primary color for its indicator and white for its
        // divider.
        mSlidingTabLayout.setCustomTabColorizer(object : SlidingTabLayout.TabColorizer{
            override fun getIndicatorColor(position: Int): Int {
                return ContextCompat.getColor(mParentActivity, R.color.colorPrimary)
            }
            override fun getDividerColor(position: Int): Int {
                return Color.WHITE
            }
        })
    }

    //Reloads the checklists, rebuilds the pager and selects the page of the given checklist
    fun recreateView(checklistId: Long) {
        // Needs onViewCreated to have run, since it uses the pager and tab strip set there.
        mChecklists.clear()
        for (subscription in Application.appDB.getChannelSubscriptionsByPet(pet)) {
            val channel = subscription.channel!!
            for (checklist in channel.checklists!!) {
                mChecklists.add(checklist)
            }
        }
        if (mJournalId != null) {
            mChecklistPetAdapter = CheckListPetAdapter(mParentActivity, pet!!, mChecklists, mJournalId)
        }
        else {
            mChecklistPetAdapter = CheckListPetAdapter(mParentActivity, pet!!, mChecklists, null)
        }
        mViewPager.adapter = mChecklistPetAdapter
        // The tab strip is bound again so it follows the new adapter rather than the replaced one.
        mSlidingTabLayout.setViewPager(mViewPager)
        // For ids [5, 9, 12] and checklistId 9, page 1 is selected. When no id matches, the page
        // is left unchanged. When several match, the last one wins. An empty list gives the range
        // 0..-1, so the loop body never runs.
        for (i in 0..(mChecklists.size-1)) {
            val checklist = mChecklists.get(i)
            if (checklist.id != null && checklist.id == checklistId) {
                mViewPager.currentItem = i
            }
        }
    }

}
