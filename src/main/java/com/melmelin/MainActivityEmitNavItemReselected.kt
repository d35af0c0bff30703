/*
 * Forwards a reselected navigation item's id into the activity's reselection flow.
 */
package com.melmelin

import android.view.MenuItem

internal suspend fun MainActivity.emitNavItemReselected(item: MenuItem) {
    onNavItemReselected.emit(item.itemId)
}
