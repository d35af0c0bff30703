package com.melmelin.domain.model

/**
 * Access of a debug (impersonation) token: read only or read and write.
 */
enum class DebugMode {
    R, RW
}
