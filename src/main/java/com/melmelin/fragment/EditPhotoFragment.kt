/*
 * Shows the media entries picked for a moment inside AddEditMomentActivity and lets the user open
 * a photo in the photo editor, delete an entry, or add a child or pet, then saves the entries. The
 * activity-scoped AddEditMomentViewModel is the shared state: its addEntryList feeds the
 * EditPhotoAdapter, and editor results come back through onActivityResult and are written into its
 * editedEntry. The adapter is built in onViewCreated, the view model is fetched in
 * onActivityCreated, and only then is the list observed. On save, entries are either updated
 * through EntriesApi in edit mode or queued for the upload service, and a shared callback files
 * each entry in Application.mDayEntries under its date key.
 */
package com.melmelin.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.melmelin.Injection
import com.melmelin.R
import com.melmelin.activity.AddEditMomentActivity
import com.melmelin.activity.PetActivity
import com.melmelin.adapters.AddEntryList
import com.melmelin.adapters.EditPhotoAdapter
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.AddMomentTrackable
import com.melmelin.apis.EntriesApi
import com.melmelin.global.Application
import com.melmelin.global.EventLog
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.global.SharedPreferencesT
import com.melmelin.global.TinyCallback
import com.melmelin.helpers.Cache
import com.melmelin.helpers.EditEntryItemListener
import com.melmelin.helpers.SaveableFormFragment
import com.melmelin.helpers.UI
import com.melmelin.models.Entry
import com.melmelin.photoeditor.MelmelinPhotoEditor
import com.melmelin.ui.AddEditMomentViewModel
import com.melmelin.util.toDateKey
import com.melmelin.workers.UploadEntriesForegroundService
import java.io.File
import java.util.Calendar

class EditPhotoFragment : Fragment(), SaveableFormFragment {
    /**
     * Stays null when the journal lookup in onViewCreated fails, so the safe calls that use it
     * skip their work.
     */
    private var mEditPhotoAdapter: EditPhotoAdapter? = null
    /**
     * True when the fragment was opened to edit an existing moment; stays false when the
     * "EditMomentClicked" argument is absent.
     */
    private var mEditMomentClicked: Boolean = false
    /**
     * Date key the edited entry had before editing, so the save callback can find and remove the
     * stale copy even if the date changed.
     */
    private var mSavedDateKey: String? = null
    /**
     * Created in saveForm just before sendOrUpdateEntry, which dereferences it with !! in edit
     * mode, so that order must be kept.
     */
    private var mEntriesApi: EntriesApi? = null
    /**
     * Assigned in onActivityCreated; the listener, result handler and save path all dereference it
     * with !!.
     */
    private var viewModel: AddEditMomentViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_edit_photo, container, false)
        (requireActivity() as MaterialDesignActivity).setTitle(R.string.mediaChooserFragment_title)
        if (requireArguments().containsKey("EditMomentClicked")) {
            mEditMomentClicked = requireArguments().getBoolean("EditMomentClicked")
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.trackScreenView(AddMomentTrackable.Screen.MOMENTS_DETAIL.trackableScreen)

        val db = Application.appDB

        // A null journal id falls back to 0L.
        val journal = db.getJournal((requireActivity() as AddEditMomentActivity).journalId ?: 0L)
        if (journal == null) {
            EventLog.e(TAG, "Could not find Journal")
            Snackbar.make(
                requireView(),
                "Could not find journal please try restarting the app",
                Snackbar.LENGTH_INDEFINITE
            ).show()
            return
        }
        val lv_mediaChooserFragment = requireView().findViewById<ListView>(R.id.list_editPhotoFragment)
        val activity = requireActivity() as MaterialDesignActivity

        // Starts with an empty list; the entries arrive through the addEntryList observer
        // registered in setUp.
        mEditPhotoAdapter = EditPhotoAdapter(
            activity,
            ArrayList(),
            journal.children,
            journal.pets,
            mEditMomentClicked,
            this.mEditEntryItemListener
        )

        lv_mediaChooserFragment.adapter = mEditPhotoAdapter
        (requireActivity() as AddEditMomentActivity).showSave(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val factory = Injection.provideViewModelFactory(requireContext())
        // Scoped to the activity, so any caller that scopes it to the same activity gets this same
        // instance and its entries.
        viewModel = ViewModelProviders.of(requireActivity() as AddEditMomentActivity, factory)
            .get(AddEditMomentViewModel::class.java)
        setUp()
    }

    private fun setUp() {
        // In edit mode, the latest entry's date key is recorded before the user can change it.
        if (mEditMomentClicked) {
            val editEntry = viewModel!!.getLatestEntry()
            editEntry?.let {
                mSavedDateKey = it.dateKey
                (requireActivity() as MaterialDesignActivity)
                    .setTitle(R.string.addMomentActivityEdit_title)
            }
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; each
        // emission replaces the whole adapter list with a copy of the map's values.
        viewModel!!.addEntryList.observe(viewLifecycleOwner, object : Observer<AddEntryList?> {
            override fun onChanged(addEntryList: AddEntryList?) {
                mEditPhotoAdapter?.replaceEntries(ArrayList(addEntryList!!.values))
            }

        })
    }

    override fun onResume() {
        super.onResume()
        val db = Application.appDB
        val journal = db.getJournal((requireActivity() as AddEditMomentActivity).journalId ?: 0L)

        // The journal is read again so that children or pets added in ChildDetailsFragment or
        // PetActivity show up on return.
        mEditPhotoAdapter?.replaceChildren(journal!!.children)
        mEditPhotoAdapter?.replacePets(journal!!.pets)
        mEditPhotoAdapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Result of the photo editor started from the list items
                100 -> {
                    Analytics.trackEvent(AddMomentTrackable.Event.IMAGE_EDITOR_NEXT_BUTTON.trackableEvent)
                    val result = data!!.getParcelableExtra<Uri>(MelmelinPhotoEditor.RESULT_IMAGE_URI)
                    val input = data.getParcelableExtra<Uri>(MelmelinPhotoEditor.SOURCE_IMAGE_URI)
                    if (result != null && input != null) {
                        // The entry changes only when the editor returned a different URI than it
                        // was given; the same URI means nothing was edited.
                        if (input != result) {
                            Analytics.trackEvent(AddMomentTrackable.Event.IMAGE_EDITOR_IMAGE_EDITED.trackableEvent)
                            val editedEntry = viewModel!!.editedEntry
                            editedEntry?.let {
                                // blobOriginal is read before the update as the key that
                                // identifies the entry, and the edited path is held in
                                // tempAttachmentFile until saveForm commits it.
                                val blobOriginal = it.blobOriginal
                                it.tempAttachmentFile = result.path
                                viewModel!!.updateEntry(blobOriginal, it)
                            }
                        }
                    }
                }
            }
        } else {
            // Every non-OK result is counted as the back button, whatever the request code.
            Analytics.trackEvent(AddMomentTrackable.Event.IMAGE_EDITOR_BACK_BUTTON.trackableEvent)
        }
    }

    override fun saveForm() {
        Analytics.trackEvent(AddMomentTrackable.Event.MOMENTS_DETAIL_NEXT_BUTTON.trackableEvent)
        mEditPhotoAdapter?.let {
            val isManualSave = (requireActivity() as MaterialDesignActivity).saveStatus
            // When saveStatus is false, only the analytics event is sent and nothing is saved.
            if (isManualSave) {
                // Temp files are committed first so that the sent or queued entries point at the
                // edited images.
                for (entry in it.items!!) {
                    entry.commitTempAttachmentFile()
                }
                mEntriesApi = EntriesApi(requireContext())

                sendOrUpdateEntry()
                // The date key passed here comes from the current time, not from the entries' own
                // dates.
                viewModel!!.setAddMomentSuccess(
                    (requireActivity() as AddEditMomentActivity).journalId!!,
                    it.items,
                    it.hasChildren(),
                    (Calendar.getInstance()).toDateKey()
                )
            }
        }
    }

    private fun sendOrUpdateEntry() {
        // One callback is shared by every entry and keeps the in-memory day cache in step.
        val cb = object : TinyCallback<Entry>() {

            override fun onTaskCompleted(result: Entry?) {
                val entry = result as Entry
                // When editing, drop the old copy of the entry from the day it was saved under
                if (mEditMomentClicked) {
                    // Example: a moment saved under key A and moved to key B is removed from A's
                    // list and A is marked updated, then it is added under B and B is marked
                    // updated. If A has no list, only the add happens.
                    val mOldDayEntryList = Application.mDayEntries[mSavedDateKey]
                    if (mOldDayEntryList != null) {
                        val it = mOldDayEntryList.iterator()
                        while (it.hasNext()) {
                            val oldDayEntryList = it.next()
                            if (oldDayEntryList.id == entry.id) {
                                it.remove()
                                Application.setUpdatedEntries(
                                    mSavedDateKey,
                                    mOldDayEntryList
                                )
                                // Only the first entry with a matching id is removed.
                                break
                            }
                        }
                    }
                }
                val dateKey = entry.dateKey
                Application.addDayEntry(dateKey, entry)
                Application.setUpdatedEntries(dateKey)
            }

            override fun onTaskFailed(result: Entry?) {
                // A failed update clears all entries held by the view model.
                viewModel!!.clearEntries()
            }
        }

        UI.hideSoftKeyboard(activity)
        // In edit mode, each entry is updated asynchronously, and the callback runs once for each
        // entry that succeeds.
        if (mEditMomentClicked) {
            for (e in mEditPhotoAdapter?.items!!) {
                mEntriesApi!!.updateEntryAsync(e, cb)
            }
        } else {
            // For a new moment, each entry is stored in the upload table and the callback is
            // posted right away on the UI thread, without waiting for the upload.
            var isNewEntry = false
            var itemHasVideo = false
            for (e in mEditPhotoAdapter?.items!!) {
                Application.appDB.addUploadEntry(e)
                if (e.isVideo) {
                    itemHasVideo = true
                }
                requireActivity().runOnUiThread { cb.onTaskCompleted(e) }
                isNewEntry = true
            }

            // isNewEntry is true only if the list had at least one item, so an empty list enqueues
            // no upload.
            if (isNewEntry) {
                if (itemHasVideo) {
                    // The memory cache is reduced if any queued entry is a video.
                    Cache.getInstance().reduceMemoryCache()
                }

                SharedPreferencesT.setLastUploadTimeNow(requireContext())
                UploadEntriesForegroundService.enqueueWork(requireContext())
            }
        }
    }

    /**
     * Passed to the adapter, whose rows call these methods.
     */
    private val mEditEntryItemListener = object : EditEntryItemListener {
        // Both overloads store the entry in editedEntry so that onActivityResult knows which entry
        // to change; request code 100 matches the case handled there.
        override fun onPhotoEditEntryClick(inputImage: String, entry: Entry) {
            viewModel!!.editedEntry = entry
            val inputImageUri = Uri.fromFile(File(inputImage))
            val photoEditorSettings = MelmelinPhotoEditor.PhotoEditorSettingsBuilder(inputImageUri)
            MelmelinPhotoEditor(photoEditorSettings).start(this@EditPhotoFragment, 100)
        }

        override fun onPhotoEditEntryClick(imageUri: Uri?, entry: Entry?) {
            viewModel!!.editedEntry = entry
            val inputImageUri = imageUri!!
            val photoEditorSettings = MelmelinPhotoEditor.PhotoEditorSettingsBuilder(inputImageUri)
            MelmelinPhotoEditor(photoEditorSettings).start(this@EditPhotoFragment, 100)
        }

        override fun onDeleteEntryClick(entry: Entry) {
            // Removal is keyed by blobOriginal, the same key updateEntry uses.
            viewModel!!.removeEntry(entry.blobOriginal!!)
        }

        override fun onAddChildClick() {
            // The onboarding-done flag only chooses which analytics event is sent.
            if (SharedPreferencesT.getAddMomentOnboardingDone(requireContext())) {
                Analytics.trackEvent(AddMomentTrackable.Event.MOMENTS_DETAIL_ADD_CHILD_BUTTON.trackableEvent)
            } else {
                Analytics.trackEvent(AddMomentTrackable.OnboardingEvent.MOMENTS_DETAIL_ADD_CHILD_BUTTON.trackableEvent)
            }
            val activity = requireActivity() as MaterialDesignActivity

            val fragment = ChildDetailsFragment()

            val args = Bundle()
            // The child screen gets the activity's journal id, and onResume later picks up the new
            // child.
            args.putLong("journalId", (requireActivity() as AddEditMomentActivity).journalId!!)
            fragment.arguments = args
            activity.setFragment(fragment)

        }

        override fun onAddPetClick() {
            val bundle = Bundle()
            bundle.putString("fragment", "AddPet")
            // Uses Application.getJournalId rather than the activity's journalId, and sets the
            // "AddMoment" flag to true.
            bundle.putLong("journalId", Application.getJournalId()!!)
            bundle.putBoolean("AddMoment", true)
            val i = Intent(requireContext(), PetActivity::class.java)
            i.putExtras(bundle)
            startActivity(i)
        }
    }

    companion object {
        /**
         * Used as the log tag for EventLog.
         */
        const val TAG = "EditPhotoFragment"
    }
}
