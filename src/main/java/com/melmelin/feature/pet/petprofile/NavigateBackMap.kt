/*
 * Ignores its input and maps every item to a new PetProfileNavigateBackViewState.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.functions.Function

class NavigateBackMap(val outer: PetProfileNavigateBackInner) : Function<Any, PetProfileViewState> {

    override fun apply(t: Any): PetProfileViewState {
        return PetProfileNavigateBackViewState()
    }
}
