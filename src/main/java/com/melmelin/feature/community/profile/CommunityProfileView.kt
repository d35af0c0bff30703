/*
 * Contract for a screen that renders the profile's full state.
 */
package com.melmelin.feature.community.profile

import com.melmelin.base.common.BaseView

interface CommunityProfileView : BaseView<CommunityProfileFullViewState>
