/*
 * Adds a new moment or edits an existing one. It first checks that a user is signed in and asks
 * for storage permission. It then resolves the target journal in one of three ways: from an intent
 * extra, from the user's only journal, or from a journal-selector screen. Finally addNewMoment
 * opens the media chooser, the editor or the video trimmer, based on the shared content, the
 * "TYPE" extra and the "EditMomentClicked" extra. Picked media is tracked both in selectedIds and
 * in the view model, whose LiveData drive the save icon, the handling of trimmed video and the
 * final result. When the moment is saved, the activity either returns a result intent at once or
 * first shows an overlay dialog.
 */
package com.melmelin.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.melmelin.Injection
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.AddMomentTrackable
import com.melmelin.data.local.RxAppDB
import com.melmelin.fragment.EditPhotoFragment
import com.melmelin.fragment.MediaChooserFragment
import com.melmelin.global.Application
import com.melmelin.global.EventLog
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.global.SharedPreferencesT
import com.melmelin.helpers.Cache
import com.melmelin.helpers.ToolbarDisplayProperties
import com.melmelin.model.UserType
import com.melmelin.models.Entry
import com.melmelin.models.EntryType
import com.melmelin.models.Journal
import com.melmelin.models.MediaStoreEntry
import com.melmelin.ui.AddEditMomentViewModel
import com.melmelin.ui.toFlashbackUiModel
import com.melmelin.videoeditor.VideoTrimmerFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * This Activity mediates between the different fragments responsible for handling the different types of
 * attachments (Photo/Video/Text) and the editing fragment.
 */
class AddEditMomentActivity : MaterialDesignActivity() {

    /**
     * Starts as PHOTO. A shared MIME type can overwrite it, and the "TYPE" extra overwrites it
     * after that. It decides which fragment addNewMoment opens and which branch
     * finishAddMomentActivity takes.
     */
    var entryType: EntryType = EntryType.PHOTO
        private set

    /**
     * Saved under "CAMERA" in onSaveInstanceState and read back in onCreate. The read uses a
     * default of "", so a null path comes back as an empty string.
     */
    @JvmField
    var mCurrentPhotoPath: String? = null
    /**
     * Loaded in addNewMoment from journalId and later read with !!, so it must be set before the
     * editor or chooser bundles are built.
     */
    private var selectedJournal: Journal? = null
    /**
     * Created in onCreate after the signed-in check. Every use goes through !!, so members that
     * reach it throw if onCreate returned early.
     */
    private var viewModel: AddEditMomentViewModel? = null
    /**
     * Holds the last fragment built by fragmentFromContentType so it can be saved and restored.
     * When a restored value is present, addNewMoment opens no new fragment.
     */
    private var mFragment: Fragment? = null
    /**
     * Copied into the chooser's bundle as "readExternalStoragePermission".
     */
    private var mReadExternalStoragePermission: Boolean = false
    /**
     * True when content arrives already chosen: a share, an edit of an existing entry, or a
     * cancelled journal selector. While true, back press and finishAddMomentActivity close the
     * activity instead of popping a fragment.
     */
    private var mEditMomentClicked: Boolean = false

    /**
     * Holds the journal query subscription, which is cleared in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Media store ids of picked items, kept in step with the view model by addEntry, toggleEntry
     * and clearEntries.
     */
    private val selectedIds = mutableListOf<Long>()

    /**
     * Set from the "journalId" extra, from the only permitted journal, or from the selector
     * result.
     */
    var journalId: Long? = null
        private set

    /**
     * Returns 0 when the view model has no entry map yet, so hasEntries is false rather than
     * throwing.
     */
    val entriesSize: Int
        get() = viewModel!!.addEntryList.value?.size ?: 0

    /**
     * Unlike entriesSize, this throws when the entry map is still null.
     */
    val entries: Collection<Entry>
        get() = viewModel!!.addEntryList.value!!.values

    /**
     * Exposes the same backing list as selectedIds, typed read-only, so callers see later changes.
     */
    val selectedList: List<Long>
        get() = selectedIds

    /**
     * Views, the view model and observers are set up first. The permission check then decides
     * whether handleIntent runs now or after the permission dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no signed-in user, the activity sends the user to StartActivity and returns before
        // the view model exists.
        if (Application.getMyUser(this) == null) {
            startActivity(Intent(this, StartActivity::class.java))
            finish()
            return
        }

        setToolbarDisplayProperties(ToolbarDisplayProperties(getText(R.string.mediaChooserFragment_title).toString(),
                ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowSaveIcon.SHOW_SAVE_IN_TOOLBAR,
                ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                ToolbarDisplayProperties.ShowCalendarOverflow.HIDE_CALENDAR_OVERFLOW,
                ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR))

        // Called before the view model and any fragment are created.
        Cache.getInstance().reduceMemoryCache()

        // Each observer below is bound to this activity's lifecycle, so results delivered by the
        // view model arrive on the main thread while the activity is active.
        val modelFactory = Injection.provideViewModelFactory(this)
        viewModel = ViewModelProviders.of(this, modelFactory).get(AddEditMomentViewModel::class.java)
        // The add-moment result is destructured into the added entries, the has-children flag and
        // an optional flashback entry.
        viewModel!!.addMomentResult.observe(this, Observer { (entries, hasChildren, flashback) ->
            finishAddMomentActivity(entries, hasChildren, flashback)
        })
        // The trimmed file path arrives here. An empty path is treated as a discard in
        // onVideoTrimmed.
        viewModel!!.videoTrimmedPath.observe(this, Observer { filePath ->
            onVideoTrimmed(filePath!!)
        })
        // The save icon is shown only while at least one entry is selected, for example hidden at
        // 0 and shown at 2.
        viewModel!!.selectedEntriesCount.observe(this, Observer { selectedEntriesCount ->
            showSave(selectedEntriesCount!! > 0)
        })

        // After a configuration change the previous fragment and camera path are restored, so
        // addNewMoment will not stack a second fragment.
        if (savedInstanceState != null) {
            mFragment = supportFragmentManager.getFragment(savedInstanceState, "mFragment")
            mCurrentPhotoPath = savedInstanceState.getString("CAMERA", "")
        }

        // Check if the user has granted external storage permissions to read photos and videos for {ImagePickerFragment
        // and VideoPickerFragment}
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Both read and write storage must already be granted for the intent to be handled at
            // once. Otherwise handling waits for onRequestPermissionsResult.
            Log.i(TAG, "External storage have already been granted.")
            mReadExternalStoragePermission = true
            handleIntent(intent)
        } else {
            Log.i(TAG, "External storage has NOT been granted. Requesting permissions.")
            // Request code 2 is the value onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    2)
        }
    }

    /**
     * Only grantResults[0] decides the flag; it is the result for READ_EXTERNAL_STORAGE, the first
     * permission requested. handleIntent runs whether permission was granted or denied, so the
     * flow always continues.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 2) {
            Log.i(TAG, "Received response for storage permissions request.")
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Read Permission was granted
                mReadExternalStoragePermission = true

                // The analytics event comes from the regular group once onboarding is done, and
                // from the onboarding group before that.
                if (SharedPreferencesT.getAddMomentOnboardingDone(this)) {
                    Analytics.trackEvent(AddMomentTrackable.Event.MEDIA_ACCESS_PERMISSION_GRANTED.trackableEvent)
                } else {
                    Analytics.trackEvent(AddMomentTrackable.OnboardingEvent.MEDIA_ACCESS_PERMISSION_GRANTED.trackableEvent)
                }

            } else {
                // Read Permission was denied
                mReadExternalStoragePermission = false

                if (SharedPreferencesT.getAddMomentOnboardingDone(this)) {
                    Analytics.trackEvent(AddMomentTrackable.Event.MEDIA_ACCESS_PERMISSION_DENIED.trackableEvent)
                } else {
                    Analytics.trackEvent(AddMomentTrackable.OnboardingEvent.MEDIA_ACCESS_PERMISSION_DENIED.trackableEvent)
                }

            }

            handleIntent(intent)
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * When "journalId" is present it is used directly. Otherwise the journals the user may add to
     * are loaded and the path is chosen by how many there are.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.hasExtra("journalId")) {
            journalId = intent.getLongExtra("journalId", 0)
            addNewMoment()
        } else {
            // The journal query runs on the io scheduler, and its results are handled on the main
            // thread because the branches below touch UI.
            val db = RxAppDB()
            val disposable = db.getJournalsWithAddPermission(SharedPreferencesT.getUserID(this), this)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { journalList ->

                        if (journalList.isEmpty()) {
                            // With no permitted journal, the user is told so and sent to
                            // StartActivity.
                            Toast.makeText(this@AddEditMomentActivity,
                                    R.string.add_new_moment_no_permission, Toast.LENGTH_SHORT).show()
                            finish()
                            startActivity(Intent(this@AddEditMomentActivity, StartActivity::class.java))
                        } else if (journalList.size == 1) {
                            // With exactly one permitted journal, it is used without asking.
                            journalId = journalList[0].id
                            addNewMoment()
                        } else {
                            // With two or more journals the user picks one. The "event" extra
                            // follows the shared MIME prefix and is left out for other types.
                            val intent1 = Intent(this@AddEditMomentActivity, JournalSelectorActivity::class.java)
                            if (intent.type?.startsWith("image/") == true) {
                                intent1.putExtra("event", "addPhoto")
                            } else if (intent.type?.startsWith("video/") == true) {
                                intent1.putExtra("event", "addVideo")
                            } else if (intent.type?.startsWith("text/") == true) {
                                intent1.putExtra("event", "addText")
                            }
                            // The result for request code 110 is handled in onActivityResult.
                            startActivityForResult(intent1, 110)
                        }
                    }
                    .doOnError { e ->
                        EventLog.e("AddEditMomentActivity", "RxAppDB encontered and error.", e)
                    }
                    .subscribe({ }, { })
            // Errors are logged by doOnError, and the empty error consumer above keeps them from
            // crashing the app.
            disposable.addTo(compositeDisposable)
        }
    }

    /**
     * Clearing the disposable stops a pending journal query from acting on a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    /**
     * Sets the date, journal, child and pet in the view model, then opens the first screen unless
     * a fragment was restored. A missing journalId falls back to 0.
     */
    private fun addNewMoment() {
        // checking what type of page is being opened
        selectedJournal = Application.appDB.getJournal(journalId ?: 0L)
        // A missing "ClickedTimestamp" passes 0.
        viewModel!!.setDate(intent.getLongExtra("ClickedTimestamp", 0))
        viewModel!!.setJournalId(selectedJournal!!.id)
        // A child is preselected only when the journal has exactly one child, no pets, and that
        // child is not deleted. For example, one child and zero pets selects the child, while one
        // child and one pet selects nobody.
        if (selectedJournal!!.children != null && selectedJournal!!.children.size == 1 && selectedJournal!!.pets.size == 0
                && !selectedJournal!!.children[0].deleted) {
            viewModel!!.setChild(selectedJournal!!.children[0].id.toString())
        }

        // A pet is preselected only when the journal has exactly one pet and no children.
        if (selectedJournal!!.pets != null && selectedJournal!!.pets.size == 1 && selectedJournal!!.children.size == 0)
            viewModel!!.setPet(selectedJournal!!.pets[0].id.toString())

        // Only runs on a fresh start. A restored mFragment means the back stack already shows a
        // screen.
        if (mFragment == null) {
            val b = Bundle()
            // A shared video goes to the trimmer instead of the editor.
            var isSharedVideo = false

            // Getting the intent from file sharing.
            if (Intent.ACTION_SEND == intent.action && intent.type != null) {
                // A shared image is copied through getFilePath, and file URIs inside the app's
                // data directory are skipped. If the copy yields null, mEditMomentClicked stays
                // false and the photo chooser opens instead.
                if (intent.type!!.startsWith("image/")) {
                    val imageUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                    imageUri?.takeIf { !isAppPrivateFileUri(it) }?.let {
                        getFilePath(this, it)?.let {
                            entryType = EntryType.PHOTO
                            mEditMomentClicked = true
                            viewModel!!.addEntry(entryType, it, 0)
                            setTitle(R.string.mediaChooserFragment_title)
                        }
                    }
                } else if (intent.type!!.startsWith("video/")) {
                    // A shared video entry is added with no file. Its path is filled in later by
                    // onVideoTrimmed through blobAttachment on the latest entry.
                    val videoUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                    if (videoUri != null && !isAppPrivateFileUri(videoUri)) {
                        entryType = EntryType.VIDEO
                        mEditMomentClicked = true
                        viewModel!!.addEntry(entryType, 0)
                        setTitle(R.string.mediaChooserFragment_title)
                        isSharedVideo = true
                    }
                } else if (intent.type!!.startsWith("text/")) {
                    // Shared text becomes a text entry only when EXTRA_TEXT is present.
                    intent.getStringExtra(Intent.EXTRA_TEXT)?.let {
                        entryType = EntryType.TEXT
                        mEditMomentClicked = true
                        viewModel!!.addTextEntry(it)
                        setTitle(R.string.mediaChooserFragment_title)
                    }
                }
            }

            // Runs after share handling, so an explicit "TYPE" extra overrides the type taken from
            // the MIME type.
            if (intent.hasExtra("TYPE"))
                entryType = EntryType.find(intent.getStringExtra("TYPE"))

            // Edits an existing entry identified by "entryId", which defaults to -1 when missing.
            if (intent.hasExtra("EditMomentClicked")) {
                mEditMomentClicked = true
                viewModel!!.addEntry(intent.getLongExtra("entryId", -1))
                setTitle(R.string.edit_moment_text_btn)
                b.putBoolean("EditMomentClicked", true)
            }

            // Content that is already chosen goes straight to the editor, or to the trimmer for a
            // shared video. If nothing was added, the activity just finishes.
            if (mEditMomentClicked) {
                if (hasEntries()) {
                    if (!isSharedVideo) {
                        b.putString("TYPE", entryType.name)
                        b.putLong("journalId", selectedJournal!!.id)
                        openFragment(fragmentFromContentType(31), "EditPhotoFragment",
                                ToolbarDisplayProperties(), true, b)
                    } else {
                        // Reads EXTRA_STREAM again from the intent, the same URI checked earlier.
                        openVideoTrimmer(intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as Uri)
                    }

                } else {
                    finish()
                }
            } else if (entryType == EntryType.TEXT) {
                val checkListItemId = intent.getLongExtra("checklistItemId", 0)
                val clickedTimestamp = intent.getLongExtra("ClickedTimestamp", 0)
                b.putString("TYPE", entryType.name)
                b.putLong("checklistItemId", checkListItemId)
                b.putLong("ClickedTimestamp", clickedTimestamp)
                b.putLong("journalId", selectedJournal!!.id)
                viewModel!!.setChecklistItem(checkListItemId)
                viewModel!!.addEntry(entryType, entryType.name, 0)
                openFragment(fragmentFromContentType(31), "EditPhotoFragment",
                        ToolbarDisplayProperties(), true, b)
            } else {
                b.putString("TYPE", entryType.name)
                b.putLong("checklistItemId", intent.getLongExtra("checklistItemId", 0))
                b.putLong("ClickedTimestamp", intent.getLongExtra("ClickedTimestamp", 0))

                viewModel!!.setChecklistItem(intent.getLongExtra("checklistItemId", 0))

                b.putBoolean("readExternalStoragePermission", mReadExternalStoragePermission)

                val fragmentTag = when (entryType) {
                    EntryType.PHOTO -> "ImagePickerFragment"
                    EntryType.VIDEO -> "VideoPickerFragment"
                    else -> "MediaChooserFragment"
                }

                openFragment(fragmentFromContentType(30), fragmentTag,
                        ToolbarDisplayProperties(), true, b)
            }
        }
    }

    /**
     * The fragment is stored under "mFragment", the key onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("CAMERA", mCurrentPhotoPath)
        if (mFragment != null) {
            try {
                // putFragment throws if the fragment is not currently in the manager. The
                // exception is logged so saving state still completes.
                supportFragmentManager.putFragment(outState, "mFragment", mFragment!!)
            } catch (e: Exception) {
                EventLog.e(TAG, "Fragment incorrect", e)
            }
        }

    }


    /**
     * Only "file" URIs can be private here; any other scheme returns false. A file URI with no
     * path counts as private, and so does one whose path cannot be canonicalised.
     */
    private fun isAppPrivateFileUri(uri: Uri): Boolean {
        if (!"file".equals(uri.scheme, ignoreCase = true)) return false
        val path = uri.path ?: return true
        return try {
            // Canonical paths resolve ".." and links. For example, "<dataDir>/files/../x" becomes
            // "<dataDir>/x" and is caught.
            val dataDir = File(applicationInfo.dataDir).canonicalPath
            val canonical = File(path).canonicalPath
            // Adding the separator keeps a sibling such as "<dataDir>2/x" from matching just
            // because it shares a prefix.
            canonical == dataDir || canonical.startsWith(dataDir + File.separator)
        } catch (e: IOException) {
            true
        }
    }

    /**
     * Same as the three-argument version with no ".jpg" suffix.
     */
    fun getFilePath(context: Context, uri: Uri): String? {
        return getFilePath(context, uri, false)
    }

    /**
     * A content URI is copied into a new temp file named with the "shared" prefix. A file URI
     * returns its path unchanged, and any other scheme returns null.
     */
    fun getFilePath(context: Context, uri: Uri, addSuffix: Boolean): String? {
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            try {
                val file = File.createTempFile("shared", if (addSuffix) ".jpg" else "")
                // A null stream from the resolver returns null.
                val inStream = context.contentResolver.openInputStream(uri) ?: return null
                inStream.use {
                    FileOutputStream(file).use { outStream ->
                        val buffer = ByteArray(1024)

                        var len: Int
                        // Copies 1024 bytes at a time until read reports -1, writing only the len
                        // bytes actually read.
                        while (inStream.read(buffer).also { len = it } != -1) {
                            outStream.write(buffer, 0, len)
                        }
                    }
                }

                EventLog.i(TAG, "Downloaded file into " + file.absolutePath)
                return file.absolutePath
            } catch (e: IOException) {
                EventLog.e(TAG, "Couldn't download file", e)
                return null
            }

        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * Request 110 is the journal selector. On OK the chosen id (0 if missing) starts addNewMoment.
     * Otherwise mEditMomentClicked is set so onBackPressed finishes the activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            110 -> if (resultCode == Activity.RESULT_OK) {
                journalId = data!!.getLongExtra("journalId", 0)
                addNewMoment()
            } else {
                mEditMomentClicked = true
                onBackPressed()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // handling discard and save press for video trimmer
    fun onVideoTrimmed(filePath: String) {
        supportFragmentManager.popBackStack()
        viewModel!!.getLatestEntry()?.let { entry ->
            if (filePath.isEmpty() && mEditMomentClicked) {
                onBackPressed()
            } else {
                entry.blobAttachment = filePath
                onNavigateToEditEntry(true)
            }
        }
    }

    /**
     * A cancel event is logged only when more than one fragment is stacked, keyed by the current
     * fragment's name.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            getCurrentFragmentName()?.let {
                when (it) {
                    "ImagePickerFragment" -> {
                        Analytics.trackEvent(AddMomentTrackable.Event.IMAGE_PICKER_CANCEL_BUTTON.trackableEvent)
                    }
                    "VideoPickerFragment" -> {
                        Analytics.trackEvent(AddMomentTrackable.Event.VIDEO_PICKER_CANCEL_BUTTON.trackableEvent)
                    }
                    "EditPhotoFragment" -> {
                        Analytics.trackEvent(AddMomentTrackable.Event.MOMENTS_DETAIL_BACK_BUTTON.trackableEvent)
                    }
                }

            }
        }

        // With content already chosen there is no chooser to return to, so the activity closes.
        // Otherwise one fragment is popped and the save icon is refreshed from the remaining
        // entries.
        if (mEditMomentClicked)
            finish()
        else {
            super.onBackPressed()
            showSave(hasEntries())
        }
    }

    /**
     * 30 builds the chooser and 31 builds the editor, and each is recorded in mFragment for state
     * saving. Any other value returns null and leaves mFragment unchanged.
     */
    private fun fragmentFromContentType(fragmentType: Int): Fragment? {
        return when (fragmentType) {
            30 -> {
                MediaChooserFragment().also { mFragment = it }
            }
            31 -> {
                EditPhotoFragment().also { mFragment = it }
            }
            else -> {
                null
            }
        }
    }

    /**
     * Clears both the local id list and the view model so selection marks and entries stay in
     * step.
     */
    fun clearEntries() {
        selectedIds.clear()
        viewModel!!.clearEntries()
    }

    /**
     * [EditPhotoFragment] after choosing [MediaChooserFragment] photo/image choosing screen.
     */
    fun onNavigateToEditEntry(videoEdited: Boolean) {
        when (entryType) {
            EntryType.PHOTO -> {
                journalId?.let { journalId ->
                    val b = Bundle()
                    b.putLong("journalId", journalId)
                    openFragment(fragmentFromContentType(31), "EditPhotoFragment",
                            ToolbarDisplayProperties(), true, b)
                }
            }
            EntryType.VIDEO -> {
                if (!videoEdited)
                    openVideoTrimmer(viewModel!!.getLatestMediaEntry())
                else {
                    val b = Bundle()
                    b.putLong("journalId", journalId!!)
                    openFragment(fragmentFromContentType(31), "EditPhotoFragment",
                            ToolbarDisplayProperties(), true, b)
                }
            }
            else -> {
            }
        }
    }

    /**
     * A null uri opens nothing. The upload length limit is passed to the trimmer along with a
     * toolbar titled with the edit-video text and showing save.
     */
    fun openVideoTrimmer(uri: Uri?) {
        val maxUploadLength = videoMaxUploadLength
        if (uri == null) return

        openFragment(VideoTrimmerFragment.newInstance(uri, maxUploadLength), "VideoTrimmer",
                ToolbarDisplayProperties(getText(R.string.edit_video).toString(), ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                        ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                        ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                        ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                        ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                        ToolbarDisplayProperties.ShowSaveIcon.SHOW_SAVE_IN_TOOLBAR,
                        ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                        ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                        ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                        ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                        ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                        ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                        ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR),
                true, null)
    }

    /**
     * Same as the Uri version, but takes the URI from the media store entry.
     */
    private fun openVideoTrimmer(entry: MediaStoreEntry?) {
        val maxUploadLength = videoMaxUploadLength
        if (entry == null) return
        val uri = entry.uriFromStoreId
        openFragment(VideoTrimmerFragment.newInstance(uri, maxUploadLength), "VideoTrimmer",
                ToolbarDisplayProperties(getText(R.string.edit_video).toString(), ToolbarDisplayProperties.ShowArrow.SHOW_ARROW,
                        ToolbarDisplayProperties.ShowChildren.HIDE_CHILDREN_IN_TOOLBAR,
                        ToolbarDisplayProperties.ShowSettingsIcon.HIDE_SETTINGS_IN_TOOLBAR,
                        ToolbarDisplayProperties.ShowFilterIcon.HIDE_FILTER_IN_TOOLBAR,
                        ToolbarDisplayProperties.ShowReorderIcon.HIDE_REORDER_IN_TOOLBAR,
                        ToolbarDisplayProperties.ShowSaveIcon.SHOW_SAVE_IN_TOOLBAR,
                        ToolbarDisplayProperties.ShowActionBar.SHOW_ACTION_BAR,
                        ToolbarDisplayProperties.ActionBarStyle.SHOW_ACTION_BAR_ON_SCROLL,
                        ToolbarDisplayProperties.ActionBarBackground.ACTION_BAR_WHITE,
                        ToolbarDisplayProperties.ActionBarShadow.SHOW_ACTION_BAR_SHADOW,
                        ToolbarDisplayProperties.ActionButton.HIDE_ACTION_BUTTON_ALWAYS,
                        ToolbarDisplayProperties.BottomNavBar.HIDE_BOTTOM_NAV_BAR,
                        ToolbarDisplayProperties.ShowDeleteOverflow.HIDE_DELETE_OVERFLOW_IN_TOOLBAR),
                true, null)
    }

    /**
     * 300 for the OLD_FREE, OLD_PREMIUM and NEW_PREMIUM subscription types. -1 for any other type
     * and when no subscription type is known.
     */
    private val videoMaxUploadLength: Int
        get() = Application.getUserSubscriptionType()?.let { userType ->
            when (userType) {
                UserType.OLD_FREE, UserType.OLD_PREMIUM, UserType.NEW_PREMIUM -> 300
                else -> -1
            }

        } ?: -1

    /**
     * Called when the view model reports a saved moment. Either returns the result, shows the
     * onboarding overlay first, or just finishes.
     */
    private fun finishAddMomentActivity(entriesAdded: ArrayList<Entry>?, hasChildren: Boolean, flashback: Entry?) {
        // Because && binds before ||, this runs for a new photo moment and for any video, whether
        // edited or not. A text moment or an edited photo just finishes.
        if (!mEditMomentClicked && entryType == EntryType.PHOTO || entryType == EntryType.VIDEO) {
            try {
                // After onboarding the result is returned at once. Before it, the overlay dialog
                // is shown and returns the result itself.
                if (SharedPreferencesT.getAddMomentOnboardingDone(applicationContext)) {
                    mEditMomentClicked = true
                    finishWithResult(entriesAdded, hasChildren, flashback)
                } else {
                    showMomentAddedDialog(entriesAdded, hasChildren)
                }

            } catch (e: Throwable) {
                // On any failure onboarding is marked done, so the overlay is not tried again, and
                // the activity finishes with no result.
                SharedPreferencesT.setAddMomentOnboardingDone(applicationContext, true)
                finish()
            }

        } else {
            finish()
        }
    }

    /**
     * Builds the RESULT_OK intent. It always carries hasChildren and the moment count (0 when the
     * list is null), and carries the source file only when the first entry is a photo.
     */
    private fun finishWithResult(entriesAdded: ArrayList<Entry>?, hasChildren: Boolean, flashback: Entry?) {
        val intent = Intent()
        var numberOfMomentsAdded = 0

        entriesAdded?.let {
            numberOfMomentsAdded = it.size
            if (entriesAdded[0].isPhoto) {
                intent.putExtra(EXTRA_FIRST_MOMENT_ADDED_SOURCE_FILE, entriesAdded[0].sourceFile)
            }
        }

        flashback?.let {
            // The flashback entry is converted to a UI model before being put in the result.
            intent.putExtra(EXTRA_FLASHBACK, it.toFlashbackUiModel(this))
        }

        intent.putExtra(EXTRA_HAS_CHILDREN, hasChildren)
        intent.putExtra(EXTRA_NUMBER_OF_MOMENTS_ADDED, numberOfMomentsAdded)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Shows a full-screen translucent overlay. A tap dismisses it early; otherwise it dismisses
     * after 5000 ms. Either way the result is returned without a flashback.
     */
    private fun showMomentAddedDialog(entriesAdded: ArrayList<Entry>?, hasChildren: Boolean) {
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.setContentView(R.layout.overlay_yay)
        val frameLayout = dialog.findViewById<FrameLayout>(R.id.overlay_yay_frameLayout)
        frameLayout.setOnClickListener {
            dialog.dismiss()
            finishWithResult(entriesAdded, hasChildren, null)
        }

        val moments = entriesAdded?.size ?: 0

        val label = dialog.findViewById<TextView>(R.id.overlay_yay_label_textView)
        // The plural form is chosen by the count, which is also formatted into the string. For
        // example, 3 entries pick the form for 3 and insert "3".
        val stringToShow = resources.getQuantityString(R.plurals.overlay_yay_multiple_moments, moments, moments)
        label.text = stringToShow
        dialog.show()

        Handler().postDelayed({
            // Skips the timed dismissal if the activity is already finishing.
            if (isFinishing) return@postDelayed

            // After a tap the dialog is no longer showing, which keeps finishWithResult from
            // running twice.
            if (dialog.isShowing) {
                dialog.dismiss()
                finishWithResult(entriesAdded, hasChildren, null)
            }
        }, 5000)
    }

    /**
     * Both arguments are unwrapped with !!, so a null type or file throws.
     */
    fun addEntry(type: EntryType?, file: String?, fileTime: Long) {
        viewModel!!.addEntry(type!!, file!!, fileTime)
    }

    /**
     * Adds the id with no duplicate check, so calling twice for the same item lists its id twice.
     */
    fun addEntry(entry: MediaStoreEntry) {
        selectedIds.add(entry.mediaStoreId)
        viewModel!!.addEntry(entry)
    }

    /**
     * Flips an item's selection. For example, with ids [5] selected, toggling 5 removes it and
     * toggling 7 gives [5, 7]. The view model entry changes the same way.
     */
    fun toggleEntry(entry: MediaStoreEntry) {
        if (selectedIds.contains(entry.mediaStoreId)) {
            selectedIds.remove(entry.mediaStoreId)
            viewModel!!.removeEntry(entry)
        } else {
            selectedIds.add(entry.mediaStoreId)
            viewModel!!.addEntry(entry)
        }
    }

    fun hasEntries(): Boolean = entriesSize > 0

    /**
     * The EXTRA_ keys name the extras in the RESULT_OK intent built by finishWithResult.
     */
    companion object {
        const val TAG = "AddNewMomentActivity"
        const val EXTRA_NUMBER_OF_MOMENTS_ADDED = "numberOfMomentsAdded"
        const val EXTRA_FIRST_MOMENT_ADDED_SOURCE_FILE = "entrySourceFile"
        const val EXTRA_FLASHBACK = "flashback"
        const val EXTRA_HAS_CHILDREN = "hasChildren"
    }
}
