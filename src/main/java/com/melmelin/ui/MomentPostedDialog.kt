/*
 * A dialog shown after moments are posted. It shows a pluralized count and, when a flashback model
 * is in its arguments, binds it with the dialog itself as listener; otherwise it closes itself
 * after five seconds. Instances come from newInstance, because setUiModel reads everything from
 * arguments. The binding is assigned in onCreateView and used in onViewCreated, so that lifecycle
 * order must hold. Picking the flashback logs an event, dismisses the dialog and asks a hosting
 * MaterialDesignActivity to open that day.
 */
package com.melmelin.ui

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.MomentAddedTrackable
import com.melmelin.binding.clipToOutlineSupport
import com.melmelin.databinding.DialogMomentPostedBinding
import com.melmelin.global.MaterialDesignActivity

class MomentPostedDialog : DialogFragment(), FlashbackListener {
    
    companion object {
        
        private const val MOMENTS_ADDED = "momentsAdded"
        
        private const val FLASHBACK = "flashback"
        
        const val TAG = "MomentPostedDialog"
        
        /**
         * Values go in arguments rather than constructor parameters, because the framework
         * recreates fragments with the empty constructor and restores only the arguments Bundle.
         */
        fun newInstance(momentsAdded: Int,
                        flashback: FlashbackUiModel) = MomentPostedDialog().apply {
            arguments = Bundle().apply {
                putInt(MOMENTS_ADDED, momentsAdded)
                putParcelable(FLASHBACK, flashback)
            }
        }
        
    }
    
    /**
     * Assigned in onCreateView; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogMomentPostedBinding
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.rounded_corner_rectangle)
        // attachToParent is false because the DialogFragment attaches the returned root view
        // itself.
        val binding = DataBindingUtil.inflate<DialogMomentPostedBinding>(inflater, R.layout.dialog_moment_posted, container, false)
        this.binding = binding
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackScreenView(MomentAddedTrackable.Screen.MOMENT_POSTED.screen)
        setUiModel()
    }
    
    /**
     * dismissAllowingStateLoss lets the tap close the dialog even after the activity saved its
     * state. The as? cast means navigation is simply skipped under any other host activity.
     */
    override fun onFlashbackSelected(flashback: FlashbackUiModel) {
        Analytics.trackEvent(MomentAddedTrackable.Action.FLASHBACK_BUTTON.action)
        dismissAllowingStateLoss()
        (requireActivity() as? MaterialDesignActivity)?.openDay(flashback.dateKey,
                                                                flashback.entryId,
                                                                flashback.journalId)
    }
    
    private fun setUiModel() {
        setMomentAddedText()
        // Null when arguments are missing or hold no flashback, which sends control to the
        // auto-close branch.
        val flashback = arguments?.getParcelable<FlashbackUiModel?>(FLASHBACK)
        if (flashback != null) {
            binding.apply {
                
                this.flashback = flashback
                
                val flashbackView = binding.flashbackView.image
                flashbackView.clipToOutlineSupport()
                
                // The dialog implements FlashbackListener, so the binding's listener callback
                // lands in onFlashbackSelected.
                this.listener = this@MomentPostedDialog
                
                // Logged only on this branch, so the event counts dialogs that actually showed a
                // flashback.
                Analytics.trackEvent(MomentAddedTrackable.Action.FLASHBACK_MODULE_SEEN.action)
            }
        } else {
            setTimeout()
        }
    }
    
    private fun setMomentAddedText() {
        // The fallback of 1 applies only when arguments is null; a missing key makes getInt return
        // 0. The count both picks the plural form and fills the format argument, e.g. 3 yields the
        // locale's form for 3 with "3" inserted.
        val momentsAdded = arguments?.getInt(MOMENTS_ADDED) ?: 1
        binding.overlayYayLabelTextView.text = resources.getQuantityString(R.plurals.overlay_yay_multiple_moments,
                                                                           momentsAdded,
                                                                           momentsAdded)
    }
    
    // Without a flashback to show, the dialog closes itself after five seconds
    private fun setTimeout() {
        // The no-argument Handler posts to the calling thread's Looper, here the main thread,
        // after 5000 ms. The checks keep the delayed run from dismissing a dialog that is
        // detached, absent or already hidden.
        Handler().postDelayed({
                                  if (isDetached) return@postDelayed
                                  val dialog = this@MomentPostedDialog.dialog
                                  if (dialog != null && dialog.isShowing) {
                                      this@MomentPostedDialog.dialog?.dismiss()
                                  }
                              }, 5000)
    }
}
