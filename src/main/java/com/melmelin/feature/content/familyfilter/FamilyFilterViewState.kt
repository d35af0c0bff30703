/*
 * Sealed root of the changes the family filter reducer accepts.
 */
package com.melmelin.feature.content.familyfilter

sealed class FamilyFilterViewState
