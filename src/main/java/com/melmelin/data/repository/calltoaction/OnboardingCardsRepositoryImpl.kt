/*
 * Downloads onboarding cards from the call-to-action API, converts them into stored step and
 * button records, and serves the stored cards back as domain OnboardingStep objects. Both fetch
 * methods call safeApiCall, turn the response into entities on Dispatchers.Default, then clear
 * every stored step and insert each one followed by its buttons. The read methods map DAO flows or
 * queries into domain objects, so screens observing them see each replacement. Completing or
 * ignoring a card calls the server first and deletes the local row only when that call returns a
 * body.
 */
package com.melmelin.data.repository.calltoaction

import com.melmelin.data.database.dao.OnboardingDao
import com.melmelin.data.database.dao.OnboardingStepButtonDao
import com.melmelin.data.database.dao.OnboardingStepDao
import com.melmelin.data.database.tables.OnboardingStepButtonEntity
import com.melmelin.data.database.tables.OnboardingStepEntity
import com.melmelin.data.database.tables.OnboardingStepWithButtons
import com.melmelin.data.database.tables.toOnboardingStep
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.safeApiCall
import com.melmelin.data.network.response.GenericPostResponse
import com.melmelin.data.network.response.GetOnboardingCardsResponse
import com.melmelin.data.network.response.OnboardingStepButtonNetwork
import com.melmelin.data.network.response.OnboardingStepNetwork
import com.melmelin.data.network.retrofit.RetrofitClient
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.model.OnboardingStep
import com.melmelin.domain.model.entitiesToOnboardingSteps
import com.melmelin.domain.repository.OnboardingCardsRepository
import com.melmelin.exception.GenericException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

@Singleton
class OnboardingCardsRepositoryImpl @Inject constructor(
    private val onboardingStepDao: OnboardingStepDao,
    private val onboardingStepButtonDao: OnboardingStepButtonDao,
    private val onboardingDao: OnboardingDao,
    internal val retrofitClient: RetrofitClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : OnboardingCardsRepository {

    override suspend fun getNetworkOnboardingCards() {
        // The version passed to the API is the text before the first hyphen, so "5.7.1-prod"
        // becomes "5.7.1".
        val apiResult: Resource<GetOnboardingCardsResponse> = safeApiCall(dispatcher) {
            // Version name without the flavor suffix
            val version = "5.7.1-prod".substring(
                0,
                "5.7.1-prod".indexOf('-')
            )
            retrofitClient.callToActionAPI.getOnboardingCards("YOUR_API_KEY", version)
        }

        // Each failure path becomes a Resource.Error: a success with a null body, an exception
        // thrown while mapping, or a failed network call whose exception is wrapped in a
        // GenericException.
        val parsedData: Resource<List<OnboardingStepWithButtons>> = when (apiResult) {
            is Resource.Success -> {
                val data = apiResult.data
                if (data == null) {
                    Resource.Error(GenericException(null))
                } else {
                    try {
                        val parsedResult = withContext(Dispatchers.Default) {
                            parseNetworkToEntity(data.onboardingSteps)
                        }
                        Resource.Success(parsedResult)
                    } catch (e: Exception) {
                        Resource.Error(GenericException(e))
                    }
                }
            }
            is Resource.Error -> {
                Resource.Error(GenericException(apiResult.exception))
            }
        }

        when (parsedData) {
            is Resource.Error -> {
                // On any error the method returns early and the stored cards stay as they were.
                return
            }
            is Resource.Success -> {
                val onboardingSteps = parsedData.data ?: return
                // Every stored step is deleted before the new ones go in, so cards missing from
                // the latest response do not remain.
                onboardingStepDao.deleteAllItems()
                onboardingSteps.forEach {
                    // Each step is inserted before its buttons, and the buttons already carry that
                    // step's id from parseNetworkToEntity.
                    onboardingStepDao.insertCard(it.onboardingStep)
                    onboardingStepButtonDao.insertOnboardingStepButtons(it.buttons)
                }
            }
        }
    }

    /**
     * Runs the same fetch, parse and replace sequence as getNetworkOnboardingCards, but reports
     * the outcome. Each stage yields a Resource, and an error at any stage flows through the later
     * stages unchanged apart from being wrapped.
     */
    override suspend fun refreshNetworkOnboardingCards(): Resource<List<OnboardingStep>> {
        val apiResult: Resource<GetOnboardingCardsResponse> = safeApiCall(dispatcher) {
            // Version name without the flavor suffix
            val version = "5.7.1-prod".substring(
                0,
                "5.7.1-prod".indexOf('-')
            )
            retrofitClient.callToActionAPI.getOnboardingCards("YOUR_API_KEY", version)
        }

        val parseNetworkToEntityResult: Resource<List<OnboardingStepWithButtons>> = when (apiResult) {
            is Resource.Success -> {
                val data = apiResult.data
                if (data == null) {
                    Resource.Error(GenericException(null))
                } else {
                    try {
                        val parsedResult = withContext(Dispatchers.Default) {
                            parseNetworkToEntity(data.onboardingSteps)
                        }
                        Resource.Success(parsedResult)
                    } catch (e: Exception) {
                        Resource.Error(GenericException(e))
                    }
                }
            }
            is Resource.Error -> {
                Resource.Error(GenericException(apiResult.exception))
            }
        }

        // This stage writes to the database only when parsing succeeded with data, so a failed
        // fetch leaves the stored cards in place.
        val onboardingStepsWithButtons: Resource<List<OnboardingStepWithButtons>> =
            when (parseNetworkToEntityResult) {
                is Resource.Success -> {
                    val data = parseNetworkToEntityResult.data
                    if (data == null) {
                        Resource.Error(GenericException(null))
                    } else {
                        onboardingStepDao.deleteAllItems()
                        data.forEach { entity ->
                            onboardingStepDao.insertCard(entity.onboardingStep)
                            onboardingStepButtonDao.insertOnboardingStepButtons(entity.buttons)
                        }
                        Resource.Success(data)
                    }
                }
                is Resource.Error -> {
                    // The existing exception is kept, and GenericException(null) is used only when
                    // there is none.
                    Resource.Error(parseNetworkToEntityResult.exception ?: GenericException(null))
                }
            }

        return when (onboardingStepsWithButtons) {
            is Resource.Success -> {
                val data = onboardingStepsWithButtons.data
                if (data == null) {
                    Resource.Error(GenericException(null))
                } else {
                    try {
                        // The stored entities are converted to domain steps off the I/O
                        // dispatcher, and any exception thrown there becomes an error result.
                        val parsedResult = withContext(Dispatchers.Default) {
                            data.entitiesToOnboardingSteps()
                        }
                        Resource.Success(parsedResult)
                    } catch (e: Exception) {
                        Resource.Error(GenericException(e))
                    }
                }
            }
            is Resource.Error -> {
                // This wraps the earlier exception in another GenericException, so the caller
                // receives a nested exception.
                Resource.Error(GenericException(onboardingStepsWithButtons.exception))
            }
        }
    }

    /**
     * The server is told about the completion first. The local card is deleted only after a
     * success with a body, so after a failure the card is still shown.
     */
    override suspend fun markCardCompleted(cardId: Long): Resource<GenericPostResponse> {
        val apiResult = safeApiCall(dispatcher) {
            retrofitClient.callToActionAPI.setOnboardCardCompleted(onboardingCardId = cardId)
        }
        if (apiResult is Resource.Error) {
            return Resource.Error(apiResult.exception ?: GenericException(null))
        }

        // The Error case has already returned, so Success is the only case left for this cast.
        val data = (apiResult as Resource.Success).data
        return if (data == null) {
            Resource.Error(GenericException(null))
        } else {
            onboardingStepDao.deleteItemById(cardId)
            Resource.Success(data)
        }
    }

    override suspend fun markCardIgnored(card: OnboardingStep): Resource<GenericPostResponse> {
        val apiResult = safeApiCall(dispatcher) {
            // A journalId of null or 0 counts as no journal. For example, a card with journalId 0L
            // goes to setOnboardCardIgnored, while journalId 42L goes to the endpoint that takes a
            // journal id.
            if (card.journalId == 0L || card.journalId == null) {
                retrofitClient.callToActionAPI.setOnboardCardIgnored(onboardingCardId = card.id)
            } else {
                retrofitClient.callToActionAPI.setOnboardCardIgnoredWithJournalId(onboardingCardId = card.id, journalId = card.journalId!!)
            }
        }
        if (apiResult is Resource.Error) {
            return Resource.Error(apiResult.exception ?: GenericException(null))
        }

        val data = (apiResult as Resource.Success).data
        return if (data == null) {
            Resource.Error(GenericException(null))
        } else {
            // As in markCardCompleted, the row is deleted only after the server confirms the
            // change with a body.
            onboardingStepDao.deleteItemById(card.id)
            Resource.Success(data)
        }
    }

    /**
     * Deletes only the local row and makes no network call.
     */
    override suspend fun removeItem(id: Long) {
        onboardingStepDao.deleteItemById(id)
    }

    /**
     * Emits again every time the DAO flow emits, turning each stored step and its buttons into a
     * domain OnboardingStep one row at a time.
     */
    override fun getItems(): Flow<List<OnboardingStep>> {
        return onboardingDao.getOnboardingStepsWithButtons().map { list ->
            list.map { it.toOnboardingStep() }
        }
    }

    override suspend fun restoreItem(itemId: Long) {
        onboardingStepDao.restoreItem(itemId)
    }

    override suspend fun getCardByAttributeName(attributeName: String): OnboardingStep? {
        // Looks up one stored step with its buttons by attribute name and converts it with the
        // same mapping getItems uses.
        return onboardingDao.getOnboardingStepWithButtonsByAttributeName(attributeName).toOnboardingStep()
    }

    /**
     * Removes every stored step, which is the same call the fetch methods make before inserting
     * fresh data.
     */
    override suspend fun clearAll() = onboardingStepDao.deleteAllItems()

    override suspend fun setCardViewed(isViewed: Boolean, cardId: Long) {
        onboardingStepDao.setCardViewed(isViewed, cardId)
    }

    override suspend fun clearViewedCards() {
        onboardingStepDao.clearViewedCards()
    }

    /**
     * With mapLatest, a conversion still running is cancelled when the DAO emits a newer list, so
     * only the newest list reaches collectors.
     */
    override fun getOnboardingSteps(): Flow<List<OnboardingStep>> {
        return onboardingDao.getOnboardingStepsWithButtons().mapLatest {
            it.entitiesToOnboardingSteps()
        }
    }

    /**
     * Builds one step-with-buttons per network step in the order received. isClosed and cardViewed
     * always start as false, so any stored closed or viewed state is not carried over from earlier
     * data. The order field is the step's position in the list: three steps get orders 0, 1 and 2.
     * Because indexOf returns the first match, equal entries share the first one's index.
     */
    internal fun parseNetworkToEntity(
        onboardingStepNetworks: List<OnboardingStepNetwork>
    ): List<OnboardingStepWithButtons> {
        val onboardingStepsWithButtons = mutableListOf<OnboardingStepWithButtons>()
        onboardingStepNetworks.forEach { network ->
            onboardingStepsWithButtons.add(
                OnboardingStepWithButtons(
                    onboardingStep = OnboardingStepEntity(
                        id = network.id,
                        journalId = network.journalId,
                        isClosed = false,
                        cardMessage = network.title,
                        cardColor = network.backgroundColor,
                        cardImageUrl = network.topImageLink,
                        attributeName = network.attributeName,
                        ignoreEventName = network.ignoredEventName,
                        actionEventName = network.clickEventName,
                        viewEventName = network.viewEventName,
                        cardViewed = false,
                        order = onboardingStepNetworks.indexOf(network)
                    ),
                    buttons = network.onboardingStepButtons.map { buttonNetwork ->
                        buttonNetwork.parseNetworkStepButtonToStepButtonEntity(network.id)
                    }
                )
            )
        }
        return onboardingStepsWithButtons
    }

    /**
     * Copies the button fields across and sets onboardingStepId to the id of the step that
     * contains the button, which links the stored button rows to their step.
     */
    private fun OnboardingStepButtonNetwork.parseNetworkStepButtonToStepButtonEntity(
        stepId: Long
    ): OnboardingStepButtonEntity {
        return OnboardingStepButtonEntity(
            id = id,
            deleted = deleted,
            timestamp = timestamp,
            lastUpdatedTimestamp = lastUpdatedTimestamp,
            text = text,
            color = color,
            link = link,
            onboardingStepId = stepId
        )
    }
}
