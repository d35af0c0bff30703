/*
 * Shows a bottom-sheet form for creating or editing one pet profile, sending each user edit to
 * PetViewModel and drawing its uiState back into the views. onViewCreated sets things up in a
 * fixed order: analytics, species cards, dropdown adapters, listeners, date pickers, then the
 * state collectors. Name and breed reach the view model through debounced text flows, sex and size
 * through dropdown item clicks, species through card clicks, and dates through MaterialDatePicker
 * dialogs opened when a date field gains focus. uiState carries stored petInfo and pending
 * updatedPetInfo; a stored value fills a field only while no pending value exists for it. A
 * petSuccess emission posts a "beanAdded" fragment result and closes the sheet, and isCoOwner
 * switches whether the form can be edited.
 */
package com.melmelin.feature.beanprofiles

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.color.MaterialColors
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.common.analytics.tracking.event.ScreenEvent
import com.melmelin.data.database.enumDatabaseTypes.PetSize
import com.melmelin.data.database.enumDatabaseTypes.PetType
import com.melmelin.data.database.enumDatabaseTypes.SexType
import com.melmelin.databinding.FragmentPetBinding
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

/**
 * Bottom-sheet fragment whose form fields stay in step with PetViewModel: views push edits in, and
 * the collectors in subscribeUi redraw the views from the view model's flows.
 */
@AndroidEntryPoint
class PetFragment : Hilt_PetFragment<FragmentPetBinding>() {

    /**
     * String keys that only bindSpecies reads, to decide which species card is shown as chosen;
     * the view model itself receives PetType values.
     */
    companion object {
        const val SPECIES_DOG = "dog"
        const val SPECIES_CAT = "cat"
        const val SPECIES_OTHER = "other"
    }

    @Inject
    lateinit var analytics: Analytics

    /**
     * Each picker is built fresh when its field gains focus and set back to null when the field
     * loses focus, so at most one instance per field exists at a time.
     */
    private var petBirthdayPicker: MaterialDatePicker<Long>? = null
    private var petAdoptionPicker: MaterialDatePicker<Long>? = null
    /**
     * Both calendars are set to the current moment on creation and nothing here changes them
     * later, so they only act as the default selection in the pickers.
     */
    private val birthdayCalendar = Calendar.getInstance()
    private val adoptionCalendar = Calendar.getInstance()
    /**
     * The adapter labels are built from these enum arrays in declaration order, so position i in a
     * dropdown matches entry i of the matching String array.
     */
    private val sexArray = SexType.values()
    private var sexArrayString = arrayOf<String>()
    private val sizeArray = PetSize.values()
    private var sizeArrayString = arrayOf<String>()

    internal val viewModel by viewModels<PetViewModel>()

    /**
     * Registered as a property initializer because Activity Result launchers must be registered
     * before the fragment reaches STARTED. A null uri (picker closed without a choice) or a null
     * temporary file means the view model is never called.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            val file = uri?.let {
                // Copies the picked content into a local ".jpg" file in an "avatars" location, so
                // the view model gets a file rather than the picker's uri.
                it.createTemporaryFile(
                    requireContext(),
                    "avatars",
                    ".jpg",
                )
            }
            file?.let { viewModel.updatePetImage(it) }
        }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPetBinding.inflate(inflater, container, false)

    /**
     * The order matters: initSpinners fills the label arrays that the item listeners in
     * initListeners index into, and subscribeUi comes last so the first state it draws lands on
     * views that are already set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if this fragment is shown as anything other than a
        // BottomSheetDialog.
        super.setupFullHeight(dialog as BottomSheetDialog)
        trackScreen()
        initPetTypes()
        initSpinners()
        initListeners()
        initDateDialogs()
        subscribeUi()
    }

    /**
     * A screen view is logged only when the view model reports a new pet; editing an existing pet
     * logs nothing here.
     */
    private fun trackScreen() {
        if (viewModel.isNewPet()) {
            analytics.trackScreenView(
                EventCategory.PET,
                ScreenEvent.ADD_PET_SCREEN_VIEW.eventName,
                leanplumParams,
            )
        }
    }

    /**
     * Sets the icon and label of the three species cards; which card is chosen is set apart from
     * this, by bindSpecies.
     */
    private fun initPetTypes() {
        binding.typeDog.petTypeImage.setImageDrawable(
            ContextCompat.getDrawable(
                binding.typeDog.petTypeImage.context,
                R.drawable.ic_dog,
            ),
        )
        binding.typeDog.petTypeName.text = getString(R.string.dog)

        binding.typeCat.petTypeImage.setImageDrawable(
            ContextCompat.getDrawable(
                binding.typeCat.petTypeImage.context,
                R.drawable.ic_cat,
            ),
        )
        binding.typeCat.petTypeName.text = getString(R.string.cat)

        binding.typeOther.petTypeImage.setImageDrawable(
            ContextCompat.getDrawable(
                binding.typeOther.petTypeImage.context,
                R.drawable.ic_other_animal,
            ),
        )
        binding.typeOther.petTypeName.text = getString(R.string.other)
    }

    /**
     * Builds each dropdown from the enum's toString labels. For example, with three SexType values
     * the adapter gets three strings, and picking the second one sends sexArrayString[1] to
     * updateSex.
     */
    private fun initSpinners() {
        // sex
        sexArray.forEach {
            // += on an array makes a new array one element longer each time, so after the loop the
            // array holds one label per enum value, in enum order.
            this.sexArrayString += it.toString()
        }
        val sexAdapter =
            ArrayAdapter(requireActivity(), R.layout.dropdown_text_item_layout, sexArrayString)
        binding.petSexAutocomplete.setAdapter(sexAdapter)
        binding.petSexAutocomplete.setDropDownBackgroundDrawable(
            ColorDrawable(
                MaterialColors.getColor(
                    binding.petSexAutocomplete,
                    R.attr.whisperDarkGreyBeanColor,
                ),
            ),
        )

        // size
        sizeArray.forEach {
            this.sizeArrayString += it.toString()
        }
        val sizeAdapter =
            ArrayAdapter(requireActivity(), R.layout.dropdown_text_item_layout, sizeArrayString)
        binding.petSizeAutocomplete.setAdapter(sizeAdapter)
        binding.petSizeAutocomplete.setDropDownBackgroundDrawable(
            ColorDrawable(
                MaterialColors.getColor(
                    binding.petSizeAutocomplete,
                    R.attr.whisperDarkGreyBeanColor,
                ),
            ),
        )
    }

    /**
     * Turns the two date fields into picker triggers. Focus opens a date dialog, and a confirmed
     * date is formatted and sent to the view model, which writes it back to the field through
     * uiState.
     */
    private fun initDateDialogs() {
        // TYPE_NULL together with a null keyListener stops the keyboard from opening and stops
        // typing, so the picker is the only way to change the date.
        binding.petBirthdayInput.inputType = InputType.TYPE_NULL
        binding.petBirthdayInput.keyListener = null
        binding.petBirthdayInput.isActivated = false

        binding.petAdoptionInput.inputType = InputType.TYPE_NULL
        binding.petAdoptionInput.keyListener = null
        binding.petAdoptionInput.isActivated = false

        // DateValidatorPointBackward.now() allows only dates up to today, since neither a birthday
        // nor an adoption date can be in the future.
        val constraintsBuilder: CalendarConstraints.Builder =
            CalendarConstraints.Builder().setValidator(
                DateValidatorPointBackward.now(),
            )

        // Worked out once, when the dialogs are set up: the calendar's millis are used unless they
        // equal today's UTC midnight, in which case that midnight value is used. The adoption
        // default is instead worked out again on every focus.
        var petBirthdayDefault =
            when {
                birthdayCalendar.timeInMillis != MaterialDatePicker.todayInUtcMilliseconds() -> {
                    birthdayCalendar.timeInMillis
                }

                else -> {
                    MaterialDatePicker.todayInUtcMilliseconds()
                }
            }

        // todo add error handling
        binding.petBirthdayInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // A new picker is built on each focus, so the default selection and the
                // constraints do not carry over from an earlier dialog.
                petBirthdayPicker =
                    MaterialDatePicker.Builder.datePicker()
                        .setTitleText("Select pet birthday")
                        .setSelection(petBirthdayDefault)
                        .setCalendarConstraints(constraintsBuilder.build())
                        .setTheme(R.style.rebrandCalendarDatePicker)
                        .build()

                // formatDialogDate may return null; then the view model is not updated, but the
                // dialog still closes and focus is cleared.
                petBirthdayPicker?.addOnPositiveButtonClickListener {
                    petBirthdayPicker?.selection?.let { selection ->
                        selection.formatDialogDate()
                            ?.let { viewModel.updateBirthday(it) }
                    }
                    petBirthdayPicker?.dismiss()
                    binding.petBirthdayInput.clearFocus()
                }

                petBirthdayPicker?.addOnNegativeButtonClickListener {
                    petBirthdayPicker?.dismiss()
                    binding.petBirthdayInput.clearFocus()
                }

                petBirthdayPicker?.addOnCancelListener {
                    petBirthdayPicker?.dismiss()
                    binding.petBirthdayInput.clearFocus()
                }

                petBirthdayPicker?.addOnDismissListener {
                    petBirthdayPicker?.dismiss()
                    binding.petBirthdayInput.clearFocus()
                }

                // The picker is shown on the activity's fragment manager, reached by unwrapping
                // the Hilt fragment context wrapper. The casts throw if the context is not wrapped
                // this way or its base is not a FragmentActivity.
                petBirthdayPicker?.show(
                    ((context as ViewComponentManager.FragmentContextWrapper).baseContext as FragmentActivity)
                        .supportFragmentManager,
                    "tag",
                )
            } else {
                // Focus moves away after any dismissal, because every listener above calls
                // clearFocus, so the reference is dropped here and the next focus builds a new
                // picker.
                petBirthdayPicker = null
            }
        }

        // todo add error handling
        binding.petAdoptionInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // Adoption uses the same rule as the birthday default, but the values are read
                // each time the field gains focus.
                val todayDate = MaterialDatePicker.todayInUtcMilliseconds()
                var adoptionDefault =
                    when {
                        adoptionCalendar.timeInMillis != todayDate -> {
                            adoptionCalendar.timeInMillis
                        }

                        else -> {
                            todayDate
                        }
                    }

                petAdoptionPicker =
                    MaterialDatePicker.Builder.datePicker()
                        .setTitleText("Select adoption date")
                        .setSelection(adoptionDefault)
                        .setCalendarConstraints(constraintsBuilder.build())
                        .setTheme(R.style.rebrandCalendarDatePicker)
                        .build()

                // As with the birthday, only a non-null formatted date reaches updateAdoption; the
                // displayed text changes later, when uiState emits the pending adoption value.
                petAdoptionPicker?.addOnPositiveButtonClickListener {
                    petAdoptionPicker?.selection?.let { selection ->
                        selection.formatDialogDate()?.let {
                            viewModel.updateAdoption(it)
                        }
                    }
                    petAdoptionPicker?.dismiss()
                    binding.petAdoptionInput.clearFocus()
                }

                petAdoptionPicker?.addOnNegativeButtonClickListener {
                    petAdoptionPicker?.dismiss()
                    binding.petAdoptionInput.clearFocus()
                }

                petAdoptionPicker?.addOnCancelListener {
                    petAdoptionPicker?.dismiss()
                    binding.petAdoptionInput.clearFocus()
                }

                petAdoptionPicker?.addOnDismissListener {
                    petAdoptionPicker?.dismiss()
                    binding.petAdoptionInput.clearFocus()
                }

                petAdoptionPicker?.show(
                    ((context as ViewComponentManager.FragmentContextWrapper).baseContext as FragmentActivity)
                        .supportFragmentManager,
                    "tag",
                )
            } else {
                // Clearing focus in the listeners above leads here, so each opening of the
                // adoption field builds a new picker.
                petAdoptionPicker = null
            }
        }
    }

    /**
     * Connects every input to the view model. Text fields go through debounced flows that live in
     * the view lifecycle scope, so they are cancelled together with the view.
     */
    private fun initListeners() {
        with(binding) {
            closeButton.clickWithDebounce {
                dismiss()
            }

            // The text currently shown in the date and dropdown fields is pushed to the view model
            // before savePet, so a save also uses values that were only filled in from stored pet
            // info and never re-picked.
            nextButton.clickWithDebounce {
                //Update BirthDay
                viewModel.updateBirthday(binding.petBirthdayInput.text.toString())

                //Update Adoption
                viewModel.updateAdoption(binding.petAdoptionInput.text.toString())

                //Save size
                viewModel.updateSize(binding.petSizeAutocomplete.text.toString())

                //Save Sex
                viewModel.updateSex(binding.petSexAutocomplete.text.toString())

                // The result arrives later through petSuccess in subscribeUi, which closes the
                // sheet; nothing here dismisses it.
                viewModel.savePet()

                // isNewPet is read after savePet is called, and the save event is logged only when
                // it still reports a new pet.
                if (viewModel.isNewPet()) {
                    analytics.logEvent(
                        EventCategory.PET,
                        ActionEvent.ADD_PET_SAVE_BUTTON.eventName,
                    )
                }
            }

            // Only images can be chosen; the result is handled by imagePickerLauncher.
            petProfileImg.clickWithDebounce {
                imagePickerLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                )
            }

            // A name reaches the view model only after 350 ms with no further changes, and the
            // first value that gets through the debounce is dropped, so only later settled values
            // call updateName.
            petNameInput.afterTextChanges().debounce(350L).drop(1).onEach {
                viewModel.updateName(it.toString())
            }.launchIn(this@PetFragment.viewLifecycleOwner.lifecycleScope)

            petBreedInput.afterTextChanges().debounce(350L).drop(1).onEach {
                viewModel.updateBreed(it.toString())
            }.launchIn(this@PetFragment.viewLifecycleOwner.lifecycleScope)

            // todo this pet type and logic is extensible
            typeDog.petTypeCl.clickWithDebounce {
                // Each card click updates the view model and redraws the cards right away, without
                // waiting for uiState to emit.
                viewModel.updateSpecies(PetType.DOG)
                bindSpecies(SPECIES_DOG)
            }
            typeCat.petTypeCl.clickWithDebounce {
                viewModel.updateSpecies(PetType.CAT)
                bindSpecies(SPECIES_CAT)
            }
            typeOther.petTypeCl.clickWithDebounce {
                viewModel.updateSpecies(PetType.OTHER)
                bindSpecies(SPECIES_OTHER)
            }

            // Position i is valid in sexArrayString because the adapter was built from that same
            // array.
            petSexAutocomplete.setOnItemClickListener { _, _, i, _ ->
                viewModel.updateSex(sexArrayString[i])
            }

            petSizeAutocomplete.setOnItemClickListener { _, _, i, _ ->
                viewModel.updateSize(sizeArrayString[i])
            }
        }
    }

    /**
     * Runs three collectors side by side inside repeatOnLifecycle. They are cancelled when the
     * fragment drops below STARTED and started again when it returns to STARTED, and the outer
     * coroutine ends when the view lifecycle is destroyed.
     */
    private fun subscribeUi() {
        this@PetFragment.viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle is called on the fragment's own lifecycle, while the coroutine
            // that holds it lives in the view lifecycle scope.
            this@PetFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { uis ->

                        uis.error?.let { showMessage(it) }

                        // An invalid name both disables saving and shows the error under the name
                        // field; a valid name re-enables saving and clears the error.
                        binding.nextButton.isEnabled = uis.nameValidation

                        if (uis.nameValidation.not()) {
                            binding.petName.error = getString(R.string.profile_name_error)
                        } else {
                            binding.petName.error = null
                        }

                        // Set the default values
                        if (uis.updatedPetInfo.name == null) binding.petNameInput.setText(uis.petInfo.name)
                        // Stored values fill a field only while the matching pending value is
                        // null, so a later emission does not overwrite a user's unsaved edit with
                        // the stored value.
                        if (uis.updatedPetInfo.breed == null) binding.petBreedInput.setText(uis.petInfo.breed)
                        // Padding is cleared before the stored image is loaded circle-cropped; the
                        // placeholder shows until it loads, or stays when the image is null.
                        binding.petProfileImg.setPadding(0, 0, 0, 0)
                        Glide.with(requireContext())
                            .load(uis.petInfo.petImage)
                            .circleCrop()
                            .placeholder(R.drawable.ic_add_pet_placeholder)
                            .into(binding.petProfileImg)
                        // goneIfNot hides the loader when loading is false.
                        binding.profileLoader.goneIfNot(uis.loading)

                        // Can initialise autocomplete here too
                        if (uis.updatedPetInfo.birthday == null) binding.petBirthdayInput.setText(uis.petInfo.birthday)
                        if (uis.updatedPetInfo.adopt == null) binding.petAdoptionInput.setText(uis.petInfo.adopt)

                        // The dropdown text is set with filtering off (the false argument), so
                        // setting the text does not open the dropdown list.
                        if (uis.petInfo.size != null) {
                            if (uis.updatedPetInfo.size == null) {
                                binding.petSizeAutocomplete.setText(uis.petInfo.size.toString(), false)
                            }
                        }
                        if (uis.petInfo.sex != null) {
                            if (uis.updatedPetInfo.sex == null) {
                                binding.petSexAutocomplete.setText(uis.petInfo.sex.toString(), false)
                            }
                        }
                        // Species from stored info is drawn only while no pending species exists;
                        // PetType values other than the three handled ones leave the cards
                        // unchanged.
                        uis.petInfo.species?.let {
                            if (uis.updatedPetInfo.species == null) {
                                when (it) {
                                    PetType.DOG -> bindSpecies(SPECIES_DOG)
                                    PetType.CAT -> bindSpecies(SPECIES_CAT)
                                    PetType.OTHER -> bindSpecies(SPECIES_OTHER)
                                    else -> {
                                        // nothing to do
                                    }
                                }
                            }
                        }

                        // update the updated values on the UI
                        if (uis.updatedPetInfo.petImage != null) {
                            // Loaded after the stored image into the same view, so a pending image
                            // replaces the stored one on screen.
                            Glide.with(requireContext())
                                .load(uis.updatedPetInfo.petImage)
                                .circleCrop()
                                .placeholder(R.drawable.ic_add_pet_placeholder)
                                .into(binding.petProfileImg)
                        }
                        // Empty pending dates are skipped, so the field keeps what the stored-info
                        // step above put there.
                        if (!uis.updatedPetInfo.birthday.isNullOrEmpty()) {
                            binding.petBirthdayInput.setText(uis.updatedPetInfo.birthday)
                        }
                        if (!uis.updatedPetInfo.adopt.isNullOrEmpty()) {
                            binding.petAdoptionInput.setText(uis.updatedPetInfo.adopt)
                        }
                        uis.updatedPetInfo.species?.let {
                            when (it) {
                                PetType.DOG -> bindSpecies(SPECIES_DOG)
                                PetType.CAT -> bindSpecies(SPECIES_CAT)
                                PetType.OTHER -> bindSpecies(SPECIES_OTHER)
                                else -> {
                                    // nothing to do
                                }
                            }
                        }
                    }
                }
                // Any petSuccess emission counts as a finished save: the parent gets the
                // "beanAdded" result and the sheet closes.
                launch {
                    viewModel.petSuccess.collect {
                        setFragmentResult("beanAdded", bundleOf("beanAdded" to true))
                        dismiss()
                    }
                }
                // Non-co-owners get a read-only form: inputs are disabled, the image can't be
                // clicked, and the save button is removed from the layout.
                launch {
                    viewModel.isCoOwner.collect { isCoOwner ->
                        if (isCoOwner) {
                            binding.petName.isEnabled = true
                            binding.petBreedInput.isEnabled = true
                            binding.petBirthdayInput.isEnabled = true
                            binding.petAdoptionInput.isEnabled = true
                            binding.petSex.isEnabled = true
                            binding.petSize.isEnabled = true
                            binding.petProfileImg.isClickable = true
                            binding.nextButton.visibility = View.VISIBLE
                            binding.petTypes.children.forEach { view -> view.isEnabled = true }
                        } else {
                            //grey out everything go
                            binding.petName.isEnabled = false
                            binding.petBreedInput.isEnabled = false
                            binding.petBirthdayInput.isEnabled = false
                            binding.petAdoptionInput.isEnabled = false
                            binding.petSex.isEnabled = false
                            binding.petSize.isEnabled = false
                            binding.petProfileImg.isClickable = false
                            binding.nextButton.visibility = View.GONE
                            binding.petTypes.children.forEach { view -> view.isEnabled = false }
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks exactly one species card as checked and selected and clears the other two. A string
     * that matches none of the three constants changes nothing.
     */
    private fun bindSpecies(species: String) {
        when (species) {
            SPECIES_DOG -> {
                binding.typeDog.petTypeRadio.isChecked = true
                binding.typeCat.petTypeRadio.isChecked = false
                binding.typeOther.petTypeRadio.isChecked = false
                binding.typeDog.petTypeCl.isSelected = true
                binding.typeCat.petTypeCl.isSelected = false
                binding.typeOther.petTypeCl.isSelected = false

                binding.petBreed.hint = getString(R.string.breed)
            }
            SPECIES_CAT -> {
                binding.typeCat.petTypeRadio.isChecked = true
                binding.typeDog.petTypeRadio.isChecked = false
                binding.typeOther.petTypeRadio.isChecked = false
                binding.typeCat.petTypeCl.isSelected = true
                binding.typeDog.petTypeCl.isSelected = false
                binding.typeOther.petTypeCl.isSelected = false

                binding.petBreed.hint = getString(R.string.breed)
            }
            SPECIES_OTHER -> {
                binding.typeOther.petTypeRadio.isChecked = true
                binding.typeCat.petTypeRadio.isChecked = false
                binding.typeDog.petTypeRadio.isChecked = false
                binding.typeOther.petTypeCl.isSelected = true
                binding.typeCat.petTypeCl.isSelected = false
                binding.typeDog.petTypeCl.isSelected = false

                // Only the "other" species changes the breed field hint; dog and cat share the
                // breed hint.
                binding.petBreed.hint = getString(R.string.pet_type_other)
            }
        }
    }
}
