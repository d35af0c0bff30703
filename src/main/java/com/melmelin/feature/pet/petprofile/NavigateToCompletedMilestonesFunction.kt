/*
 * Passes every event through unchanged. When the event is a completed-milestone navigation state,
 * it also opens the checklist screen for that pet. The screen opens in a separate subscription on
 * the Android main thread, and that subscription is held in the presenter's action disposable.
 */
package com.melmelin.feature.pet.petprofile

import android.content.Intent
import androidx.core.os.bundleOf
import com.melmelin.activity.CheckListItemPetActivity
import com.melmelin.base.common.BasePresenter
import com.melmelin.base.common.ExecuteActionErrorConsumer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

class NavigateToCompletedMilestonesFunction(
        val presenter: BasePresenter<*, *, *>, val owner: PetProfilePresenter
) : Function<Any, ObservableSource<out Any>> {

    override
    fun apply(event: Any): ObservableSource<out Any> {
        if (event is PetProfileNavigateCompletedMilestoneState) {
            // If actionDisposable is null, the safe call skips the whole subscription and no
            // screen opens.
            presenter.actionDisposable?.add(
                    Observable.just(event)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // The intent starts from the event's activity and carries the pet
                                // and the "completedMilestones" marker as extras.
                                val intent = Intent(it.activity, CheckListItemPetActivity::class.java)
                                intent.putExtras(bundleOf(
                                        "pet" to it.pet,
                                        "event" to "completedMilestones"))
                                owner.navigator.startActivityIntent(intent)
                            }, ExecuteActionErrorConsumer()))
        }
        // This is returned for every event, matched or not, so the stream downstream still
        // receives the original event.
        return Observable.just(event)
    }
}
