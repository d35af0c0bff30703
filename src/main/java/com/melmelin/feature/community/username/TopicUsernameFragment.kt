/*
 * Dialog that asks for a topic username and shows the current user's avatar. It hands the injected
 * TopicUsernamePresenter three input streams: avatar taps, the host activity on each resume, and
 * the entered name when Get Started is tapped. The presenter sends TopicUsernameFullViewState back
 * through render, which shows validation text or closes the dialog once the name is free.
 */
package com.melmelin.feature.community.username

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import com.melmelin.R
import com.melmelin.analytics.Analytics
import com.melmelin.analytics.TrackableFeatures.TopicsTrackable
import com.melmelin.base.common.BaseDialogFragment
import com.melmelin.extensions.getErrorMessageStringRes
import com.melmelin.extensions.loadFromUrl
import com.melmelin.extensions.toErrorMessage
import com.melmelin.global.Application
import florent37.github.com.rxlifecycle.RxLifecycle
import io.reactivex.Observable
import javax.inject.Inject

class TopicUsernameFragment :
    BaseDialogFragment(R.layout.topic_username_fragment),
    TopicUsernameView {

  @Inject
  override lateinit var presenter: TopicUsernamePresenter

  override fun initDependencies() {
    mainComponent.inject(this)
  }

  override fun initUI() {
    super.initUI()
    Analytics.trackScreenView(TopicsTrackable.Screen.CREATE_TOPICS_SCREEN.screen)
    view!!.findViewById<ImageView>(R.id.profile)
        .loadFromUrl(Application.getMyUser(requireContext()).avatarMedium)
  }

  override fun onImage(): Observable<Unit> = view!!.findViewById<ImageView>(R.id.profile)
      .clicks()

  override fun onBack(): Observable<Activity> = RxLifecycle.onResume(this)
      .map { requireActivity() }

  /**
   * Taps with fewer than three characters are dropped, so "ab" emits nothing while "abc" emits
   * "abc".
   */
  override fun onGetStarted(): Observable<String> = view!!.findViewById<Button>(R.id.get_started)
      .clicks()
      .filter { view!!.findViewById<TextInputEditText>(R.id.username_edit).text!!.length >= 3 }
      .map { view!!.findViewById<TextInputEditText>(R.id.username_edit).text.toString() }

  /**
   * The error is applied after the existence check, so when both are set the error message
   * replaces the name-taken text in the same TextView.
   */
  override fun render(state: TopicUsernameFullViewState) {
    showExists(state.usernameExists)
    showSimpleError(state.error)
  }

  private fun showSimpleError(error: Throwable?) {
    error ?: return
    view!!.findViewById<TextView>(R.id.validation)
        .setText(error.toErrorMessage().getErrorMessageStringRes())
  }

  private fun showExists(usernameExists: Boolean?) {
    usernameExists ?: return
    if (usernameExists) {
      val usernameInput = view!!.findViewById<TextView>(R.id.validation)
      usernameInput.text = getString(R.string.topic_username_name_error)
    } else {
      // A false result means the name is free, so the event is tracked and the dialog closes even
      // if its state was already saved.
      Analytics.trackEvent(TopicsTrackable.Action.TOPICS_CREATE_BUTTON.action)
      dismissAllowingStateLoss()
    }
  }
}
