/*
 * Hilt entry point on the fragment component, so code outside injection can fetch the Analytics
 * instance.
 */
package com.melmelin.di

import com.melmelin.common.analytics.Analytics

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@EntryPoint
@InstallIn(FragmentComponent::class)
interface FragmentEntryPoint {

    val analytics: Analytics
}
