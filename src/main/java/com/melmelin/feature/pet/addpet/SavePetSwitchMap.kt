/*
 * Validates the pet form, serializes its payload to JSON with yyyy-MM-dd dates, and sends it with
 * an optional image through the presenter's repository. The returned pet is copied into a local
 * Pet, stored in the app database and appended to the current journal. The journal is then
 * re-saved. The stream emits a loading state first and then either a success or an error view
 * state.
 */
package com.melmelin.feature.pet.addpet

import android.net.Uri
import com.melmelin.base.exception.GenericDataException
import com.melmelin.base.model.base.ErrorMessageEnum
import com.melmelin.base.model.payload.PetPayload
import com.melmelin.extensions.getFileName
import com.melmelin.extensions.toSimpleString
import com.melmelin.global.Application
import com.melmelin.models.Pet
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SavePetSwitchMap(private val presenter: AddPetPresenter) : Function<Any,
        ObservableSource<out AddPetViewState>> {

    override fun apply(inputModel: Any): ObservableSource<out AddPetViewState> {

        // startWith puts the loading state ahead of the request. Errors are caught inside the
        // inner chain, so any validation, IO or network failure ends as an error state, not a
        // terminated stream.
        return Observable.just(inputModel).flatMap { value ->
            Observable.just(value)
                .flatMap { input ->
                    if (!(input as PetClickModel).petPayload.let { it.species == "OTHER" }) {
                        if (input.petPayload.let { it.name.isNullOrEmpty() || it.birthday == null }) {
                            // A throw inside flatMap is turned by onErrorReturn into an error view
                            // state before any request is made.
                            throw GenericDataException(ErrorMessageEnum.MISSING_REQUIRED_FIELDS)
                        }
                    } else {
                        if (input.petPayload.let {
                                it.name.isNullOrEmpty() || it.breed.isNullOrEmpty() || it.birthday == null
                            }) {
                            throw GenericDataException(ErrorMessageEnum.MISSING_REQUIRED_FIELDS)
                        }
                    }
                    // The date pattern decides how dates in the payload, such as birthday, are
                    // written into the JSON part.
                    val moshi =
                        presenter.serializer.getMoshiWithCustomDate("yyyy-MM-dd")
                    val jsonString: RequestBody = RequestBody.create(
                        "application/json".toMediaTypeOrNull(),
                        moshi.adapter(PetPayload::class.java).toJson(input.petPayload)
                    )

                    // This input model uri is nullable so it must be checked before further steps using let
                    input.uri?.let {
                        // When an image is chosen, its display name comes from the content
                        // resolver and its full contents are read into memory as the file part.
                        return@flatMap presenter.addPetDataRepository.fetch(
                            Triple(
                                jsonString,
                                MultipartBody.Part.createFormData(
                                    "file",
                                    presenter.context.contentResolver.getFileName(input.uri as Uri),
                                    RequestBody.create(
                                        "image/*".toMediaType(),
                                        input.uri.let {
                                            // use closes the stream after reading. If the resolver
                                            // returns null, the !! throws, and that also ends as
                                            // an error state.
                                            presenter.context.contentResolver.openInputStream(
                                                input.uri as Uri
                                            )!!.use { stream -> stream.readBytes() }
                                        })
                                ),
                                input.journalId
                            )
                        ).map { Pair(input, it) }
                    }
                    // Without an image, a file part with an empty file name and empty text body is
                    // still sent, so the request always has three parts.
                    return@flatMap presenter.addPetDataRepository.fetch(
                        Triple(
                            jsonString, MultipartBody.Part.createFormData(
                                "file", "", RequestBody.create("text/plain".toMediaTypeOrNull(), "")
                            ), input.journalId
                        )
                    ).map { Pair(input, it) }


                }
                .map<AddPetViewState> {
                    // The Pair keeps the original input beside the response, so both can reach the
                    // success state.
                    val model = it.second.pet

                    val pet = Pet()
                    pet.id = model.id
                    pet.name = model.name
                    pet.species = model.species
                    pet.breed = model.breed
                    pet.size = model.size
                    pet.sex = model.sex
                    // Birthday is assumed non-null here, while the adoption date may be null and
                    // then stays null on the local Pet.
                    pet.dob = model.birthday.toSimpleString()
                    pet.adopt = model.adoptionDate?.toSimpleString()
                    pet.avatarOriginal = model.avatars.o
                    pet.avatarSmall = model.avatars.s
                    pet.avatarMedium = model.avatars.m
                    pet.avatarLarge = model.avatars.l

                    // If no current journal is set, the !! throws after the pet is already stored,
                    // and the result is an error state.
                    Application.appDB.addPet(pet)
                    Application.journal!!.pets.add(pet)
                    Application.appDB.addJournal(Application.journal!!)
                    // The flag is set only after the database writes succeed.
                    Application.isChildrenUpdated = true
                    AddPetSuccessViewState(it.first, it.second)
                }.onErrorReturn { AddPetErrorViewState(it) }
        }.startWith(AddPetLoadingViewState(true))

    }
}
