package com.melmelin.feature.pet.editpet

import android.net.Uri
import com.melmelin.base.exception.GenericDataException
import com.melmelin.base.model.base.ErrorMessageEnum
import com.melmelin.base.model.payload.PetUpdatePayLoad
import com.melmelin.base.model.response.PetResponse
import com.melmelin.extensions.getFileName
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EditPetProfileSavePetInner(
    private val outer: EditPetProfileSavePetSwitchMap,
    private val value: Any?
) : Function<Any?, ObservableSource<*>> {
    override fun apply(petChanges: Any): ObservableSource<*> {
        // the emitted value is expected to be a Triple
        petChanges as Triple<*, *, *>
        // Emits a loading state first, then one navigate-back or error state. The triple holds the
        // avatar Uri or null, the update payload, and a Long passed through to navigation.
        return (Observable.just(petChanges) as Observable<Triple<Any?, PetUpdatePayLoad, Long>>)
            .flatMap (object : Function<Any?, ObservableSource<*>> {
                override fun apply(changes: Any): ObservableSource<*> {
                    val triple = changes as Triple<Any?, PetUpdatePayLoad, Long>
                    val petUpdatePayLoad = triple.second
                    val result: Observable<*>
                    // Species OTHER needs both a name and a breed; every other species needs only
                    // a name.
                    if (petUpdatePayLoad.species == "OTHER") {
                        // OTHER
                        result = if (petUpdatePayLoad.name.isNullOrEmpty().not() &&
                            petUpdatePayLoad.breed.isNullOrEmpty().not()) {

                            // Payload dates are written as year, month and day joined by dashes.
                            val mapper = outer.presenter.serializer.getMoshiWithCustomDate("yyyy-MM-dd")
                                .adapter(PetUpdatePayLoad::class.java)

                            val jsonData = RequestBody.create("application/json".toMediaTypeOrNull(), mapper.toJson(triple.second))

                            // A non-null first element must be a Uri; the whole image is read into
                            // memory and sent as the file part.
                            if (triple.first != null) {
                                // Avatar selected
                                val json = outer.presenter.context.contentResolver.openInputStream(triple.first as Uri)!!.use { it.readBytes() }
                                val fileRequestData = RequestBody.create("image/*".toMediaType(), json)

                                val multiPartFile = MultipartBody.Part.createFormData(
                                    "file",
                                    outer.presenter.context.contentResolver.getFileName(triple.first as Uri),
                                    fileRequestData
                                )

                                outer.presenter.editPetDataRepository.fetch(Triple(jsonData, multiPartFile, triple.third))
                                    .map(EditPetProfileSavePetStoreLocally(triple))
                            } else {
                                // Avatar not selected
                                val multiPartFile = MultipartBody.Part.createFormData(
                                    "file",
                                    "",
                                    (RequestBody.create("text/plain".toMediaTypeOrNull(), ""))
                                )

                                // With no avatar, an empty text part named file is still sent, so
                                // the request always carries a file part.
                                outer.presenter.editPetDataRepository.fetch(Triple(jsonData, multiPartFile, triple.third))
                                    .map(EditPetProfileSavePetWithoutAvatarStoreLocally(triple))
                            }
                        } else {
                            // This is thrown inside flatMap, so it reaches onErrorReturn and
                            // becomes an error view state instead of ending the outer stream.
                            throw GenericDataException(ErrorMessageEnum.MISSING_REQUIRED_FIELDS)
                        }
                    } else {
                        // any species other than OTHER
                        result = if (petUpdatePayLoad.name.isNullOrEmpty().not()) {

                            val mapper = outer.presenter.serializer.getMoshiWithCustomDate("yyyy-MM-dd")
                                .adapter(PetUpdatePayLoad::class.java)

                            val jsonData = RequestBody.create("application/json".toMediaTypeOrNull(), mapper.toJson(triple.second))

                            if (triple.first != null) {
                                // Avatar selected
                                val json = outer.presenter.context.contentResolver.openInputStream(triple.first as Uri)!!.use { it.readBytes() }
                                val fileRequestData = RequestBody.create("image/*".toMediaType(), json)

                                val multiPartFile = MultipartBody.Part.createFormData(
                                    "file",
                                    outer.presenter.context.contentResolver.getFileName(triple.first as Uri),
                                    fileRequestData
                                )

                                outer.presenter.editPetDataRepository.fetch(Triple(jsonData, multiPartFile, triple.third))
                                    .map(EditPetProfileSavePetStoreLocally(triple))
                            } else {
                                // Avatar not selected
                                val multiPartFile = MultipartBody.Part.createFormData(
                                    "file",
                                    "",
                                    (RequestBody.create("text/plain".toMediaTypeOrNull(), ""))
                                )

                                outer.presenter.editPetDataRepository.fetch(Triple(jsonData, multiPartFile, triple.third))
                                    .map(EditPetProfileSavePetWithoutAvatarStoreLocally(triple))
                            }
                        } else {
                            // Same rule as the OTHER branch: a missing name ends as an error view
                            // state.
                            throw GenericDataException(ErrorMessageEnum.MISSING_REQUIRED_FIELDS)
                        }
                    }
                    return result
                }
            })
            .map(object : Function<Any?, EditPetProfileViewState> {
                override fun apply(savedPet: Any): EditPetProfileViewState {
                    // Both branches emit the response paired with the triple's Long. These supply
                    // the pet id and the Long for navigation.
                    val pair = savedPet as Pair<PetResponse, Long>
                    return EditPetProfileNavigateBackViewState(
                        pair.first.pet.id,
                        pair.second
                    )
                }
            })
            .onErrorReturn(object : Function<Throwable, EditPetProfileViewState> {
                // Missing fields, a failed image read or a failed request all land here, after the
                // loading state was already emitted.
                override fun apply(it: Throwable): EditPetProfileViewState {
                    val triple = value as Triple<*, *, *>
                    return EditPetProfileErrorViewState(it)
                }
            })
            .startWith (EditPetProfileLoadingViewState(true))
    }
}
