/*
 * Row holder for one journal. Bind shows the title and builds a nested entry list. Init turns taps
 * into events on the shared adapter view: entry taps arriving on onEntryPressed are re-emitted as
 * onCommunityPressed with this row's model, while view-all and title taps are logged to analytics
 * and emitted as onViewAllPressed. The subscriptions are created once, but they read data only
 * when a tap happens, so they use whatever model was bound most recently.
 */
package com.melmelin.feature.community.main.adapter

import android.view.ViewGroup
import com.jakewharton.rxbinding3.view.attaches
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.detaches
import com.melmelin.R
import com.melmelin.adapters.viewholder.BaseViewHolder
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.TopicsTrackable
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView

class CommunityMainAdapterVH(
    parent: ViewGroup,
    mainAdapterView: CommunityMainAdapterView
) :
    BaseViewHolder<CommunityMainAdapterModel, CommunityMainAdapterView>(
        parent,
        R.layout.topics_main_item,
        mainAdapterView
    ) {

    init {
        // Entry taps are shared by all rows; only forward those belonging to this journal
        itemView.attaches()
            .switchMap { mainAdapterView.onEntryPressed.takeUntil(itemView.detaches()) }
            .filter { it.second == data.journal.id }
            .map { Pair(data, it.first) }
            .subscribe(mainAdapterView.onCommunityPressed)

        itemView.findViewById<View>(R.id.topic_view_all).clicks()
            .map {
                // Analytics runs as a side effect here; the following map discards its result and
                // builds the event instead.
                Analytics.trackEvent(
                    TopicsTrackable.Action.TOPICS_OVERVIEW_ALL_BUTTON.action,
                    mapOf("topicsName" to data.journal.title)
                )
            }.map {
                // A journal without a description sends an empty string.
                Triple(data.journal.title, data.journal.description ?: "", data.journal.id)
            }.subscribe(mainAdapterView.onViewAllPressed)

        // A title tap sends the same onViewAllPressed event as the view-all button, but logs a
        // different analytics action.
        itemView.findViewById<TextView>(R.id.topic_title).clicks()
            .map {
                Analytics.trackEvent(
                    TopicsTrackable.Action.TOPICS_OVERVIEW_TITLE_BUTTON.action,
                    mapOf("topicsName" to data.journal.title)
                )
            }.map {
                Triple(data.journal.title, data.journal.description ?: "", data.journal.id)
            }.subscribe(mainAdapterView.onViewAllPressed)
    }

    override fun bind(data: CommunityMainAdapterModel) {
        super.bind(data)
        itemView.findViewById<TextView>(R.id.topic_title).text = data.journal.title
        // A new entry adapter is created on every bind and given this holder's adapter view, so
        // taps on its entries reach onEntryPressed on the shared view.
        val adapter = CommunityMainEntryAdapter(adapterView!!)
        itemView.findViewById<RecyclerView>(R.id.entries_rv).adapter = adapter
        adapter.items = data.entries
    }
}
