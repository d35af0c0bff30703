/*
 * Shows a form that creates a new album in a journal or edits an existing one, with the mode set
 * by whether the arguments hold an album id. The newInstance factories write the arguments, and
 * onActivityCreated reads them into journalId and albumId and attaches one shared observer to the
 * view model's create or edit response. saveForm checks the title and calls createOrEdit, which
 * starts the matching view model request. On success the observer either switches the fragment to
 * edit mode and opens the existing-moments screen, or reports to the target fragment and goes
 * back. Results that come back later are passed on to the target fragment through
 * onActivityResult.
 */
package com.melmelin.ui.story

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melmelin.Injection
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.AlbumsTrackable
import com.melmelin.databinding.FragmentAlbumNewBinding
import com.melmelin.extensions.showKeyboard
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.helpers.SaveableFormFragment
import com.melmelin.model.Album
import com.melmelin.model.EditAlbumResponse
import com.melmelin.model.Status
import com.melmelin.repository.Resource
import com.melmelin.ui.common.BaseFragment

class NewAlbumFragment : BaseFragment(), SaveableFormFragment {

    companion object {
        const val TAG = "NewAlbumFragment"

        private const val NAME = "name"
        private const val DESCRIPTION = "description"

        const val JOURNAL_ID = "journalId"
        const val ALBUM_ID = "albumId"
        /**
         * Marks create mode. Other checks use albumId > -1 for edit mode, so any id of 0 or more
         * counts as an existing album.
         */
        const val NO_ID = -1L
        const val ADD_MEMORIES_REQUEST_CODE = 79

        /**
         * Create mode: with no ALBUM_ID key, onActivityCreated falls back to NO_ID.
         */
        fun newInstance(journalId: Long): NewAlbumFragment {
            val args = Bundle().apply {
                putLong(JOURNAL_ID, journalId)
            }
            return NewAlbumFragment().apply {
                arguments = args
            }
        }

        /**
         * Edit mode: the stored name and description are later put into the text fields by
         * setupEditView.
         */
        fun newInstance(album: Album): NewAlbumFragment {
            val args = Bundle().apply {
                putLong(JOURNAL_ID, album.journalId)
                putLong(ALBUM_ID, album.id)
                putString(NAME, album.name)
                putString(DESCRIPTION, album.description)
            }

            return NewAlbumFragment().apply {
                arguments = args
            }
        }
    }

    private lateinit var viewModel: NewAlbumViewModel
    private var journalId: Long? = null
    private lateinit var binding: FragmentAlbumNewBinding
    /**
     * Starts as NO_ID for a new album and is replaced by the server's id after a successful
     * create, so later saves edit that album instead of creating another.
     */
    private var albumId: Long = NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentAlbumNewBinding>(inflater, R.layout.fragment_album_new, container, false)

        setupListeners()

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModelFactory = Injection.provideAlbumsViewModelFactory(requireContext())
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NewAlbumViewModel::class.java)
        // getLong returns 0 when the key is missing, so journalId is null only when there are no
        // arguments at all.
        journalId = arguments?.getLong(JOURNAL_ID)
        // The elvis keeps create mode when the arguments bundle itself is null.
        albumId = arguments?.getLong(ALBUM_ID, NO_ID) ?: NO_ID
        // Both create and edit responses go through the same observer. The create response is
        // observed only in create mode, and the edit response only in edit mode.
        if (albumId == NO_ID) viewModel.createAlbumResponse.observe(viewLifecycleOwner, observer)
        // An id of 0 or more means edit mode: the fields are filled from the arguments and the
        // edit observer is attached.
        if (albumId > -1) {
            val name = arguments?.getString(NAME) ?: ""
            val description = arguments?.getString(DESCRIPTION) ?: ""
            initEditAlbumObserver()
            setupEditView(name, description)
            Analytics.trackScreenView(AlbumsTrackable.Screen.EDIT_CUSTOM_ALBUM.screen)
        } else {
            Analytics.trackScreenView(AlbumsTrackable.Screen.NEW_CUSTOM_ALBUM.screen)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both branches report RESULT_OK to the target. Only an OK result from the add-memories
        // request carries the album id; any other result goes on with null data.
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_MEMORIES_REQUEST_CODE) {
            val intentData = Intent().apply {
                putExtra(ALBUM_ID, albumId)
            }
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intentData)
        } else {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        }
    }

    /**
     * Handles create and edit responses alike. LOADING shows the dialog, SUCCESS hides it and
     * branches on albumId, and ERROR goes to onApiError.
     */
    private val observer = Observer<Resource<EditAlbumResponse>> { resource ->
        when {
            resource?.status == Status.LOADING -> {
                showLoadingDialog()
            }
            resource?.status == Status.SUCCESS -> {
                hideLoadingDialog()

                if (albumId == NO_ID) {
                    val tag = resource.data?.tag
                    if (tag != null) {
                        // Writing the new id back into the arguments means a recreated fragment
                        // starts in edit mode. The edit observer is added while the create
                        // observer stays attached.
                        albumId = tag.id
                        arguments?.putLong(ALBUM_ID, albumId)
                        initEditAlbumObserver()
                        (requireActivity() as? MaterialDesignActivity)?.let { activity ->
                            val data = bundleOf(
                                    ALBUM_ID to albumId,
                                    JOURNAL_ID to journalId
                            )

                            // Passes this fragment's target on, so the next screen reports to the
                            // same target as this one.
                            activity.openExistingMoments(targetFragment, data)
                        }
                    }
                } else {
                    // After an edit, the target is told to refresh with no data and the form is
                    // closed.
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
                    (requireActivity() as? MaterialDesignActivity)?.onBackPressed()
                }
            }
            resource?.status == Status.ERROR -> {
                onApiError(resource.error)
            }
        }
    }

    private fun setupListeners() {
        // The hint shows only while the field has focus and is cleared on blur, and focusing also
        // opens the keyboard.
        binding.newAlbumTitleEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                requireActivity().showKeyboard(v)
                binding.newAlbumTitleEditText.hint = resources.getString(R.string.PhotoCollectionsNewNameHint)
            } else {
                binding.newAlbumTitleEditText.hint = ""
            }
        }

        binding.newAlbumDescriptionEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                requireActivity().showKeyboard(v)
                binding.newAlbumDescriptionEditText.hint = resources.getString(R.string.PhotoCollectionsNewDescriptionHint)
            } else {
                binding.newAlbumDescriptionEditText.hint = ""
            }
        }

        // Focus is requested after the listeners are set, so gaining focus here goes through the
        // title listener.
        binding.newAlbumTitleEditText.requestFocus()
    }

    private fun setupEditView(name: String, description: String) {
        binding.newAlbumTitleEditText.text = Editable.Factory.getInstance().newEditable(name)
        binding.newAlbumDescriptionEditText.text = Editable.Factory.getInstance().newEditable(description)
        // Puts the cursor at the end of the filled-in name, for example position 5 for "Trips".
        binding.newAlbumTitleEditText.setSelection(name.length)
    }

    private fun initEditAlbumObserver() {
        viewModel.editAlbumResponse.observe(viewLifecycleOwner, observer)
    }

    /**
     * Chooses the request by the current albumId, so the first save after a create goes to
     * setEditAlbum.
     */
    private fun createOrEdit(journalId: Long, title: String, description: String) {
        if (albumId > -1) {
            viewModel.setEditAlbum(journalId, albumId, title, description, true)
        } else {
            viewModel.setNewAlbum(journalId, title, description, true)
        }
    }

    override fun saveForm() {
        val title = binding.newAlbumTitleEditText.text.toString()
        val description = binding.newAlbumDescriptionEditText.text.toString()
        // Only the title is required. An empty description is sent as "", and a title made only of
        // spaces passes this check.
        if (title.isEmpty()) {
            binding.newAlbumTitleEditText.error = getString(R.string.album_name_required)
        } else {
            // With no journalId nothing is sent and no error is shown.
            journalId?.let { journalId ->
                createOrEdit(journalId, title, description)
            }
        }
    }
}
