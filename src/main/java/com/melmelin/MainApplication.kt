/*
 * Hilt application that stores itself in a companion field during construction so getInstance can
 * return it, and installs MultiDex once the base context is attached.
 */
package com.melmelin

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MainApplication : Hilt_MainApplication() {
    companion object {
        private var instance: MainApplication? = null

        fun getInstance(): MainApplication? {
            return instance
        }
    }

    init {
        // This runs before onCreate, so getInstance yields null only before construction.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()

        initDebuggable()
    }

    private fun initDebuggable() {}

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        MultiDex.install(this)
    }
}
