/*
 * Next emits the update payload together with the activity to navigate from, while Skip emits only
 * the activity.
 */
package com.melmelin.feature.notifications

import android.app.Activity
import com.melmelin.base.common.BaseView
import com.melmelin.base.model.payload.UpdateUserPayload
import io.reactivex.Observable

interface NotificationsView : BaseView<NotificationsFullViewState> {

    fun onNext(): Observable<Pair<UpdateUserPayload, Activity>>
    fun onSkip(): Observable<Activity>
}
