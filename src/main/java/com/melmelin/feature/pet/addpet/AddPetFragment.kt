/*
 * Builds the add-pet form and acts as the AddPetView. Each on… method returns an Observable of a
 * user action or field change for the injected presenter, and render(state) writes an
 * AddPetFullViewState back into the views. Views also carry state between steps. selectPetType
 * stores the chosen species in the type RecyclerView's tag, and saveImageUri stores the picked Uri
 * in the pet image's tag. onAddPetClicked later reads both tags, along with the spinners and text
 * fields, to build the PetPayload. initUI must run before any of these methods, because they use
 * the date dialog and size adapter that it creates.
 */
package com.melmelin.feature.pet.addpet

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ArrayAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.touches
import com.jakewharton.rxbinding3.widget.textChanges
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.PetTrackable
import com.melmelin.base.common.BaseFragment
import com.melmelin.base.model.payload.PetPayload
import com.melmelin.extensions.onDateSelected
import com.melmelin.extensions.onItemSelected
import com.melmelin.extensions.toDate
import com.melmelin.extensions.toSimpleString
import com.melmelin.feature.pet.addpet.adapter.PetTypeAdapter
import com.melmelin.feature.pet.addpet.adapter.PetTypeModel
import com.melmelin.global.Application
import com.melmelin.util.ItemOffsetDecoration
import com.melmelin.util.onNavigationItem

import florent37.github.com.rxlifecycle.RxLifecycle

import io.reactivex.Observable


import java.util.Date

import javax.inject.Inject
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import android.widget.Spinner
import android.widget.ImageView
import android.widget.EditText

class AddPetFragment : BaseFragment(R.layout.fragment_add_pet), AddPetView {

    companion object {
        /**
         * Request code passed to startActivityForResult when the gallery picker is launched from
         * onProfileClicked.
         */
        private var IMAGE_REQUEST_CODE = 112
    }

    @Inject
    override lateinit var presenter: AddPetPresenter

    @Inject
    lateinit var petTypeAdapter: PetTypeAdapter

    private lateinit var datePickerDialog: DatePickerDialog
    /**
     * Starts with an empty list. selectPetType fills it through updateItems for dogs and cats,
     * using the species name and the user's measurement system.
     */
    private lateinit var petSizeAdapter: PetSizeAdapter

    override fun initDependencies() {
        getMainComponent().inject(this)
    }

    override fun initUI() {
        super.initUI()

        Analytics.trackScreenView(PetTrackable.Screen.ADD_PET_SCREEN_VIEW.screen)

        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(resources.getColor(R.color.background_white))

        // One dialog serves both the birthday and the adoption date fields, so both observables
        // react to the same date selections.
        datePickerDialog = DatePickerDialog(requireContext())

        petSizeAdapter = PetSizeAdapter(requireContext(), R.layout.latolight_spinner_item, mutableListOf())
        petSizeAdapter.setDropDownViewResource(R.layout.latolight_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.pet_size).adapter = petSizeAdapter

        // Position 0 is the prompt text rather than a sex. onAddPetClicked treats position 0 as no
        // choice and sends "UNSURE" for it.
        val sex = listOf(
            getString(R.string.pet_sex),
            PetSexEnum.Male.name,
            PetSexEnum.Female.name,
            PetSexEnum.Unsure.name
        )
        val sexAdapter =
            ArrayAdapter(requireContext(), R.layout.latolight_spinner_item, sex)

        // Loads the image from the impression_tracker string formatted with the user ID. The disk
        // cache is turned off, so Glide does not store this image on disk. The same load is
        // repeated for the bottom tracker view.
        Glide.with(requireContext())
            .load(getString(R.string.impression_tracker, Application.getUserID(requireContext())))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(requireView().findViewById<ImageView>(R.id.impression_tracker))

        Glide.with(requireContext())
            .load(getString(R.string.impression_tracker, Application.getUserID(requireContext())))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(requireView().findViewById<ImageView>(R.id.bottom_impression_tracker))

        sexAdapter.setDropDownViewResource(R.layout.latolight_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.pet_sex).adapter = sexAdapter

        requireView().findViewById<RecyclerView>(R.id.pet_type_recycler).adapter = petTypeAdapter

        val itemOffsetDecoration =
            ItemOffsetDecoration(
                requireContext(),
                R.dimen.pet_types_offset,
                R.dimen.pet_types_offset_empty,
                R.dimen.pet_types_offset,
                R.dimen.pet_types_offset_empty
            )

        itemOffsetDecoration.setExceptedPositions(listOf(0, 2))
        itemOffsetDecoration.setExceptedOrientations(
            listOf(0, 4, 2)
        )
        requireView().findViewById<RecyclerView>(R.id.pet_type_recycler).addItemDecoration(itemOffsetDecoration)

    }

    /**
     * Emits Unit each time the fragment reaches onResume, so the presenter can reload on every
     * return to the screen, not only the first.
     */
    override fun onLoad(): Observable<Unit> = RxLifecycle.onResume(this).map { }

    /**
     * The activity is finished inside map, so toolbar navigation closes the screen only while
     * something is subscribed.
     */
    override fun onBack(): Observable<Unit> = requireView().findViewById<Toolbar>(R.id.toolbar).onNavigationItem().map { requireActivity().finish() }

    override fun onNameChanges(): Observable<String> =
        requireView().findViewById<EditText>(R.id.pet_name).textChanges().map { it.toString() }

    override fun onPetTypeChanges(): Observable<String> =
        requireView().findViewById<EditText>(R.id.pet_type).textChanges().map { it.toString() }

    /**
     * Launching the picker is a side effect inside map. The emitted Unit only signals that a click
     * happened and the intent was started.
     */
    override fun onProfileClicked(): Observable<Unit> =
        requireView().findViewById<ImageView>(R.id.pet_image).clicks()
            .map {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                startActivityForResult(intent, IMAGE_REQUEST_CODE)
            }

    /**
     * Any result from getResultObservable with RESULT_OK passes, whatever its request code. An OK
     * result whose intent carries no data Uri throws at the !! assertion.
     */
    override fun onImageSelected(): Observable<Uri> =
        getResultObservable()
            .filter { it.resultCode == Activity.RESULT_OK }
            .map { it.resultData as Intent }
            .map {
                it.data!!
            }

    override fun onPetTypeSelected(): Observable<PetTypeModel> =
        petTypeAdapter.onPetSelected

    override fun onPetSizeSelected(): Observable<Int> =
        requireView().findViewById<Spinner>(R.id.pet_size).onItemSelected()

    override fun onPetSexSelected(): Observable<Int> =
        requireView().findViewById<Spinner>(R.id.pet_sex).onItemSelected()

    /**
     * touches() emits touch events rather than clicks. Each event shows the shared dialog and then
     * flatMaps into the dates that the dialog reports.
     */
    override fun onBirthdayClicked(): Observable<Date> =
        requireView().findViewById<EditText>(R.id.pet_birthday)
            .touches()
            .map { datePickerDialog.show(); }
            .flatMap { datePickerDialog.onDateSelected() }

    /**
     * Works like onBirthdayClicked, but listens on the adoption field. Because the dialog is
     * shared, its selections also reach the birthday stream while that stream is subscribed.
     */
    override fun onAdoptionDateClicked(): Observable<Date> =
        requireView().findViewById<EditText>(R.id.pet_adoption)
            .touches()
            .map { datePickerDialog.show() }
            .flatMap { datePickerDialog.onDateSelected() }

    /**
     * Both the title and the sponsored view produce the same value: the hill_pet_link string with
     * the current user's id appended directly.
     */
    override fun onPetSponsoredClicked(): Observable<String> =
        Observable.merge(listOf(requireView().findViewById<View>(R.id.pet_title).clicks(), requireView().findViewById<View>(R.id.pet_sponsored).clicks()))
            .map {
                getString(R.string.hill_pet_link) +
                        Application.getMyUser(requireContext()).id
            }

    /**
     * Reads the whole form at the moment of the click. Nothing is validated here, so empty fields
     * go through as empty strings or null dates, depending on toDate.
     */
    override fun onAddPetClicked(): Observable<PetClickModel> =
        requireView().findViewById<View>(R.id.pet_add_button).clicks().map {

            Analytics.trackEvent(PetTrackable.Action.ADD_PET_SAVE_BUTTON.action)

            // The species comes from the recycler tag that selectPetType sets. If no type was
            // picked, the tag is null, toString() yields "null", and the breed is read from
            // pet_breed.
            val breed =
                when (requireView().findViewById<RecyclerView>(R.id.pet_type_recycler).tag.toString()) {
                    "Other" -> requireView().findViewById<EditText>(R.id.pet_type).text.toString()
                    else -> requireView().findViewById<EditText>(R.id.pet_breed).text.toString()
                }

            val selectedSize =
                when (requireView().findViewById<Spinner>(R.id.pet_size).selectedItemPosition != 0) {
                    // Keeps the first word of the size entry in upper case. For example, an entry
                    // reading "Medium 10-25" becomes "MEDIUM".
                    true -> requireView().findViewById<Spinner>(R.id.pet_size).selectedItem.toString().substringBefore(" ").uppercase()
                    false -> null
                }

            val selectedSex =
                when (requireView().findViewById<Spinner>(R.id.pet_sex).selectedItemPosition != 0) {
                    // The spinner holds enum names, so "Female" becomes "FEMALE".
                    true -> requireView().findViewById<Spinner>(R.id.pet_sex).selectedItem.toString().uppercase()
                    false -> "UNSURE"
                }

            // The image tag is the Uri that saveImageUri stored, or null if no image was picked.
            // getLong returns 0 when "journalId" is absent, and requireArguments throws if the
            // fragment has no arguments.
            PetClickModel(requireView().findViewById<ImageView>(R.id.pet_image).tag,
                PetPayload(
                    name = requireView().findViewById<EditText>(R.id.pet_name).text.toString(),
                    species = requireView().findViewById<RecyclerView>(R.id.pet_type_recycler).tag.toString().uppercase(),
                    breed = breed,
                    size = selectedSize,
                    sex = selectedSex,
                    birthday = requireView().findViewById<EditText>(R.id.pet_birthday).text.toString().toDate(),
                    adoptionDate = requireView().findViewById<EditText>(R.id.pet_adoption).text.toString().toDate()
                ),
                requireArguments().getLong("journalId"),
                requireActivity(),
                requireArguments().getBoolean("AddMoment"))
        }

    /**
     * Each setter returns early on a null field, so a state without, for example, a birthday
     * leaves the view's current value in place. The pet type is applied last, after the type list
     * has been assigned.
     */
    override fun render(state: AddPetFullViewState) {
        showLoader(state.loading)
        showError(state.error)

        setPetTypeData(state.petTypes)
        setBirthDay(state.birthday)
        setAdoptionDate(state.adoptionDate)

        saveImageUri(state.imageUri)
        selectPetType(state.type)
    }

    /**
     * typeValue 0 means dog and 1 means cat; both show the breed, size and sex inputs. Type 2
     * hides those inputs and shows the free-text type field instead. Any other value only updates
     * the selection flags. The tag written here is later upper-cased into the payload's species.
     */
    private fun selectPetType(type: PetTypeModel?) {
        if (type == null) return

        when (type.typeValue) {
            0 -> {
                requireView().findViewById<EditText>(R.id.pet_breed).visibility = View.VISIBLE
                requireView().findViewById<Spinner>(R.id.pet_size).visibility = View.VISIBLE
                requireView().findViewById<Spinner>(R.id.pet_sex).visibility = View.VISIBLE
                requireView().findViewById<EditText>(R.id.pet_type).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.pet_type_recycler).tag = "Dog"

                //clear
                requireView().findViewById<EditText>(R.id.pet_breed).clearComposingText()

                //update pet sizes
                petSizeAdapter.updateItems(type.typeName, Application.getMyUser(requireContext()).measurementSystem)

            }
            1 -> {
                requireView().findViewById<EditText>(R.id.pet_breed).visibility = View.VISIBLE
                requireView().findViewById<Spinner>(R.id.pet_size).visibility = View.VISIBLE
                requireView().findViewById<Spinner>(R.id.pet_sex).visibility = View.VISIBLE
                requireView().findViewById<EditText>(R.id.pet_type).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.pet_type_recycler).tag = "Cat"

                //clear
                requireView().findViewById<EditText>(R.id.pet_breed).clearComposingText()

                //update pet sizes
                petSizeAdapter.updateItems(type.typeName, Application.getMyUser(requireContext()).measurementSystem)

            }
            2 -> {
                requireView().findViewById<EditText>(R.id.pet_breed).visibility = View.GONE
                requireView().findViewById<Spinner>(R.id.pet_size).visibility = View.GONE
                requireView().findViewById<Spinner>(R.id.pet_sex).visibility = View.GONE
                requireView().findViewById<EditText>(R.id.pet_type).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.pet_type_recycler).tag = "Other"
            }
        }

        // mark only the chosen type as selected
        petTypeAdapter.items
            .map {
                it.isSelected = it.typeValue == type.typeValue
            }

        // Every row's isSelected flag may have changed, so the whole list is redrawn rather than
        // single items.
        petTypeAdapter.notifyDataSetChanged()
    }

    /**
     * The tag is how the picked Uri reaches onAddPetClicked. The circle-cropped Glide load only
     * updates what the user sees.
     */
    private fun saveImageUri(imageUri: Uri?) {
        if (imageUri == null) return

        requireView().findViewById<ImageView>(R.id.pet_image).tag = imageUri
        Glide.with(requireContext())
            .load(imageUri)
            .circleCrop()
            .into(requireView().findViewById<ImageView>(R.id.pet_image))
    }

    private fun setAdoptionDate(adoptionDate: Date?) {
        if (adoptionDate == null) return

        requireView().findViewById<EditText>(R.id.pet_adoption).setText(adoptionDate.toSimpleString())
    }

    private fun setBirthDay(birthday: Date?) {
        if (birthday == null) return

        requireView().findViewById<EditText>(R.id.pet_birthday).setText(birthday.toSimpleString())
    }

    private fun setPetTypeData(petTypes: List<PetTypeModel>?) {
        // A null or empty list keeps the adapter's current items, so later states without types do
        // not clear the grid.
        if (petTypes.isNullOrEmpty()) return

        petTypeAdapter.items = petTypes
    }
}
