/*
 * Sort direction as a closed set of two singleton cases.
 */
package com.melmelin.domain.model

sealed class OrderType {
    object Ascending : OrderType()
    object Descending : OrderType()
}
