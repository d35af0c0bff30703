/*
 * Wraps the selected article string in a navigate-article view state.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.functions.Function

class PetProfileBindIntentsArticleSelectedMap : Function<Any, Any> {
    override fun apply(value: Any): Any {
        value as String
        return PetProfileNavigateArticleViewState(value)
    }
}
