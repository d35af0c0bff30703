/*
 * Exposes validation results as a flat list of flags so they can be checked uniformly.
 */
package com.melmelin.feature.more.profile

interface ValidationProperties {
  val properties: List<Boolean>
}
