package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfileSwitchMap2Inner(
    private val outer: EditPetProfileSwitchMap2,
    private val value: Any?
) : Function<Any?, ObservableSource<*>> {
    override fun apply(o: Any): ObservableSource<*> {
        // Deletes the pet remotely, then clears the local copies. Success emits a delete state;
        // any failure emits an error state instead.
        return (Observable.just(value) as Observable<Long>)
            .flatMap (object : Function<Any?, ObservableSource<*>> {
                override fun apply(o: Any): ObservableSource<*> {
                    // Going through Number accepts any boxed numeric id.
                    val petId = (o as Number).toLong()
                    return outer.presenter.deletePetDataRepository.fetch(petId)
                        .map(EditPetProfileSwitchMap2InnerLambda1(petId))
                }
            })
            .map(object : Function<Any?, EditPetProfileViewState> {
                // The local cleanup returns Unit, so reaching here means both the remote and the
                // local deletion finished.
                override fun apply(o: Any): EditPetProfileViewState {
                    val unit = o as Unit
                    return EditPetProfileDeletePet(true)
                }
            })
            .onErrorReturn(object : Function<Throwable, EditPetProfileViewState> {
                override fun apply(it: Throwable): EditPetProfileViewState {
                    val petId = (value as Number).toLong()
                    return EditPetProfileErrorViewState(it)
                }
            })
    }
}
