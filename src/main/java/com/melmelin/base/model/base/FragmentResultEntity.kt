/*
 * Mutable fragment result; resultCode defaults to OK and resultData to null.
 */
package com.melmelin.base.model.base

class FragmentResultEntity<T> {

    companion object {
        const val OK = 0
        const val CANCEL = 1
    }

    var requestCode = 0
    var resultCode = OK
    var resultData: T? = null
}
