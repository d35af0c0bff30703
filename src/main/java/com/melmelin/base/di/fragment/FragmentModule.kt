/*
 * Provides the hosting fragment and binds Navigator to NavigatorImpl, each created once per
 * FragmentComponent through @PerFragment.
 */
package com.melmelin.base.di.fragment

import androidx.fragment.app.Fragment

import dagger.Module
import dagger.Provides

@Module
open class FragmentModule(val fragment: Fragment) {

    @Provides
    @PerFragment
    fun fragment(): Fragment {
        return fragment
    }

    @Provides
    @PerFragment
    fun navController(navigator: NavigatorImpl): Navigator {
        return navigator
    }
}
