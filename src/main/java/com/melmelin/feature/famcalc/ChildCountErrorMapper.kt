/*
 * Converts a failure in the child-count pipeline, such as unparsable count text, into an error
 * view state.
 */
package com.melmelin.feature.famcalc

import io.reactivex.functions.Function

class ChildCountErrorMapper(
        private val originCount: String
) : Function<Throwable, FamilyCalculatorViewState> {
    override fun apply(t: Throwable): FamilyCalculatorViewState =
            FamilyCalculatorErrorViewState(t)
}
