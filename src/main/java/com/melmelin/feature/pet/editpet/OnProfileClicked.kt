/*
 * Function object that maps an EditPetProfileView to its profile-click stream.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable

internal object OnProfileClicked : (EditPetProfileView) -> Observable<Unit> {
    override fun invoke(p1: EditPetProfileView): Observable<Unit> = p1.onProfileClicked()
}
