/*
 * Hosts a navigation graph in the fragment_container NavHostFragment and switches the window
 * between fullscreen and normal on each destination change. Destinations from
 * destinationsWithFullscreen, currently only landing, hide the system bars, and all others show
 * them. showMessage lets other code show a long Snackbar on this screen.
 */
package com.melmelin

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.melmelin.databinding.ActivityLoginBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    companion object {
        private const val TAG = "LoginActivity"
    }

    private lateinit var binding: ActivityLoginBinding

    /**
     * This is resolved on first use, which in onCreate comes after setContentView; the cast throws
     * if fragment_container is not a NavHostFragment.
     */
    private val navController by lazy {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragment_container) as NavHostFragment
        navHostFragment.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // NavController calls a newly added listener at once for the current destination, so the
        // first screen also gets its bar state.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            setupViewsForDestination(destination)
        }
    }

    private fun setupViewsForDestination(destination: NavDestination) {
        if (destination.id in destinationsWithFullscreen()) {
            hideSystemBars()
        } else {
            showSystemBars()
        }
    }

    private fun destinationsWithFullscreen() = listOf(R.id.landing)

    private fun hideSystemBars() {
        // With decor fitting off, content draws into the hidden bars' space; showSystemBars turns
        // it back on.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView)
            .hide(WindowInsetsCompat.Type.systemBars())
    }

    private fun showSystemBars() {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(window, window.decorView)
            .show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * binding is set in onCreate, so calling this earlier throws.
     */
    fun showMessage(@StringRes message: Int) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }
}
