/*
 * Builds one ViewPager page per checklist. Each page is a sticky-header list backed by its own
 * CheckListItemPetAdapter, with the checklist's disclaimer as a footer. A page's item adapter is
 * registered with a private Observable when the page is created. It is unregistered when the pager
 * destroys that page, found again through the page view's tag. notifyChange therefore reaches only
 * the item adapters of pages that currently exist. The page-change callbacks do nothing.
 */
package com.melmelin.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.melmelin.R
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.models.Checklist
import com.melmelin.models.Pet

import java.util.Observable
import java.util.Observer

import se.emilsjolander.stickylistheaders.StickyListHeadersListView

class CheckListPetAdapter(private val mParentActivity: MaterialDesignActivity?,
                          private val pet: Pet?,
                          private val mChecklists: ArrayList<Checklist>?,
                          private val mJournalId: Long?) : PagerAdapter(), ViewPager.OnPageChangeListener {

    // This is our "collection" of observable objects. We could have anything with Observer interface here.
    private val mObservers: ChecklistObservable = ChecklistObservable()

    override fun getCount(): Int {
        // The checklist list must be non-null, since the !! throws otherwise. Its size is the page
        // count, and getPageTitle and instantiateItem index it by the same position.
        return mChecklists!!.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mChecklists!![position].title
    }

    @Suppress("DEPRECATION")
    @SuppressLint("InflateParams")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = mParentActivity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val pager = container as ViewPager
        val currentViewResID = R.layout.fragment_checklist_old
        val currentView = inflater.inflate(currentViewResID, null)
        val checklist = mChecklists!![position]
        val adapter: CheckListItemPetAdapter
        // The item adapter receives the journal id, or null when the pager was built without one.
        if (mJournalId == null) {
            adapter = CheckListItemPetAdapter(mParentActivity, this.pet, checklist,
                    checklist.checklistItems, null)
        } else {
            adapter = CheckListItemPetAdapter(mParentActivity, this.pet, checklist,
                    checklist.checklistItems, mJournalId)
        }
        // The item adapter is kept on the page view so destroyItem can recover it and unregister
        // it as an observer.
        currentView.tag = adapter

        val listView = currentView.findViewById(R.id.checklist_listView) as StickyListHeadersListView

        // A hack to hide a divider between the items in a list.
        listView.setDivider(null)
        listView.dividerHeight = 0

        // Set disclaimer text that will be displayed in footer
        val footer = inflater.inflate(R.layout.view_footer_checklist, null)
        val disclaimerTextView = footer.findViewById(R.id.view_footer_checklist_Description) as TextView
        disclaimerTextView.text = checklist.disclaimerText
        listView.addFooterView(footer)
        // Set an adapter
        listView.adapter = adapter

        // PagerAdapter requires instantiateItem to attach the page to the container itself.
        pager.addView(currentView)

        // Register our observable to see updates
        mObservers.addObserver(adapter)

        // The view itself is the key object, which is why isViewFromObject compares by identity
        // and destroyItem casts it back to a View.
        return currentView
    }

    fun notifyChange() {
        // Notify all items about update
        mObservers.notifyObservers()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val pager = container as ViewPager
        pager.removeView(`object` as View)
        // Unregistering stops a discarded page's adapter from receiving later updates.
        mObservers.deleteObserver(`object`.tag as Observer)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    @SuppressWarnings("squid:S1172")
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    @SuppressWarnings("squid:S1172")
    override fun onPageSelected(position: Int) {}

    @SuppressWarnings("squid:S1172")
    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * This object extends observable and marks it "changed" and notifies observers in notifyChange()
     */
    private inner class ChecklistObservable : Observable() {
        override fun notifyObservers() {
            // java.util.Observable only notifies observers when the changed flag is set, and
            // clears the flag after notifying. Without setChanged every notifyChange call would be
            // silently dropped.
            setChanged()
            super.notifyObservers()
        }
    }
}
