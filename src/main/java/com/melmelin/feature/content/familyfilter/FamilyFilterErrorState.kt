/*
 * Change that carries a failure, possibly null, into the family filter reducer.
 */
package com.melmelin.feature.content.familyfilter

class FamilyFilterErrorState(val error: Throwable?) : FamilyFilterViewState()
