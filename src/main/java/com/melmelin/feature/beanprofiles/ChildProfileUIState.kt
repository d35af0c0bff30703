/*
 * Child profile screen state: original and edited child info, validation flags, error and loading.
 */
package com.melmelin.feature.beanprofiles

data class ChildProfileUIState(
    val childInfo: ChildInfo = ChildInfo(),
    val updatedChildInfo: ChildInfo = ChildInfo(),
    val nameValidation: Boolean = true,
    val error: Int? = null,
    val loading: Boolean = false,
    val dobValidation: Boolean = true,
)
