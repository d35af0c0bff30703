/*
 * Partial state that signals exit, with an optional activity reference.
 */
package com.melmelin.feature.community.main

import android.app.Activity

class CommunityExitViewState(val activity: Activity?) : CommunityMainViewState()
