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
 * One getter per API interface. The implementation builds a new Retrofit and proxy on every call
 * and caches nothing.
 */
interface RetrofitClient {
    fun getAuthAPI():AuthAPI

    fun getJournalAPI():JournalAPI

    fun getTopicAPI():TopicAPI

    fun getEntryAPI():EntryAPI

    fun getFollowerAPI():FollowerAPI

    fun getFileAPI():FileAPI

    fun getPetsAPI():PetsAPI

    fun getUserAPI():UserAPI

    fun getChannelAPI():ChannelAPI

}
