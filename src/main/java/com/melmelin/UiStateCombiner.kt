/*
 * Combine transform that builds MainUiState from the first day of the week and an optional theme
 * value.
 */
package com.melmelin

internal class UiStateCombiner : suspend (Int, Int?) -> MainUiState {

    override suspend fun invoke(firstDayOfWeek: Int, themeValue: Int?): MainUiState {
        return MainUiState(firstDayOfWeek, themeValue)
    }
}
