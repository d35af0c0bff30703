/*
 * Pairs requested permissions with a request code and result, false by default.
 */
package com.melmelin.base.model.base

data class PermissionResultEntity(
        var permissions: List<String>,
        var requestCode: Int = 0,
        var result: Boolean = false)
