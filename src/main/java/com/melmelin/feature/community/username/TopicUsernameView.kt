/*
 * Input streams the username dialog offers its presenter, which renders TopicUsernameFullViewState
 * back.
 */
package com.melmelin.feature.community.username

import android.app.Activity
import com.melmelin.base.common.BaseView
import io.reactivex.Observable

interface TopicUsernameView : BaseView<TopicUsernameFullViewState> {

  fun onBack(): Observable<Activity>

  fun onGetStarted(): Observable<String>

  fun onImage(): Observable<Unit>
}
