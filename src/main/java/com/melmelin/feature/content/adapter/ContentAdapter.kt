/*
 * Supplies the content screen's tab fragments to ViewPager2, one per position up to numberOfTabs.
 * The order of the first two tabs depends on subscription type: NEW_PREMIUM users get ForYou first
 * and Trending second, everyone else the reverse. Every position from 2 on gets a
 * CategoryFragment.
 */
package com.melmelin.feature.content.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melmelin.feature.content.category.CategoryFragment
import com.melmelin.feature.content.foryou.ForYouFragment
import com.melmelin.feature.content.trending.TrendingFragment
import com.melmelin.global.Application
import com.melmelin.model.UserType

class ContentAdapter(fragment: Fragment, private val numberOfTabs: Int) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = numberOfTabs

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> if (isBeanstalkUser()) ForYouFragment() else TrendingFragment()
            1 -> if (isBeanstalkUser()) TrendingFragment() else ForYouFragment()
            else -> CategoryFragment()
        }
    }


    private fun isBeanstalkUser(): Boolean = (Application.getUserSubscriptionType() == UserType.NEW_PREMIUM)

}
