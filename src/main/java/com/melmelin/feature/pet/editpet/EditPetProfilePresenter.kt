/*
 * Turns the edit-pet-profile screen's view intents into partial view states and folds them into
 * one full state through viewStateReducer. Each intent stream maps its input to one or more
 * partial states. Several streams emit a second state right after the first to reset a field. Some
 * streams also start navigation or a sync on the main thread, held in actionDisposable. The
 * reducer copies the previous full state and replaces only the field that the partial state
 * carries.
 */
package com.melmelin.feature.pet.editpet

import android.content.Context
import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator
import com.melmelin.base.network.Serializer
import com.melmelin.base.network.repository.addpet.DeletePetDataRepository
import com.melmelin.base.network.repository.addpet.EditPetDataRepository
import com.melmelin.base.network.session.Session
import com.melmelin.global.UploadSyncAdapter
import com.melmelin.models.Pet
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Context is used only for the immediate sync after a delete, and session only for the family id
 * passed to the delete request.
 */
class EditPetProfilePresenter @Inject constructor(
    val editPetDataRepository: EditPetDataRepository,
    val deletePetDataRepository: DeletePetDataRepository,
    val serializer: Serializer,
    val navigator: Navigator,
    val context: Context,
    val session: Session
) : BasePresenter<EditPetProfileView, EditPetProfileViewState, EditPetProfileFullViewState>() {
    /**
     * Builds eleven intent streams and hands them all to subscribeForViewStateChanges, which feeds
     * every emitted partial state to viewStateReducer.
     */
    override fun bindIntents() {
        // A loaded pet goes through PetJustObservable and then PetToDataLoadState, which gives a
        // data load state carrying that pet.
        val loadStateViewState = intent(EditPetProfileView::onLoad)
            .switchMap { pet ->
                Observable.just(pet)
                    .flatMap(PetJustObservable<Pet, Pet>())
                    .map(PetToDataLoadState())
            }
            .cast(EditPetProfileViewState::class.java)
            .flatMap { pet ->
                if (pet is EditPetProfileDataLoadViewState) {
                    // After the loaded pet comes a state with null data, so petData holds the pet
                    // for one reduction and is null again in later full states until the next
                    // load.
                    val secondState = EditPetProfileDataLoadViewState(null)
                    Observable.fromIterable(listOf(pet, secondState) as List<EditPetProfileViewState>)
                } else {
                    Observable.just(pet)
                }
            }

        // A delete with a non-empty id emits either a delete state or an error state.
        val deletePet = intent(EditPetProfileView::onDeletePet)
            .switchMap { petId ->
                if (petId == null) {
                    Observable.error(Exception())
                } else {
                    // An id whose string form is empty skips the repository. It navigates to the
                    // edit-pet destination with two null arguments and emits no state.
                    if (petId.toString() == "") {
                        navigator.navController.navigate(EditPetProfileFragmentDirections.petProfileToEditPet(null, null))
                        Observable.empty<EditPetProfileViewState>()
                    } else {
                        // The delete is scoped to the session's family id. A response without
                        // success, or a failed request, becomes an error state.
                        deletePetDataRepository.deletePet(petId, session.getFamilyId())
                            .flatMap<EditPetProfileViewState> { response ->
                                if (response.success) {
                                    Observable.just(EditPetProfileDeletePet(true))
                                } else {
                                    Observable.error(Exception())
                                }
                            }
                            .onErrorReturn { EditPetProfileErrorViewState(it) }
                    }
                }
            }
            .cast(EditPetProfileViewState::class.java)
            .flatMap { pet ->
                if (pet is EditPetProfileDeletePet) {
                    // A successful delete starts an immediate sync on the main thread. Because of
                    // the safe call, nothing is subscribed when actionDisposable is null, and the
                    // sync does not run. The delete state passes on either way.
                    actionDisposable?.add(Observable.just(pet)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            UploadSyncAdapter.syncImmediately(context)
                        }, { it.printStackTrace() }))
                    Observable.just(pet)
                } else {
                    Observable.just(pet)
                }
            }

        // A blank name, such as "   ", emits a name error and no name state. Otherwise
        // the name is trimmed, so "  Rex " is stored as "Rex".
        val updateNameState = intent(EditPetProfileView::onNameChanges)
            .map {
                if (it.isBlank()) EditPetProfileNameErrorViewState(true) as EditPetProfileViewState
                else EditPetProfileNameViewState(it.trim()) as EditPetProfileViewState
            }
            .flatMap { pet ->
                if (pet is EditPetProfileNameViewState) {
                    // A valid name is followed by nameError false, which clears an error left by
                    // an earlier blank entry.
                    val secondState = EditPetProfileNameErrorViewState(false)
                    Observable.fromIterable(listOf(pet, secondState) as List<EditPetProfileViewState>)
                } else {
                    Observable.just(pet)
                }
            }

        // The click carries no data; the picked image arrives through onImageSelected.
        val updateProfileState = intent(EditPetProfileView::onProfileClicked)
            .switchMap { profile ->
                if (profile == null) {
                    Observable.error(Exception())
                } else {
                    Observable.just(profile)
                }
            }
            .map { EditPetProfileSuccessViewState() as EditPetProfileViewState }

        // The selected file URI becomes imageUri in the full state.
        val updateImageSelectedState = intent(EditPetProfileView::onImageSelected)
            .switchMap { fileUri ->
                if (fileUri == null) {
                    Observable.error(Exception())
                } else {
                    Observable.just(fileUri)
                }
            }
            .map { EditPetProfileImageViewState(it)  as EditPetProfileViewState }

        // The chosen size is not read. Each selection emits a success state, which the reducer
        // copies unchanged.
        val updateSizeState = intent(EditPetProfileView::onPetSizeSelected)
            .switchMap<EditPetProfileViewState> { size ->
                Observable.just(EditPetProfileSuccessViewState())
            }

        // The chosen sex is not read either. It emits the same success state as a size selection.
        val updatePetGender = intent(EditPetProfileView::onPetSexSelected)
            .switchMap<EditPetProfileViewState> { sex ->
                Observable.just(EditPetProfileSuccessViewState())
            }

        // The birthday value is passed unchanged into the birthday field of the full state.
        val updateBirthday = intent(EditPetProfileView::onBirthdayClicked)
            .switchMap<EditPetProfileViewState> { birthday ->
                Observable.just(EditPetProfileBirthdayViewState(birthday))
            }

        // The adoption date is passed unchanged into the adoptionDate field.
        val updateAdoptionDate = intent(EditPetProfileView::onAdoptionDateClicked)
            .switchMap<EditPetProfileViewState> { adoptionDate ->
                Observable.just(EditPetProfileAdoptionDateViewState(adoptionDate))
            }

        // The pair's first and second values become editPet's first and third arguments, and the
        // middle argument is null. Whatever states the repository emits flow on from here.
        val savePetChanges = intent(EditPetProfileView::onEditPetClick)
            .switchMap<EditPetProfileViewState> { pets ->
                editPetDataRepository.editPet(pets.first, null, pets.second)
            }
            .cast(EditPetProfileViewState::class.java)
            .flatMap { pet ->
                if (pet is EditPetProfileNavigateBackViewState) {
                    // After a navigate-back state, loading is reset to null.
                    val secondState = EditPetProfileLoadingViewState(null)
                    Observable.fromIterable(listOf(pet, secondState) as List<EditPetProfileViewState>)
                } else {
                    Observable.just(pet)
                }
            }
            .flatMap { pet ->
                if (pet is EditPetProfileErrorViewState) {
                    // An error state is followed by the same loading reset, so loading is cleared
                    // whether the save succeeds or fails.
                    val secondState = EditPetProfileLoadingViewState(null)
                    Observable.fromIterable(listOf(pet, secondState) as List<EditPetProfileViewState>)
                } else {
                    Observable.just(pet)
                }
            }
            .flatMap { pet ->
                if (pet is EditPetProfileNavigateBackViewState) {
                    // After a save, navigation goes to petProfileToEdit with the state's petId and
                    // journalId on the main thread. It is skipped when actionDisposable is null.
                    actionDisposable?.add(Observable.just(pet)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            navigator.navController.navigate(EditPetProfileFragmentDirections.petProfileToEdit(pet.petId, pet.journalId))
                        }, { it.printStackTrace() }))
                    Observable.just(pet)
                } else {
                    Observable.just(pet)
                }
            }



        // The back pair becomes a navigate-back state, with first as petId and second as
        // journalId. It then triggers the same navigation a completed save does.
        val backPressed = intent(EditPetProfileView::onBack)
            .switchMap<EditPetProfileViewState> { back ->
                Observable.just(EditPetProfileNavigateBackViewState(back.first, back.second))
            }
            .flatMap { pet ->
                if (pet is EditPetProfileNavigateBackViewState) {
                    actionDisposable?.add(Observable.just(pet)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            navigator.navController.navigate(EditPetProfileFragmentDirections.petProfileToEdit(pet.petId, pet.journalId))
                        }, { it.printStackTrace() }))
                    Observable.just(pet)
                } else {
                    Observable.just(pet)
                }
            }


        // All streams are merged here. A state from any stream reaches the reducer in the order it
        // is emitted.
        subscribeForViewStateChanges(
            loadStateViewState, updateNameState, updateProfileState, updateImageSelectedState, updateSizeState,
            updatePetGender, updateBirthday, updateAdoptionDate, savePetChanges, deletePet, backPressed
        )
    }

    /**
     * Every field starts at the default values of EditPetProfileFullViewState.
     */
    override fun getInitialState(): EditPetProfileFullViewState {
        return EditPetProfileFullViewState()
    }

    /**
     * Each partial state maps to one copy of the previous full state. For example,
     * EditPetProfileDeletePet(true) sets petData to null and shouldClose to true. A success or
     * navigate-back state yields a copy with no field changed.
     */
    override fun viewStateReducer(
        previousState: EditPetProfileFullViewState,
        changes: EditPetProfileViewState
    ): EditPetProfileFullViewState {
        return when (changes) {
            is EditPetProfileErrorViewState -> {
                previousState.copy(error = changes.error)
            }
            is EditPetProfileLoadingViewState -> {
                previousState.copy(loading = changes.loading)
            }
            is EditPetProfileDataLoadViewState -> {
                previousState.copy(petData = changes.petData)
            }
            is EditPetProfileNameViewState -> {
                previousState.copy(name = changes.name)
            }
            is EditPetProfileBirthdayViewState -> {
                previousState.copy(birthday = changes.birthday)
            }
            is EditPetProfileAdoptionDateViewState -> {
                previousState.copy(adoptionDate = changes.adoptionDate)
            }
            is EditPetProfileSuccessViewState -> {
                previousState.copy()
            }
            is EditPetProfileImageViewState -> {
                previousState.copy(imageUri = changes.imageUri)
            }
            is EditPetProfileDeletePet -> {
                previousState.copy(petData = null, shouldClose = changes.shouldClose)
            }
            is EditPetProfileNameErrorViewState -> {
                previousState.copy(nameError = changes.nameError)
            }
            is EditPetProfileNavigateBackViewState -> {
                previousState.copy()
            }
        }
    }
}
