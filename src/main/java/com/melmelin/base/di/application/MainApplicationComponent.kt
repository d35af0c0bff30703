/*
 * Lists what the application graph hands out: the API base URL, networking pieces, session
 * handling, context and shared preferences, plus field injection into Application.
 * ApplicationComponent and ActivityComponent both extend it, so each activity graph re-exposes the
 * same objects.
 */
package com.melmelin.base.di.application

import android.content.Context
import android.content.SharedPreferences

import com.melmelin.base.di.ApiUrl
import com.melmelin.base.network.HttpClient
import com.melmelin.base.network.Interceptor
import com.melmelin.base.network.RefreshSession
import com.melmelin.base.network.Serializer
import com.melmelin.base.network.repository.RetrofitClient
import com.melmelin.base.network.session.Session
import com.melmelin.global.Application

interface MainApplicationComponent {
    
    @ApiUrl
    fun apiUrl(): String

    fun session(): Session

    fun httpClient(): HttpClient

    fun context(): Context

    fun serializer(): Serializer

    fun interceptor(): Interceptor

    fun refreshSession(): RefreshSession

    fun inject(app: Application)

    fun retrofitClient(): RetrofitClient

    fun sharedPreferences(): SharedPreferences
}
