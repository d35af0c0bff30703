/*
 * Holds the pets selection as a nullable list of nullable entries; each Pet has its own fields
 * plus an AvatarFragmentPet that cannot be null.
 */
package com.melmelin.fragment

import com.apollographql.apollo3.api.Fragment

public data class PetFragment(
  public val pets: List<Pet?>?,
) : Fragment.Data {
  public data class Pet(
    public val __typename: String,
    public val id: Any?,
    public val name: String?,
    public val breed: String?,
    public val species: String?,
    public val size: String?,
    public val sex: String?,
    public val birthday: String?,
    public val adoptionDate: String?,
    public val avatarFragmentPet: AvatarFragmentPet,
  )
}
