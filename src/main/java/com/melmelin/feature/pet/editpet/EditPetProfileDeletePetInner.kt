/*
 * Deletes one pet: the captured id goes to the presenter's delete repository, local cleanup runs
 * after the repository emits, and the result becomes a delete-success or error view state.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EditPetProfileDeletePetInner(
    private val outer: EditPetProfileDeletePetSwitchMap,
    private val value: Any?
) : Function<Any?, ObservableSource<*>> {
    override fun apply(ignored: Any): ObservableSource<*> {
        return (Observable.just(value) as Observable<Long>)
            .flatMap (object : Function<Any?, ObservableSource<*>> {
                override fun apply(id: Any): ObservableSource<*> {
                    // Any Number is accepted, so an Int id such as 5 becomes 5L.
                    val petId = (id as Number).toLong()
                    // Cleanup runs only for values fetch emits, so if the repository call fails,
                    // local data is untouched and the chain ends in the error state.
                    return outer.presenter.deletePetDataRepository.fetch(petId)
                        .map(EditPetProfileDeletePetLocalCleanup(petId))
                }
            })
            .map(object : Function<Any?, EditPetProfileViewState> {
                override fun apply(cleanup: Any): EditPetProfileViewState {
                    val unit = cleanup as Unit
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
