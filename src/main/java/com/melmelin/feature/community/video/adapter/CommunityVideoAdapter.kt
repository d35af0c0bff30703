/*
 * Feeds community video posts into RecyclerView rows and exposes the rows' user actions as
 * streams. Each CommunityVideoVH is built with this adapter as its CommunityVideoAdapterView, so
 * the holder can push presses, likes, reports and view-all taps into the four PublishSubjects. The
 * injected config is handed to every holder, so injection must finish before the first
 * onCreateViewHolder. With six items or fewer each item shows once and the last row gets the
 * view-all layout; above six the list wraps endlessly.
 */
package com.melmelin.feature.community.video.adapter

import android.view.ViewGroup

import com.melmelin.adapters.latest.BaseAdapter

import im.ene.toro.exoplayer.Config

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class CommunityVideoAdapter @Inject constructor() :
    BaseAdapter<CommunityVideoModel, CommunityVideoVH>(), CommunityVideoAdapterView {


    override val onVideoPressed: Subject<Boolean> = PublishSubject.create<Boolean>()
    override val onReportPost: Subject<Long> = PublishSubject.create<Long>()
    override val onViewAllPressed: Subject<Triple<Long, String, String>> = PublishSubject.create<Triple<Long, String, String>>()
    override val onVideoLike: Subject<Pair<Boolean, CommunityVideoModel>> = PublishSubject.create<Pair<Boolean, CommunityVideoModel>>()

    @Inject
    lateinit var config: Config

    companion object TYPE {
        const val REGULAR = 1
        const val VIEW_ALL = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityVideoVH {
        return when (viewType) {
            REGULAR -> CommunityVideoVH(parent, adapterView = this, config = config)
            VIEW_ALL -> CommunityVideoVH(parent, adapterView = this, config = config, shouldShowViewAll = true)
            else -> CommunityVideoVH(parent, adapterView = this, config = config)
        }
    }

    override fun getItemId(position: Int) = items[position].id()

    // More than six items turns the list into an endless carousel
    override fun getItemCount() = if (items.size > 6) {
        Int.MAX_VALUE
    } else {
        items.size
    }

    override fun onBindViewHolder(holder: CommunityVideoVH, position: Int) {
        // The modulo maps carousel positions back onto real items: with 8 items, position 19 binds
        // items[3].
        holder.bind(items[position % items.size])
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == items.size - 1 && items.size <= 6) {
            VIEW_ALL
        } else {
            REGULAR
        }
    }

    override fun onViewDetachedFromWindow(holder: CommunityVideoVH) {
        super.onViewDetachedFromWindow(holder)
        // Ends the holder's progress subscription when its row leaves the window.
        holder.progressDisposable.dispose()
    }

    override fun onViewRecycled(holder: CommunityVideoVH) {
        super.onViewRecycled(holder)
        holder.progressDisposable.dispose()
    }
}
