/*
 * Lets the user pick one of their journals that they are allowed to add to, for the action named
 * by the "event" extra. onCreate starts an Rx query for those journals on the io scheduler and
 * sets the heading from the event. It then builds the list adapter over a list that starts out
 * empty; results arrive later on the main thread and replace the adapter's items. journalSelected
 * returns a result Intent with RESULT_OK and closes the screen. Back and the toolbar arrow close
 * it without setting a result. The query subscription is held in compositeDisposable until
 * onDestroy.
 */
package com.melmelin.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import com.melmelin.R
import com.melmelin.adapters.JournalSelectorAdapter
import com.melmelin.data.local.RxAppDB
import com.melmelin.global.EventLog
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.global.SharedPreferencesT
import com.melmelin.models.Journal
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class JournalSelectorActivity : MaterialDesignActivity() {
    // Fields
    private var journals = ArrayList<Journal>()
    private var journalSelectorAdapter: JournalSelectorAdapter? = null
    private val compositeDisposable = CompositeDisposable()

    // Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_journal_selector)

        // observeOn posts each emission to the main thread, so this runs after onCreate returns
        // and the adapter built below already exists when setItems is called.
        fun handleOnNext(journalList: List<Journal>) {
            journals = journalList as ArrayList<Journal>
            journalSelectorAdapter?.setItems(journals)
        }

        fun handleOnError(exception: Throwable) {
            EventLog.e("JournalSelectorActivity", "RxAppDB encontered and error.", exception)
        }

        // map only passes each emission to handleOnNext. doOnError logs a failure, and the empty
        // onError then swallows it, so a failed load leaves the list empty.
        RxAppDB()
            .getJournalsWithAddPermission(SharedPreferencesT.getUserID(this), this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { handleOnNext(it) }
            .doOnError { handleOnError(it) }
            .subscribe({ }, { })
            .addTo(compositeDisposable)

        // A missing or unlisted event leaves the heading text from the layout unchanged.
        when(intent.getStringExtra("event")) {
            "addPhoto" -> {
                findViewById<TextView>(R.id.journal_textView).setText(R.string.journalSelector_addPhoto_textView)
            }
            "addVideo" -> {
                findViewById<TextView>(R.id.journal_textView).setText(R.string.journalSelector_addVideo_textView)
            }
            "addText" -> {
                findViewById<TextView>(R.id.journal_textView).setText(R.string.journalSelector_addText_textView)
            }
            "journalSettings" -> {
                findViewById<TextView>(R.id.journal_textView).setText(R.string.journalSelector_settings_textView)
            }
            "showFollowers" -> {
                findViewById<TextView>(R.id.journal_textView).setText(R.string.journalSelector_addFAF_textView)
            }
        }

        // Built after the subscription is set up but before any result is delivered, so it wraps
        // the still-empty journals list.
        journalSelectorAdapter = JournalSelectorAdapter(
            this,
            journals,
            intent.getStringExtra("event"),
            true
        )

        findViewById<ListView>(R.id.journals_listView).adapter = journalSelectorAdapter

        showActionBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    private fun showActionBar() {
        val drawable = DrawerArrowDrawable(this)
        drawable.color = resources.getColor(R.color.actionBarNavIcon, theme)

        findViewById<Toolbar>(R.id.journal_toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<Toolbar>(R.id.journal_toolbar).navigationIcon = drawable
        // At progress 1f, DrawerArrowDrawable draws the back arrow instead of the three-line
        // drawer icon.
        drawable.progress = 1f
    }

    /**
     * Hands the given Intent back with RESULT_OK; a null Intent still reports RESULT_OK, just with
     * no data.
     */
    fun journalSelected(resultIntent: Intent?) {
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Finishes without calling setResult, so the caller receives the default cancelled result.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Redraws the rows each time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        journalSelectorAdapter?.notifyDataSetChanged()
    }
}
