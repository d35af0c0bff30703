package com.melmelin.feature.content.main

/**
 * Error state while trying to load the data.
 * @property error (Error raised while loading the main content.)
 */
class MainContentErrorState(val error: Throwable): MainContentViewState()
