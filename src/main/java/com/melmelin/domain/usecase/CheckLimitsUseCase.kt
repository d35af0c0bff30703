/*
 * Fetches the user's "memories" usage limit from the subscription repository, caches its threshold
 * and used count in preferences when present, and hands the repository result back unchanged to
 * the caller.
 */
package com.melmelin.domain.usecase

import android.util.Log
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.response.LimitByNameResponse
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.SubscriptionRepository
import javax.inject.Inject

class CheckLimitsUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val preferencesRepository: PreferencesRepository
){
    suspend operator fun invoke(): Resource<LimitByNameResponse> {
        // Both branches return the repository's Resource as is, so callers see the same success or
        // error whether or not caching happened.
        return when (val checkLimits = subscriptionRepository.getUserLimitByName("memories")) {
            is Resource.Success -> {
                val limits = checkLimits.data
                // A success with null data skips the preferences write, leaving any earlier cached
                // limits in place.
                if (limits != null) {
                    val limitsMap = mapOf<String, Int>(
                        "limit_threshold" to limits.limit.threshold,
                        "limit_used_times" to limits.limit.usedTimes
                    )
                    preferencesRepository.setLimits(limitsMap)
                }
                checkLimits
            }
            is Resource.Error -> {
                Log.d("SyncData", "Error fetching limits ${checkLimits.exception?.printStackTrace()}")
                checkLimits
            }
        }
    }

}
