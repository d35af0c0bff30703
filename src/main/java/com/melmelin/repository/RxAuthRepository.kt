/*
 * Passes a token straight to the Rx auth service and returns its Single results for subscriptions
 * and the current user, with one instance shared through the companion.
 */
package com.melmelin.repository

import com.melmelin.api.RxAuthService
import com.melmelin.model.SignUpResponse
import com.melmelin.model.UserSubscriptionResponse
import com.melmelin.util.AppExecutors
import io.reactivex.Single

/**
 * Implementation of data source of Rx Auth
 */
class RxAuthRepository(
		private val authService: RxAuthService,
		private val appExecutors: AppExecutors
) {
	
	fun checkSubscription(token: String): Single<UserSubscriptionResponse> =
			authService.getSubscriptions(token)
	
	fun updateUser(token: String): Single<SignUpResponse> {
		return authService.findMe(token)
	}
	
	companion object {
		@Volatile private var INSTANCE: RxAuthRepository? = null
		
		fun getInstance(
				service: RxAuthService,
				appExecutors: AppExecutors
		): RxAuthRepository = INSTANCE ?: synchronized(this) {
			// Checked again under the lock so two threads that both saw null don't each build an
			// instance.
			INSTANCE ?: RxAuthRepository(service, appExecutors).also { INSTANCE = it }
		}
	}
	
}
