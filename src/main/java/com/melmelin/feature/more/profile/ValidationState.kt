/*
 * Tracks per-field validity of the profile form; every flag defaults to true, so a fresh state
 * counts as valid.
 */
package com.melmelin.feature.more.profile

data class ValidationState(val firstNameValid: Boolean = true,
                           val lastNameValid: Boolean = true,
                           val emailAddressValid: Boolean = true,
                           val passwordStrengthValid: Boolean = true,
                           val passwordsMatch: Boolean = true) : ValidationProperties {
  /**
   * Rebuilt on each access, listing the five flags in declaration order.
   */
  override val properties: List<Boolean>
    get() =
      listOf(firstNameValid, lastNameValid, emailAddressValid, passwordStrengthValid,
             passwordsMatch)
}
