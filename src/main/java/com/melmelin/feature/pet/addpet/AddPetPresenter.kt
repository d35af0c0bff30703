/*
 * Drives the add-pet screen: each view event becomes a small partial state, and viewStateReducer
 * folds every partial state into the single AddPetFullViewState the view renders. Most events map
 * straight to a partial state, while the sponsored-link and save streams also run side effects on
 * the main thread. Saving goes through addPet, which checks the name, optionally uploads a
 * compressed profile image to a signed URL, then posts the pet through the repository. Form
 * validity is recomputed only when an AddPetValidViewState arrives, from the name, birthday and
 * type the state already holds.
 */
package com.melmelin.feature.pet.addpet

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melmelin.R
import com.melmelin.base.common.ActionErrorConsumer
import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator
import com.melmelin.base.network.Serializer
import com.melmelin.base.network.repository.addpet.AddPetDataRepository
import com.melmelin.base.network.session.Session
import com.melmelin.feature.pet.addpet.adapter.PetTypeModel
import com.melmelin.global.SharedPreferencesT
import com.melmelin.global.UploadSyncAdapter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.InputStream
import javax.inject.Inject
import timber.log.Timber

class AddPetPresenter @Inject constructor(val context: Context,
    val navigator: Navigator, val session: Session,
    val serializer: Serializer, val addPetDataRepository: AddPetDataRepository) :
    BasePresenter<AddPetView, AddPetViewState, AddPetFullViewState>() {

    /**
     * The starting state is a default AddPetFullViewState, so type is null until the first types
     * list arrives and the reducer fills in a default.
     */
    override fun getInitialState(): AddPetFullViewState {
        return AddPetFullViewState()
    }

    override fun bindIntents() {

        // On load the session is created from the stored access token before the fixed list of pet
        // types is emitted.
        val typesIntent = intent(AddPetView::onLoad)
            .getTypes(context, session)

        val nameIntent = intent(AddPetView::onNameChanges)
            .switchMap { name ->
                changeNameIntentViewState(name)
            }

        val typeIntent = intent(AddPetView::onPetTypeChanges)
            .switchMap { petOtherName ->
                changeOtherPetTypeIntentViewState(petOtherName)
            }

        // Profile, size and sex clicks carry no value into the state; each only triggers a
        // validity recheck against fields set by other events.
        val imageSelectedIntent = intent(AddPetView::onProfileClicked)
            .switchMap { _ ->
                Observable.just(AddPetValidViewState() as AddPetViewState)
            }

        val imageSelectedPath = intent(AddPetView::onImageSelected)
            .switchMap { imageUri ->
                Observable.just(AddPetImageViewState(imageUri) as AddPetViewState)
            }

        val typeSelectedIntentId = intent(AddPetView::onPetTypeSelected)
            .switchMap { type ->
                Observable.just(AddPetSelectedTypeViewState(type) as AddPetViewState)
            }

        val sizeSelectedIntentId = intent(AddPetView::onPetSizeSelected)
            .switchMap { _ ->
                Observable.just(AddPetValidViewState() as AddPetViewState)
            }

        val sexSelectedIntentId = intent(AddPetView::onPetSexSelected)
            .switchMap { _ ->
                Observable.just(AddPetValidViewState() as AddPetViewState)
            }

        val birthDayIntent = intent(AddPetView::onBirthdayClicked)
            .switchMap { birthdate ->
                Observable.just(AddPetBirthdayViewState(birthdate) as AddPetViewState)
            }

        val adoptionDate = intent(AddPetView::onAdoptionDateClicked)
            .switchMap { adoptionDate ->
                Observable.just(AddPetAdoptionDateViewState(adoptionDate) as AddPetViewState)
            }

        // Link clicks pass the state on to the reducer, which stores sponsoredLink, and also open
        // the link as a side effect.
        val openLink = intent(AddPetView::onPetSponsoredClicked)
            .switchMap { imageUri ->
                Observable.just(AddPetSponsoredLinkViewState(imageUri) as AddPetViewState)
            }
            .flatMap {

                if (it is AddPetSponsoredLinkViewState) {
                    // The side effect is subscribed only when actionDisposable is non-null;
                    // otherwise the safe call skips it and no activity is started.
                    actionDisposable?.add(
                        Observable.just(it)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ state: AddPetViewState ->
                                state as AddPetSponsoredLinkViewState
                                // A null link ends the handler quietly instead of starting an
                                // intent with no data.
                                val url = state.sponsoredLink ?: return@subscribe
                                val builder = Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse(url))
                                navigator.startActivityIntent(builder)
                            }, ActionErrorConsumer))
                }

                Observable.just(it)
            }

        // The content resolver is asked for the MIME type and an input stream at click time; with
        // no image URI both stay null and addPet skips the upload. Because of switchMap, a second
        // click drops the save still in flight, and that save's doFinally closes its stream.
        val petIntent = intent(AddPetView::onAddPetClicked)
            .switchMap { petBody ->
                addPet(petBody.petModel, petBody.imageUri?.let { context.contentResolver.getType(it) }, petBody.imageUri?.let { context.contentResolver.openInputStream(it) }, petBody.petClickModel)
            }
            .flatMap {

                // Only a success state triggers navigation; error and loading states fall through
                // unchanged.
                if (it is AddPetSuccessViewState) {
                    actionDisposable?.add(
                        Observable.just(it)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ state: AddPetViewState ->
                                state as AddPetSuccessViewState
                                // Upload sync is requested first, then the tag flow is closed with
                                // a back press, then the profile screen is opened for the new pet
                                // id and the journal id from the click model.
                                UploadSyncAdapter.syncImmediately(context)
                                if (state.petClickModel!!.isFromTag) state.petClickModel.activity.onBackPressed()
                                navigator.navController.navigate(AddPetFragmentDirections.addPetToProfile(state.petResponse!!.pet.id, state.petClickModel.journalId))
                            }, ActionErrorConsumer))
                }

                Observable.just(it)
            }
            .flatMap {
                // An error is followed by a cleared error so it is shown only once
                if (it is AddPetErrorViewState) {
                    Observable.fromIterable(listOf(it as AddPetViewState, AddPetErrorViewState(error = null) as AddPetViewState))
                } else {
                    Observable.just(it)
                }
            }

        // Back produces a state equal to the previous one; the reducer changes no field for it.
        val backIntent = intent(AddPetView::onBack)
            .switchMap {
                Observable.just(AddPetNavigateBackState() as AddPetViewState)
            }

        // Each intent stream built above is handed to the base class here, so a stream left out of
        // this call would never reach the reducer.
        subscribeForViewStateChanges(
            typesIntent,
            imageSelectedIntent,
            typeSelectedIntentId,
            imageSelectedPath,
            sizeSelectedIntentId,
            sexSelectedIntentId,
            birthDayIntent,
            adoptionDate,
            openLink,
            petIntent,
            backIntent,
            typeIntent,
            nameIntent
        )
    }

    override fun viewStateReducer(
        previousState: AddPetFullViewState,
        changes: AddPetViewState
    ): AddPetFullViewState {
        // Each branch copies the previous full state and overwrites only its own fields. Error and
        // success branches also clear loading, and the error-flag branches null out the rejected
        // value.
        return when (changes) {
            is AddPetTypesViewState -> previousState.copy(
                petTypes = changes.petTypes,
                type = previousState.type ?: changes.petTypes?.get(0),
                loading = false
            )
            is AddPetSelectedTypeViewState -> previousState.copy(
                type = changes.type,
                loading = false
            )
            is AddPetOtherTypeViewState -> previousState.copy(
                petOtherType = changes.petOtherType,
                petOtherTypeError = null
            )
            is AddPetImageViewState -> previousState.copy(imageUri = changes.imageUri)
            is AddPetNavigateBackState -> previousState.copy()
            is AddPetAdoptionDateViewState -> previousState.copy(adoptionDate = changes.adoptionDate)
            is AddPetBirthdayViewState -> previousState.copy(
                birthday = changes.birthday,
                petBirthdayError = null
            )
            is AddPetErrorViewState -> previousState.copy(error = changes.error, loading = false)
            is AddPetNameErrorViewState -> previousState.copy(name = null, petNameError = true)
            is AddPetBirthdayErrorViewState -> previousState.copy(
                birthday = null,
                petBirthdayError = true
            )
            is AddPetOtherTypeErrorViewState -> previousState.copy(
                petOtherType = null,
                petOtherTypeError = true
            )
            is AddPetNameViewState -> previousState.copy(name = changes.name, petNameError = null)
            is AddPetSponsoredLinkViewState -> previousState.copy(sponsoredLink = changes.sponsoredLink)
            is AddPetLoadingViewState -> previousState.copy(loading = changes.loading)
            is AddPetSuccessViewState -> previousState.copy(error = null, loading = false)
            is AddPetValidViewState -> previousState.copy(
                isValid = previousState.name.isNullOrEmpty().not()
                    && previousState.birthday != null && previousState.type?.typeName != "Other"
                    || previousState.name.isNullOrEmpty().not()
                    && previousState.birthday != null && previousState.petOtherType.isNullOrEmpty().not() && previousState.type?.typeName == "Other"
            )
        }
    }

    /**
     * Runs per load event; switchMap drops a load still in progress when another arrives.
     */
    private fun Observable<Unit>.getTypes(context: Context, session: Session) =
        this.switchMap { _ ->
            Observable.just(Unit)
            .flatMap {
                // If creating the session throws, onErrorReturn turns it into an error state
                // instead of ending the load stream.
                session.create(SharedPreferencesT.getAccessToken(context))
                Observable.just(
                    listOf(
                        PetTypeModel(R.drawable.ic_dog, "Dog", 0),
                        PetTypeModel(R.drawable.ic_cat, "Cat", 1),
                        PetTypeModel(R.drawable.ic_other, "Other", 2)
                    )
                )
            }
            .map {
                AddPetTypesViewState(petTypes = it) as AddPetViewState
            }
            .onErrorReturn {
                AddPetErrorViewState(error = it) as AddPetViewState
            }
        }

    /**
     * Wraps the typed name unchanged; the reducer stores it and clears petNameError.
     */
    private fun changeNameIntentViewState(name: String): Observable<AddPetViewState> {
        return Observable.just(AddPetNameViewState(name) as AddPetViewState)
    }

    private fun changeOtherPetTypeIntentViewState(petOtherName: String): Observable<AddPetViewState> {
        return Observable.just(AddPetOtherTypeViewState(petOtherName) as AddPetViewState)
    }

    /**
     * Produces a single outcome for one save: loading off for a blank name, an error state for
     * failed upload or save, or success carrying the server response.
     */
    private fun addPet(
        petModel: AddPetModel,
        uploadImageType : String?,
        fileInputStream: InputStream?,
        petClickModel: PetClickModel
    ): Observable<AddPetViewState> {
        return Observable.just(session.getConfiguration())
            .switchMap {
                // A blank name stops here with loading set to false and no error shown; the stream
                // is still closed by doFinally.
                if (!isValidInput(petModel)) {
                    return@switchMap Observable.just(AddPetLoadingViewState(loading = false) as AddPetViewState)
                }
                Observable.just(petModel)
                    .switchMap { model ->
                        if (fileInputStream == null || uploadImageType == null) {
                            uploadFileStream(model)
                        }
                        else {
                            // Have a file path
                            uploadFileStream(model, uploadImageType, fileInputStream)
                        }
                    }
                    .switchMap { model: AddPetModel? ->
                        addPetDataRepository
                            .addPet(model)
                            .flatMapSingle {
                                // The session is reloaded after the pet is saved and before the
                                // success state is emitted.
                                session.reloadSession()
                                Single.just(AddPetSuccessViewState(petClickModel, it) as AddPetViewState)
                            }
                            .onErrorReturn {
                                // Repository errors are caught here, so the outer onErrorReturn
                                // only sees failures from validation, the upload request or the
                                // configuration call.
                                AddPetErrorViewState(error = it) as AddPetViewState
                            }
                    }
            }
            .onErrorReturn {
                AddPetErrorViewState(error = it) as AddPetViewState
            }
            .doFinally {
                // The stream is closed once the add completes, fails or is dropped.
                runCatching { fileInputStream?.close() }.onFailure { Timber.e(it) }
            }
    }

    /**
     * Requests a signed upload URL, copies its file name and URL into the model, then uploads the
     * compressed image bytes there.
     */
    private fun uploadFileStream(
        model: AddPetModel,
        uploadImageType: String,
        fileInputStream: InputStream
    ): Observable<AddPetModel?> = addPetDataRepository.uploadProfile(
        SignedUrlRequestBody("profile:${System.currentTimeMillis()}.$uploadImageType"))
        .map {
            // The model is changed in place, so the same object later passed to the repository
            // already carries the profile file name and signed URL.
            model.apply {
                profileFileName = it.journalContentFileName
                fileStream = null
                signedUrl = it.profileUrl
            }
            Unit
        }
        .switchMap {
            Observable.just(fileInputStream)
            .switchMap { stream ->
                val dataArray = serializer.readInputStreamAndCompress(stream)
                // Uses model.signedUrl, which the previous map has just set from the response.
                addPetDataRepository.uploadImageAWS(dataArray, model.signedUrl)
            }.onErrorReturn {
                // A failed image upload is logged and swallowed, so the pet is still saved with
                // the file name already set on the model.
                Timber.e(it)
                Unit
            }
        }
        .map {
            // The upload result is dropped and the changed model is emitted for the save step.
            model
        }

    /**
     * The no-image path keeps the same return type as the uploading overload, so the caller can
     * pick either inside one switchMap.
     */
    private fun uploadFileStream(model: AddPetModel): Observable<AddPetModel?> {
        return Observable.just(model)
    }

    /**
     * Only the name is checked here; birthday and type are judged through isValid in the reducer.
     */
    private fun isValidInput(petModel: AddPetModel): Boolean {
        if (petModel.name.isEmpty()) {
            return false
        }
        return true
    }
}
