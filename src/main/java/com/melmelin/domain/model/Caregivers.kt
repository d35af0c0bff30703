/*
 * Pairs a User with the nullable seatGivenBy id and a mutable selection flag that starts false.
 */
package com.melmelin.domain.model

data class Caregivers(
    val seatGivenBy: Long?,
    val user: User,
    var isSelected: Boolean = false
)
