/*
 * A list item shows one community video post and plays it inline through the Toro player
 * framework. bind fills the texts, images and like state from the model, and Toro then calls
 * initialize, play, pause and release on the ExoPlayerViewHelper kept in helper. User actions
 * (view all, like, tapping the item, reporting from the popup menu) go as Rx streams to the relays
 * of adapterView. A polling stream started in init copies the player's position into the progress
 * bar.
 */
package com.melmelin.feature.community.video.adapter

import android.graphics.Bitmap
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.ui.PlayerView
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.melmelin.R
import com.melmelin.adapters.viewholder.BaseViewHolder
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.TopicsTrackable
import com.melmelin.extensions.loadFromUrl
import com.melmelin.extensions.onItemPressed
import im.ene.toro.ToroPlayer
import im.ene.toro.ToroUtil
import im.ene.toro.exoplayer.Config
import im.ene.toro.exoplayer.ExoPlayerViewHelper
import im.ene.toro.exoplayer.Playable
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.widget.Container
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import android.widget.ProgressBar
import android.widget.CheckBox
import android.widget.TextView
import android.widget.ImageView

/**
 * shouldShowViewAll decides in bind whether the view-all control is visible.
 */
class CommunityVideoVH(
    parent: ViewGroup,
    adapterView: CommunityVideoAdapterView,
    private val config: Config,
    private val shouldShowViewAll: Boolean = false
) : BaseViewHolder<CommunityVideoModel, Any>(parent, R.layout.item_community_video, adapterView), ToroPlayer, Playable.EventListener {

    lateinit var helper: ExoPlayerViewHelper
    private var helperUrl: String? = null
    /**
     * Holds the progress polling subscription started in init; disposing it stops the polling.
     */
    var progressDisposable: Disposable

    init {
        // Every click sends the bound item's journal id, name and description as one Triple.
        itemView.findViewById<View>(R.id.view_all).clicks()
            .map { Triple(data.journalId, data.journalName, data.journalDescription) }
            .subscribe(adapterView.onViewAllPressed)

        // skipInitialValue drops the value emitted on subscription. The filter passes only changes
        // that differ from data.isLiked, so bind setting isChecked to data.isLiked emits nothing.
        // A user tap is tracked, then sent as the new checked state paired with the model.
        itemView.findViewById<CheckBox>(R.id.like).checkedChanges()
            .skipInitialValue()
            .filter { itemView.findViewById<CheckBox>(R.id.like).isChecked != data.isLiked }
            .map { Analytics.trackEvent(TopicsTrackable.Action.TOPICS_POST_LIKE_BUTTON.action, mapOf("topicsName" to data.journalName)) }
            .map { itemView.findViewById<CheckBox>(R.id.like).isChecked to data }
            .subscribe(adapterView.onVideoLike)

        // Tapping anywhere on the item toggles playback, then emits true to onVideoPressed.
        itemView.clicks().map {
            if (this.isPlaying()) this.pause()
            else this.play()
            true
        }
            .subscribe(adapterView.onVideoPressed)

        itemView.findViewById<View>(R.id.menu).setOnClickListener { view ->
            Analytics.trackEvent(TopicsTrackable.Action.TOPICS_POST_MORE_BUTTON.action, mapOf("topicsName" to data.journalName))
            // A new PopupMenu is built on each menu click.
            val menu = PopupMenu(itemView.context, view, Gravity.TOP or Gravity.END, androidx.appcompat.R.attr.actionOverflowMenuStyle, 0)
            menu.inflate(R.menu.menu_topic_video)
            // Only the report item passes. Playback is paused before the post's entryId is sent to
            // onReportPost.
            menu.onItemPressed()
                .filter { it == R.id.report }
                .map { pause() }
                .map { Analytics.trackEvent(TopicsTrackable.Action.TOPICS_POST_MORE_BUTTON.action, mapOf("topicsName" to data.journalName)) }
                .map { data.entryId }
                .subscribe(adapterView.onReportPost)
            menu.show()
        }

        // Polls the player every 100 ms to keep the progress bar in sync
        progressDisposable = Observable.just(itemView.findViewById<PlayerView>(R.id.full_screen_video))
            .filter { it.player != null }
            .map { it.player!!.currentPosition to it.player!!.duration }
            .delay(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .repeat()
            .doOnNext {
                // Both values are milliseconds divided by 100, so the bar counts tenths of a
                // second. For example, 12,345 ms of 60,000 gives progress 123 of max 600.
                itemView.findViewById<ProgressBar>(R.id.progress).progress = (it.first / 100).toInt()
                itemView.findViewById<ProgressBar>(R.id.progress).max = (it.second / 100).toInt()
            }
            .subscribe()
    }

    /**
     * Logs a post screen view on every bind, including when a recycled holder is rebound.
     */
    override fun bind(data: CommunityVideoModel) {
        super.bind(data)
        Analytics.trackScreenView(TopicsTrackable.Screen.TOPICS_POST_SCREEN.screen, mapOf("topicsName" to data.journalName, "entryId" to data.entryId.toString()))

        itemView.findViewById<View>(R.id.view_all).visibility = if (shouldShowViewAll) View.VISIBLE else View.GONE
        itemView.findViewById<ImageView>(R.id.playback_image).loadFromUrl(data.imageUrl)
        itemView.findViewById<TextView>(R.id.description).text = data.description
        // The username is shown with an @ prefix.
        itemView.findViewById<TextView>(R.id.username).text = "@${data.username}"
        itemView.findViewById<CheckBox>(R.id.like).isChecked = data.isLiked
        itemView.findViewById<ImageView>(R.id.playback_image).loadFromUrl(data.imageUrl, null, -1, Bitmap.Config.ARGB_8888)
        itemView.findViewById<ImageView>(R.id.profile).loadFromUrl(data.userImageUrl, null, -1, Bitmap.Config.ARGB_8888, CircleCrop())
    }

    /**
     * Toro attaches playback to this view.
     */
    override fun getPlayerView(): PlayerView {
        return itemView.findViewById<PlayerView>(R.id.full_screen_video)
    }

    /**
     * helper is lateinit, so calling this before the first initialize throws
     * UninitializedPropertyAccessException.
     */
    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        return helper.latestPlaybackInfo
    }

    override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
        // The helper needs data.attachmentUrl, so it is built here on the first initialize rather
        // than in init; initialize must therefore run after bind. Later calls reuse the same
        // helper while the bound item's video is the same; a recycled holder bound to another
        // video gets a new one.
        if (!::helper.isInitialized || helperUrl != data.attachmentUrl) {
            helperUrl = data.attachmentUrl
            helper = ExoPlayerViewHelper(this, Uri.parse(data.attachmentUrl), null, config)
        }
        // Registers this holder for the loading, cue and metadata callbacks below.
        helper.initialize(container, playbackInfo)
        helper.addEventListener(this)
    }

    /**
     * play, pause, isPlaying and release check ::helper.isInitialized. Before the first initialize
     * they do nothing, and isPlaying returns false.
     */
    override fun play() {
        if (::helper.isInitialized) {
            // Hides the thumbnail so the video surface underneath becomes visible.
            itemView.findViewById<ImageView>(R.id.playback_image).visibility = View.INVISIBLE
            helper.play()
        }
    }

    override fun pause() {
        if (::helper.isInitialized) helper.pause()
    }

    override fun isPlaying(): Boolean {
        return if (::helper.isInitialized) helper.isPlaying else false
    }

    override fun release() {
        if (::helper.isInitialized) {
            helper.release()
        }
    }

    override fun wantsToPlay(): Boolean {
        // The holder asks to play only when at least 85% of its area is visible in its parent.
        return ToroUtil.visibleAreaOffset(this, itemView.parent) >= 0.85
    }

    override fun getPlayerOrder(): Int {
        // The adapter position is the ordering key Toro gets among the players.
        return adapterPosition
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Once loading stops, the thumbnail is hidden so frames show. It is not shown again here
        // when loading restarts.
        if (!isLoading) itemView.findViewById<ImageView>(R.id.playback_image).visibility = View.INVISIBLE
    }

    /**
     * Cues and metadata are ignored.
     */
    override fun onCues(cues: MutableList<Cue>) {
    }

    override fun onMetadata(metadata: Metadata) {
    }
}
