/*
 * Replaces any failure in the article-selection chain with an error view state that carries the
 * throwable.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.functions.Function

class PetProfileBindIntentsArticleSelectedError(private val owner: PetProfileBindIntentsArticleSelectedInner) : Function<Throwable, Any> {
    override fun apply(it: Throwable): Any {
        owner.value as String
        return PetProfileErrorViewState(it)
    }
}
