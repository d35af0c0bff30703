/*
 * Builds the Retrofit services behind RetrofitClient. Each property is a getter with no backing
 * field, so every read assembles a new Retrofit and a new service proxy. Each one uses apiUrl as
 * its base URL, a Moshi converter from serializer.getMoshi(), the Rx call adapter and
 * httpClient.client. Nothing is cached, so two reads give two distinct instances and repeat the
 * setup cost. Every service except fileAPI uses exactly this configuration.
 */
package com.melmelin.base.network.repository

import com.melmelin.base.di.ApiUrl
import com.melmelin.base.network.HttpClient
import com.melmelin.base.network.RxCallAdapterFactory
import com.melmelin.base.network.Serializer
import com.melmelin.base.network.api.AuthAPI
import com.melmelin.base.network.api.ChannelAPI
import com.melmelin.base.network.api.EntryAPI
import com.melmelin.base.network.api.FileAPI
import com.melmelin.base.network.api.FollowerAPI
import com.melmelin.base.network.api.JournalAPI
import com.melmelin.base.network.api.PetsAPI
import com.melmelin.base.network.api.TopicAPI
import com.melmelin.base.network.api.UserAPI
import javax.inject.Inject
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Retrofit's baseUrl throws IllegalArgumentException unless the URL's path ends with a slash, and
 * relative endpoint paths are appended to that path.
 */
class RetrofitClientImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val serializer: Serializer,
    @ApiUrl private val apiUrl: String
) : RetrofitClient {


    /**
     * Computed getter that returns a new Retrofit and a new UserAPI proxy on every access.
     */
    override val userAPI: UserAPI get() {
        // The converter comes from getMoshi, so responses read dates as RFC 3339 text rather than
        // with a custom format.
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(
                    serializer.getMoshi()
                )
            )
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .client(httpClient.client)
            .build()
        // create returns a dynamic proxy and parses each method's annotations on its first call,
        // so a malformed endpoint surfaces then rather than here.
        return retrofit.create(UserAPI::class.java)
    }


    override val authAPI: AuthAPI get() {
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(
                    serializer.getMoshi()
                )
            )
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .client(httpClient.client)     //sharing common HTTP client
            .build()
        return retrofit.create(AuthAPI::class.java)
    }

    override val journalAPI: JournalAPI get() {
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(
                    serializer.getMoshi()
                )
            )
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .client(httpClient.client)     //sharing common HTTP client
            .build()
        return retrofit.create(JournalAPI::class.java)
    }

    override val topicAPI: TopicAPI get() {
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(
                    serializer.getMoshi()
                )
            )
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .client(httpClient.client)     //sharing common HTTP client
            .build()
        return retrofit.create(TopicAPI::class.java)
    }

    override val entryAPI: EntryAPI get() {
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(
                    serializer.getMoshi()
                )
            )
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .client(httpClient.client)     //sharing common HTTP client
            .build()
        return retrofit.create(EntryAPI::class.java)
    }

    override val followerAPI: FollowerAPI get() {
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(
                    serializer.getMoshi()
                )
            )
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .client(httpClient.client)     //sharing common HTTP client
            .build()
        return retrofit.create(FollowerAPI::class.java)
    }

    /**
     * No converter is added, so only Retrofit's built-in types such as ResponseBody can be
     * returned. A typed response in FileAPI would fail for lack of a converter when that method is
     * first called.
     */
    override val fileAPI: FileAPI get() {
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .client(httpClient.client)     //sharing common HTTP client
            .build()
        return retrofit.create(FileAPI::class.java)
    }

    override val petsAPI: PetsAPI get() {
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(
                    serializer.getMoshi()
                )
            )
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .client(httpClient.client)     //sharing common HTTP client
            .build()
        return retrofit.create(PetsAPI::class.java)
    }

    /**
     * ChannelAPI's path starts with a slash, so even with this base URL its requests go to the
     * host root rather than under apiUrl's path.
     */
    override val channelAPI: ChannelAPI get() {
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(
                    serializer.getMoshi()
                )
            )
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .client(httpClient.client)     //sharing common HTTP client
            .build()
        return retrofit.create(ChannelAPI::class.java)
    }

}
