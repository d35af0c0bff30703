/*
 * Adds logging to RxJava sources, writing each event at error level under a tag built from the
 * call stack. Each log() extension walks the current thread's stack once, when called, to form a
 * "File::method:line" tag, then wraps the source with hooks for subscribe, dispose or cancel, and
 * terminal or per-item events. Single, Maybe and Completable route their terminal event through
 * printEvent; Observable and Flowable log each Notification directly.
 */
package com.melmelin.extensions

import android.util.Log
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Picks the message by null checks: both null means a Maybe that completed without a value, and a
 * non-null value wins over the error. Log.e returns an Int, so the result is an Int.
 */
fun <T> printEvent(tag: String, success: T?, error: Throwable?) = when {
  success == null && error == null -> Log.e(tag, "Complete")
  success != null -> Log.e(tag, "Success $success")
  error != null -> Log.e(tag, "Error $error")
  else -> -1
}

/**
 * Completable's doOnEvent passes null on completion, so a null error logs Complete.
 */
fun printEvent(tag: String, error: Throwable?) = when {
  error != null -> Log.e(tag, "Error $error")
  else -> Log.e(tag, "Complete")
}

fun tag(): String {
  return Thread.currentThread()
      .stackTrace
      .first { it.fileName.endsWith(".kt") }
      .let { "${it.fileName.removeSuffix(".kt")}::${it.methodName}:${it.lineNumber}" }
}

/**
 * Logging helpers for Single, Maybe, Completable, Observable and Flowable.
 * The tag is built from the stack trace and holds the file name, method and line.
 */

fun <T> Single<T>.log(): Single<T> = Thread.currentThread()
  .stackTrace
  .first { it.fileName.endsWith(".kt") }
  .run { "${fileName.removeSuffix(".kt")}::$methodName:$lineNumber" }
  .let { logTag ->
    this
      .doOnEvent { success, error -> printEvent(logTag, success, error) }
      .doOnSubscribe { Log.e(logTag, "Subscribe") }
      .doOnDispose { Log.e(logTag, "Dispose") }
  }

/**
 * The tag is computed once, when log() runs, so every subscriber to the returned Maybe shares it.
 */
fun <T> Maybe<T>.log(): Maybe<T> = Thread.currentThread()
  .stackTrace
  .first { it.fileName.endsWith(".kt") }
  .run { "${fileName.removeSuffix(".kt")}::$methodName:$lineNumber" }
  .let { logTag ->
    this
      .doOnEvent { success, error -> printEvent(logTag, success, error) }
      .doOnSubscribe { Log.e(logTag, "Subscribe") }
      .doOnDispose { Log.e(logTag, "Dispose") }
  }

/**
 * Completable carries no value, so doOnEvent gets only the error and uses the two-argument
 * printEvent.
 */
fun Completable.log(): Completable = Thread.currentThread()
  .stackTrace
  .first { it.fileName.endsWith(".kt") }
  .run { "${fileName.removeSuffix(".kt")}::$methodName:$lineNumber" }
  .let { logTag ->
    this
      .doOnEvent { error -> printEvent(logTag, error) }
      .doOnSubscribe { Log.e(logTag, "Subscribe") }
      .doOnDispose { Log.e(logTag, "Dispose") }
  }

/**
 * doOnEach logs every onNext, onError and onComplete Notification, so log volume grows with stream
 * length.
 */
fun <T> Observable<T>.log(): Observable<T> = Thread.currentThread()
  .stackTrace
  .first { it.fileName.endsWith(".kt") }
  .run { "${fileName.removeSuffix(".kt")}::$methodName:$lineNumber" }
  .let { logTag ->
    this
      .doOnEach { Log.e(logTag, "Each $it") }
      .doOnSubscribe { Log.e(logTag, "Subscribe") }
      .doOnDispose { Log.e(logTag, "Dispose") }
  }

/**
 * Flowable subscriptions are cancelled rather than disposed, so doOnCancel takes the place of
 * doOnDispose.
 */
fun <T> Flowable<T>.log(): Flowable<T> = Thread.currentThread()
  .stackTrace
  .first { it.fileName.endsWith(".kt") }
  .run { "${fileName.removeSuffix(".kt")}::$methodName:$lineNumber" }
  .let { logTag ->
    this
      .doOnEach { Log.e(logTag, "Each $it") }
      .doOnSubscribe { Log.e(logTag, "Subscribe") }
      .doOnCancel { Log.e(logTag, "Cancel") }
  }
