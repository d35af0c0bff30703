/*
 * Change that marks loading finished and leaves any stored error in place.
 */
package com.melmelin.feature.content.familyfilter

class FamilyFilterSuccessState : FamilyFilterViewState()
