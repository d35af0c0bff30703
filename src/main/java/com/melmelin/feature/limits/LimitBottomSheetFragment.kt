/*
 * Shows a bottom sheet about the user's monthly upload limit. The caller passes the number of
 * uploads left and an availability flag in the arguments. The fragment collects the view model's
 * UI state, adds or removes the stored limit notification, and fills the sheet once the limit
 * values have arrived. The button then shows a toast or opens the paywall, and closes the sheet in
 * both cases. The arguments must be read before subscribeUi starts collecting, because the
 * collector depends on them.
 */
package com.melmelin.feature.limits

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.R
import com.melmelin.databinding.BottomSheetLimitHitBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import com.melmelin.feature.paywall.PaywallActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LimitBottomSheetFragment : Hilt_LimitBottomSheetFragment<BottomSheetLimitHitBinding>() {
    private val viewModel: LimitViewModel by viewModels()

    /**
     * Stays 0 when no arguments are given. Combined with isUploadAvailable being false, this
     * selects the limit-hit layout and adds the notification.
     */
    private var uploadsLeft = 0
    private var isUploadAvailable = false

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BottomSheetLimitHitBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContentHeight(dialog as BottomSheetDialog)
        arguments?.let {
            uploadsLeft = it.getInt(UPLOADS_LEFT_KEY)
            isUploadAvailable = it.getBoolean(UPLOADS_AVAILABLE_KEY)
        }

        initListeners()
        subscribeUi()
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // On each emission the stored notification is removed when uploads are available
                // again. It is added only when none is stored, uploads are unavailable and zero
                // are left. In every other case it is left unchanged.
                viewModel.uiState.collect { v ->
                    if (v.isLimitNotificationStored && isUploadAvailable) viewModel.removeLimitNotification()
                    else if (!v.isLimitNotificationStored && !isUploadAvailable && uploadsLeft == 0)
                        viewModel.addLimitNotification()
                    if (v.limits.isNotEmpty()) {
                        // The sheet is not filled until the limits map is non-empty. If the
                        // "limit_threshold" entry is absent, the entitlement defaults to 20.
                        setupLimitDisplay(v.limits["limit_threshold"] ?: 20)
                    }
                }
            }
        }
    }

    /**
     * Picks one of three layouts: uploads refreshed, locked with uploads still left, or locked
     * with none left. For example, uploadsLeft = 3 with no uploads available takes the middle
     * branch and passes 3 as both the plural quantity and the format argument.
     */
    private fun setupLimitDisplay(uploadEntitlement: Int) {

        if (isUploadAvailable) {
            binding.bslLockIv.setImageDrawable(resources.getDrawable(R.drawable.ic_new_uploads_available,null))
            binding.bslTitleTv.text =
                resources.getString(R.string.hooray_more_uploads_available,uploadEntitlement)

            binding.bslDescriptionTv.text =
                resources.getString(R.string.account_has_been_refreshed_with_uploads,uploadEntitlement)
            binding.bslDescriptionInfoTv.visibility = View.GONE
            binding.bslUnlockBtn.text =
                resources.getString(R.string.create_a_memory)
        } else {
            binding.bslLockIv.setImageDrawable(resources.getDrawable(R.drawable.ic_lock,null))
            if (uploadsLeft>0) {
                binding.bslTitleTv.text = resources.getQuantityString(R.plurals.amount_uploads_left, uploadsLeft, uploadsLeft)
                binding.bslDescriptionTv.text =
                    resources.getQuantityString(R.plurals.upload_limit_close_description, uploadsLeft, uploadsLeft)
                binding.bslDescriptionInfoTv.goneIfNot(false)
            } else {
                binding.bslTitleTv.text = resources.getString(R.string.label_limit_hit_title)
                // The HTML b tag makes the entitlement count bold, for example "20 photo and video
                // uploads".
                binding.bslDescriptionTv.text = Html.fromHtml(
                    "You've hit the limit of <b>$uploadEntitlement photo and video uploads</b> for this month.",
                    Html.FROM_HTML_MODE_LEGACY
                )

                binding.bslDescriptionInfoTv.goneIfNot(true)
                binding.bslDescriptionInfoTv.text = resources.getString(R.string.label_on_the_first_day_of_next_month,uploadEntitlement)
            }
        }
    }

    private fun initListeners() {
        binding.bslUnlockBtn.clickWithDebounce {
            if (isUploadAvailable) {
                Toast.makeText(requireContext(),"Navigating to upload",Toast.LENGTH_SHORT).show()
            } else {
                startActivity(Intent(requireContext(), PaywallActivity::class.java).apply {
                    // The flag is always true here, because this branch runs only when
                    // isUploadAvailable is false.
                    putExtra(MEMORIES_LIMIT, !isUploadAvailable)
                })
            }
            // Runs after either action, so every click closes the sheet.
            dialog?.dismiss()
        }
    }

    companion object {
        /**
         * Argument keys read in onViewCreated. A caller must put the values under exactly these
         * names.
         */
        const val UPLOADS_LEFT_KEY = "uploadsLeft"
        const val UPLOADS_AVAILABLE_KEY = "uploadsAvailable"
        const val MEMORIES_LIMIT = "memoriesLimit"
    }
}
