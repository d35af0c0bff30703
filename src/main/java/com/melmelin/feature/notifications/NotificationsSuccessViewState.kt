/*
 * A marker state with no fields; the reducer answers it by clearing any error.
 */
package com.melmelin.feature.notifications

class NotificationsSuccessViewState : NotificationsViewState()
