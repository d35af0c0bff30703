/*
 * A notifications view state that carries a loading flag, which may be null.
 */
package com.melmelin.feature.notifications

class NotificationsLoadingViewState(val loading: Boolean?) : NotificationsViewState()
