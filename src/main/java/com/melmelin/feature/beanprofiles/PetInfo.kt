/*
 * Holds one pet's profile fields, each optional, so an empty PetInfo() stands for a profile with
 * nothing set.
 */
package com.melmelin.feature.beanprofiles

import android.net.Uri
import com.melmelin.data.database.enumDatabaseTypes.PetSize
import com.melmelin.data.database.enumDatabaseTypes.PetType
import com.melmelin.data.database.enumDatabaseTypes.SexType

/**
 * deleted defaults to false rather than null, so a new PetInfo reads as not deleted.
 */
data class PetInfo(
    val name: String? = null,
    val breed: String? = null,
    val species: PetType? = null,
    val adopt: String? = null,
    val size: PetSize? = null,
    val sex: SexType? = null,
    val deleted: Boolean? = false,
    val birthday: String? = null,
    val petImage: Uri? = null,
)
