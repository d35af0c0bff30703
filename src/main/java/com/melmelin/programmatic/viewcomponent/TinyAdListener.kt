/*
 * Defines one no-argument callback signalling that an ad finished loading.
 */
package com.melmelin.programmatic.viewcomponent

interface TinyAdListener{
    fun onAdLoaded()
}
