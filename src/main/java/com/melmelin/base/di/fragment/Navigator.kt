/*
 * Navigation access for a fragment: its own and its parent's NavController, and activity
 * launching.
 */
package com.melmelin.base.di.fragment

import android.content.Intent

import androidx.navigation.NavController

interface Navigator {
    fun startActivityIntent(intent: Intent)

    val navController: NavController
    val parentNavController: NavController?
}
