/*
 * Backs a screen that creates or edits one pet profile. The saved-state "petId" fixes the mode at
 * construction: a positive id loads that pet into petInfo and later saves update it, and any other
 * id makes saves add a new pet. The update functions write only into updatedPetInfo. savePet
 * builds a PetPayload from the edited fields and, when editing, fills unedited ones from the
 * loaded pet. uiState merges both PetInfo copies with the validation, error and loading flags, and
 * a finished save either emits once on petSuccess or sets an error string resource.
 */
package com.melmelin.feature.beanprofiles

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmelin.data.database.enumDatabaseTypes.PetSize
import com.melmelin.data.database.enumDatabaseTypes.PetType
import com.melmelin.data.database.enumDatabaseTypes.SexType
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.payload.PetPayload
import com.melmelin.domain.model.Pet
import com.melmelin.domain.repository.PetRepository
import com.melmelin.domain.usecase.user.GetIsAtLeastCohoUseCase
import com.melmelin.extension.getErrorMessageStringRes
import com.melmelin.extension.toErrorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PetViewModel @Inject constructor(
    private val petRepository: PetRepository,
    getIsAtLeastCohoUseCase: GetIsAtLeastCohoUseCase,
    savedState: SavedStateHandle,
) : ViewModel() {

    /**
     * Assigned once in init and never changed, so it decides whether every call to savePet adds or
     * updates.
     */
    private val addPetFlag: Boolean
    /**
     * Created with default capacity, so handleResult's send suspends until a collector of
     * petSuccess receives it, and each success is delivered to one collector.
     */
    private val petSuccessChannel = Channel<Unit>()
    val petSuccess: Flow<Unit> = petSuccessChannel.receiveAsFlow()

    private val petId: StateFlow<Long> =
        savedState.getStateFlow("petId", 0L)
    private val error = MutableStateFlow<Int?>(null)
    private val petInfo = MutableStateFlow(PetInfo())
    /**
     * Holds only the user's edits; a null field means "not edited" and updatePet then fills it
     * from the loaded pet.
     */
    private val updatedPetInfo = MutableStateFlow(PetInfo())
    private val journalId: StateFlow<Long> =
        savedState.getStateFlow("journalId", 0L)
    private var pet: Pet? = null
    private var petImage: File? = null
    private val nameValidation = MutableStateFlow(true)
    private val loading = MutableStateFlow(false)
    /**
     * Stays at the default PetUiState() until subscribed, and keeps the upstream combine running
     * for 5 seconds after the last subscriber leaves.
     */
    val uiState: StateFlow<PetUiState> = combine(
        petInfo,
        updatedPetInfo,
        nameValidation,
        error,
        loading
    ) {
        petInfo,
        updatedPetInfo,
        nameValidation,
        error,
        loading,
        ->
        PetUiState(petInfo, updatedPetInfo, nameValidation, error, loading)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), PetUiState())


    /**
     * journalId.value is read once at construction, so the use case receives the id present at
     * that moment.
     */
    val isCoOwner =
        getIsAtLeastCohoUseCase(journalId.value)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    init {
        if (petId.value > 0L) {
            getPet()
            addPetFlag = false
        } else {
            addPetFlag = true
        }
    }

    private fun getPet() {
        viewModelScope.launch {
            // Every field below is copied through a safe call, so a null pet gives a PetInfo with
            // an empty name and all other fields null.
            pet = petRepository.getPet(petId.value)
            val petInfo = PetInfo(
                pet?.name ?: "",
                pet?.breed,
                pet?.species,
                pet?.adopt,
                pet?.size,
                pet?.sex,
                pet?.deleted,
                pet?.birthday,
                pet?.avatars?.original?.let { Uri.parse(it) }
            )
            this@PetViewModel.petInfo.update { petInfo }
            // An existing pet with a non-empty name therefore starts with a valid name before any
            // edit.
            nameValidation.update { !petInfo.name.isNullOrEmpty() }
        }
    }

    fun updateName(name: String) {
        updatedPetInfo.update { it.copy(name = name) }
        // An empty name marks the form invalid; updatePet would still fall back to the loaded
        // name.
        nameValidation.update { name.isNotEmpty() }
    }

    fun updateBreed(breed: String) {
        updatedPetInfo.update { it.copy(breed = breed) }
    }

    /**
     * The File is kept for upload by add or update, while its Uri is exposed through uiState.
     */
    fun updatePetImage(file: File) {
        updatedPetInfo.update { it.copy(petImage = Uri.fromFile(file)) }
        this@PetViewModel.petImage = file
    }

    fun updateBirthday(birthday: String) {
        updatedPetInfo.update { it.copy(birthday = birthday) }
    }

    fun updateAdoption(adoptionDate: String) {
        updatedPetInfo.update { it.copy(adopt = adoptionDate) }
    }

    fun updateSize(size: String) {
        // An empty string is ignored, so the previous choice stays in updatedPetInfo.
        if (size.isNotEmpty()) updatedPetInfo.update { it.copy(size = PetSize.toPetSize(size)) }
    }

    fun updateSex(sex: String) {
        if (sex.isNotEmpty()) updatedPetInfo.update { it.copy(sex = SexType.toSexType(sex)) }
    }

    fun updateSpecies(species: PetType) {
        updatedPetInfo.update { it.copy(species = species) }
    }

    fun savePet() {
        if (addPetFlag) {
            addPet()
        } else {
            updatePet()
        }
    }

    private fun addPet() {
        viewModelScope.launch {
            loading.update { true }
            // In add mode nothing is loaded, so species defaults to OTHER and sex to UNSURE, size
            // stays null when unset, and text fields become empty strings.
            val species =
                updatedPetInfo.value.species?.let { PetType.fromPetType(it) }
                    ?: PetType.fromPetType(
                        PetType.OTHER
                    )
            val size = updatedPetInfo.value.size?.let { PetSize.fromPetSize(it) }

            val sex =
                updatedPetInfo.value.sex?.let { SexType.fromSexType(it) }
                    ?: SexType.fromSexType(SexType.UNSURE)
            val payload = PetPayload(
                petId.first(),
                updatedPetInfo.value.name ?: "",
                species,
                updatedPetInfo.value.breed ?: "",
                sex,
                size,
                updatedPetInfo.value.birthday ?: "",
                updatedPetInfo.value.adopt ?: "",
            )
            val result = petRepository.addPet(payload, petImage, journalId.first())
            handleResult(result)
            loading.update { false }
        }
    }

    /**
     * These fallbacks are computed before launching, from the values at the moment savePet is
     * called.
     */
    private fun updatePet() {
        // An empty name keeps the name of the loaded pet
        val petName = updatedPetInfo.value.name?.let {
            if (updatedPetInfo.value.name?.isEmpty() == true) {
                petInfo.value.name
            } else {
                it
            }
        } ?: petInfo.value.name
        // Species comes from the edit, else from the loaded pet, else OTHER.
        val petSpecies: PetType =
            updatedPetInfo.value.species ?: petInfo.value.species ?: PetType.OTHER
        // A size set neither in the edit nor on the loaded pet is sent as an empty string here,
        // while addPet sends null.
        val petSize: String = updatedPetInfo.value.size?.let { PetSize.fromPetSize(it) }
            ?: petInfo.value.size?.let { PetSize.fromPetSize(it) } ?: ""
        val petSex: String = updatedPetInfo.value.sex?.let { SexType.fromSexType(it) }
            ?: petInfo.value.sex?.let { SexType.fromSexType(it) }
            ?: SexType.fromSexType(SexType.UNSURE)

        viewModelScope.launch {
            loading.update { true }
            // Breed, birthday and adoption fall back to the Pet object only when the edit is null;
            // an empty string typed by the user is sent as is, unlike the name.
            val payload = PetPayload(
                petId.first(),
                petName ?: "",
                PetType.fromPetType(petSpecies),
                updatedPetInfo.value.breed ?: pet?.breed ?: "",
                petSex,
                petSize,
                updatedPetInfo.value.birthday ?: pet?.birthday ?: "",
                updatedPetInfo.value.adopt ?: pet?.adopt ?: "",
            )
            // petImage is null unless updatePetImage was called, and is passed to the repository
            // either way.
            val result = petRepository.updatePet(payload, petImage, journalId.first())

            handleResult(result)
            // Reset only after handleResult returns, so loading stays true while a success event
            // waits for a collector.
            loading.update { false }
        }
    }

    /**
     * Any other Resource state changes nothing; an Error stores a string resource id, which is
     * null when the exception is null.
     */
    private suspend fun handleResult(result: Resource<*>) {
        if (result is Resource.Success) {
            petSuccessChannel.send(Unit)
        } else if (result is Resource.Error) {
            error.update { result.exception?.toErrorMessage()?.getErrorMessageStringRes() }
        }
    }

    fun isNewPet(): Boolean {
        return addPetFlag
    }
}
