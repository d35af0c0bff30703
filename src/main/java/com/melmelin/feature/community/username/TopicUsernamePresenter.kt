/*
 * Turns three view intents into partial view states and folds them into one full state through the
 * reducer. Back and image taps only produce exit and navigation states. A submitted username is
 * checked against a character pattern and sent to the validation repository. It is added remotely
 * and saved on the locally stored user only when it does not exist yet. Failures on any path
 * become error states instead of ending the intent stream, and each stream must be passed to
 * subscribeForViewStateChanges for its states to reach the reducer.
 */
package com.melmelin.feature.community.username

import android.content.Context
import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator
import com.melmelin.base.exception.GenericDataException
import com.melmelin.base.model.base.ErrorMessageEnum
import com.melmelin.base.model.payload.AddUsernamePayload
import com.melmelin.base.network.repository.topic.AddUsernameDataRepository
import com.melmelin.base.network.repository.topic.ValidateUsernameDataRepository
import com.melmelin.global.Application
import com.melmelin.models.User
import io.reactivex.Observable
import java.util.regex.Pattern
import javax.inject.Inject

class TopicUsernamePresenter @Inject constructor(
        val navigator: Navigator,
        val context: Context,
        private val validateUsernameDataRepository: ValidateUsernameDataRepository,
        private val addUsernameDataRepository: AddUsernameDataRepository
) : BasePresenter<TopicUsernameView, TopicUsernameViewState, TopicUsernameFullViewState>() {

    /**
     * The screen starts from the default full state; the reducer only copies it forward, changing
     * usernameExists and error.
     */
    override fun getInitialState(): TopicUsernameFullViewState {
        return TopicUsernameFullViewState()
    }

    override fun bindIntents() {

        // Each back event yields one exit state that carries the emitted value; switchMap drops
        // any unfinished inner stream when a newer back event arrives.
        val exit =  intent(TopicUsernameView::onBack)
                .switchMap { unit ->
                    Observable.just(unit)
                            .flatMap { _ ->
                                Observable.just(unit)
                                        .flatMap {
                                            Observable.just(it)
                                        }
                                        .map<TopicUsernameViewState> {
                                            TopicUsernameExitViewState(it)
                                        }
                            }
                            .onErrorReturn {
                                TopicUsernameErrorViewState(it)
                            }
                }
                .executeActionOn<TopicUsernameExitViewState> {
                }

        // Each image tap yields a navigation state with no data, which the reducer leaves as an
        // unchanged copy.
        val image = intent(TopicUsernameView::onImage)
                .switchMap { unit ->
                    Observable.just(unit)
                            .flatMap { _ ->
                                Observable.just(unit)
                                        .flatMap {
                                            Observable.just(it)
                                        }
                                        .map<TopicUsernameViewState> {
                                            TopicUsernameNavViewState()
                                        }
                            }
                            .onErrorReturn {
                                TopicUsernameErrorViewState(it)
                            }
                }
                .executeActionOn<TopicUsernameNavViewState> {
                }


        val next = intent(TopicUsernameView::onGetStarted)
                .switchMap { s ->
                    Observable.just(s)
                            .flatMap {
                                // matches() needs the whole string to fit, so "jo_doe.1" passes
                                // while "jo!" or an empty string fail, since + needs at least one
                                // character.
                                val m = Pattern.compile("[A-Za-z0-9_@\\-\\. ]+").matcher(it)

                                if (!m.matches()) {
                                    // Thrown inside flatMap, this becomes a stream error that
                                    // onErrorReturn below turns into an error state.
                                    throw GenericDataException(ErrorMessageEnum.INVALID_USERNAME)
                                }

                                validateUsernameDataRepository
                                        .fetch(it)
                                        .flatMap { usernameExists ->
                                            // Add username only if username does not exist
                                            if (usernameExists) {
                                                // An existing name is passed on as true, so the view
                                                // gets a success state saying it exists and nothing
                                                // is added.
                                                Observable.just(usernameExists)
                                            } else {
                                                addUsernameDataRepository
                                                        .fetch(AddUsernamePayload(it))
                                                        .map {
                                                            // The value returned by the add call becomes the
                                                            // local user's publicUsername, and the user is
                                                            // written back to the app database before the result
                                                            // is replaced by false.
                                                            val myUser: User = Application.getMyUser(context)
                                                            myUser.publicUsername = it
                                                            Application.appDB.addUser(myUser, true)
                                                        }
                                                        .map { false }
                                            }
                                        }
                            }
                            .map<TopicUsernameViewState> {
                                // true means the name was taken, false means it was free and has
                                // now been added.
                                TopicUsernameSuccessViewState(it)
                            }
                            .onErrorReturn {
                                // Catching errors inside switchMap keeps the outer intent stream
                                // alive, so the user can submit again after a failure.
                                TopicUsernameErrorViewState(it)
                            }
                }

        subscribeForViewStateChanges(exit, image, next)
    }

    /**
     * A success clears any earlier error, while an error keeps the previous usernameExists; the
     * navigation and exit states return unchanged copies.
     */
    override fun viewStateReducer(previousState: TopicUsernameFullViewState, changes: TopicUsernameViewState): TopicUsernameFullViewState {
        return when (changes) {

            is TopicUsernameSuccessViewState -> previousState.copy(usernameExists = changes.usernameExists, error = null)
            is TopicUsernameNavViewState -> previousState.copy()
            is TopicUsernameErrorViewState -> previousState.copy(error = changes.error)
            is TopicUsernameExitViewState -> previousState.copy()
        }
    }
}
