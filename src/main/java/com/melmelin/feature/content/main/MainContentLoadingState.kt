package com.melmelin.feature.content.main

/**
 * Loading state while loading the data.
 * @property loading (Response saying the content loading state)
 */
class MainContentLoadingState(val loading: Boolean?): MainContentViewState()
