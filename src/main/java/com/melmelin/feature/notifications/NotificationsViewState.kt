/*
 * Sealed, so the presenter's reducer can match every subtype in an exhaustive when.
 */
package com.melmelin.feature.notifications

sealed class NotificationsViewState
