/*
 * Keeps the views and date of one day in a day list. The constructor stores the position, date,
 * entries and views, then sets the no-moments text according to whether Application allows adding
 * entries, and hides that view. set later replaces the position, date and entries without touching
 * the views or the message.
 */
package com.melmelin.adapters.viewholder

import android.app.Activity
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.melmelin.global.Application
import com.melmelin.models.Entry

class DayListHolder(var parentActivity: Activity, position: Int, day: Int, month: Int, year: Int, entries: List<Entry>, footer: View,
					listView: ListView, textView: TextView) {
	private val emptyMessage = "There are no moments for this day"
	private val addMessage = "Add a moment to this day"
	var mPosition: Int = position
	private var mDay: Int = 0
	private var mMonth: Int = 0
	private var mYear: Int = 0
	var mEntries: List<Entry>?
	var mFooter: View?
	var mListView: ListView?
	private var mNoMoments: TextView? = null

	init {
		mDay = day
		mMonth = month
		mYear = year
		this.mEntries = entries
		this.mFooter = footer
		this.mListView = listView
		this.mNoMoments = textView
		setupViewState()
	}

	/**
	 * The text depends on Application.canAddEntries, but the view is left GONE here whichever text
	 * is chosen.
	 */
	private fun setupViewState() {
		if (Application.canAddEntries(parentActivity)) {
			if (mNoMoments != null) mNoMoments!!.text = addMessage
		} else {
			if (mNoMoments != null) mNoMoments!!.text = emptyMessage
		}
		if (mNoMoments != null) mNoMoments!!.visibility = View.GONE
	}

	/**
	 * As an operator, this is called as holder[position, day, month, year] = entries, with entries
	 * as the assigned value.
	 */
	operator fun set(position: Int, day: Int, month: Int, year: Int, entries: List<Entry>?) {
		mPosition = position
		mDay = day
		mMonth = month
		mYear = year
		this.mEntries = entries
	}
}
