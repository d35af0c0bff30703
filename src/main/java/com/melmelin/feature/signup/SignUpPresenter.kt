/*
 * Runs the sign-up screen in an MVI style. Each user intent from SignUpView becomes a stream of
 * partial SignUpViewState changes, and viewStateReducer folds those changes into one
 * SignUpFullViewState. The field-check streams use switchMap, so a newer value replaces an older
 * check that is still running. The next-step, Facebook and Google result streams also navigate to
 * the family sign-up screen when they emit SignUpFamilyNameViewState. The validation intent
 * decides validity only from the field flags and error that earlier changes left in the state.
 */
package com.melmelin.feature.signup

import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator
import com.melmelin.base.exception.GenericDataException
import com.melmelin.base.model.base.ErrorMessageEnum
import com.melmelin.base.network.repository.auth.AuthenticateDataRepository
import com.melmelin.base.network.repository.auth.LoginDataRepository
import com.melmelin.base.network.repository.auth.SignUpDataRepository
import com.melmelin.base.network.repository.journal.GetJournalsDataRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The presenter passes itself to SignUpFamilyNameSwitch and SignUpAuthSwitch, so its public
 * constructor properties are reachable from those switches.
 */
class SignUpPresenter @Inject constructor(
    val navigator: Navigator,
    val signUpDataRepository: SignUpDataRepository,
    val loginDataRepository: LoginDataRepository,
    val authenticateDataRepository: AuthenticateDataRepository,
    val getJournalsDataRepository: GetJournalsDataRepository
) : BasePresenter<SignUpView, SignUpViewState, SignUpFullViewState>() {
    /**
     * The reducer uses this default-constructed state as the seed that every change is folded
     * into.
     */
    override fun getInitialState(): SignUpFullViewState = SignUpFullViewState()

    /**
     * Every intent stream built here turns its failures into SignUpErrorViewState values instead
     * of ending. An error that reached subscribeForViewStateChanges would end the merged stream.
     */
    override fun bindIntents() {
        // name validation
        val nameValidationIntent = intent(SignUpView::onNameChange)
            .switchMap { name ->
                Observable.just(name)
                    .flatMap { nameToCheck ->
                        Observable.just(nameToCheck)
                            .flatMap {
                                // A blank name is empty or whitespace only, so "   " fails. The
                                // exception thrown inside flatMap reaches onErrorReturn below as
                                // an error signal, which keeps the name intent alive for later
                                // edits.
                                if (name.isBlank()) {
                                    throw GenericDataException(ErrorMessageEnum.NAME_ERROR)
                                } else {
                                    // Unit only signals that the check passed. The map below turns
                                    // it into the state that sets nameError to false.
                                    Observable.just(Unit)
                                }
                            }.map<SignUpViewState> {
                                SignUpValidateNameViewState()
                            }
                            .onErrorReturn { throwable: Throwable ->
                                SignUpErrorViewState(throwable)
                            }
                    }
            }

        // last name intent
        val lastNameValidationIntent = intent(SignUpView::onLastNameChange)
            .switchMap(SignUpLastNameSwitch())

        // email validation
        val emailValidationIntent = intent(SignUpView::onEmailChange)
            .switchMap(SignUpEmailSwitch())

        // password validation
        val passwordValidationIntent = intent(SignUpView::onPasswordChange)
            .switchMap(SignUpPasswordSwitch())

        // validation full
        val onNextIntent = intent(SignUpView::onNext)
            .switchMap(SignUpFamilyNameSwitch(this)).cast(SignUpViewState::class.java)
            .flatMap {
                // Each error is followed by SignUpErrorViewState(null). In the reducer, the second
                // value is not a GenericDataException, so failed is null and no field flag
                // changes. The error is stored for one state and then cleared to null.
                if (it is SignUpErrorViewState) {
                    Observable.fromIterable(
                        listOf(
                            it,
                            SignUpErrorViewState(null)
                        )
                    )
                } else {
                    Observable.just(it)
                }
            }
            .flatMap {
                // Navigation is a side effect on the main thread, and the state is still passed on
                // below. Because of the safe call, the subscription is not even built when
                // actionDisposable is null. A null familyName or journalId makes the !! throw
                // inside onNext, and that error goes to executeActionOnErrorConsumer.
                if(it is SignUpFamilyNameViewState){
                    this.actionDisposable?.add(Observable.just(it)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { signUpFamilyNameViewState ->
                                val directions = SignUpFragmentDirections.signUpToFamSignUp(
                                    signUpFamilyNameViewState.familyName!!, signUpFamilyNameViewState.journalId!!)
                                // navController must be used on the main thread, which is why
                                // observeOn comes before subscribe.
                                navigator.navController.navigate(directions)
                            },
                            this.executeActionOnErrorConsumer
                        )
                    )
                }
                // The reducer still receives the state, so a SignUpFamilyNameViewState clears
                // loading and stores familyName.
                Observable.just(it)
            }

        // fb sign up
        val onFacebookSignUpIntent = intent(SignUpView::onFacebookSignUp)
            .switchMap(SignUpSuccessSwitch()).cast(SignUpViewState::class.java)

        // fb sign in
        val onFacebookSignInIntent = intent(SignUpView::onFacebookResult)
            .switchMap(SignUpAuthSwitch(this)).cast(SignUpViewState::class.java)
            .flatMap {
                // This is the same navigation side effect as the next-step stream, fed here by the
                // Facebook result through SignUpAuthSwitch.
                if(it is SignUpFamilyNameViewState){
                    this.actionDisposable?.add(Observable.just(it)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { signUpFamilyNameViewState ->
                                val directions = SignUpFragmentDirections.signUpToFamSignUp(
                                    signUpFamilyNameViewState.familyName!!, signUpFamilyNameViewState.journalId!!)
                                navigator.navController.navigate(directions)
                            },
                            this.executeActionOnErrorConsumer
                        )
                    )
                }
                Observable.just(it)
            }

        // google sign up
        val onGoogleSignUpIntent = intent(SignUpView::onGoogleSignUp)
            .switchMap(SignUpGoogleSignUpSwitch()).cast(SignUpViewState::class.java)

        // google sign in
        val onGoogleSignInIntent = intent(SignUpView::onGoogleResult)
            .switchMap(SignUpAuthSwitch(this)).cast(SignUpViewState::class.java)
            .flatMap {
                // This is the same navigation side effect again, fed here by the Google result
                // through the same kind of SignUpAuthSwitch.
                if(it is SignUpFamilyNameViewState){
                    this.actionDisposable?.add(Observable.just(it)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { signUpFamilyNameViewState ->
                                val directions = SignUpFragmentDirections.signUpToFamSignUp(
                                    signUpFamilyNameViewState.familyName!!, signUpFamilyNameViewState.journalId!!)
                                navigator.navController.navigate(directions)
                            },
                            this.executeActionOnErrorConsumer
                        )
                    )
                }
                Observable.just(it)
            }


        // The reducer branch for SignUpValidatedViewState reads flags that the field streams set,
        // so the result depends on which checks have already emitted.
        val onValidationIntent = intent(SignUpView::onSignUpValidation)
            .switchMap(SignUpValidatedSwitch())

        // The ten streams are merged into the single state pipeline, and each emitted change
        // passes through viewStateReducer.
        subscribeForViewStateChanges(
            nameValidationIntent,
            lastNameValidationIntent,
            emailValidationIntent,
            passwordValidationIntent,
            onNextIntent,
            onFacebookSignUpIntent,
            onFacebookSignInIntent,
            onGoogleSignUpIntent,
            onGoogleSignInIntent,
            onValidationIntent
        )
    }

    /**
     * The reducer is pure: it returns a copy of the previous state and never mutates it, so fields
     * a change does not touch keep their old values.
     */
    override fun viewStateReducer(
        previousState: SignUpFullViewState,
        changes: SignUpViewState
    ): SignUpFullViewState {
        // This when is used as an expression with no else branch, so it must be exhaustive. Any
        // new SignUpViewState subtype needs its own branch here. In the error branch, let runs
        // even when failed is null. For example, GenericDataException(EMAIL_ERROR) sets emailError
        // to true and leaves the other flags alone, while any other throwable changes only error
        // and loading.
        return when (changes) {
            is SignUpSuccessViewState -> previousState.copy(error = null)
            is SignUpLoadingViewState -> previousState.copy(
                loading = changes.loading
            )
            is SignUpErrorViewState -> (changes.error as? GenericDataException)?.error.let { failed ->
                previousState.copy(
                    error = changes.error, loading = false,
                    nameError = if (failed == ErrorMessageEnum.NAME_ERROR) true else previousState.nameError,
                    lastNameError = if (failed == ErrorMessageEnum.LAST_NAME_ERROR) true else previousState.lastNameError,
                    emailError = if (failed == ErrorMessageEnum.EMAIL_ERROR) true else previousState.emailError,
                    passwordError = if (failed == ErrorMessageEnum.PASSWORD_ERROR) true else previousState.passwordError
                )
            }

            is SignUpValidatedViewState -> {
                // validated reads the error held before this change. A pending error therefore still
                // makes the form invalid, even though error is cleared here. Each field flag must
                // be exactly false.
                previousState.copy(
                    error = null,
                    validated = (previousState.error == null && previousState.nameError == false && previousState.lastNameError == false
                            && previousState.emailError == false && previousState.passwordError == false)
                )
            }
            is SignUpValidateNameViewState -> previousState.copy(error = null, nameError = false)

            is SignUpValidateLastNameViewState -> previousState.copy(
                error = null,
                lastNameError = false
            )

            is SignUpValidateEmailViewState -> previousState.copy(error = null, emailError = false)

            is SignUpValidatePasswordViewState -> previousState.copy(
                error = null,
                passwordError = false
            )

            is SignUpFamilyNameViewState -> previousState.copy(loading = false, familyName = changes.familyName )
        }
    }
}
