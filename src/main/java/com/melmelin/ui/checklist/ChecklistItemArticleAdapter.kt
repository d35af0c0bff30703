/*
 * Shows checklist article UI models in a RecyclerView and reports taps on them. Submitted lists
 * are diffed with ListDiff.CHECKLIST_ITEM_ARTICLE. Each holder binds its article and, when the
 * model has a tracking pixel, a PixelTracking built with the advertising id. A tap reads the bound
 * article's contentUrl, and the adapter turns it into a URL via resolveUrlWith with the current
 * time before calling itemClicked.
 */
package com.melmelin.ui.checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.databinding.ItemChecklistitemArticleBinding
import com.melmelin.feed.domain.PixelTracking
import com.melmelin.feed.domain.resolveUrlWith
import com.melmelin.ui.story.common.ListDiff
import com.melmelin.usecase.checklist.ChecklistArticleUiModel

class ChecklistItemArticleAdapter(
        private val advertisingId: String? = null,
        private val itemClicked: (pixelEndPoint: String) -> Unit)
    : ListAdapter<ChecklistArticleUiModel, ChecklistItemArticleAdapter.ChecklistItemArticleViewHolder>(ListDiff.CHECKLIST_ITEM_ARTICLE) {

    inner class ChecklistItemArticleViewHolder(
            val binding: ItemChecklistitemArticleBinding,
            itemClicked: (pixelEndPoint: String) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Nothing is reported while the binding holds no article or the article's
                // contentUrl is null.
                binding.article?.contentUrl?.let { itemClicked.invoke(it) }
            }
        }

        /**
         * A null item leaves the binding as it was, and pixelTracking is assigned only when the
         * model has a trackingPixel.
         */
        fun bind(item: ChecklistArticleUiModel?, advertisingId: String? = null) {

            item?.let {
                binding.article = it
                item.trackingPixel?.let { trackingPixel ->
                    binding.pixelTracking = PixelTracking(trackingPixel, advertisingId)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistItemArticleAdapter.ChecklistItemArticleViewHolder {
        val binding = ItemChecklistitemArticleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        // The clicked article URL is resolved with pixel tracking before it is passed on
        return ChecklistItemArticleViewHolder(binding) { articleUrl ->
            PixelTracking(articleUrl, advertisingId).resolveUrlWith(System.currentTimeMillis())?.let {
                // When resolveUrlWith returns null the tap is dropped and itemClicked is not
                // called.
                itemClicked.invoke(it)
            }
        }
    }

    override fun onBindViewHolder(holder: ChecklistItemArticleAdapter.ChecklistItemArticleViewHolder, position: Int) {

        holder.bind(getItem(position), advertisingId)
    }
}
