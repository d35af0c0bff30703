/*
 * Base for sticker pages inside the editor's custom sticker tab, where each subclass only supplies
 * a sticker set through stickerClass. The lifecycle drives the flow: onAttach fetches analytics,
 * onCreateView inflates the list layout into binding, and onViewCreated builds a six-column grid
 * whose adapter receives the set's URLs. A tap turns the URL into an ImageSource for the inherited
 * selection listener and logs a selection event.
 */
package com.melmelin.integration.imgly.stickersui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.databinding.StickerListLayoutBinding
import com.melmelin.di.FragmentEntryPoint
import com.melmelin.integration.imgly.stickers.ImglyStickers
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.sticker.custom.CustomStickersFragment

abstract class MelmelinStickersFragment : CustomStickersFragment() {
    /**
     * Called on every onViewCreated, so a new set object is built each time the view is created.
     */
    abstract fun stickerClass(): ImglyStickers

    lateinit var binding: StickerListLayoutBinding

    @Inject
    lateinit var analytics: Analytics

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Analytics comes from the application's Hilt entry point here, so it is assigned before
        // any sticker click can log.
        val application = requireActivity().applicationContext
        analytics = EntryPointAccessors.fromApplication(
            application,
            FragmentEntryPoint::class.java
        ).analytics
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = StickerListLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStickerList(this.stickerClass())
    }


    private fun initStickerList(stickerClass: ImglyStickers) {
        binding.sponsoredStickerList.layoutManager = GridLayoutManager(requireContext(), 6)
        binding.sponsoredStickerList.adapter =
            StickersAdapter(object : StickersAdapter.StickerActionListener {
                override fun onStickerClick(stickerUrl: String) {
                    // The tapped URL string is parsed into a Uri and wrapped as an ImageSource
                    // before the listener gets it.
                    stickerSelectedListener.onStickerSelected(
                        ImageSource.create(
                            Uri.parse(stickerUrl)
                        )
                    )
                    analytics.logEvent(
                        EventCategory.STICKERS,
                        ActionEvent.STICKER_SELECTED.eventName
                    )
                }
            }).apply {
                updateList(stickerClass.stickersList)
            }
    }
}
