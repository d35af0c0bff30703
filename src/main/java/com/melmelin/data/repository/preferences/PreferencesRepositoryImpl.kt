/*
 * Keeps app settings in a Preferences DataStore and exposes each one as a suspend setter plus a
 * Flow getter. Setters write one or two keys inside a single edit transaction. Getters map
 * dataStore.data to a typed value, substitute a default when the key is absent, and run upstream
 * work on the injected IO dispatcher. On a read failure most getters log the error and emit empty
 * preferences, so collectors receive defaults instead of an exception. Enums are stored as
 * ordinals, emotion types as a Moshi JSON string, and limits as two int keys shared with the
 * companion's map keys and sentinels.
 */
package com.melmelin.data.repository.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.melmelin.data.network.serializer.Serializer
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.enums.ReminderFrequency
import com.melmelin.domain.model.EmotionType
import com.melmelin.domain.model.Theme
import com.melmelin.domain.repository.PreferencesRepository
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Singleton scope means every injection point shares this instance over one DataStore; serializer
 * is internal and only its moshi instance is used here.
 */
@Singleton
class PreferencesRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    internal val serializer: Serializer,
) : PreferencesRepository {

    override suspend fun setCurrentJournal(journalId: Long) {
        // edit performs an atomic read-modify-write and suspends until the change is persisted,
        // after which every getter's flow re-emits.
        dataStore.edit { it[Keys.CURRENT_JOURNAL] = journalId }
    }

    override fun getCurrentJournal(): Flow<Long> {
        // data emits the current snapshot and then a new one on each edit, so the returned flow
        // stays live until the collector stops or a read fails.
        return dataStore.data
            .catch { exception ->
                Timber.tag(TAG).e(exception)
                // After catch, upstream is finished, so this single empty snapshot makes map
                // produce the 0L default and the flow then completes normally.
                emit(emptyPreferences())
            }
            .map { preferences -> preferences[Keys.CURRENT_JOURNAL] ?: 0L }
            .flowOn(ioDispatcher)
    }

    override suspend fun setLastSeenRecents(lastSeen: Long) {
        dataStore.edit { it[Keys.LAST_SEEN_RECENTS] = lastSeen }
    }

    override fun getLastSeenRecents(): Flow<Long> {
        return dataStore.data
            .catch { exception ->
                Timber.tag(TAG).e(exception)
                emit(emptyPreferences())
            }
            .map { preferences -> preferences[Keys.LAST_SEEN_RECENTS] ?: 0L }
            .flowOn(ioDispatcher)
    }

    override suspend fun clearPreferences() {
        // Removes every key in this DataStore; afterwards getters emit their defaults, for example
        // getFirstLaunch gives true and getTheme gives SYSTEM.
        dataStore.edit { it.clear() }
    }

    /**
     * Returns the raw stored ordinal, or NEVER's ordinal when unset; the value is an index into
     * ReminderFrequency, so reordering that enum changes what saved values mean.
     */
    override fun getReminderFrequency(): Flow<Int> {
        return dataStore.data
            .catch { exception ->
                Timber.tag(TAG).e(exception)
                emit(emptyPreferences())
            }
            .map { preferences -> preferences[Keys.REMINDER_FREQUENCY] ?: ReminderFrequency.NEVER.ordinal }
            .flowOn(ioDispatcher)
    }

    override fun getReminderTime(): Flow<Long> {
        return dataStore.data
            .catch { exception ->
                Timber.tag(TAG).e(exception)
                emit(emptyPreferences())
            }
            .map { preferences -> preferences[Keys.REMINDER_TIME] ?: 0L }
            .flowOn(ioDispatcher)
    }

    override suspend fun setReminderFrequency(frequency: ReminderFrequency) {
        // Stored by ordinal, which pairs with getReminderFrequency returning the same int.
        dataStore.edit { it[Keys.REMINDER_FREQUENCY] = frequency.ordinal }
    }

    override suspend fun setReminderTime(time: Long) {
        dataStore.edit { it[Keys.REMINDER_TIME] = time }
    }

    override fun isCaregiverFromManualInvitation(): Flow<Boolean> {
        return dataStore.data
            .catch { exception ->
                Timber.tag(TAG).e(exception)
                emit(emptyPreferences())
            }
            .map { preferences -> preferences[Keys.IS_CAREGIVER_FROM_MANUAL_INVITATION] ?: false }
            .flowOn(ioDispatcher)
    }

    override suspend fun setCaregiverFromManualInvitation(isFromInvitation: Boolean) {
        dataStore.edit { it[Keys.IS_CAREGIVER_FROM_MANUAL_INVITATION] = isFromInvitation }
    }

    /**
     * Unlike the other long getters, which fall back to 0L, this one emits -1 when nothing has
     * been stored.
     */
    override fun getSubscriptionUpdated(): Flow<Long> {
        return dataStore.data
            .catch { exception ->
                Timber.tag(TAG).e(exception)
                emit(emptyPreferences())
            }
            .map { preferences -> preferences[Keys.SUBSCRIPTION_UPDATED] ?: -1 }
            .flowOn(ioDispatcher)
    }

    override suspend fun setSubscriptionUpdated(time: Long) {
        dataStore.edit { it[Keys.SUBSCRIPTION_UPDATED] = time }
    }

    /**
     * Builds a new two-entry map on each emission, keyed by the companion's string constants. For
     * example, if only threshold 5 is stored the result is {limit_threshold=5,
     * limit_used_times=-1}.
     */
    override fun getLimits(): Flow<Map<String, Int>> {
        return dataStore.data
            .catch { exception ->
                Timber.tag(TAG).e(exception)
                emit(emptyPreferences())
            }
            .map { preferences ->
                val threshold = preferences[Keys.LIMIT_THRESHOLD] ?: LIMIT_THRESHOLD_UNLIMITED
                val used = preferences[Keys.LIMIT_USED_TIMES] ?: LIMIT_USED_TIMES_UNKNOWN
                mutableMapOf(LIMIT_THRESHOLD to threshold, LIMIT_USED_TIMES to used)
            }
            .flowOn(ioDispatcher)
    }

    /**
     * Both keys are always written. A missing map entry is stored as -1 rather than left
     * unchanged, so setLimits(mapOf(LIMIT_THRESHOLD to 3)) also resets used times to -1. Entries
     * under other keys are ignored.
     */
    override suspend fun setLimits(limits: Map<String, Int>) {
        dataStore.edit {
            it[Keys.LIMIT_THRESHOLD] = limits.getOrDefault(LIMIT_THRESHOLD, LIMIT_THRESHOLD_UNLIMITED)
            it[Keys.LIMIT_USED_TIMES] = limits.getOrDefault(LIMIT_USED_TIMES, LIMIT_USED_TIMES_UNKNOWN)
        }
    }

    override fun shouldShowFeedAds(): Flow<Boolean> {
        return dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences -> preferences[Keys.SHOW_FEED_ADS] ?: false }
            .flowOn(ioDispatcher)
    }

    override fun isNewUserViewSeen(): Flow<Boolean> {
        return dataStore.data
            .catch { exception ->
                Timber.tag(TAG).e(exception)
                emit(emptyPreferences())
            }
            .map { preferences -> preferences[Keys.NEW_USER_VIEW_SEEN] ?: false }
            .flowOn(ioDispatcher)
    }

    override suspend fun setShowFeedAds(showAds: Boolean) {
        dataStore.edit { it[Keys.SHOW_FEED_ADS] = showAds }
    }

    override suspend fun setNewUserViewSeen(isDisplayed: Boolean) {
        dataStore.edit { it[Keys.NEW_USER_VIEW_SEEN] = isDisplayed }
    }

    /**
     * Defaults to true, so the notification stays enabled until it is explicitly set to false.
     */
    override fun getShowLimitNotification(): Flow<Boolean> {
        return dataStore.data
            .catch { exception ->
                Timber.tag(TAG).e(exception)
                emit(emptyPreferences())
            }
            .map { preferences -> preferences[Keys.SHOW_LIMIT_NOTIFICATION] ?: true }
            .flowOn(ioDispatcher)
    }

    override suspend fun setShowLimitNotification(showLimitNotification: Boolean) {
        dataStore.edit { it[Keys.SHOW_LIMIT_NOTIFICATION] = showLimitNotification }
    }

    /**
     * Reports true until setFirstLaunch(false) has been stored, and again after clearPreferences.
     */
    override fun getFirstLaunch(): Flow<Boolean> {
        return dataStore.data
            .catch { exception ->
                Timber.tag(TAG).e(exception)
                emit(emptyPreferences())
            }
            .map { preferences -> preferences[Keys.FIRST_LAUNCH] ?: true }
            .flowOn(ioDispatcher)
    }

    override suspend fun setFirstLaunch(firstLaunch: Boolean) {
        dataStore.edit { it[Keys.FIRST_LAUNCH] = firstLaunch }
    }

    override fun getTheme(): Flow<Theme> {
        return dataStore.data
            .catch { exception ->
                Timber.tag(TAG).e(exception)
                emit(emptyPreferences())
            }
            .map { preferences -> Theme.entries.firstOrNull { it.ordinal == preferences[Keys.THEME] } ?: Theme.SYSTEM }
            .flowOn(ioDispatcher)
    }

    override suspend fun setTheme(theme: Theme) {
        dataStore.edit { it[Keys.THEME] = theme.ordinal }
    }

    override fun getEmotionTypes(): Flow<List<EmotionType>> {
        return dataStore.data
            .catch { exception ->
                Timber.tag(TAG).e(exception)
                emit(emptyPreferences())
            }
            .map { preferences ->
                preferences[Keys.EMOTION_TYPE_STRING]?.let { serialized ->
                    this.serializer.moshi.adapter<List<EmotionType>>(
                        Types.newParameterizedType(
                            MutableList::class.java,
                            EmotionType::class.java
                        )
                    ).fromJson(serialized)
                } ?: run {
                    emptyList()
                }
            }
            .flowOn(ioDispatcher)
    }

    override suspend fun updateEmotionTypes(emotionTypes: List<EmotionType>) {
        // Serializes through a List<EmotionType> adapter built on each call; the resulting string
        // is what getEmotionTypes parses back.
        val type = Types.newParameterizedType(List::class.java, EmotionType::class.java)
        val adapter: JsonAdapter<List<Any>> = serializer.moshi.adapter(type)
        dataStore.edit { it[Keys.EMOTION_TYPE_STRING] = adapter.toJson(emotionTypes) }
    }

    override suspend fun setSkipAnalytics(shouldSkip: Boolean) {
        dataStore.edit { it[Keys.SUPPORT_SKIP_ANALYTICS] = shouldSkip }
    }

    /**
     * Declared suspend although it only builds a flow, so callers must invoke it from a coroutine
     * before collecting.
     */
    override suspend fun shouldSkipAnalytics(): Flow<Boolean> {
        return dataStore.data
            .catch { exception ->
                Timber.tag(TAG).e(exception)
                emit(emptyPreferences())
            }
            .map { preferences -> preferences[Keys.SUPPORT_SKIP_ANALYTICS] ?: false }
            .flowOn(ioDispatcher)
    }

    override suspend fun setLastCrashEventId(eventId: String?) {
        // Passing null removes the key, so getLastCrashEventId then emits null; a non-null id
        // overwrites any earlier one.
        dataStore.edit { if (eventId == null) it.remove(Keys.LAST_CRASH_EVENT_ID) else it[Keys.LAST_CRASH_EVENT_ID] = eventId }
    }

    /**
     * Has no default: emits null when the key is absent, was removed, or the read failed.
     */
    override fun getLastCrashEventId(): Flow<String?> {
        return dataStore.data
            .catch { exception ->
                Timber.tag(TAG).e(exception)
                emit(emptyPreferences())
            }
            .map { preferences -> preferences[Keys.LAST_CRASH_EVENT_ID] }
            .flowOn(ioDispatcher)
    }

    /**
     * The strings passed to each key factory are the names under which values are persisted.
     * Changing one makes earlier saved values unreachable through that key, and each key's value
     * type must match the one used when it was written.
     */
    internal object Keys {

        val CURRENT_JOURNAL = longPreferencesKey("current_journal")
        val REMINDER_FREQUENCY = intPreferencesKey("reminder_frequency")
        val REMINDER_TIME = longPreferencesKey("reminder_time")
        val SUBSCRIPTION_UPDATED = longPreferencesKey("subscription_updated")
        val IS_CAREGIVER_FROM_MANUAL_INVITATION = booleanPreferencesKey("is_from_invitation")
        val LAST_SEEN_RECENTS = longPreferencesKey("last_seen_recents")
        val LIMIT_THRESHOLD = intPreferencesKey("limit_threshold")
        val LIMIT_USED_TIMES = intPreferencesKey("limit_used_times")
        val SHOW_FEED_ADS = booleanPreferencesKey("show_feed_ads")
        val NEW_USER_VIEW_SEEN = booleanPreferencesKey("show_interstitial_ad")
        val UPLOADING = booleanPreferencesKey("uploading")
        val PENDING_UPLOAD_COUNT = intPreferencesKey("pending_upload_count")
        val SHOW_LIMIT_NOTIFICATION = booleanPreferencesKey("show_limit_notification")
        val FIRST_LAUNCH = booleanPreferencesKey("first_launch")
        val THEME = intPreferencesKey("theme")
        val EMOTION_TYPE_STRING = stringPreferencesKey("emotion_type_json_string")
        val SUPPORT_USER_ACCESS_TOKEN = stringPreferencesKey("debug_user_access_token")
        val SUPPORT_SKIP_ANALYTICS = booleanPreferencesKey("support_skip_analytics")
        val LAST_CRASH_EVENT_ID = stringPreferencesKey("last_crash_event_id")
    }

    /**
     * LIMIT_THRESHOLD and LIMIT_USED_TIMES are the map keys callers use with getLimits and
     * setLimits. The two -1 constants mark a value that is unlimited or unknown, both when stored
     * and when read back as a default.
     */
    companion object {
        private const val TAG = "PreferencesRepositoryImpl"
        const val LIMIT_THRESHOLD_UNLIMITED = -1
        const val LIMIT_USED_TIMES_UNKNOWN = -1
        const val LIMIT_THRESHOLD = "limit_threshold"
        const val LIMIT_USED_TIMES = "limit_used_times"
    }
}
