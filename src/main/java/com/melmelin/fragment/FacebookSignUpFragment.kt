/*
 * Lets a user who signed in with Facebook confirm first name, last name and email before
 * registration finishes. The fields are prefilled from the stored app user and checked on the
 * keyboard Done key or a button press. They are then written back into that user and sent with
 * UsersApi.update. The mPerformingSignUp flag blocks a second submission while one is running.
 * Success logs the registration and starts on-boarding, while an email-in-use error moves to the
 * log-in screen.
 */
package com.melmelin.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.facebook.login.LoginManager
import com.melmelin.Injection
import com.melmelin.R
import com.melmelin.activity.StartActivity
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.SignupLoginTrackable
import com.melmelin.apis.UsersApi
import com.melmelin.customView.DialogInfo
import com.melmelin.global.Application
import com.melmelin.global.TinyCallback
import com.melmelin.helpers.DebouncedOnClickListener
import com.melmelin.models.User
import com.melmelin.ui.signup.BaseSignUpFragment
import com.melmelin.ui.signup.StartViewModel

class FacebookSignUpFragment : BaseSignUpFragment() {
    /**
     * App user loaded in onCreateView, edited in place and sent as the update body.
     */
    private lateinit var mUser: User
    private var mParentActivity: AppCompatActivity? = null

    private lateinit var mFirstNameEditText: EditText
    private lateinit var mLastNameEditText: EditText
    private lateinit var mEmailEditText: EditText
    private lateinit var loadingView: View
    /**
     * Set when a submission starts; cleared by a failed check, a failed update, or
     * viewsOnLoading(false).
     */
    private var mPerformingSignUp: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mPerformingSignUp = false

        val rootView = inflater.inflate(R.layout.fragment_facebook_signup, container, false)
        mParentActivity = activity as AppCompatActivity?
        mUser = Application.getMyUser(mParentActivity)

        showActionBar(rootView)

        loadingView = rootView.findViewById(R.id.loading)
        mFirstNameEditText = rootView.findViewById(R.id.facebook_signup_firstName_latoLightEditText)
        mFirstNameEditText.setText(mUser.firstName)
        mLastNameEditText = rootView.findViewById(R.id.facebook_signup_lastName_latoLightEditText)
        mLastNameEditText.setText(mUser.lastName)
        mEmailEditText = rootView.findViewById(R.id.facebook_signup_email_latoLightEditText)

        // The stored user can hold the literal "unknown" as its email; the field is left empty
        // then, so the user has to type one.
        if (mUser.emailAddress == "unknown") {
            mEmailEditText.setText("")
        } else {
            mEmailEditText.setText(mUser.emailAddress)
        }

        // Done on the keyboard submits like the button; returning false for other actions, or
        // while busy, leaves the event to the editor.
        mEmailEditText.setOnEditorActionListener { _, actionId, _ ->
            if (!mPerformingSignUp && actionId == EditorInfo.IME_ACTION_DONE) {
                mPerformingSignUp = true
                continueToMelmeLin()
                return@setOnEditorActionListener true
            } else
                return@setOnEditorActionListener false
        }


        val doneButton = rootView.findViewById<Button>(R.id.facebook_signup_done_latoRegularButton)
        // The flag check below comes on top of the listener's debounce, so a press during a
        // running update is tracked but does nothing.
        doneButton.setOnClickListener(object : DebouncedOnClickListener(1500) {
            override fun onDebouncedClick(v: View) {
                Analytics.trackEvent(SignupLoginTrackable.Event.UPDATE_FACEBOOK_DETAILS_BUTTON.trackableEvent)
                if (!mPerformingSignUp) {
                    mPerformingSignUp = true
                    continueToMelmeLin()
                }
            }
        })

        return rootView
    }


    /**
     * Builds StartViewModel through the injected factory and hands it to the base class; context!!
     * throws if the fragment is detached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val factory = Injection.provideViewModelFactory(context!!)
        val startViewModel = ViewModelProviders.of(this, factory).get(StartViewModel::class.java)
        viewModel = startViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackScreenView(SignupLoginTrackable.Screen.FACEBOOK_SIGN_UP_DETAILS.trackableScreen)
    }

    /**
     * Keeps the guard in step with loading: while the spinner shows, new submissions are blocked,
     * and they are allowed again once it hides.
     */
    override fun viewsOnLoading(isLoading: Boolean) {
        mPerformingSignUp = isLoading
        loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun showActionBar(rootView: View) {
        val navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back_teal)
        val toolbar = rootView.findViewById<Toolbar>(R.id.facebook_signup_toolbar_toolbar)
        // Leaving via the toolbar also logs out of Facebook, so the Facebook session does not
        // outlive this screen.
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mParentActivity!!.onBackPressed()
                LoginManager.getInstance().logOut()
            }
        })

        toolbar.navigationIcon = navigationIcon
    }

    /**
     * Checks run in order: first name, last name, blank email, email format. The first failure
     * shows its toast, clears the guard and returns before the later checks. For example, a first
     * name of two spaces and a tab trims to empty and stops at the first check.
     */
    private fun continueToMelmeLin() {
        val firstName = mFirstNameEditText.text.toString().trim { it <= ' ' }
        if (firstName.isEmpty()) {
            Toast.makeText(mParentActivity, R.string.toast_firstName, Toast.LENGTH_SHORT).show()
            mPerformingSignUp = false
            return
        }

        val lastName = mLastNameEditText.text.toString().trim { it <= ' ' }
        if (lastName.isEmpty()) {
            Toast.makeText(mParentActivity, R.string.toast_lastName, Toast.LENGTH_SHORT).show()
            mPerformingSignUp = false
            return
        }

        val emailAddress = mEmailEditText.text.toString()
        if (emailAddress.trim { it <= ' ' }.isEmpty()) {
            Toast.makeText(mParentActivity, R.string.toast_email, Toast.LENGTH_SHORT).show()
            mPerformingSignUp = false
            return
        }

        if (!isValidEmail(emailAddress)) {
            Toast.makeText(mParentActivity, R.string.toast_emailInvalid, Toast.LENGTH_SHORT).show()
            mPerformingSignUp = false
            return
        }

        // The saved names and email are the raw field text, not the trimmed copies checked above.
        mUser.firstName = mFirstNameEditText.text.toString()
        mUser.lastName = mLastNameEditText.text.toString()
        mUser.emailAddress = mEmailEditText.text.toString()

        UsersApi(mParentActivity).update(mUser, UpdateUserCallback())
    }

    private fun isValidEmail(_email: String): Boolean {
        // Patterns.EMAIL_ADDRESS must match the whole string, so an otherwise valid address with a
        // trailing space fails here.
        return !TextUtils.isEmpty(_email) && Patterns.EMAIL_ADDRESS.matcher(_email).matches()
    }

    /**
     * Receives the outcome of UsersApi.update; as an inner class it reaches the fragment's guard
     * and activity.
     */
    private inner class UpdateUserCallback : TinyCallback<Any>() {

        override fun onTaskCompleted(result: Any?) {
            // user performed sign-up with Facebook; Analytics: completed registration
            Analytics.logCompletedRegistrationEvent(mParentActivity!!)

            // set up on-boarding flow for new user
            setUpOnBoardingFlow()
        }

        /**
         * The guard is cleared so the user can retry. An email-in-use message is matched by its
         * exact text and opens the log-in screen; the message is shown in an error dialog on every
         * failure, including that one.
         */
        override fun onTaskFailed(result: Any?) {
            mPerformingSignUp = false

            // if the email address is associated with an already existing account
            // show the Log In screen instead
            if (result.toString() == "This email is already associated with an account. Have you forgotten your password?") {
                val logInFragment = LogInFragment.newInstance()
                (activity as StartActivity).fragmentCommit(logInFragment, true)
            }
            DialogInfo(mParentActivity).showError(result.toString())
        }

    }

    companion object {

        const val TAG = "FacebookSignUpFragment"

        @JvmStatic
        fun newInstance(): FacebookSignUpFragment {
            return FacebookSignUpFragment()
        }
    }

}
