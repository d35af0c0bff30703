/*
 * Returns rotated or mirrored copies of a bitmap by building a Matrix and handing it to
 * Bitmap.createBitmap over the full source area, with filtering on.
 */
package com.melmelin.extension

import android.graphics.Bitmap
import android.graphics.Matrix

fun Bitmap.rotateBitmap(degrees: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degrees)

    return Bitmap.createBitmap(
        this, 0, 0, this.width, this.height, matrix, true
    )
}

fun Bitmap.flipBitmap(horizontal: Boolean): Bitmap {
    val matrix = Matrix()

    if (horizontal) {
        // A negative x scale mirrors left to right, and the else branch negates y to mirror top to
        // bottom.
        matrix.setScale(-1f, 1f)
    } else {
        matrix.setScale(1f, -1f)
    }

    return Bitmap.createBitmap(
        this, 0, 0, this.width, this.height, matrix, true
    )
}
