package com.melmelin.feature.pet.editpet

import android.net.Uri
import com.melmelin.base.model.payload.PetUpdatePayLoad
import com.melmelin.base.network.SerializerImpl
import com.melmelin.base.network.repository.addpet.EditPetDataRepository
import com.melmelin.base.network.session.Session
import com.melmelin.extensions.getFileName
import com.melmelin.global.Application
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The family the session acts in: the current journal (0 when none is open).
 */
fun Session.getFamilyId(): Long = Application.getJournalId()

/**
 * Saves the pet in the current journal: the payload as JSON with plain dates and, unless a file
 * part is given, the avatar Uri's image (an empty part when there is none). The saved pet is
 * stored locally and the screen goes back to its profile; a failure becomes an error state.
 */
fun EditPetDataRepository.editPet(avatar: Any?, file: MultipartBody.Part?, payload: PetUpdatePayLoad): Observable<EditPetProfileViewState> {
    val journalId = Application.getJournalId()
    return Observable.defer {
        val body = RequestBody.create("application/json".toMediaTypeOrNull(),
            SerializerImpl().getMoshiWithCustomDate("yyyy-MM-dd").adapter(PetUpdatePayLoad::class.java).toJson(payload))
        val resolver = Application.getInstance().contentResolver
        val part = file ?: if (avatar is Uri) {
            MultipartBody.Part.createFormData("file", resolver.getFileName(avatar),
                RequestBody.create("image/*".toMediaType(), resolver.openInputStream(avatar)!!.use { it.readBytes() }))
        } else {
            MultipartBody.Part.createFormData("file", "", RequestBody.create("text/plain".toMediaTypeOrNull(), ""))
        }
        fetch(Triple(body, part, journalId))
    }
        .map(EditPetProfileSavePetStoreLocally(Triple(avatar, payload, journalId)))
        .map { EditPetProfileNavigateBackViewState(it.first.pet.id, it.second) as EditPetProfileViewState }
        .onErrorReturn { EditPetProfileErrorViewState(it) }
        .startWith(EditPetProfileLoadingViewState(true))
}
