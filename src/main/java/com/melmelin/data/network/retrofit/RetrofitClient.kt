/*
 * Gathers the backend API groups behind one object, with one read-only accessor per group,
 * twenty-two in all, so callers reach every service through a single dependency. Each property's
 * type comes from the api package, and this interface leaves it to the implementing class to build
 * those instances. A val does not promise the same instance on every read, so the interface itself
 * does not require caching.
 */
package com.melmelin.data.network.retrofit

import com.melmelin.data.network.api.AdsAPI
import com.melmelin.data.network.api.AlbumAPI
import com.melmelin.data.network.api.AuthAPI
import com.melmelin.data.network.api.CallToActionAPI
import com.melmelin.data.network.api.ChildAPI
import com.melmelin.data.network.api.CommentsAPI
import com.melmelin.data.network.api.DebugAPI
import com.melmelin.data.network.api.DeviceAPI
import com.melmelin.data.network.api.EmotionsAPI
import com.melmelin.data.network.api.EmotionsV2API
import com.melmelin.data.network.api.EntryAPI
import com.melmelin.data.network.api.FacetsAPI
import com.melmelin.data.network.api.FollowersAPI
import com.melmelin.data.network.api.GiftingAPI
import com.melmelin.data.network.api.GraphEntryAPI
import com.melmelin.data.network.api.HomeFeedAPI
import com.melmelin.data.network.api.JournalsAPI
import com.melmelin.data.network.api.PetAPI
import com.melmelin.data.network.api.ServerStatusAPI
import com.melmelin.data.network.api.StorePremiumAPI
import com.melmelin.data.network.api.SubscriptionAPI
import com.melmelin.data.network.api.UserAPI

interface RetrofitClient {
    val authAPI: AuthAPI
    val childAPI: ChildAPI
    val emotionsAPI: EmotionsAPI
    val callToActionAPI: CallToActionAPI
    val journalsAPI: JournalsAPI
    val entryAPI: EntryAPI
    /**
     * Sits beside emotionsAPI as a separate accessor of a different type, so callers must choose
     * which of the two they use.
     */
    val emotionsV2API: EmotionsV2API
    val giftingAPI: GiftingAPI
    val commentsAPI: CommentsAPI
    val facetsAPI: FacetsAPI
    val followersAPI: FollowersAPI
    /**
     * The property name is plural, albumsAPI, while its type is singular, AlbumAPI, so search for
     * both when tracing usages.
     */
    val albumsAPI: AlbumAPI
    val subscriptionAPI: SubscriptionAPI
    val debugAPI: DebugAPI
    val graphEntryAPI: GraphEntryAPI
    val adsAPI: AdsAPI
    val storePremiumAPI: StorePremiumAPI
    val homeFeedAPI: HomeFeedAPI
    val serverStatusAPI: ServerStatusAPI
    val userAPI: UserAPI
    val deviceAPI: DeviceAPI
    val petAPI: PetAPI
}
