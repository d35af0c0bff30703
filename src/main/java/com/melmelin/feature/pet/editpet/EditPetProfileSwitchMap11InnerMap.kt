package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfileSwitchMap11InnerMap(
    private val inner: EditPetProfileSwitchMap11Inner
) : Function<Any?, Any?> {
    override fun apply(o: Any): Any? {
        // Maps the pair to the same arguments a saved edit uses: pet id, then the Long.
        val pair = o as Pair<Long, Long>
        return EditPetProfileNavigateBackViewState(
            pair.first,
            pair.second
        )
    }
}
