/*
 * A notifications view state that carries an error, which may be null.
 */
package com.melmelin.feature.notifications

class NotificationsErrorViewState(val error: Throwable?) : NotificationsViewState()
