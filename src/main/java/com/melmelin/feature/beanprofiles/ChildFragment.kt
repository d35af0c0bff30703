/*
 * A bottom-sheet form for adding or editing a child profile with a name, birthday, relationship
 * and photo. User input goes to ChildViewModel through its update calls and saveChild. The
 * fragment then draws the view model's uiState, and on childSuccess it posts a "beanAdded"
 * fragment result and closes. The isCoOwner flow switches the fields between editable and
 * read-only, and only a true value installs the birthday date picker. Photos come from the system
 * photo picker and are copied to a temporary file first, and analytics fire only while the view
 * model reports a new child.
 */
package com.melmelin.feature.beanprofiles

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.color.MaterialColors
import com.google.android.material.datepicker.MaterialDatePicker
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.databinding.FragmentChildBinding
import com.melmelin.domain.enums.RelationshipType
import com.melmelin.extension.afterTextChanges
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.createTemporaryFile
import com.melmelin.extension.formatDialogDate
import com.melmelin.extension.goneIfNot
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChildFragment : Hilt_ChildFragment<FragmentChildBinding>() {

    @Inject
    lateinit var analytics: Analytics

    /**
     * Read from the arguments in initViews and passed to saveChild; it stays null without
     * arguments, while Bundle.getLong gives 0 when arguments exist but lack the key.
     */
    private var onboardingCardId: Long? = null
    /**
     * A new picker is built each time the birthday field gains focus, and the reference is dropped
     * when focus leaves.
     */
    private var childBirthdayPicker: MaterialDatePicker<Long>? = null
    /**
     * Holds the instant the fragment was created; initDateSpinner preselects it whenever it
     * differs from today's UTC midnight.
     */
    val calendar: Calendar = Calendar.getInstance()
    private val relationshipArray = RelationshipType.values()
    private var relationshipArrayStrings = arrayOf<String>()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentChildBinding.inflate(inflater, container, false)

    val viewModel: ChildViewModel by viewModels()

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created. A null uri (picker cancelled) or a null temporary file
     * leaves the image unchanged.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            val file = uri?.createTemporaryFile(
                requireContext(),
                FILE_PREFIX,
                FILE_SUFFIX
            )
            if (file != null) {
                viewModel.updateProfileImage(file)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Casts the fragment's dialog to BottomSheetDialog and expands it to full height before
        // the views are set up.
        super.setupFullHeight(dialog as BottomSheetDialog)
        initViews()
        initListeners()
        trackScreen()
        subscribeUi()
    }

    private fun initViews() {
        arguments?.let {
            onboardingCardId = it.getLong("onboardingCardId")
        }
        relationshipArrayStrings = relationshipArrayStrings.toMutableList().toTypedArray()
        // Gives one dropdown entry per RelationshipType in declaration order, labelled by the
        // enum's toString, which is also the text later sent to updateRelationship.
        for (item in relationshipArray) {
            relationshipArrayStrings = relationshipArrayStrings.plus(item.toString())
        }
        val adapter =
            ArrayAdapter(
                requireActivity(),
                R.layout.dropdown_text_item_layout,
                relationshipArrayStrings,
            )
        binding.childRelationshipAutocomplete.setAdapter(adapter)
        // A zero input type and a null key listener stop typing, so the birthday text only changes
        // through the date picker and uiState.
        binding.childBirthdayInput.inputType = 0
        binding.childBirthdayInput.keyListener = null
        binding.childBirthdayInput.isActivated = false
    }

    private fun initListeners() {
        binding.childRelationshipAutocomplete.clickWithDebounce {
            hideKeyboard()
        }
        binding.childRelationshipAutocomplete.setDropDownBackgroundDrawable(
            ColorDrawable(
                MaterialColors.getColor(
                    binding.childRelationshipAutocomplete,
                    R.attr.whisperDarkGreyBeanColor,
                )
            )
        )
        // The cancel event is logged only for a new child; closing always dismisses the sheet.
        binding.closeButton.clickWithDebounce {
            if (viewModel.isNewChild()) {
                analytics.logEvent(
                    EventCategory.CHILD,
                    ActionEvent.ADD_CHILD_CANCEL_BUTTON.eventName
                )
            }
            dismiss()
        }
        binding.nextButton.clickWithDebounce {
            // Pushes the current text of all three fields before saving, so saveChild sees the
            // latest name even if the 350 ms debounce below has not fired yet.
            viewModel.updateName(binding.childFirstNameInput.text.toString())
            viewModel.updateBirthday(binding.childBirthdayInput.text.toString())
            viewModel.updateRelationship(binding.childRelationshipAutocomplete.text.toString())
            viewModel.saveChild(onboardingCardId)
            if (viewModel.isNewChild()) {
                analytics.logEvent(
                    EventCategory.CHILD,
                    ActionEvent.ADD_CHILD_SAVE_BUTTON.eventName
                )
            }
        }
        binding.childProfileImg.clickWithDebounce {
            imagePickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
        // Name edits reach the view model only after 350 ms without typing, and the first
        // debounced value is discarded. The flow runs in the view's lifecycle scope, so it stops
        // when the view is destroyed.
        binding.childFirstNameInput.afterTextChanges()
            .debounce(350L)
            .drop(1)
            .onEach {
                viewModel.updateName(it.toString())
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun trackScreen() {
        // The screen view is tracked only when the view model reports a new child, matching the
        // add-child events.
        if (viewModel.isNewChild()) {
            analytics.trackScreenView(
                EventCategory.CHILD,
                ScreenEvent.ADD_CHILD_SCREEN_VIEW.eventName,
                leanplumParams
            )
        }
    }

    /**
     * Called from the isCoOwner collector; defaultSelectionDate is fixed at that call, so picking
     * a date does not change what later pickers preselect.
     */
    internal fun initDateSpinner() {
        var defaultSelectionDate = MaterialDatePicker.todayInUtcMilliseconds()
        if (this.calendar.timeInMillis != defaultSelectionDate) {
            defaultSelectionDate = calendar.timeInMillis
        }
        binding.childBirthdayInput.apply {
            // Gaining focus opens a fresh picker. Every picker exit (confirm, cancel button, back,
            // dismiss) clears the field's focus, so the next tap gains focus again and reopens the
            // picker instead of doing nothing.
            setOnFocusChangeListener { _, hasFocus ->
                if (
                    hasFocus
                ) {
                    childBirthdayPicker = MaterialDatePicker.Builder.datePicker()
                        .setTitleText("Select date")
                        .setSelection(defaultSelectionDate)
                        .setTheme(R.style.rebrandCalendarDatePicker)
                        .build()

                    childBirthdayPicker?.addOnPositiveButtonClickListener {
                        // The chosen UTC millis are formatted and sent to the view model; the
                        // field's text is then set from uiState, not written here.
                        childBirthdayPicker?.selection?.formatDialogDate()?.let {
                            viewModel.updateBirthday(it)
                        }
                        childBirthdayPicker?.dismiss()
                        binding.childBirthdayInput.clearFocus()
                    }
                    childBirthdayPicker?.addOnNegativeButtonClickListener {
                        childBirthdayPicker?.dismiss()
                        binding.childBirthdayInput.clearFocus()
                    }
                    childBirthdayPicker?.addOnCancelListener {
                        childBirthdayPicker?.dismiss()
                        binding.childBirthdayInput.clearFocus()
                    }
                    childBirthdayPicker?.addOnDismissListener {
                        childBirthdayPicker?.dismiss()
                        binding.childBirthdayInput.clearFocus()
                    }
                    // Hilt wraps the fragment context; the picker is shown on the hosting activity
                    childBirthdayPicker?.show(
                        ((this@ChildFragment.context as ViewComponentManager.FragmentContextWrapper).baseContext as FragmentActivity).supportFragmentManager,
                        "tag"
                    )
                } else {
                    // Losing focus drops the reference, so the next focus gain builds a new
                    // picker.
                    childBirthdayPicker = null
                }
            }
        }
    }

    private fun subscribeUi() {
        // The three collectors run concurrently, are cancelled when the view drops below STARTED,
        // and restart on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        if (state.error != null) {
                            showMessage(state.error)
                        }
                        // Next is enabled only when both name and date of birth pass validation;
                        // each failing check also puts its error text on its field.
                        binding.nextButton.isEnabled =
                            state.nameValidation && state.dobValidation
                        if (!state.nameValidation) {
                            binding.childFirstName.error = getString(
                                R.string.profile_name_error
                            )
                        } else if (state.nameValidation) {
                            binding.childFirstName.error = null
                        }
                        if (!state.dobValidation) {
                            binding.childBirthday.error = getString(
                                R.string.please_enter_a_date
                            )
                        } else if (state.dobValidation) {
                            binding.childBirthday.error = null
                        }
                        // The stored photo loads first, and a newly picked one
                        // (updatedChildInfo.childImage) then replaces it in the same ImageView.
                        Glide.with(requireContext()).load(state.childInfo.childImage)
                            .circleCrop().placeholder(
                                R.drawable.ic_add_child_placeholder
                            ).into(binding.childProfileImg)
                        binding.childBirthdayInput.setText(state.childInfo.dob)

                        // Stored names fill the field only until an updated name exists, so later
                        // emissions do not overwrite what the user is typing.
                        if (state.updatedChildInfo.firstName == null) {
                            binding.childFirstNameInput.setText(state.childInfo.firstName)
                        }
                        if (state.updatedChildInfo.childImage != null) {
                            Glide.with(requireContext())
                                .load(state.updatedChildInfo.childImage).circleCrop().placeholder(
                                    R.drawable.ic_add_child_placeholder
                                ).into(binding.childProfileImg)
                        }
                        // The progress bar is shown only while state.loading is true.
                        binding.profileLoader.progressBar.goneIfNot(state.loading)

                        // The stored birthday was written a few lines above and is overwritten
                        // here only by a non-empty updated birthday.
                        if (state.updatedChildInfo.dob != "") {
                            binding.childBirthdayInput.setText(state.updatedChildInfo.dob)
                        }
                    }
                }

                launch {
                    viewModel.childSuccess.collect {
                        // Posts a result under the key "beanAdded" with value true for any
                        // listener registered for that key, then closes the sheet.
                        setFragmentResult(
                            "beanAdded",
                            bundleOf("beanAdded" to true)
                        )
                        dismiss()
                    }
                }

                launch {
                    viewModel.isCoOwner.collect { state ->
                        if (state) {
                            // Clears the old focus listener and re-enables the fields.
                            // initDateSpinner then installs a fresh picker listener, so each true
                            // emission rebuilds the picker setup.
                            binding.childBirthdayInput.onFocusChangeListener =
                                null
                            binding.childBirthdayInput.isEnabled = true
                            initDateSpinner()
                            binding.childFirstNameInput.isEnabled = true
                            binding.childProfileImg.isClickable = true
                            binding.childRelationship.isEnabled = true
                            binding.nextButton.visibility =
                                View.VISIBLE
                        } else {
                            // In the read-only state the inputs are disabled, the photo ignores
                            // taps and Next is hidden; an existing focus listener is left in
                            // place.
                            binding.childBirthdayInput.isEnabled = false
                            binding.childFirstNameInput.isEnabled = false
                            binding.childRelationship.isEnabled = false
                            binding.childProfileImg.isClickable = false
                            binding.nextButton.visibility =
                                View.GONE
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Prefix and suffix of the temporary file that a picked image is copied into before it
         * reaches updateProfileImage.
         */
        const val FILE_PREFIX = "avatars"
        const val FILE_SUFFIX = ".jpg"
    }
}
