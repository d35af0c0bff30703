package com.melmelin.base.common

import io.reactivex.functions.Consumer

/**
 * Shared error handler of action subscriptions; see [ExecuteActionErrorConsumer].
 */
object ActionErrorConsumer : Consumer<Throwable> by ExecuteActionErrorConsumer
