/*
 * Injects the activity's dependencies and shows the content navigation graph. The start
 * destination is always content_main_fragment, whatever the intent holds, and all intent extras
 * are passed to it as arguments.
 */
package com.melmelin.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.melmelin.R
import com.melmelin.base.BaseActivity

class ContentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        setContentView(R.layout.activity_content)

        // The cast throws unless the view with this id in activity_content is a NavHostFragment.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content) as NavHostFragment
        val navController = host.navController
        val navGraph = navController.navInflater.inflate(R.navigation.content_navigation)
        intent.getStringExtra("fragment")
        navGraph.setStartDestination(R.id.content_main_fragment)
        // Passing intent.extras here is what makes them the arguments of the start destination.
        navController.setGraph(navGraph, intent.extras)
    }
}
