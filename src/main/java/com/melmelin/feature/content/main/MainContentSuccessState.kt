package com.melmelin.feature.content.main

import com.melmelin.model.ContentTab

/**
 * Success state after loading the content tabs.
 * @property tabs (Response for contents.)
 */
class MainContentSuccessState(
    val tabs: List<ContentTab>
) : MainContentViewState()
