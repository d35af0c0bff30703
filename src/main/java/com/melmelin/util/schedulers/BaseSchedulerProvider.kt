/*
 * Abstracts which RxJava schedulers run computation, UI and IO work.
 */
package com.melmelin.util.schedulers

import io.reactivex.Scheduler

interface BaseSchedulerProvider {
  fun computation(): Scheduler

  fun ui(): Scheduler

  fun io(): Scheduler
}
