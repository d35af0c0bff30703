/*
 * Random value within ±50%, inclusive: 100 gives 50 to 150.
 */
package com.melmelin.extension

import kotlin.random.Random

fun Long.generateRandomRange(): Long {
    val range = (0.50 * this).toInt()
    return Random.nextLong(this - range, this + range + 1L)
}
