/*
 * Wraps AddPetView.onImageSelected as a function from a view to its stream of Uri values.
 */
package com.melmelin.feature.pet.addpet

import android.net.Uri
import io.reactivex.Observable
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * As an object, it is one shared instance that holds no state.
 */
internal object AddPetBindIntentsOnImageSelected : FunctionReferenceImpl(1, AddPetView::class.java, "onImageSelected", "onImageSelected()Lio/reactivex/Observable;", 0), Function1<AddPetView, Any?> {
    override fun invoke(p1: AddPetView): Observable<Uri> = p1.onImageSelected()
}
