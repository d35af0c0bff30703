/*
 * Turns the notifications screen's Next and Skip taps into view-state changes and folds them into
 * one full state. Next first emits a loading state. It then sends the payload to the repository
 * and ends in a navigation or error state. Skip goes straight to navigation. On navigation, each
 * stream stores the welcome-message flag (false for Next, true for Skip), opens MainActivity with
 * the "tabBar" event and finishes the current activity.
 */
package com.melmelin.feature.notifications

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.melmelin.activity.MainActivity
import com.melmelin.base.common.BasePresenter
import com.melmelin.base.network.repository.topic.UpdateUserDataRepository
import com.melmelin.global.SharedPreferencesT
import io.reactivex.Observable
import javax.inject.Inject

class NotificationsPresenter @Inject constructor(
    val context: Context,
    private val updateUserDataRepository: UpdateUserDataRepository
) : BasePresenter<NotificationsView, NotificationsViewState, NotificationsFullViewState>() {

    // FULL STATE
    override fun getInitialState(): NotificationsFullViewState {
        return NotificationsFullViewState()
    }

    /**
     * Each change rewrites only its own field, so the other values carry over. Success clears the
     * error but leaves loading as it was, while an error also sets loading to false. Example: from
     * loading=true, error=null, an error state gives loading=false with that error set.
     */
    override fun viewStateReducer(
        previousState: NotificationsFullViewState,
        changes: NotificationsViewState
    ): NotificationsFullViewState {
        return when (changes) {
            is NotificationsLoadingViewState -> previousState.copy(loading = changes.loading)
            is NotificationNavigationViewState -> previousState.copy(activity = changes.activity)
            is NotificationsSuccessViewState -> previousState.copy(error = null)
            is NotificationsErrorViewState -> previousState.copy(error = changes.error, loading = false)
        }
    }

    // INTENTS
    override fun bindIntents() {
        // switchMap drops the inner chain of an earlier tap when Next is tapped again, so only the
        // latest request's outcome is emitted. The fetch result itself is replaced by the
        // activity, which navigation needs.
        val onNextAction = intent(NotificationsView::onNext)
            .switchMap { pair -> // User tapped Next
                return@switchMap Observable.just(pair)
                    .flatMap { updatePair ->
                        updateUserDataRepository.fetch(updatePair.first).map { updatePair.second } // FETCH DATA FROM API
                    }
                    .map { p -> // ON SUCCESS FROM DATA
                        val notificationNavigationViewState: NotificationsViewState = NotificationNavigationViewState(p)
                        return@map notificationNavigationViewState
                    }
                    .onErrorReturn { // ON ERROR FROM DATA
                        // Catching inside the switchMap turns a failed fetch into an error state
                        // without ending the outer stream, so later taps still run.
                        val err: NotificationsViewState = NotificationsErrorViewState(error = it)
                        return@onErrorReturn err
                    }
                    .startWith(NotificationsLoadingViewState(loading = true)) // LOADING FROM DATA
            }
            .executeActionOn<NotificationNavigationViewState> {
                // Go to tab bar
                SharedPreferencesT.setSeenWelcomeMessage(context, false)
                // The intent is built from the activity carried in the navigation state, and that
                // same activity launches it and is then finished.
                val tabBarIntent = Intent(it.activity, MainActivity::class.java)
                tabBarIntent.putExtras(bundleOf("event" to "tabBar"))
                it.activity.startActivity(tabBarIntent)
                it.activity.finish()
            }

        // Skip makes no repository call and emits no loading state; the activity passes through
        // unchanged into a navigation state.
        val onSkipAction = intent(NotificationsView::onSkip)
            .switchMap { // On Skip
                return@switchMap Observable.just(it)
                    .flatMap {
                        Observable.just(it)
                    }
                    .map { p -> // ON NAVIGATION TO TAB BAR
                        val notificationNavigationViewState: NotificationsViewState = NotificationNavigationViewState(p)
                        return@map notificationNavigationViewState
                    }
                    .onErrorReturn { // ON ERROR FROM DATA
                        val err: NotificationsViewState = NotificationsErrorViewState(error = it)
                        return@onErrorReturn err
                    }
            }
            .executeActionOn<NotificationNavigationViewState> {
                // Go to tab bar
                SharedPreferencesT.setSeenWelcomeMessage(context, true)
                val tabBarIntent = Intent(it.activity, MainActivity::class.java)
                tabBarIntent.putExtras(bundleOf("event" to "tabBar"))
                it.activity.startActivity(tabBarIntent)
                it.activity.finish()
            }

        subscribeForViewStateChanges(onNextAction, onSkipAction)
    }
}
