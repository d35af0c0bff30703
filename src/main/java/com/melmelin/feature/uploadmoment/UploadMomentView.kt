/*
 * Shows one moment being prepared for upload and keeps its AddMomentItem in step with the screen.
 * setItem copies the item's caption, beans, media, date choice and private flag into the views,
 * and the listeners set up in init write the user's changes back into that same item object.
 * setParams and setSubscriberStatus should run before setItem, because setDateChips reads
 * fromCalendar and date, and setImage compares against videoLengthLimit. Editing, deleting and
 * adding a child or pet are passed to the AddMomentListener rather than handled here.
 */
package com.melmelin.feature.uploadmoment

import android.content.Context
import android.icu.util.Calendar
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.google.android.material.datepicker.MaterialDatePicker
import com.melmelin.R
import com.melmelin.databinding.VhUploadMomentItemBinding
import com.melmelin.domain.model.ChooseMediaParams
import com.melmelin.domain.model.Media
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.formatAsDateString
import com.melmelin.extension.formatDialogDateExtended
import com.melmelin.extension.goneIfNot
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UploadMomentView @Inject constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = VhUploadMomentItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var addMomentItem: AddMomentItem? = null
    private var beanAdapter: AddMomentBeanAdapter? = null
    private var listener: AddMomentListener? = null

    /**
     * Held in seconds; it stays -1 until setSubscriberStatus sets 30 or 300.
     */
    private var videoLengthLimit = -1L
    /**
     * Set only through setParams; when true, setDateChips hides the chips and forces the date from
     * the params.
     */
    private var fromCalendar = false
    private var date: LocalDate = LocalDate.now()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The first selected moment has no top margin
        (layoutParams as MarginLayoutParams).apply {
            // While no item is set, selectionOrder is null, so the larger spacing applies.
            this.topMargin = if (addMomentItem?.selectionOrder == 1) 0 else resources.getDimensionPixelSize(R.dimen.spacing_larger)
        }.also {
            layoutParams = it
        }
    }

    /**
     * Runs after the binding initializer above, because property initializers and init blocks run
     * in declaration order, so the views already exist here.
     */
    init {
        setupBeanAdapter()
        setupListeners()
    }

    /**
     * The item is stored first because setImage and setDateChips read and write addMomentItem.
     * Setting the views also fires their own listeners, which write values back into this item.
     */
    fun setItem(createMomentItem: AddMomentItem) {
        this.addMomentItem = createMomentItem

        setCaption(createMomentItem.caption)
        setSelectedBeans(createMomentItem.beans)
        setImage(createMomentItem.mediaItem)
        setDateChips(createMomentItem.mediaItem?.date)
        setHiddenMoment(createMomentItem.privateMode)

    }

    /**
     * The null check means a second call reuses the same adapter.
     */
    private fun setupBeanAdapter() {
        if (beanAdapter == null) {
            beanAdapter = AddMomentBeanAdapter()
            binding.beanRv.adapter = beanAdapter
        }
    }

    private fun setHiddenMoment(privateMode: Boolean) {
        binding.hiddenMomentSwitch.isChecked = privateMode
    }

    private fun setupListeners() {
        binding.dateLayout.clickWithDebounce { startDatePickerDialog() }

        binding.editMoment.clickWithDebounce {
            addMomentItem.takeIf { item ->
                item != null
            }?.also {
                addMomentItem?.apply {
                    // The image editor is chosen only when the mime type contains "image"; videos
                    // and items without media go to the video editor.
                    if (this.mediaItem?.mimeType?.contains("image") == true) listener?.onEditImage(this)
                    else listener?.onEditVideo(this)
                }
            }
        }

        binding.deleteMoment.clickWithDebounce {
            addMomentItem?.also {
                listener?.onDeleteMoment(it)
            }
        }

        // An empty selection also reaches the else branch, so clearing the chips resets the item
        // to today. Callers that want a custom date must set it after clearing.
        binding.dateChipGroup.setOnCheckedStateChangeListener { _, checkedItemId ->
            when (checkedItemId.firstOrNull()) {
                R.id.photo_date_chip -> {
                    val photoDate = addMomentItem?.mediaItem?.date
                    if (photoDate != null) {
                        binding.uploadMomentDateDisplay.text =
                            DateTimeFormatter.ofPattern(DATE_PATTERN).format(photoDate)
                        addMomentItem?.dateChecked = DateChipState.PHOTO_DATE
                        addMomentItem?.date = photoDate
                    } else {
                        // Checking the today chip runs this listener again through the else
                        // branch, so the display and item end up on today.
                        binding.dateChipGroup.check(R.id.today_date_chip)
                        binding.uploadMomentDateDisplay.text = System.currentTimeMillis().formatAsDateString(DATE_PATTERN)
                        addMomentItem?.dateChecked = DateChipState.TODAYS_DATE
                        addMomentItem?.date = LocalDate.now()
                    }
                }
                else -> {
                    binding.uploadMomentDateDisplay.text = System.currentTimeMillis().formatAsDateString(DATE_PATTERN)
                    addMomentItem?.dateChecked = DateChipState.TODAYS_DATE
                    addMomentItem?.date = LocalDate.now()
                }
            }
        }

        binding.hiddenMomentSwitch.setOnCheckedChangeListener { _, isChecked ->
            addMomentItem?.privateMode = isChecked
        }

        binding.addChildText.clickWithDebounce {
            listener?.onAddChildClicked()
        }

        binding.addPetText.clickWithDebounce {
            listener?.onAddPetClicked()
        }

        // Every edit is copied into the current item, including edits made by setCaption's
        // setText.
        binding.uploadMomentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                addMomentItem?.caption = s.toString()
            }
        })
    }

    private fun startDatePickerDialog() {
        Calendar.getInstance().also { calendar ->
            calendar.timeInMillis = LocalDate.now().atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli()

            val datePicker = MaterialDatePicker.Builder.datePicker()
                .setSelection(calendar.timeInMillis)
                .build()
            datePicker.addOnPositiveButtonClickListener {
                // Must come before the assignments below: clearing a checked chip runs the chip
                // listener, which sets today's date. Without this order that listener would
                // overwrite the custom date.
                binding.dateChipGroup.clearCheck()
                binding.uploadMomentDateDisplay.text = it.formatDialogDateExtended()
                addMomentItem?.dateChecked = DateChipState.CUSTOM_DATE
                // Read back at UTC to match the picker's selection and avoid a one-day shift in
                // zones west of UTC.
                addMomentItem?.date = Instant.ofEpochMilli(it).atZone(ZoneId.of("UTC")).toLocalDate()
                datePicker.dismiss()
            }
            // Requires the view's context to be Hilt's FragmentContextWrapper over a
            // FragmentActivity; any other context throws a ClassCastException here.
            datePicker.show(
                ((context as ViewComponentManager.FragmentContextWrapper).baseContext as FragmentActivity).supportFragmentManager,
                "datePicker"
            )
        }
    }

    private fun setSelectedBeans(beans: List<AddMomentBeanItem>) {
        // When the list equals the adapter's current list, the visibility and the adapter are left
        // alone. An empty list hides the list and shows both add prompts.
        if (beans != beanAdapter?.currentList) {
            binding.beanRv.goneIfNot(beans.isNotEmpty())
            binding.addChildText.goneIfNot(beans.isEmpty())
            binding.addPetText.goneIfNot(beans.isEmpty())
            beanAdapter?.submitList(beans)
        }
    }

    private fun setCaption(caption: String?) {
        // setText is skipped when the text already matches, so rebinding the same item neither
        // fires the TextWatcher nor resets an edit in progress.
        if (binding.uploadMomentEditText.text.toString() != caption) {
            binding.uploadMomentEditText.setText(caption)
        }
    }

    private fun setImage(media: Media?) {
        if (media != null) {
            binding.uploadMomentChildImageRl.visibility = View.VISIBLE

            if (media.duration != null && media.mimeType.contains("video")) {
                // The duration is read as milliseconds and the result is whole seconds.
                val videoLengthInMilliSeconds = TimeUnit.MILLISECONDS.toSeconds(media.duration!!.toLong())
                // Videos longer than the limit open the video editor
                if (videoLengthInMilliSeconds > videoLengthLimit + 1) {
                    addMomentItem?.apply { listener?.onEditVideo(this) }
                } else {
                    Glide.with(context).load(media.uri).into(binding.uploadMomentChildImage)
                }
            } else {
                Glide.with(context).load(media.uri).into(binding.uploadMomentChildImage)
            }
        } else {
            binding.uploadMomentChildImageRl.visibility = View.GONE
        }
    }

    /**
     * When dateChecked is null, checking the photo chip runs the chip listener, which stores the
     * photo date or falls back to today.
     */
    private fun setDateChips(itemDate: LocalDate?) {
        if (fromCalendar) {
            binding.dateChipGroup.visibility = View.GONE
            binding.uploadMomentDateDisplay.text = DateTimeFormatter.ofPattern(DATE_PATTERN).format(date)
            addMomentItem?.dateChecked = DateChipState.CUSTOM_DATE
            addMomentItem?.date = date
        } else {
            binding.dateChipGroup.visibility = View.VISIBLE
            if (addMomentItem?.dateChecked != null) {
                when (addMomentItem?.dateChecked) {
                    DateChipState.PHOTO_DATE -> binding.dateChipGroup.check(R.id.photo_date_chip)
                    // The custom date is saved before clearCheck, because clearing can run the
                    // chip listener and reset the item to today. It is then written back.
                    DateChipState.CUSTOM_DATE -> addMomentItem?.let { item ->
                        val customDate = item.date
                        binding.dateChipGroup.clearCheck()
                        item.dateChecked = DateChipState.CUSTOM_DATE
                        item.date = customDate
                    }
                    else -> binding.dateChipGroup.check(R.id.today_date_chip)
                }
                binding.uploadMomentDateDisplay.text = when (addMomentItem?.dateChecked) {
                    DateChipState.PHOTO_DATE -> DateTimeFormatter.ofPattern(DATE_PATTERN).format(
                        itemDate ?: LocalDate.now()
                    )
                    DateChipState.CUSTOM_DATE -> DateTimeFormatter.ofPattern(DATE_PATTERN).format(
                        addMomentItem?.date ?: LocalDate.now()
                    )
                    else -> DateTimeFormatter.ofPattern(DATE_PATTERN).format(LocalDate.now())
                }
            } else {
                binding.dateChipGroup.check(R.id.photo_date_chip)
                binding.uploadMomentDateDisplay.text = DateTimeFormatter.ofPattern(DATE_PATTERN).format(
                    itemDate ?: LocalDate.now()
                )
                addMomentItem?.dateChecked = DateChipState.PHOTO_DATE
            }
        }
    }

    /**
     * Null params change nothing. A null fromCalendar counts as false, and a null date keeps the
     * previous date, which is today by default.
     */
    fun setParams(chooseMediaParams: ChooseMediaParams?) {
        chooseMediaParams?.also {
            fromCalendar = it.fromCalendar == true
            date = it.date ?: date
        }
    }

    fun setListener(listener: AddMomentListener) {
        this.listener = listener
    }

    fun setSubscriberStatus(subscribed: Boolean) {
        // Limits in seconds, compared in setImage against the video duration plus one second of
        // slack.
        videoLengthLimit = if (subscribed) 300L else 30L
    }

    /**
     * Implemented by the host. onEditVideo is also called from setImage, not only from the edit
     * button.
     */
    interface AddMomentListener {
        fun onAddChildClicked()
        fun onAddPetClicked()
        fun onDeleteMoment(createMomentItem: AddMomentItem)
        fun onEditImage(createMomentItem: AddMomentItem)
        fun onEditVideo(createMomentItem: AddMomentItem)
    }

    companion object {
        private const val TAG = "CreateMomentView"
        /**
         * Full weekday name, full month name, two-digit day and the year. It is used for all date
         * text except the picker result.
         */
        private const val DATE_PATTERN = "EEEE, MMMM dd, yyyy"
    }
}
