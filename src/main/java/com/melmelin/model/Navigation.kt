/*
 * Builds Intents for moving between screens and runs the steps after login or onboarding. The
 * Intent builders only set a target activity and extras and return the Intent, leaving the caller
 * to start it. Both result handlers first mark add-moment onboarding as done in
 * SharedPreferencesT.
 */
package com.melmelin.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.melmelin.activity.AddEditMomentActivity
import com.melmelin.activity.ChildActivity
import com.melmelin.activity.FollowersActivity
import com.melmelin.activity.MainActivity
import com.melmelin.activity.SlideShowActivity
import com.melmelin.global.SharedPreferencesT

/**
 * Marks onboarding done before starting MainActivity, then finishes the caller so it leaves the
 * back stack.
 */
fun onSuccessLogin(activity: Activity) {
    SharedPreferencesT.setAddMomentOnboardingDone(activity, true)
    activity.startActivity(Intent(activity, MainActivity::class.java))
    activity.finish()
}

fun onSuccessMemoryAddedOnBoarding(
        context: Context,
        result: Intent,
        hasChildren: (Boolean) -> Unit
) {
    // Missing extra counts as false; the callback runs only after the flag is saved.
    val childrenAvailable = result.getBooleanExtra("hasChildren", false)
    SharedPreferencesT.setAddMomentOnboardingDone(context, true)
    hasChildren(childrenAvailable)
}


fun addFollowerIntent(
        context: Context,
        journalId: Long
): Intent {
    val intent = Intent(context, FollowersActivity::class.java)
    intent.putExtra("journalId", journalId)
    return intent
}

fun addChildOnBoardingIntent(
        activity: Context,
        extras: Bundle
): Intent {
    val intent = Intent(activity, ChildActivity::class.java)
    // This also changes the caller's Bundle, which keeps the add_child entry.
    extras.putString("add_child", "onBoarding")
    intent.putExtras(extras)
    return intent
}

fun addMomentIntent(context: Context, journalId: Long): Intent {
    val shareIntent = Intent(context, AddEditMomentActivity::class.java)

    shareIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

    shareIntent.putExtra("fromNotification", true)
    shareIntent.putExtra("journalId", journalId)

    shareIntent.putExtra("TYPE", "PHOTO")

    shareIntent.type = "image/"
    return shareIntent
}

fun slideShowIntent(context: Context, entryIds: List<Long>): Intent {
    val intent = Intent(context, SlideShowActivity::class.java)
    intent.putExtra("albumEntryIds", entryIds.toLongArray())
    return intent
}
