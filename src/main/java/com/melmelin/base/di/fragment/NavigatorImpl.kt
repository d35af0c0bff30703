/*
 * Implements Navigator by reading the injected fragment on every access. Nothing is cached, so
 * each value reflects the fragment's current state.
 */
package com.melmelin.base.di.fragment

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import javax.inject.Inject

class NavigatorImpl @Inject constructor(private val fragment: Fragment) : Navigator {
    override val navController: NavController
        get() = fragment.findNavController()

    /**
     * Null when the fragment has no parent fragment.
     */
    override val parentNavController: NavController?
        get() = fragment.parentFragment?.findNavController()

    override fun startActivityIntent(intent: Intent) {
        // Does nothing when the fragment is detached and has no context.
        fragment.context?.let {
            it.startActivity(intent)
        }
    }
}
