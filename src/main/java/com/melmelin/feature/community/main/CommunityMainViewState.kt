/*
 * Sealed base that limits community partial states to known subclasses.
 */
package com.melmelin.feature.community.main

sealed class CommunityMainViewState
