/*
 * Lets article holders send a tapped article's content URL to their adapter.
 */
package com.melmelin.feature.pet.petprofile.articleadapter

import io.reactivex.subjects.PublishSubject

interface PetArticleAdapterView {

    val onPetArticleSelected: PublishSubject<String>
}
