package com.melmelin.data.repository.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.melmelin.data.database.dao.UserDao
import com.melmelin.data.database.tables.UserEntity
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.repository.SessionRepository
import com.melmelin.global.Application

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The access token and the fcm token live in the user_preferences DataStore, so clearing the
 * preferences at logout ends the session; the logged-in user is the one row of user_table.
 * A missing token reads as "" (no session).
 */
@Singleton
class SessionRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val userDao: UserDao,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : SessionRepository {

    override suspend fun createSession(token: String, user: UserEntity) {
        withContext(ioDispatcher) {
            userDao.insertUser(user)
            dataStore.edit { it[Keys.ACCESS_TOKEN] = token }
            // the older layer (its upload queue) reads the token from its own settings
            Application.setAccessToken(token)
        }
    }

    override suspend fun setFcmToken(token: String) {
        dataStore.edit { it[Keys.FCM_TOKEN] = token }
    }

    override val fcmToken: Flow<String>
        get() = dataStore.data.map { it[Keys.FCM_TOKEN] ?: "" }.distinctUntilChanged().flowOn(ioDispatcher)

    override val token: Flow<String>
        get() = dataStore.data.map { it[Keys.ACCESS_TOKEN] ?: "" }.distinctUntilChanged().flowOn(ioDispatcher)

    private object Keys {
        val ACCESS_TOKEN = stringPreferencesKey("access_token")
        val FCM_TOKEN = stringPreferencesKey("fcm_token")
    }
}
