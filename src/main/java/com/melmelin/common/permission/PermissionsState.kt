/*
 * Three singleton outcomes of a permission check, which a when expression can match exhaustively.
 */
package com.melmelin.common.permission

sealed class PermissionsState {
    object Granted : PermissionsState()
    object Denied : PermissionsState()
    object DeniedNotShown : PermissionsState()
}
