/*
 * Shows a bottom sheet of album actions (add memories, organize, rename, delete, share) and
 * forwards the chosen action to the parent fragment. newInstance stores two flags in the
 * arguments, and these decide whether the edit and share rows are shown. onCreate resolves the
 * listener from the parent fragment, and onCreateView wires every row to one shared click
 * listener. Each click calls the listener, logs an analytics event and then closes the sheet.
 */
package com.melmelin.ui.story.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.AlbumsTrackable
import com.melmelin.databinding.DialogAlbumOptionsBinding

class AlbumOptionsPickerFragment : BottomSheetDialogFragment() {

    /**
     * Implemented by the parent fragment; each method matches one row of the sheet.
     */
    interface AlbumOptionsListener {
        fun editAlbum()
        fun addMemories()
        fun deleteAlbum()
        fun renameAlbum()
        fun shareAlbum()
    }

    private lateinit var listener: AlbumOptionsListener
    private lateinit var binding: DialogAlbumOptionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_album_options, container, false)
        binding.addMemoriesAlbum.setOnClickListener(onClickListener)
        binding.editAlbum.setOnClickListener(onClickListener)
        binding.renameAlbum.setOnClickListener(onClickListener)
        binding.deleteAlbum.setOnClickListener(onClickListener)
        binding.shareAlbum.setOnClickListener(onClickListener)

        // If the arguments or keys are missing, both rows stay hidden, because each flag falls
        // back to false.
        val isEditEnable = arguments?.getBoolean(IS_EDIT_ENABLE) ?: false
        val isShareEnable = arguments?.getBoolean(IS_SHARE_ENABLE) ?: false
        binding.editAlbum.visibility = if (isEditEnable) View.VISIBLE else View.GONE
        binding.shareAlbum.visibility = if (isShareEnable) View.VISIBLE else View.GONE

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // The sheet must be added as a child of a fragment that implements
            // AlbumOptionsListener. A parent of any other type is reported as a ClassCastException
            // with a clearer message.
            listener = parentFragment!! as AlbumOptionsListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling fragment must implement Callback interface")
        }
    }

    /**
     * Builds the sheet with the style returned by getTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style.Theme_Melmelin_BottomSheetDialog
    }

    /**
     * One listener is shared by all five rows and chooses the action by view id. Every click, even
     * one on an unmatched id, ends with dismiss, so the sheet closes after the listener has run.
     */
    private val onClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.add_memories_album -> {
                    listener.addMemories()
                    Analytics.trackEvent(AlbumsTrackable.Action.CUSTOM_ALBUM_ADD.action)
                }

                R.id.edit_album -> {
                    listener.editAlbum()
                    Analytics.trackEvent(AlbumsTrackable.Action.CUSTOM_ALBUM_ORGANIZE.action)
                }
                R.id.rename_album -> {
                    listener.renameAlbum()
                    Analytics.trackEvent(AlbumsTrackable.Action.CUSTOM_ALBUM_RENAME.action)
                }
                R.id.delete_album -> {
                    listener.deleteAlbum()
                    Analytics.trackEvent(AlbumsTrackable.Action.CUSTOM_ALBUM_DELETE_DIALOG.action)
                }
                R.id.share_album -> {
                    listener.shareAlbum()
                    Analytics.trackEvent(AlbumsTrackable.Action.CUSTOM_ALBUM_SHARE.action)
                }
            }

            dismiss()
        }
    }

    companion object {

        const val TAG = "AlbumOptionsPickerFragment"
        private const val IS_EDIT_ENABLE = "isEditEnable"
        private const val IS_SHARE_ENABLE = "isShareEnable"

        /**
         * isShareable is stored under IS_SHARE_ENABLE, and both flags are read back in
         * onCreateView.
         */
        fun newInstance(isEditEnable: Boolean, isShareable: Boolean): AlbumOptionsPickerFragment {
            val args = Bundle().apply {
                putBoolean(IS_EDIT_ENABLE, isEditEnable)
                putBoolean(IS_SHARE_ENABLE, isShareable)
            }
            return AlbumOptionsPickerFragment().apply { arguments = args }
        }
    }
}
