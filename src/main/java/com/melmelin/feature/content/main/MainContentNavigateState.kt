package com.melmelin.feature.content.main

/**
 * Navigate event while clicked on search button
 */
class MainContentNavigateState: MainContentViewState()
