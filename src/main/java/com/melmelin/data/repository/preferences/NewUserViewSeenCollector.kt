/*
 * Turns each preferences snapshot into the non-null new-user-view-seen flag.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class NewUserViewSeenCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unwritten key reads as false, so the view counts as unseen.
        collector.emit(value[PreferencesRepositoryImpl.Keys.NEW_USER_VIEW_SEEN] ?: false)
    }
}
