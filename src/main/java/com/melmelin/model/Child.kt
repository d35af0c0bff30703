package com.melmelin.model

import com.melmelin.models.Child

/**
 * A child whose birth date (dob, yyyy-MM-dd) is today or earlier; a child without a readable dob
 * counts as born.
 */
fun Child.isBorn(): Boolean = birthDate <= System.currentTimeMillis()
