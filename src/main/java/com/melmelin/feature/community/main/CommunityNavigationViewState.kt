/*
 * Partial state that holds nullable view-all data, the triple onViewAll emits.
 */
package com.melmelin.feature.community.main

class CommunityNavigationViewState(
    val topicData: Triple<String, String, Long>?
) : CommunityMainViewState()
