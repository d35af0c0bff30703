package com.melmelin.feature.content.main

/**
 * Sealed class for MainContentViewState.
 */
sealed class MainContentViewState
