/*
 * Hosts the pet navigation graph. The start screen is chosen from the "fragment" extra, and all
 * intent extras become the start destination's arguments. Back moves up only from the edit-profile
 * screen and closes the activity from any other screen.
 */
package com.melmelin.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.melmelin.R
import com.melmelin.base.BaseActivity

class PetActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        setContentView(R.layout.activity_pet)

        // progressBar is inherited from BaseActivity; it is looked up after setContentView because
        // the view exists only once the layout is set.
        progressBar = findViewById(R.id.progress_bar)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_pet) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.navigation.pet_navigation)
        val intentFragment = intent.getStringExtra("fragment")
        // "showpet" opens the pet profile; any other value, or no extra at all, opens the add-pet
        // screen.
        val startFragmentId = if (intentFragment == "showpet") R.id.pet_profile_fragment else R.id.add_pet_fragment
        // The start destination has to be set on the inflated graph before setGraph, which
        // navigates to it at once.
        navGraph.setStartDestination(startFragmentId)
        navController.setGraph(navGraph, intent.extras)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (navController.currentDestination?.id == R.id.edit_pet_profile) {
                    navController.navigateUp()
                } else {
                    finish()
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }
}
