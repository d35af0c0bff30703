/*
 * Turns button presses on the family calculator screen into count changes, and leaves for the main
 * screen when the user continues or skips. Each view intent is mapped through switchMapToViewState
 * into a small partial state. viewStateReducer then copies that partial state into the previous
 * full state, so only the matching field changes. Minus presses stop at zero and plus presses add
 * one. next and skip both start MainActivity from the activity carried in their success state, and
 * all eleven streams are handed together to subscribeForViewStateChanges.
 */
package com.melmelin.feature.famcalc

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.melmelin.activity.MainActivity
import com.melmelin.base.common.BasePresenter
import com.melmelin.base.di.fragment.Navigator
import com.melmelin.global.SharedPreferencesT
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The injected context is used only by the next and skip actions, to write the welcome-message
 * preference.
 */
class FamilyCalculatorPresenter @Inject constructor(
    val navigator: Navigator,
    val context: Context
) :
    BasePresenter<FamilyCalculatorView, FamilyCalculatorViewState, FamilyCalculatorFullViewState>() {

    /**
     * Every field starts at the default declared by FamilyCalculatorFullViewState's constructor.
     */
    override fun getInitialState(): FamilyCalculatorFullViewState {
        return FamilyCalculatorFullViewState()
    }

    override fun viewStateReducer(
        previousState: FamilyCalculatorFullViewState,
        changes: FamilyCalculatorViewState
    ): FamilyCalculatorFullViewState {

        // This when is an expression with no else branch, so any new FamilyCalculatorViewState
        // subtype needs its own branch here.
        return when (changes) {
            is FamilyCalculatorSuccessViewState -> {
                // reset error.
                previousState.copy(error = null)
            }
            is FamilyCalculatorLoadingViewState -> {
                // show loading
                previousState.copy(loading = changes.loading)
            }
            is FamilyCalculatorErrorViewState -> {
                // show error
                previousState.copy(error = changes.error, loading = false)
            }

            is FamilyCalculatorChildCountViewState -> {
                // Example: a full state with childCount 2 that receives a child count state of 3
                // becomes a copy with childCount 3, and every other field stays unchanged.
                previousState.copy(childCount = changes.childCount)
            }

            is FamilyCalculatorExpectingViewState -> {
                // Turning expecting off replaces only this flag, and expectingCount keeps its last
                // value.
                previousState.copy(isExpecting = changes.isExpecting)
            }

            is FamilyCalculatorExpectingCountViewState -> {
                previousState.copy(expectingCount = changes.expectingCount)
            }

            is FamilyCalculatorParentCountViewState -> {
                previousState.copy(parentCount = changes.parentCount)
            }

            is FamilyCalculatorPetsCountViewState -> {
                previousState.copy(petCount = changes.petCount)
            }
        }
    }

    /**
     * The new count is computed from the value the view intent emits, not from the count held in
     * the full state.
     */
    override fun bindIntents() {

        // counts never go below zero
        val childMinus = intent(FamilyCalculatorView::onChildMinus)
            .switchMapToViewState(
                {
                    // Example: an emitted 3 gives 2, an emitted 0 gives 0, and an emitted -2 also
                    // gives 0 because it is not above zero.
                    if (it.toInt() > 0)
                        Observable.just(it.toInt() - 1)
                    else
                        Observable.just(0)
                },
                {
                    FamilyCalculatorChildCountViewState(it)
                },
                { error, _ ->
                    FamilyCalculatorErrorViewState(error)
                }
            )

        // Adds one to the emitted value with no upper limit; an emitted 4 gives 5.
        val childPlus = intent(FamilyCalculatorView::onChildPlus)
            .switchMapToViewState(
                { Observable.just(it.toInt() + 1) },
                { FamilyCalculatorChildCountViewState(it) },
                { error, _ -> FamilyCalculatorErrorViewState(error) }
            )

        // Applies the same zero floor as the child counter, but to expectingCount.
        val expectingMinus = intent(FamilyCalculatorView::onExpectingMinus)
            .switchMapToViewState(
                {
                    if (it.toInt() > 0)
                        Observable.just(it.toInt() - 1)
                    else
                        Observable.just(0)
                },
                { FamilyCalculatorExpectingCountViewState(it) },
                { error, _ -> FamilyCalculatorErrorViewState(error) }
            )

        val expectingPlus = intent(FamilyCalculatorView::onExpectingPlus)
            .switchMapToViewState(
                { Observable.just(it.toInt() + 1) },
                { FamilyCalculatorExpectingCountViewState(it) },
                { error, _ -> FamilyCalculatorErrorViewState(error) }
            )

        // Applies the same zero floor, to parentCount.
        val parentMinus = intent(FamilyCalculatorView::onParentsMinus)
            .switchMapToViewState(
                {
                    if (it.toInt() > 0)
                        Observable.just(it.toInt() - 1)
                    else
                        Observable.just(0)
                },
                { FamilyCalculatorParentCountViewState(it) },
                { error, _ -> FamilyCalculatorErrorViewState(error) }
            )

        val parentPlus = intent(FamilyCalculatorView::onParentsPlus)
            .switchMapToViewState(
                { Observable.just(it.toInt() + 1) },
                { FamilyCalculatorParentCountViewState(it) },
                { error, _ -> FamilyCalculatorErrorViewState(error) }
            )

        // Applies the same zero floor, to petCount.
        val petsMinus = intent(FamilyCalculatorView::onPetsMinus)
            .switchMapToViewState(
                {
                    if (it.toInt() > 0)
                        Observable.just(it.toInt() - 1)
                    else
                        Observable.just(0)
                },
                { FamilyCalculatorPetsCountViewState(it) },
                { error, _ -> FamilyCalculatorErrorViewState(error) }
            )

        val petsPlus = intent(FamilyCalculatorView::onPetsPlus)
            .switchMapToViewState(
                { Observable.just(it.toInt() + 1) },
                { FamilyCalculatorPetsCountViewState(it) },
                { error, _ -> FamilyCalculatorErrorViewState(error) }
            )

        // Passes the toggle value through unchanged, so the view decides the new isExpecting
        // value.
        val expectingToggle = intent(FamilyCalculatorView::onExpectingToggle)
            .switchMapToViewState(
                { Observable.just(it) },
                { FamilyCalculatorExpectingViewState(it) },
                { error, _ -> FamilyCalculatorErrorViewState(error) }
            )

        // The emitted value becomes the success state's argument, and its activity is what the
        // action below navigates from.
        val next = intent(FamilyCalculatorView::onNext)
            .switchMapToViewState(
                { Observable.just(it) },
                {
                    FamilyCalculatorSuccessViewState(
                        it
                    )
                },
                { error, _ ->
                    FamilyCalculatorErrorViewState(
                        error
                    )
                }
            )
            .executeActionOn<FamilyCalculatorSuccessViewState> { result ->
                // navigate to main screen
                SharedPreferencesT.setSeenWelcomeMessage(context, false)
                // The extras carry "event" set to "tabBar" for MainActivity to read.
                val intent = Intent(result.activity, MainActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "event" to "tabBar"
                    )
                )
                result.activity.startActivity(intent)
                // finish runs after startActivity, so the calculator is closed only once the main
                // screen has been launched, and back does not return to it.
                result.activity.finish()
            }

        // Takes the same path as next, including the preference write and navigation, so any
        // change to one must be copied to the other.
        val skip = intent(FamilyCalculatorView::onSkip)
            .switchMapToViewState(
                { Observable.just(it) },
                { FamilyCalculatorSuccessViewState(it) },
                { error, _ -> FamilyCalculatorErrorViewState(error) }
            )
            .executeActionOn<FamilyCalculatorSuccessViewState> { result ->
                // navigate to main screen
                SharedPreferencesT.setSeenWelcomeMessage(context, false)
                val intent = Intent(result.activity, MainActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "event" to "tabBar"
                    )
                )
                result.activity.startActivity(intent)
                result.activity.finish()
            }


        // A stream that is defined in bindIntents but not listed here is never passed to
        // subscribeForViewStateChanges.
        subscribeForViewStateChanges(
            childMinus,
            childPlus,
            expectingMinus,
            expectingPlus,
            parentMinus,
            parentPlus,
            petsMinus,
            petsPlus,
            expectingToggle,
            next,
            skip
        )
    }
}
