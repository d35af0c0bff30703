/*
 * Function object that always returns the fragment it was constructed with.
 */
package com.melmelin.feature.feed.ui

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
