package com.melmelin.feature.print

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import com.melmelin.common.BaseFragment
import com.melmelin.databinding.PhotoPrintFragmentBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.util.Constant

/**
 * Printed products: photo books are ordered on the web, so the screen points to the photo book
 * page (opened from More and from a day's moments).
 */
class PhotoPrintFragment : BaseFragment<PhotoPrintFragmentBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PhotoPrintFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.photoBooksUrl.clickWithDebounce {
            CustomTabsIntent.Builder().build().launchUrl(requireContext(), Uri.parse(Constant.PHOTOBOOKS))
        }
    }
}
