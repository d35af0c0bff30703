/*
 * Builds the navigate-back state from the pair's two Long values, in order; for example (3, 7)
 * gives EditPetProfileNavigateBackViewState(3, 7).
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfileBackInnerMap(
    private val inner: EditPetProfileBackInner
) : Function<Any?, Any?> {
    override fun apply(back: Any): Any? {
        val pair = back as Pair<Long, Long>
        return EditPetProfileNavigateBackViewState(
            pair.first,
            pair.second
        )
    }
}
