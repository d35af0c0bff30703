/*
 * Refreshes the user's record, then fetches the server subscription and writes the derived access
 * flags onto the stored user. A status of ACTIVE or TRIAL grants access directly; any other status
 * falls back to the Qonversion entitlement check in the sibling file. After a usable result it
 * stamps the sync time in preferences, and every path returns the repository's Resource unchanged.
 */
package com.melmelin.domain.usecase

import android.util.Log
import com.melmelin.data.database.types.UpdateSubscriptionEntity
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.SubscriptionRepository
import com.melmelin.domain.repository.UserRepository
import com.melmelin.model.UserSubscriptionResponse
import java.util.Date
import javax.inject.Inject

class CheckPremiumStatusUseCase@Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val preferencesRepository: PreferencesRepository,
    private val userRepository: UserRepository
){
    suspend operator fun invoke(): Resource<UserSubscriptionResponse> {


        userRepository.getMyUser()

        return when (val subscriptions = subscriptionRepository.getSubscriptions()) {
            is Resource.Success -> {
                // A success without a subscription object returns early, so neither the user nor
                // the sync timestamp is updated.
                val data = subscriptions.data?.subscription ?: return subscriptions
                val active = data.status == "ACTIVE" || data.status == "TRIAL"

                // With no stored user id the update is skipped, yet the sync time below is still
                // written.
                val userId = userRepository.getUser()?.userId

                if (active) {
                    userId?.let { UpdateSubscriptionEntity(
                        userId = it,
                        isSubscribedUser = true,
                        hasMemoriesAccess = true
                    ) }?.let { userRepository.updateUserSubscription(it) }
                } else {
                    //check if the user has entitlements from Qonversion
                        val hasQonversionSubscriptions = hasQonversionEntitlements()
                        // Both flags follow the entitlement result, so a status such as EXPIRED
                        // with an active premium entitlement still marks the user subscribed.
                        userId?.let { UpdateSubscriptionEntity(
                            userId = it,
                            isSubscribedUser = hasQonversionSubscriptions,
                            hasMemoriesAccess = hasQonversionSubscriptions
                        ) }?.let {
                            userRepository.updateUserSubscription(
                                it
                            )
                        }

                }
                preferencesRepository.setSubscriptionUpdated(Date().time)
                subscriptions

            }

            is Resource.Error -> {
                Log.d("SyncData", "Error fetching subscriptions ${subscriptions.exception?.printStackTrace()}")
                subscriptions
            }
        }
    }

}
