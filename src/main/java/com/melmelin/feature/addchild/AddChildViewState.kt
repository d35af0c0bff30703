/*
 * Sealed root of add-child partial changes, so the reducer's when covers every subtype.
 */
package com.melmelin.feature.addchild

sealed class AddChildViewState
