package com.melmelin.util

import android.content.pm.PackageManager

object PermissionUtil {
    /**
     * True when at least one result came back and every one of them is a grant.
     */
    @JvmStatic
    fun verifyPermissions(grantResults: IntArray): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
}
