package com.melmelin.ui.signup

import android.content.Intent
import androidx.fragment.app.Fragment
import com.melmelin.activity.MainActivity

/**
 * Base of the start screens that sign a user in or up through [StartViewModel].
 */
abstract class BaseSignUpFragment : Fragment() {

    @JvmField
    protected var viewModel: StartViewModel? = null

    /**
     * Shows or hides the screen's progress and locks its actions while a request runs.
     */
    abstract fun viewsOnLoading(isLoading: Boolean)

    /**
     * A new user starts in the main screen, whose first-run prompts lead them through set-up;
     * the start screens are closed so back does not return to them.
     */
    fun setUpOnBoardingFlow() {
        val activity = activity ?: return
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
