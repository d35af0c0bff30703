/*
 * Combined render state. A null field leaves that part unchanged.
 */
package com.melmelin.feature.community.username

data class TopicUsernameFullViewState(
    val usernameExists: Boolean? = null,
    val error: Throwable? = null)
