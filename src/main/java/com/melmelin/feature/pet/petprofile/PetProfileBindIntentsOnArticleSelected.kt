/*
 * A singleton function object that takes a profile view and returns that view's article-selection
 * Observable of strings. Its constructor arguments name the referenced method, its owner class and
 * its arity of one.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal object PetProfileBindIntentsOnArticleSelected : FunctionReferenceImpl(
        1,
        PetProfileView::class.java,
        "onArticleSelected",
        "onArticleSelected()Lio/reactivex/Observable;",
        0
),
        Function1<PetProfileView, Any?> {
    override fun invoke(view: PetProfileView): Observable<String> {
        return view.onArticleSelected()
    }

}
