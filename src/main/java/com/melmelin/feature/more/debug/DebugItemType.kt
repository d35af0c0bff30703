/*
 * The kinds of entry the debug view model can put in its list.
 */
package com.melmelin.feature.more.debug

enum class DebugItemType {
    DEBUG_USER,
    SIMULATE_CRASH
}
