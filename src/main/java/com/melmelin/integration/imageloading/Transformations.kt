/*
 * Shape transformations a request can apply; RoundedCorners carries its corner radius.
 */
package com.melmelin.integration.imageloading

sealed class Transformations {
    data class RoundedCorners(val radius: Float) : Transformations()
    object CircleCrop : Transformations()
}
