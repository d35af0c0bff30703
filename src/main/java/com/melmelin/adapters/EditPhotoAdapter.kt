/*
 * Binds a list of moment entries (photo, video or text) to editable rows of a list view, letting
 * the user change each entry's caption, date, hidden flag and child/pet tags before saving.
 * getView reuses rows through an EntryHolder stored in the row's tag and rebinds it to the entry
 * at that position. Most edits are written straight into the Entry objects in items, so the caller
 * sees them through the same list it passed in. Delete, add child, add pet and photo-edit actions
 * are handed to the EditEntryItemListener. The six-argument constructor must be used, because only
 * it sets the lateinit activity and listener that getView and the click handlers need.
 */
package com.melmelin.adapters

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.ContentUris
import android.os.AsyncTask
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.adapters.decorator.MarginItemDecorator
import com.melmelin.adapters.latest.ChildPetAdapterView
import com.melmelin.adapters.latest.ChildrenPetAdapter
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.AddMomentTrackable
import com.melmelin.extensions.getProgressDrawable
import com.melmelin.global.ApiAsyncTask
import com.melmelin.global.Application
import com.melmelin.global.EventLog
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.global.SharedPreferencesT
import com.melmelin.helpers.EditEntryItemListener
import com.melmelin.helpers.HttpRequest
import com.melmelin.helpers.HttpRequestWithTimeouts
import com.melmelin.model.UserType
import com.melmelin.models.Child
import com.melmelin.models.ChildPetEntity
import com.melmelin.models.ChildPetModel
import com.melmelin.models.Entry
import com.melmelin.models.EntryType
import com.melmelin.models.Pet

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat

import org.apache.commons.io.FilenameUtils

class EditPhotoAdapter : BaseAdapter {
    /**
     * Serves as the Glide context, the context for toasts and the date dialog, and the target of
     * showSaveStatus; it is assigned only by the full constructor.
     */
    private lateinit var mActivity: MaterialDesignActivity
    /**
     * Read by getCount, getItem, getItemId and isEmpty through !!, so a list must be set before
     * the adapter is attached.
     */
    var items: ArrayList<Entry>? = null
        private set

    /**
     * The account's children and pets fill the tag grid and decide whether the add buttons show;
     * getView dereferences both with !!, so both must be set.
     */
    private var mChildren: ArrayList<Child>? = null
    private var mpets: ArrayList<Pet>? = null

    /**
     * When true, getView hides the hidden-moment switch row, and a photo whose original starts
     * with "http" is downloaded before it is edited.
     */
    private var mEditMomentClicked: Boolean = false

    private lateinit var mEditEntryItemListener: EditEntryItemListener

    constructor()

    /**
     * Assigns every field, including the lateinit activity and listener, so rows can be built
     * right after construction.
     */
    constructor(mActivity: MaterialDesignActivity, entries: ArrayList<Entry>
                , children: ArrayList<Child>
                , pets: ArrayList<Pet>
                , editMomentClicked: Boolean, editEntryItemListener: EditEntryItemListener) : this() {
        this.setEntries(entries)
        this.setChildren(children)
        this.setPets(pets)
        this.mEditMomentClicked = editMomentClicked
        this.mEditEntryItemListener = editEntryItemListener
        this.mActivity = mActivity
    }

    /**
     * Stores the given list reference without copying it, then redraws all rows.
     */
    fun replaceEntries(entries: ArrayList<Entry>) {
        this.setEntries(entries)
        notifyDataSetChanged()
    }

    private fun setEntries(entries: ArrayList<Entry>) {
        this.items = entries
    }

    fun replaceChildren(children: ArrayList<Child>) {
        this.setChildren(children)
        notifyDataSetChanged()
    }

    fun replacePets(pets: ArrayList<Pet>) {
        this.setPets(pets)
        notifyDataSetChanged()
    }

    private fun setChildren(children: ArrayList<Child>) {
        this.mChildren = children
    }

    private fun setPets(pets: ArrayList<Pet>) {
        this.mpets = pets
    }

    /**
     * True only when a pet list is set and holds at least one pet; hasChildren below applies the
     * same test to children.
     */
    fun hasPets(): Boolean {
        return !(mpets == null || mpets!!.isEmpty())
    }

    fun hasChildren(): Boolean {
        return !(mChildren == null || mChildren!!.isEmpty())
    }

    override fun isEmpty(): Boolean {
        return items!!.isEmpty()
    }

    override fun getCount(): Int {
        return items!!.size
    }

    override fun getItem(i: Int): Entry {
        return items!![i]
    }

    /**
     * Row ids come from the entry's own id, not from its position.
     */
    override fun getItemId(i: Int): Long {
        return items!![i].id
    }

    /**
     * View holder kept in the row's tag; entry and position are rebound on every getView, and
     * captionWatcher is kept so the previous binding's watcher can be removed before the row is
     * reused.
     */
    class EntryHolder {
        var preview: AppCompatImageView? = null
        var removeEntryIconButton: ImageView? = null
        var privateEntryIcon: ImageView? = null
        var editEntryIconButton: ImageView? = null
        var entryCaptionEditText: EditText? = null
        var entryDateTextView: TextView? = null
        var entryChildrenGridView: RecyclerView? = null
        var addChildButton: Button? = null
        var addPetButton: Button? = null

        var privateEntrySwitch: SwitchCompat? = null
        var privateEntrySwitchLinearLayout: LinearLayout? = null

        var position: Int? = null
        var entryThumbnailRelativeLayout: RelativeLayout? = null

        var entry: Entry? = null
        var addEntryChildrenAdapter: ChildrenPetAdapter? = null
        var captionWatcher: TextWatcher? = null
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View? {
        var convertView = convertView

        val entryHolder: EntryHolder
        // A row is inflated and its views looked up only when there is no recycled view; otherwise
        // the holder saved in the tag is reused.
        if (convertView == null) {
            val inflater = LayoutInflater.from(viewGroup.context)
            convertView = inflater.inflate(R.layout.item_edit_photo, viewGroup, false)

            entryHolder = EntryHolder()
            entryHolder.entryThumbnailRelativeLayout = convertView!!.findViewById<View>(R.id.layout_image_view_add_moments) as RelativeLayout
            entryHolder.preview = convertView.findViewById(R.id.image_view_add_moments)
            entryHolder.removeEntryIconButton = convertView.findViewById<View>(R.id.image_view_options_add_moments) as ImageView
            entryHolder.privateEntryIcon = convertView.findViewById<View>(R.id.image_view_hidden) as ImageView
            entryHolder.editEntryIconButton = convertView.findViewById<View>(R.id.image_view_pencil) as ImageView
            entryHolder.entryCaptionEditText = convertView.findViewById<View>(R.id.edit_text_add_moments) as EditText
            entryHolder.entryDateTextView = convertView.findViewById<View>(R.id.text_view_date_add_moments) as TextView
            entryHolder.entryChildrenGridView = convertView.findViewById<View>(R.id.editPhoto_children_gridView) as RecyclerView
            entryHolder.addChildButton = convertView.findViewById<View>(R.id.editPhoto_addChild_LatoRegularButton) as Button
            entryHolder.addPetButton = convertView.findViewById<View>(R.id.editPhoto_addPet_LatoRegularButton) as Button
            entryHolder.privateEntrySwitchLinearLayout = convertView.findViewById<View>(R.id.editPhoto_hiddenMoment_linearLayout) as LinearLayout
            entryHolder.privateEntrySwitch = convertView.findViewById<View>(R.id.editPhoto_hiddenMoment_switch) as SwitchCompat
            convertView.tag = entryHolder
        } else {
            entryHolder = convertView.tag as EntryHolder
        }

        // A recycled row may still point at another entry, so the holder is rebound first; every
        // listener below reads entryHolder.entry and therefore acts on this entry.
        entryHolder.entry = items!![position]
        entryHolder.position = position

        when (entryHolder.entry!!.entryType) {
            EntryType.PHOTO -> {
                entryHolder.entryThumbnailRelativeLayout!!.visibility = View.VISIBLE
                entryHolder.editEntryIconButton!!.visibility = View.VISIBLE
                entryHolder.entryCaptionEditText!!.setHint(R.string.editPhoto_captionHint)
                val imagePath = Application.getAvailableThumb(entryHolder.entry)
                val file = File(imagePath)
                if (file.exists() && (entryHolder.entry == null || entryHolder.entry!!.mediaId == 0L)) {
                    Glide.with(mActivity as FragmentActivity)
                            .load(file)
                            .placeholder(mActivity.getProgressDrawable())
                            .centerCrop()
                            .into(entryHolder.preview!!)
                } else if (imagePath.contains("https")) {
                    Glide.with(mActivity as FragmentActivity)
                            .load(imagePath)
                            .placeholder(mActivity.getProgressDrawable())
                            .centerCrop()
                            .into(entryHolder.preview!!)
                } else {
                    Glide.with(mActivity as FragmentActivity)
                            .load(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entryHolder.entry?.mediaId!!))
                            .placeholder(mActivity.getProgressDrawable())
                            .centerCrop()
                            .into(entryHolder.preview!!)
                }
            }
            EntryType.VIDEO -> {
                entryHolder.entryThumbnailRelativeLayout!!.visibility = View.VISIBLE
                // Videos keep the thumbnail but cannot be edited, so the pencil is INVISIBLE and
                // still holds its space.
                entryHolder.editEntryIconButton!!.visibility = View.INVISIBLE
                entryHolder.entryCaptionEditText!!.setHint(R.string.editPhoto_captionHint)

                // As with photos, the local video file is used only when mediaId is 0; any other
                // mediaId loads the MediaStore video thumbnail instead.
                val videoFile = File(entryHolder.entry?.blobAttachment)
                if (videoFile.exists() && (entryHolder.entry == null || entryHolder.entry!!.mediaId == 0L)) {
                    Glide.with(mActivity as FragmentActivity)
                            .load(videoFile)
                            .placeholder(mActivity.getProgressDrawable())
                            .centerCrop()
                            .into(entryHolder.preview!!)
                } else {
                    Glide.with(mActivity as FragmentActivity)
                            .load(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, entryHolder.entry?.mediaId!!))
                            .placeholder(mActivity.getProgressDrawable())
                            .centerCrop()
                            .into(entryHolder.preview!!)
                }
            }
            EntryType.TEXT -> {
                // Text moments use GONE for both the thumbnail and the pencil, so the caption
                // field takes the whole row.
                entryHolder.entryThumbnailRelativeLayout!!.visibility = View.GONE
                entryHolder.editEntryIconButton!!.visibility = View.GONE
                entryHolder.entryCaptionEditText!!.setHint(R.string.editPhoto_textMoment_captionHint)
            }
            else -> {
            }
        }

        // The delete button shows only when more than one entry is listed, so the last entry
        // cannot be removed here; with one entry it is GONE.
        if (items!!.size > 1) {
            entryHolder.removeEntryIconButton!!.visibility = View.VISIBLE
            entryHolder.removeEntryIconButton!!.setOnClickListener { mEditEntryItemListener.onDeleteEntryClick(getItem(position)) }
        } else {
            entryHolder.removeEntryIconButton!!.visibility = View.GONE
        }

        // The switch and icon are set from the entry before new listeners are attached; if a
        // listener from an earlier binding fires here, it writes the same value back to the
        // already rebound entry.
        if (entryHolder.entry!!.privateMode) {
            entryHolder.privateEntrySwitch!!.isChecked = true
            entryHolder.privateEntryIcon!!.visibility = View.VISIBLE
        } else {
            entryHolder.privateEntrySwitch!!.isChecked = false
            entryHolder.privateEntryIcon!!.visibility = View.GONE
        }

        // Rows for a moment that is being edited never offer the hidden switch.
        if (mEditMomentClicked) {
            entryHolder.privateEntrySwitchLinearLayout!!.visibility = View.GONE
        } else {
            // The switch is offered only to a co-owner when private mode is enabled and the
            // subscription is OLD_PREMIUM.
            if (Application.isCoOwner(mActivity)
                    && Application.privateModeEnabled
                    && Application.userSubscriptionType == UserType.OLD_PREMIUM) {
                // A tap on the row flips the switch in code and tracks one event; the
                // checked-change listener then also runs, but it tracks only when the switch
                // itself is pressed, so one tap is counted once.
                entryHolder.privateEntrySwitchLinearLayout!!.setOnClickListener {
                    Analytics.trackEvent(AddMomentTrackable.Event.HIDDEN_MOMENT_SWITCH.trackableEvent)

                    if (entryHolder.privateEntrySwitch!!.isChecked) {
                        entryHolder.privateEntrySwitch!!.isChecked = false
                        entryHolder.privateEntryIcon!!.visibility = View.GONE
                        entryHolder.entry!!.privateMode = false
                    } else {
                        entryHolder.privateEntrySwitch!!.isChecked = true
                        entryHolder.privateEntryIcon!!.visibility = View.VISIBLE
                        entryHolder.entry!!.privateMode = true
                    }

                }

                // Keeps the icon and the entry's privateMode in step with the switch, whether it
                // was flipped by touch or by the row handler.
                entryHolder.privateEntrySwitch!!.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isPressed) {
                        Analytics.trackEvent(AddMomentTrackable.Event.HIDDEN_MOMENT_SWITCH.trackableEvent)
                    }
                    if (isChecked) {
                        entryHolder.privateEntryIcon!!.visibility = View.VISIBLE
                        entryHolder.entry!!.privateMode = true
                    } else {
                        entryHolder.privateEntryIcon!!.visibility = View.GONE
                        entryHolder.entry!!.privateMode = false
                    }
                }
            } else {
                entryHolder.privateEntrySwitchLinearLayout!!.visibility = View.GONE
            }
        }

        entryHolder.editEntryIconButton!!.setOnClickListener(View.OnClickListener {
            onEditEntry(entryHolder)
        })
        // The old watcher is removed before setText so filling the field does not fire it, and the
        // new watcher is added only afterwards for the same reason; without the removal, watchers
        // would pile up on a reused row.
        entryHolder.captionWatcher?.let { entryHolder.entryCaptionEditText!!.removeTextChangedListener(it) }
        entryHolder.entryCaptionEditText!!.setText(entryHolder.entry!!.caption)
        entryHolder.captionWatcher = object : GenericTextWatcher(entryHolder) {
            // Each change is copied into the entry's caption; for notes, saving is enabled only
            // while the text is non-empty.
            override fun afterTextChanged(s: Editable) {
                entryHolder.entry!!.caption = s.toString()
                if (entryHolder.entry!!.isNote) {
                    if (s.toString().isEmpty()) {
                        mActivity.showSaveStatus(false)
                    } else {
                        mActivity.showSaveStatus(true)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        }
        entryHolder.entryCaptionEditText!!.addTextChangedListener(entryHolder.captionWatcher)

        // "EEEE" gives the full weekday name in the default locale, so the label reads like
        // "Monday, " followed by the entry's dateString.
        entryHolder.entryDateTextView!!.text = SimpleDateFormat("EEEE").format(entryHolder.entry!!.date) + ", " + entryHolder.entry!!.dateString

        // The tracked event depends on whether add-moment onboarding is finished; the date picker
        // opens either way.
        entryHolder.entryDateTextView!!.setOnClickListener({
            if (SharedPreferencesT.getAddMomentOnboardingDone(mActivity)) {
                Analytics.trackEvent(AddMomentTrackable.Event.EDIT_MOMENT_DATE_BUTTON.trackableEvent)
            } else {
                Analytics.trackEvent(AddMomentTrackable.OnboardingEvent.EDIT_MOMENT_DATE_BUTTON.trackableEvent)
            }

            showDatePicker(entryHolder)
        })

        // The tag grid hides only when there are no children and no pets; each add button shows
        // only when its own list is empty, so with no children and two pets the grid and the
        // add-child button show and add-pet is hidden.
        entryHolder.entryChildrenGridView!!.visibility = if (mChildren!!.isEmpty() && mpets!!.isEmpty()) View.GONE else View.VISIBLE
        entryHolder.addChildButton!!.visibility = if (mChildren!!.isEmpty()) View.VISIBLE else View.GONE
        entryHolder.addPetButton!!.visibility = if (mpets!!.isEmpty()) View.VISIBLE else View.GONE

        entryHolder.addChildButton!!.setOnClickListener { mEditEntryItemListener.onAddChildClick() }
        entryHolder.addPetButton!!.setOnClickListener { mEditEntryItemListener.onAddPetClick() }

        // These are the entry's current tag lists; the callback below changes them and writes the
        // changed list back to the entry.
        val children = entryHolder.entry!!.getChildren()
        val pets = entryHolder.entry!!.getPets()

        entryHolder.addEntryChildrenAdapter = ChildrenPetAdapter(object : ChildPetAdapterView {
            override fun onChildPetPressed(childPetEntity: ChildPetEntity) {
                // Selecting a tag appends its model to the matching list; deselecting removes the
                // first model with the same id and breaks right away, so the loop stops before it
                // reads the list it just changed.
                if (childPetEntity.isSelected) {
                    if (childPetEntity.isPet) {
                        pets.add(childPetEntity.childPetModel)
                    } else {
                        children.add(childPetEntity.childPetModel)
                    }
                } else {
                    if (childPetEntity.isPet) {
                        for (pet: ChildPetModel in pets) {
                            if (childPetEntity.childPetModel.id == pet.id) {
                                pets.remove(pet)
                                break
                            }
                        }
                    } else {
                        for (child: ChildPetModel in children) {
                            if (childPetEntity.childPetModel.id == child.id) {
                                children.remove(child)
                                break
                            }
                        }
                    }
                }

                // Only the list of the kind that was pressed is written back to the entry.
                if (childPetEntity.isPet) {
                    entryHolder.entry!!.setPets(pets)
                } else {
                    entryHolder.entry!!.setChildren(children)
                }
            }
        })

        entryHolder.entryChildrenGridView!!.adapter = entryHolder.addEntryChildrenAdapter

        // Each binding adds one margin decoration, so the previous one is removed first; otherwise
        // a recycled row would stack margins.
        if (entryHolder.entryChildrenGridView!!.itemDecorationCount > 0) {
            entryHolder.entryChildrenGridView!!.removeItemDecorationAt(0)
        }
        entryHolder.entryChildrenGridView!!.addItemDecoration(MarginItemDecorator(0, 0, 0, 80))

        // Children come first, then pets; each tag is marked selected when the entry already holds
        // a tag with the same id.
        val tagData: ArrayList<ChildPetEntity> = arrayListOf()

        for (child: Child in mChildren!!) {
            val childPetModel = ChildPetModel(child.id
                    , child.firstName, child.avatarLarge, child.deleted)
            tagData.add(ChildPetEntity(childPetModel, containsChildTag(children, child), false))
        }

        for (pet: Pet in mpets!!) {
            val childPetModel = ChildPetModel(pet.id, pet.name, pet.avatarLarge, false)
            tagData.add(ChildPetEntity(childPetModel, containsPetTag(pets, pet), true))
        }

        entryHolder.addEntryChildrenAdapter!!.items = tagData

        return convertView
    }

    /**
     * Matches by id only; a child with a null id is never reported as tagged. containsPetTag below
     * applies the same rule to pets.
     */
    private fun containsChildTag(children: List<ChildPetModel>, c: Child): Boolean {
        for (tag: ChildPetModel in children) {
            if (c.id != null && tag.id == c.id) {
                return true
            }
        }
        return false
    }

    private fun containsPetTag(pets: List<ChildPetModel>, p: Pet): Boolean {
        for (tag: ChildPetModel in pets) {
            if (p.id != null && tag.id == p.id) {
                return true
            }
        }
        return false
    }

    /**
     * Only photos can be edited. A temp attachment file is used first; when editing an existing
     * moment whose original starts with "http", the original is downloaded to a cache file;
     * otherwise blobOriginal is passed on as it is.
     */
    private fun onEditEntry(entryHolder: EntryHolder) {
        when (entryHolder.entry!!.entryType) {
            EntryType.PHOTO -> if (entryHolder.entry!!.tempAttachmentFile != null) {
                startAdobeImageEditor(entryHolder, entryHolder.entry!!.tempAttachmentFile)
            } else if (mEditMomentClicked && entryHolder.entry!!.blobOriginal.startsWith("http")) {
                Toast.makeText(mActivity, mActivity.resources.getString(R.string.downloading_text_toast), Toast.LENGTH_LONG).show()
                // The download runs on the serial executor and returns the cache file's absolute
                // path, or null when the request fails or throws.
                object : ApiAsyncTask<String>(mActivity, Thread.currentThread().stackTrace) {

                    override fun onMyExecute(vararg params: Any?): String? {
                        try {
                            val request: HttpRequest = HttpRequestWithTimeouts.get(entryHolder.entry!!.blobOriginal)
                            val extension: String = FilenameUtils.getExtension(entryHolder.entry!!.blobOriginal)
                            val photoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            if (!photoDir.exists()) {
                                photoDir.mkdirs()
                            }
                            // The extension comes from the URL, e.g. ".../photo.jpg" gives a cache
                            // file "melmelin<random>.jpg". A URL without an extension gives a
                            // name ending in ".".
                            val file: File = File.createTempFile("melmelin", "." + extension, mActivity.getCacheDir())
                            val stream: FileOutputStream = FileOutputStream(file)

                            // use closes the stream once the body is received; the path is
                            // returned only when the request reports ok.
                            stream.use { request.receive(it) }
                            return if (request.ok()) {
                                stream.close()
                                file.absolutePath
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            // The error is logged and the method falls through to null, which
                            // makes onMyPostExecute show the try-again toast.
                            EventLog.logException(e)
                        }
                        return null
                    }

                    override fun onMyPostExecute(result: String?) {
                        if (result != null) {
                            startAdobeImageEditor(entryHolder, result)
                        } else {
                            Toast.makeText(mActivity, mActivity.resources.getString(R.string.toast_tryAgain), Toast.LENGTH_LONG).show()
                        }
                    }
                }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR)
            } else {
                startAdobeImageEditor(entryHolder, entryHolder.entry!!.blobOriginal)
            }
            else -> {
                //Do nothing
            }
        }
    }

    /**
     * A non-zero mediaId takes priority over inputImage: the listener then gets the MediaStore
     * image URI, and otherwise gets the given path or URL.
     */
    private fun startAdobeImageEditor(entryHolder: EntryHolder, inputImage: String) {
        if (entryHolder.entry != null && entryHolder.entry!!.mediaId != 0L) {
            mEditEntryItemListener.onPhotoEditEntryClick(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entryHolder.entry!!.mediaId), entryHolder.entry)
        } else {
            mEditEntryItemListener.onPhotoEditEntryClick(inputImage, entryHolder.entry)
        }
    }

    /**
     * The dialog opens on the entry's stored year, month and day, and DateSelected writes the
     * chosen values back into the same fields.
     */
    private fun showDatePicker(entryHolder: EntryHolder) {
        DatePickerDialog(mActivity, DateSelected(entryHolder), entryHolder.entry!!.year, entryHolder.entry!!.month,
                entryHolder.entry!!.day).show()
    }

    /**
     * Carries the holder so a watcher can reach the entry bound to its row.
     */
    private abstract inner class GenericTextWatcher(var entryHolder: EntryHolder) : TextWatcher

    private inner class DateSelected(var entryHolder: EntryHolder) : DatePickerDialog.OnDateSetListener {

        /**
         * The chosen date is written into the entry, and a full redraw lets getView rebuild the
         * date label from the updated entry.
         */
        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            entryHolder.entry!!.day = dayOfMonth
            entryHolder.entry!!.month = monthOfYear
            entryHolder.entry!!.year = year
            notifyDataSetChanged()
        }
    }
}
