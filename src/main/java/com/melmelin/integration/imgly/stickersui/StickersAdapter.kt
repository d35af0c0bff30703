/*
 * RecyclerView adapter that shows sticker images from URL strings and reports taps back through
 * StickerActionListener. updateList replaces the whole backing list, and each holder loads its URL
 * with Glide and forwards a click with that same URL.
 */
package com.melmelin.integration.imgly.stickersui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmelin.databinding.StickerItemBinding

class StickersAdapter(val listener: StickerActionListener) : RecyclerView.Adapter<StickersAdapter.SponsoredStickerViewHolder>() {
    /**
     * The adapter owns this list: updateList copies entries into it, so later changes to the
     * caller's list do not show up here.
     */
    private val stickersList = mutableListOf<String>()

    fun updateList(newList: List<String>) {
        stickersList.clear()
        stickersList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SponsoredStickerViewHolder {
        val binding = StickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SponsoredStickerViewHolder(binding)
    }

    override fun getItemCount(): Int = stickersList.size

    override fun onBindViewHolder(holder: SponsoredStickerViewHolder, position: Int) {
        holder.bind(stickersList[position], listener)
    }

    inner class SponsoredStickerViewHolder(val binding: StickerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(stickerUrl: String, listener: StickerActionListener) {
            Glide.with(itemView.context).load(stickerUrl).into(binding.stickerImage)
            // The listener is set again on every bind, so a recycled row reports the URL of the
            // item it now shows.
            itemView.setOnClickListener {
                listener.onStickerClick(stickerUrl)
            }
        }
    }

    interface StickerActionListener {
        fun onStickerClick(stickerUrl: String)
    }
}
