/*
 * Lets the user edit an existing pet. The pet and journal id come from the navigation arguments.
 * The screen exposes each user action as an Rx Observable for EditPetProfilePresenter to subscribe
 * to, and draws the presenter's state through render. onLoad re-emits the argument pet on every
 * resume, and render then hands it to showData, which fills the widgets and stores the species in
 * the name field's tag. A picked image's Uri is stored in the image view's tag, and saving reads
 * all of these widgets back into a PetUpdatePayLoad. initUI must run before any stream is built,
 * because the streams use the lateinit dialog, menu stream and size adapter it creates.
 */
package com.melmelin.feature.pet.editpet

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import com.jakewharton.rxbinding3.widget.textChanges
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.PetTrackable
import com.melmelin.base.common.BaseFragment
import com.melmelin.base.model.payload.PetUpdatePayLoad
import com.melmelin.extensions.onDateSelected
import com.melmelin.extensions.onItemSelected
import com.melmelin.extensions.toSimpleString
import com.melmelin.extensions.toDate
import com.melmelin.feature.pet.addpet.PetSexEnum
import com.melmelin.feature.pet.addpet.PetSizeAdapter
import com.melmelin.feature.pet.addpet.PetSizeEnum
import com.melmelin.global.Application
import com.melmelin.models.Pet
import com.melmelin.util.onMenuItemSelected
import com.melmelin.util.onNavigationItem

import florent37.github.com.rxlifecycle.RxLifecycle

import io.reactivex.Observable

import java.util.ArrayList
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlin.Pair
import kotlin.Triple
import kotlin.Unit
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import android.widget.EditText


class EditPetProfileFragment : BaseFragment(R.layout.fragment_edit_pet), EditPetProfileView {

    companion object {
        /**
         * onImageSelected filters activity results on this code, so only the picker launched by
         * onProfileClicked is handled there.
         */
        private var IMAGE_REQUEST_CODE = 112
    }

    @Inject
    override lateinit var presenter: EditPetProfilePresenter

    override fun initDependencies() {
        mainComponent.inject(this)
    }

    private lateinit var datePickerDialog: DatePickerDialog

    private lateinit var menuItemsSubject: Observable<Int>

    private lateinit var petSizeAdapter: PetSizeAdapter

    override fun initUI() {
        super.initUI()
        Analytics.trackScreenView(PetTrackable.Screen.PET_DETAILS_SCREEN_VIEW.screen)
        requireView().findViewById<Toolbar>(R.id.toolbarEditPet).inflateMenu(R.menu.menu_edit_pet)
        requireView().findViewById<Toolbar>(R.id.toolbarEditPet).setBackgroundColor(resources.getColor(R.color.background_white))
        // share() multicasts one subscription to the toolbar menu, so the save stream and the
        // delete stream both filter the same item ids.
        menuItemsSubject = requireView().findViewById<Toolbar>(R.id.toolbarEditPet).onMenuItemSelected().share()

        // The three pet-type rows use the same child ids, so each child is looked up through its
        // row's own view.
        requireView().findViewById<View>(R.id.type_dog).findViewById<TextView>(R.id.pet_type_name).text = getString(R.string.dog)
        requireView().findViewById<View>(R.id.type_dog).findViewById<ImageView>(R.id.pet_type_image).setImageResource(R.drawable.ic_dog)

        requireView().findViewById<View>(R.id.type_cat).findViewById<TextView>(R.id.pet_type_name).text = getString(R.string.cat)
        requireView().findViewById<View>(R.id.type_cat).findViewById<ImageView>(R.id.pet_type_image).setImageResource(R.drawable.ic_cat)

        requireView().findViewById<View>(R.id.type_other).findViewById<TextView>(R.id.pet_type_name).text = getString(R.string.other_pet)
        requireView().findViewById<View>(R.id.type_other).findViewById<ImageView>(R.id.pet_type_image).setImageResource(R.drawable.ic_other)

        // One dialog instance serves both the birthday stream and the adoption-date stream.
        datePickerDialog = DatePickerDialog(requireContext())

        petSizeAdapter = PetSizeAdapter(requireContext(), R.layout.latolight_spinner_item, ArrayList())
        petSizeAdapter.setDropDownViewResource(R.layout.latolight_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.pet_size).adapter = petSizeAdapter

        // Position 0 is a prompt label, and positions 1 to 3 are the enum names Male, Female and
        // Unsure. showData and onEditPetClick depend on this exact order.
        val petSizeArrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.latolight_spinner_item, listOf(
                getString(R.string.pet_sex),
                PetSexEnum.Male.name,
                PetSexEnum.Female.name,
                PetSexEnum.Unsure.name
            )
        )
        petSizeArrayAdapter.setDropDownViewResource(R.layout.latolight_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.pet_sex).adapter = petSizeArrayAdapter
    }


    /**
     * On each resume this emits the pet from the arguments, so the form is refilled with the
     * argument pet, not with unsaved edits.
     */
    override fun onLoad(): Observable<Pet> {
        return RxLifecycle.onResume(this)
            .map {
                EditPetProfileFragmentArgs.fromBundle(requireArguments()).petInfo
            }
    }

    override fun onNameChanges(): Observable<String> {
        return requireView().findViewById<EditText>(R.id.pet_name)
            .textChanges()
            .map { it.toString() }
    }

    override fun onProfileClicked(): Observable<Unit> {
        // The map launches the image picker as a side effect; startActivityForResult returns Unit,
        // which becomes the emitted value.
        return requireView().findViewById<ImageView>(R.id.pet_image).clicks().map {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, IMAGE_REQUEST_CODE)
        }
    }

    override fun onImageSelected(): Observable<Uri> {
        // Only results for IMAGE_REQUEST_CODE with RESULT_OK pass the filter. The `!!` throws if
        // the returned intent carries no data Uri.
        return resultObservable
            .filter { it.requestCode == IMAGE_REQUEST_CODE && it.resultCode == Activity.RESULT_OK }
            .map { (it.resultData as Intent).data!! }
    }

    override fun onPetSizeSelected(): Observable<Int> {
        return requireView().findViewById<Spinner>(R.id.pet_size).onItemSelected()
    }

    override fun onPetSexSelected(): Observable<Int> {
        return requireView().findViewById<Spinner>(R.id.pet_sex).onItemSelected()
    }

    override fun onBirthdayClicked(): Observable<Date> {
        return requireView().findViewById<EditText>(R.id.pet_birthday)
            .touches()
            .map {
                datePickerDialog.show()
            }.flatMap {
                datePickerDialog.onDateSelected()
            }
    }

    override fun onAdoptionDateClicked(): Observable<Date> {
        return requireView().findViewById<EditText>(R.id.pet_adoption)
            .touches()
            .map {
                datePickerDialog.show()
            }.flatMap {
                datePickerDialog.onDateSelected()
            }
    }

    override fun onEditPetClick(): Observable<Triple<Any, PetUpdatePayLoad, Long>> {
        return menuItemsSubject
            .filter { it == R.id.action_save }
            .map {
                Analytics.trackEvent(PetTrackable.Action.PET_DETAILS_SAVE_BUTTON.action)
                // Without a breed, the free-text pet type is sent instead
                val breed = when (requireView().findViewById<EditText>(R.id.pet_breed).text.toString()) {
                    "" -> requireView().findViewById<EditText>(R.id.pet_type).text.toString()
                    else -> requireView().findViewById<EditText>(R.id.pet_breed).text.toString()
                }
                // Position 0 means no size was chosen and is sent as null. Otherwise the text
                // before the first space is upper-cased, so an item reading "Medium 10-25 kg"
                // yields "MEDIUM".
                val petSize =
                    when (requireView().findViewById<Spinner>(R.id.pet_size).selectedItemPosition) {
                        0 -> null
                        else -> requireView().findViewById<Spinner>(R.id.pet_size).selectedItem.toString()
                            .substringBefore(" ").uppercase()
                    }

                // The prompt at position 0 is sent as "UNSURE". Any other position sends the enum
                // name upper-cased, for example "Female" becomes "FEMALE".
                val petSex =
                    when (requireView().findViewById<Spinner>(R.id.pet_sex).selectedItemPosition) {
                        0 -> "UNSURE"
                        else -> requireView().findViewById<Spinner>(R.id.pet_sex).selectedItem.toString()
                            .uppercase()
                    }

                // This tag holds the Uri stored by saveImageUri once a picture is chosen.
                val petImage = requireView().findViewById<ImageView>(R.id.pet_image).tag
                // The species is read from the name field's tag, which showData sets, so the pet
                // must have been rendered before save. Both date fields are parsed back from their
                // text with toDate.
                val updatePet = PetUpdatePayLoad(
                    EditPetProfileFragmentArgs.fromBundle(requireArguments()).petInfo.id,
                    requireView().findViewById<EditText>(R.id.pet_name).text.toString(),
                    requireView().findViewById<EditText>(R.id.pet_name).tag.toString().uppercase(),
                    breed,
                    petSize,
                    petSex,
                    requireView().findViewById<EditText>(R.id.pet_birthday).text.toString().toDate(),
                    requireView().findViewById<EditText>(R.id.pet_adoption).text.toString().toDate()
                )
                // The image tag, the payload and the journal id travel together so the presenter
                // can handle the image and the update in one event.
                Triple(
                    petImage,
                    updatePet,
                    EditPetProfileFragmentArgs.fromBundle(requireArguments()).journalId
                )
            }
    }

    override fun onDeletePet(): Observable<Long> {
        // Delete needs no form data and emits only the pet id from the arguments.
        return menuItemsSubject
            .filter { it == R.id.action_delete }
            .map {
                EditPetProfileFragmentArgs.fromBundle(requireArguments()).petInfo.id
            }
    }

    override fun onBack(): Observable<Pair<Long, Long>> {
        // Back emits the pet id and the journal id, both taken from the navigation arguments.
        return requireView().findViewById<Toolbar>(R.id.toolbarEditPet).onNavigationItem().map {
            val args = EditPetProfileFragmentArgs.fromBundle(requireArguments())
            Pair(args.petInfo.id, args.journalId)
        }
    }

    override fun render(state: EditPetProfileFullViewState) {

        // Each helper returns early on null, so a state that carries only some fields changes only
        // those parts of the screen. shouldClose runs last, after the other updates.
        showError(state.error)
        showLoader(state.loading)
        showData(state.petData)
        saveImageUri(state.imageUri)
        setBirthDay(state.birthday)
        setAdoptionDate(state.adoptionDate)
        showNameRequired(state.nameError)
        shouldClose(state.shouldClose)
    }

    private fun shouldClose(shouldClose: Boolean?) {
        // Null means no change; only true finishes the host activity.
        shouldClose ?: return
        if (shouldClose) {
            requireActivity().finish()
        }
    }

    private fun showNameRequired(nameError: Boolean?) {
        // Null leaves the current error untouched. True shows "Required" and false clears it.
        nameError ?: return
        when (nameError) {
            true -> {
                requireView().findViewById<EditText>(R.id.pet_name).error = "Required"
            }
            else -> {
                requireView().findViewById<EditText>(R.id.pet_name).error = null
            }
        }
    }

    private fun showData(petData: Pet?) {
        // Without pet data nothing is drawn, so the tags that onEditPetClick reads stay unset.
        petData ?: return

        Glide.with(this).load(petData.avatarLarge).circleCrop().into(requireView().findViewById<ImageView>(R.id.pet_image))

        requireView().findViewById<TextView>(R.id.toolbar_title).text = petData.name
        requireView().findViewById<EditText>(R.id.pet_name).setText(petData.name)
        // For species OTHER the stored breed goes into the free-text type field, which mirrors how
        // onEditPetClick sends that field when the breed is empty. This check ignores case, while
        // the radio and visibility checks below need an exact match.
        if (petData.species.uppercase() == "OTHER") {
            requireView().findViewById<EditText>(R.id.pet_type).setText(petData.breed)
        } else {
            requireView().findViewById<EditText>(R.id.pet_breed).setText(petData.breed)
        }
        // Each row's radio is checked only when the species equals that row's enum name.
        requireView().findViewById<View>(R.id.type_dog).findViewById<RadioButton>(R.id.pet_type_radio).isChecked =
            petData.species == PetTypeEnum.DOG.name
        requireView().findViewById<View>(R.id.type_cat).findViewById<RadioButton>(R.id.pet_type_radio).isChecked =
            petData.species == PetTypeEnum.CAT.name
        requireView().findViewById<View>(R.id.type_other).findViewById<RadioButton>(R.id.pet_type_radio).isChecked =
            petData.species == PetTypeEnum.OTHER.name

        // Only the current species' radio stays enabled, so the species cannot be changed on this
        // screen.
        requireView().findViewById<View>(R.id.type_dog).findViewById<RadioButton>(R.id.pet_type_radio).isEnabled =
            petData.species == PetTypeEnum.DOG.name
        requireView().findViewById<View>(R.id.type_cat).findViewById<RadioButton>(R.id.pet_type_radio).isEnabled =
            petData.species == PetTypeEnum.CAT.name
        requireView().findViewById<View>(R.id.type_other).findViewById<RadioButton>(R.id.pet_type_radio).isEnabled =
            petData.species == PetTypeEnum.OTHER.name

        // The species is kept here so onEditPetClick can put it into the payload.
        requireView().findViewById<EditText>(R.id.pet_name).tag = petData.species
        // "MALE" selects 1 and "FEMALE" selects 2. Any other value, null included, selects 3
        // (Unsure), so the prompt at 0 is never chosen.
        requireView().findViewById<Spinner>(R.id.pet_sex).setSelection(
            when (petData.sex) {
                PetSexEnum.Male.name.uppercase(
                    Locale.getDefault()
                ) -> 1
                PetSexEnum.Female.name.uppercase(
                    Locale.getDefault()
                ) -> 2
                else -> 3
            }
        )
        requireView().findViewById<EditText>(R.id.pet_birthday).setText(petData.dob)
        requireView().findViewById<EditText>(R.id.pet_adoption).setText(petData.adopt)
        // The size items depend on the species and the user's measurement system. They are
        // refilled before the selection below so that positions 1 to 3 exist.
        petSizeAdapter.updateItems(
            petData.species,
            Application.getMyUser(requireContext()).measurementSystem
        )
        // SMALL, MEDIUM and LARGE select 1, 2 and 3. Anything else selects the prompt at 0, which
        // onEditPetClick sends as a null size.
        requireView().findViewById<Spinner>(R.id.pet_size).setSelection(
            when (petData.size) {
                PetSizeEnum.SMALL.name -> 1
                PetSizeEnum.MEDIUM.name -> 2
                PetSizeEnum.LARGE.name -> {
                    3
                }
                else -> {
                    0
                }
            }
        )
        // OTHER pets edit only the free-text type, so breed, sex and size are hidden. Every other
        // species hides the free-text type field instead.
        if (petData.species == PetTypeEnum.OTHER.name) {
            requireView().findViewById<EditText>(R.id.pet_breed).visibility = View.GONE
            requireView().findViewById<Spinner>(R.id.pet_sex).visibility = View.GONE
            requireView().findViewById<Spinner>(R.id.pet_size).visibility = View.GONE
        } else {
            requireView().findViewById<EditText>(R.id.pet_type).visibility = View.GONE
        }
    }

    private fun saveImageUri(imageUri: Uri?) {
        imageUri ?: return
        // The Uri goes into the tag so the next save sends the new image, and Glide shows it
        // cropped to a circle.
        requireView().findViewById<ImageView>(R.id.pet_image).tag = imageUri
        Glide.with(requireContext()).load(imageUri).circleCrop().into(requireView().findViewById<ImageView>(R.id.pet_image))
    }

    private fun setAdoptionDate(adoptionDate: Date?) {
        adoptionDate ?: return
        // This text is later parsed with toDate in onEditPetClick, so the date round-trips only if
        // toSimpleString and toDate use the same format.
        requireView().findViewById<EditText>(R.id.pet_adoption).setText(adoptionDate.toSimpleString())
    }

    private fun setBirthDay(birthday: Date?) {
        birthday ?: return
        // The birthday follows the same format round-trip as the adoption date: written with
        // toSimpleString here and read back with toDate on save.
        requireView().findViewById<EditText>(R.id.pet_birthday).setText(birthday.toSimpleString())
    }
}
