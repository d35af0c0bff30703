/*
 * Declares a class-only marker annotation kept at runtime, so reflection can read it.
 */
package com.melmelin.testing

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
