/*
 * Function object handing back the view's sponsored-click stream, view.onSponsoredClicked(), which
 * emits String values.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable

internal object PetProfilePresenterBindIntentsOnSponsored : (PetProfileView) -> Observable<String> {
    override fun invoke(view: PetProfileView): Observable<String> {
        return view.onSponsoredClicked()
    }
}
