package com.melmelin.base.common

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Error handler of side-effect subscriptions (navigation and the like): the failure is logged so
 * it does not crash the app as an unhandled Rx error.
 */
class ExecuteActionErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "Action failed")
    }

    companion object : Consumer<Throwable> by ExecuteActionErrorConsumer()
}
