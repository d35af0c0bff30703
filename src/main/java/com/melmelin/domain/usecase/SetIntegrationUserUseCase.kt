/*
 * Hands the user from userRepository to analytics, Crashlytics, Sentry and Qonversion; if getUser
 * returns null, none of them is given a user.
 */
package com.melmelin.domain.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.qonversion.android.sdk.Qonversion
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.sentry.SentryManager
import com.melmelin.domain.repository.PreferencesRepository
import com.melmelin.domain.repository.UserRepository
import com.melmelin.extension.setup
import javax.inject.Inject

class SetIntegrationUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val preferencesRepository: PreferencesRepository,
    private val analytics: Analytics,
    private val sentryManager: SentryManager,
) {
    suspend operator fun invoke() {
        userRepository.getUser()?.also {
            analytics.setUser(it)
            // Crashlytics takes the id as a String, so userId is converted with toString.
            FirebaseCrashlytics.getInstance().setUserId(it.userId.toString())
            sentryManager.setUser(it)
            Qonversion.sharedInstance.setup(it)
        }
    }
}
