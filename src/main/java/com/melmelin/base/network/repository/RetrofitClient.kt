/*
 * Gives access to one Retrofit service per API group.
 */
package com.melmelin.base.network.repository

import com.melmelin.base.network.api.AuthAPI
import com.melmelin.base.network.api.ChannelAPI
import com.melmelin.base.network.api.EntryAPI
import com.melmelin.base.network.api.FileAPI
import com.melmelin.base.network.api.FollowerAPI
import com.melmelin.base.network.api.JournalAPI
import com.melmelin.base.network.api.PetsAPI
import com.melmelin.base.network.api.TopicAPI
import com.melmelin.base.network.api.UserAPI

/**
 * RetrofitClientImpl builds a new service on every property read, so callers that reuse a service
 * should keep the returned instance.
 */
interface RetrofitClient {
    val authAPI: AuthAPI

    val journalAPI: JournalAPI

    val topicAPI: TopicAPI

    val entryAPI: EntryAPI

    val followerAPI: FollowerAPI

    val fileAPI: FileAPI

    val petsAPI: PetsAPI

    val userAPI: UserAPI

    val channelAPI: ChannelAPI

}
