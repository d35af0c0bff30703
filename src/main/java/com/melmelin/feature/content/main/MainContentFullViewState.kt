package com.melmelin.feature.content.main

import com.melmelin.model.ContentTab

/**
 * Full ViewState.
 * @property error (error of the last content load, if any).
 * @property loading (whether the content is loading).
 * @property tabs (the content tabs to show).
 */
data class MainContentFullViewState(val error: Throwable? = null,
                                    val loading: Boolean? = null,
                                    val tabs: List<ContentTab>? = null)
