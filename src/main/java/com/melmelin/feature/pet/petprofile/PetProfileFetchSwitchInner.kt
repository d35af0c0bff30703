/*
 * Produces the pet profile view state for one request: after the loading state it resolves a Pet
 * plus entry and milestone counts, from the local database or the pets repository, and maps that
 * Triple to a success state. All lookups run inside the first flatMap, so a failing cast, database
 * call or repository fetch reaches onErrorReturn and is emitted as an error state after the
 * loading state.
 */
package com.melmelin.feature.pet.petprofile

import com.melmelin.base.model.response.PetModelResponse
import com.melmelin.global.Application
import com.melmelin.global.SharedPreferencesT
import com.melmelin.models.Pet
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

/**
 * outer supplies the presenter's session, context and pets repository used on each request.
 */
class PetProfileFetchSwitchInner(

    val outer: PetProfileFetchSwitch,
    val value: Any
) : Function<Any, ObservableSource<PetProfileViewState>> {

    /**
     * Expects a Pair of (journal id, pet id as a Number). A wrong shape throws inside flatMap and
     * becomes an error state. A loading state is always emitted first.
     */
    override fun apply(t: Any): ObservableSource<PetProfileViewState> {
        return Observable.just(t)
            .flatMap { it: Any ->
                val (journalId, petId) = it as Pair<Long, *>
                // Creates the presenter's session from the stored access token on every request,
                // before any database or repository access.
                outer.presenter.session.create(SharedPreferencesT.getAccessToken(outer.presenter.context))

                // A null result from getAllPets counts as empty, which sends the request down the
                // repository-only branch below.
                val pets = Application.appDB.getAllPets() ?: emptyList()
                // Both counts are read on every request, even when the pet is later fetched
                // remotely, and are passed on as Strings, e.g. 4 entries becomes "4".
                val entryCount = Application.appDB.countEntriesForPet((petId as Number).toLong()).toString()
                val milestoneCount = Application.appDB.countMilestonesForPet(petId.toLong()).toString()
                // A blank Pet handed to each Triple mapper below; a hit in the local list does not
                // use it.
                val pet = Pet()

                // Example: with local pets of ids 5 and 9, petId 5 returns the list entry without
                // fetching, petId 7 fetches by id, and petId 0 goes through the OldestPet mappers.
                if (pets.isNotEmpty()) {
                    // Look the pet up in the local list, otherwise fetch it
                    val petFromList = pets.find { it.id == petId.toLong() }
                    if (petFromList != null) {
                        Observable.just(Triple(petFromList, entryCount, milestoneCount))
                    } else {
                        if (petId.toLong() != 0L) {
                            outer.presenter.getPetsDataRepository.fetch(journalId)
                                .map(FindPetByIdMissingFromLocalPetsMapper(it))
                                .map(MapPetResponseToTripleByIdMissingFromLocalPets(pet, entryCount, milestoneCount))
                        } else {
                            // A fresh ref per request, set to null, is handed to
                            // OldestPetMissingFromLocalPetsMapper, so nothing carries over between
                            // requests.
                            val petResponseRef = Ref.ObjectRef<PetModelResponse>()
                            petResponseRef.element = null
                            outer.presenter.getPetsDataRepository.fetch(journalId)
                                .map(OldestPetMissingFromLocalPetsMapper(petResponseRef))
                                .map(MapPetResponseToTripleOldestMissingFromLocalPets(pet, entryCount, milestoneCount))
                        }
                    }
                } else {
                    // No local pets: fetch from the repository
                    if (petId.toLong() != 0L) {
                        // Same two paths as above with the WithoutLocalPets mappers; every fetch
                        // is keyed by journalId, not petId.
                        outer.presenter.getPetsDataRepository.fetch(journalId)
                            .map(FindPetByIdWithoutLocalPetsMapper(it))
                            .map(MapPetResponseToTripleByIdWithoutLocalPets(pet, entryCount, milestoneCount))
                    } else {
                        val petResponseRef = Ref.ObjectRef<PetModelResponse>()
                        petResponseRef.element = null
                        outer.presenter.getPetsDataRepository.fetch(journalId)
                            .map(OldestPetWithoutLocalPetsMapper(petResponseRef))
                            .map(MapPetResponseToTripleOldestWithoutLocalPets(pet, entryCount, milestoneCount))
                    }
                }
            }
            .map<PetProfileViewState> { triple ->
                val (pet, entryCount, milestoneCount) = triple
                // The counts already arrive as Strings and pass straight into the success state.
                PetProfileSuccessViewState(
                    pet,
                    entryCount,
                    milestoneCount
                )
            }
            .onErrorReturn { t -> PetProfileErrorViewState(t) }
            // Initially show --> Loading
            .startWith(PetProfileLoadingViewState(true))
    }
}
