/*
 * Keeps emotions in step between the remote API and local storage. Add and delete call the server
 * through safeApiCall and only write to the local DAO once the server reports success with a
 * non-null body. Emotion types fetched from the server are saved through the preferences
 * repository before being returned. Recent emotions are read only from the DAO as a Flow and
 * mapped to domain objects. Any failure is returned as Resource.Error and leaves local data
 * untouched.
 */
package com.melmelin.data.repository.emotions

import com.melmelin.data.database.dao.EmotionDao
import com.melmelin.data.database.relations.toEmotionWithUser
import com.melmelin.data.database.tables.EmotionEntity
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.safeApiCall
import com.melmelin.data.network.model.toEmotionEntity
import com.melmelin.data.network.payload.EmotionPayload
import com.melmelin.data.network.response.DeleteEmotionResponse
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.data.repository.preferences.PreferencesRepositoryImpl
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.model.EmotionType
import com.melmelin.domain.model.EmotionWithUser
import com.melmelin.domain.repository.EmotionsRepository
import com.melmelin.exception.GenericException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Singleton
class EmotionsRepositoryImpl @Inject constructor(
    private val retrofitClient: RetrofitClient,
    private val emotionDao: EmotionDao,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val preferencesRepositoryImpl: PreferencesRepositoryImpl,
) : EmotionsRepository {

    /**
     * The with block turns the API result into Resource<EmotionEntity>, and apply then stores it.
     * Every exit returns from the outer withContext, so apply's own value is never used.
     */
    override suspend fun addEmotionNetwork(
        journalId: Long, entryId: Long, payload: EmotionPayload,
    ): Resource<EmotionEntity> = withContext(ioDispatcher) {

        with(
            safeApiCall(ioDispatcher)
            { retrofitClient.emotionsAPI.addEmotion(journalId, entryId, payload) }) {
            // A failed call becomes an Error whose GenericException wraps the original exception.
            // apply then passes that Error through unchanged.
            if (this !is Resource.Success) return@with Resource.Error(GenericException(exception))
            // This returns from the whole method rather than from with, so a success with no
            // emotion never reaches the insert.
            val emotionEntity = data?.emotion ?: return@withContext Resource.Error(GenericException())
            // Mapping failures become an Error instead of escaping the coroutine.
            try {
                withContext(Dispatchers.Default) {
                    Resource.Success(emotionEntity.toEmotionEntity())
                }
            } catch (e: Exception) {
                Resource.Error(GenericException(e))
            }
        }.apply {
            // If with produced an Error, its exception is returned as is. A GenericException is
            // created only when none is present.
            if (this !is Resource.Success) return@withContext exception?.let { Resource.Error(it) } ?: Resource.Error(
                GenericException()
            )
            val emotionEntity = this.data ?: return@withContext Resource.Error(GenericException())
            return@withContext emotionEntity.let {
                // The insert finishes before the result is returned, so callers reading the DAO
                // afterwards see the new row.
                insertEmotion(emotionEntity)
                Resource.Success(data)
            }
        }
    }

    /**
     * The local row is removed only after the server confirms the delete. The caller receives the
     * server's response, not the local result.
     */
    override suspend fun deleteEmotionNetwork(
        journalId: Long,
        entryId: Long,
        emotionId: Long,
    ): Resource<DeleteEmotionResponse> = withContext(ioDispatcher) {
        safeApiCall(ioDispatcher)
        { retrofitClient.emotionsAPI.deleteEmotion(journalId, entryId, emotionId) }
            .apply {
                // A failed network call returns before deleteEmotion, so the local copy is kept.
                if (this !is Resource.Success) return@withContext exception?.let { Resource.Error(it) } ?: Resource.Error(
                    GenericException()
                )
                // A success with a null body is treated as a failure and also keeps the local row.
                val response = data ?: return@withContext Resource.Error(
                    GenericException()
                )
                return@withContext response.run {
                    deleteEmotion(emotionId)
                    Resource.Success(data)
                }
            }
    }

    override suspend fun insertEmotion(emotionEntity: EmotionEntity) {
        withContext(ioDispatcher) {
            emotionDao.insert(emotionEntity)
        }
    }

    override suspend fun deleteEmotion(emotionId: Long) {
        withContext(ioDispatcher) {
            emotionDao.deleteEmotion(emotionId)
        }
    }

    /**
     * Filtering by userId, journal, minDate and limit is left to the DAO query. Each emitted list
     * is converted element by element.
     */
    override fun getRecentEmotions(
        userId: Long?,
        journalId: Long,
        minDate: Long,
        limit: Int,
    ): Flow<List<EmotionWithUser>> =
        emotionDao
            .getRecentEmotions(
                userId,
                journalId,
                minDate,
                limit,
            )
            .map { it.map { emotionWithUser -> emotionWithUser.toEmotionWithUser() } }
            .flowOn(ioDispatcher)

    /**
     * This follows the same two-stage pattern as addEmotionNetwork. On success, the types are
     * saved to preferences before being returned.
     */
    override suspend fun fetchEmotionTypes(): Resource<List<EmotionType>> =
        withContext(ioDispatcher) {
            with(safeApiCall(ioDispatcher) { retrofitClient.emotionsV2API.getEmotionTypes() }) {
                if (this !is Resource.Success) return@with Resource.Error(GenericException(exception))
                // Unlike the early exit in addEmotionNetwork, this exits only the with block. The
                // Error still passes through apply, which returns it without touching preferences.
                val response = data ?: return@with Resource.Error(GenericException())

                try {
                    withContext(Dispatchers.Default) {
                        Resource.Success(response.emotionTypes)
                    }
                } catch (e: Exception) {
                    Resource.Error(GenericException(e))
                }
            }.apply {
                if (this !is Resource.Success) return@withContext exception?.let { Resource.Error(it) } ?: Resource.Error(
                    GenericException()
                )
                val emotions = data ?: return@withContext Resource.Error(
                    GenericException()
                )
                return@withContext emotions.run {
                    // Preferences are updated only on this success path, so a failed fetch leaves
                    // the stored types unchanged.
                    preferencesRepositoryImpl.updateEmotionTypes(this)
                    Resource.Success(data)
                }
            }
        }

}
