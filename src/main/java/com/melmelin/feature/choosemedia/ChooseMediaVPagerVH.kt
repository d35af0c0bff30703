package com.melmelin.feature.choosemedia

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmelin.databinding.VhChooseMediaPagerItemBinding
import com.melmelin.domain.model.choosemedia.ChooseMediaPagerItem
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import com.melmelin.ui.IVideoPlayerActionListener

class ChooseMediaVPagerVH(
    private val binding: VhChooseMediaPagerItemBinding,
    private val chooseMediaAdapterListener: ChooseMediaVPagerAdapter.ChooseMediaVPagerAdapterListener,
    private val videoPlayerActionListener: IVideoPlayerActionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChooseMediaPagerItem) {
        binding.pagerItemImage.apply {
            Glide.with(this).load(item.mediaItem.uri).into(this)
            clickWithDebounce {
                chooseMediaAdapterListener.onMediaItemClicked(item.mediaItem)
            }
        }

        // A new listener is created on each bind and tied to this holder's binding, so playback
        // changes only toggle the views of the page that started playing.
        val playerStateListener = VideoPlayerStateListener(binding)

        binding.pagerItemVideoPlayButton.apply {
            // show the button if the item is video
            goneIfNot(item.mediaItem.mimeType.contains("video"))

            // set the click listener on video button to start playing
            clickWithDebounce {
                videoPlayerActionListener.onActionPlay(
                    view = binding.pagerItemVideoPlayer,
                    playerStateListener = playerStateListener,
                    item = item.mediaItem
                )
            }
        }

        binding.ipcCheckBox.run {
            // remove listener so setting the value below doesn't trigger it
            setOnCheckedChangeListener(null)

            // set value from the adapter
            isChecked = item.selected

            // set listener
            setOnCheckedChangeListener { buttonView, isChecked ->
                // call listener to store the state in adapter on checkbox value change
                item.selected = isChecked
                chooseMediaAdapterListener.onCheckedChanged(
                    mediaItemId = item.mediaItem.id,
                    isChecked = isChecked
                )
            }
        }
    }
}
