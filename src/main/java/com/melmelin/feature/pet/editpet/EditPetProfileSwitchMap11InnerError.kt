package com.melmelin.feature.pet.editpet

import io.reactivex.functions.Function

class EditPetProfileSwitchMap11InnerError(
    private val inner: EditPetProfileSwitchMap11Inner
) : Function<Throwable, Any?> {
    /**
     * Any failure, including a bad cast, becomes an error view state.
     */
    override fun apply(it: Throwable): Any? {
        val pair = inner.value as? Pair<Long, Long>
        return EditPetProfileErrorViewState(it)
    }
}
