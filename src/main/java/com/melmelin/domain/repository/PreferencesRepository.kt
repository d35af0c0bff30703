/*
 * Declares app settings as pairs of a suspend setter and a getter. Every getter returns a Flow, so
 * callers can observe a value over time rather than read it once.
 */
package com.melmelin.domain.repository

import com.melmelin.domain.enums.ReminderFrequency
import com.melmelin.domain.model.EmotionType
import com.melmelin.domain.model.Theme
import kotlinx.coroutines.flow.Flow

interface PreferencesRepository : BaseRepository {
    suspend fun setSkipAnalytics(shouldSkip: Boolean)
    /**
     * Unlike the other getters, this one is suspend, so it needs a coroutine even though it
     * already returns a Flow.
     */
    suspend fun shouldSkipAnalytics(): Flow<Boolean>
    fun getLastSeenRecents(): Flow<Long>
    suspend fun setLastSeenRecents(lastSeen: Long)
    fun getLimits(): Flow<Map<String, Int>>
    suspend fun setLimits(limits: Map<String, Int>)
    fun getSubscriptionUpdated(): Flow<Long>
    suspend fun setSubscriptionUpdated(time: Long)
    fun getFirstLaunch(): Flow<Boolean>
    suspend fun setFirstLaunch(firstLaunch: Boolean)
    fun getCurrentJournal(): Flow<Long>
    suspend fun setCurrentJournal(journalId: Long)
    suspend fun setReminderTime(time: Long)
    fun getReminderTime(): Flow<Long>
    suspend fun clearPreferences()
    fun getEmotionTypes(): Flow<List<EmotionType>>
    suspend fun updateEmotionTypes(emotionTypes: List<EmotionType>)
    suspend fun setShowLimitNotification(showLimitNotification: Boolean)
    fun getShowLimitNotification(): Flow<Boolean>
    /**
     * Emits an Int while the setter takes a ReminderFrequency enum, so callers convert between the
     * two.
     */
    fun getReminderFrequency(): Flow<Int>
    suspend fun setReminderFrequency(frequency: ReminderFrequency)
    suspend fun setNewUserViewSeen(isDisplayed: Boolean)
    fun isNewUserViewSeen(): Flow<Boolean>
    suspend fun setTheme(theme: Theme)
    fun getTheme(): Flow<Theme>
    /**
     * Nullable both ways, so null may be stored and emitted.
     */
    fun getLastCrashEventId(): Flow<String?>
    suspend fun setLastCrashEventId(eventId: String?)
    fun isCaregiverFromManualInvitation(): Flow<Boolean>
    suspend fun setCaregiverFromManualInvitation(isFromInvitation: Boolean)
    fun shouldShowFeedAds(): Flow<Boolean>
    suspend fun setShowFeedAds(showAds: Boolean)
}
