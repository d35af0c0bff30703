/*
 * Builds Retrofit service proxies for the app's HTTP interfaces. Each one is exposed as a property
 * that assembles a new Retrofit instance every time it is read. Every property follows the same
 * recipe: a base URL, a Moshi converter taken from the injected Serializer, and the OkHttp client
 * from the injected HttpClient. Only the base URL and the interface type differ between them. All
 * base URLs are derived in the companion object from the single API_URL build setting, so changing
 * that setting moves every service together. Callers that read a property repeatedly get a new
 * proxy each time, so keeping one avoids rebuilding it.
 */
package com.melmelin.data.network.retrofit

import com.melmelin.BuildConfig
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
import com.melmelin.data.network.http.HttpClient
import com.melmelin.data.network.serializer.Serializer

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Holds only the HTTP client and the serializer, and every service property reads both again when
 * it is accessed, so later proxies pick up whatever those collaborators return at that moment.
 */
class RetrofitClientImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val serializer: Serializer,
) : RetrofitClient {

    /**
     * Retrofit's builder rejects a base URL whose path does not end in a slash, and relative
     * endpoint paths in the interface resolve beneath it, so a relative path lands under /api/1/
     * while a path starting with "/" would drop that prefix.
     */
    override val authAPI: AuthAPI get() = Retrofit.Builder()
        .baseUrl(BASE_URL_API_1)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(AuthAPI::class.java)

    override val userAPI: UserAPI get() = Retrofit.Builder()
        .baseUrl(BASE_URL_API_1)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(UserAPI::class.java)

    /**
     * The graph base sits outside the api path: /api/1/ resolves to /graph/ on the same host.
     */
    override val graphEntryAPI: GraphEntryAPI get() = Retrofit.Builder()
        .baseUrl(BASE_URL_GRAPH_API)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(GraphEntryAPI::class.java)

    override val journalsAPI: JournalsAPI get() = Retrofit.Builder()
        .baseUrl(BASE_URL_API_1)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(JournalsAPI::class.java)

    override val childAPI: ChildAPI get() = Retrofit.Builder()
        .baseUrl(BASE_URL_API_1)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(ChildAPI::class.java)

    override val petAPI: PetAPI get() = Retrofit.Builder()
        .baseUrl(BASE_URL_API_1)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(PetAPI::class.java)

    override val emotionsAPI: EmotionsAPI get() = Retrofit.Builder()
        .baseUrl(BASE_URL_API_1)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(EmotionsAPI::class.java)

    /**
     * Same recipe written as a block body, targeting version 2, so /api/1/ becomes /api/2/.
     */
    override val emotionsV2API: EmotionsV2API get() {
        return Retrofit.Builder()
            .baseUrl(BASE_URL_API_2)
            .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
            .client(httpClient.client)
            .build()
            .create(EmotionsV2API::class.java)
    }

    override val commentsAPI: CommentsAPI get() = Retrofit.Builder()
        .baseUrl(BASE_URL_API_1)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(CommentsAPI::class.java)

    /**
     * The home feed uses the version 2 base rather than version 1.
     */
    override val homeFeedAPI: HomeFeedAPI get() = Retrofit.Builder()
        .baseUrl(BASE_URL_API_2)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(HomeFeedAPI::class.java)

    override val subscriptionAPI: SubscriptionAPI get() = Retrofit.Builder()
        .baseUrl(BASE_URL_API_1)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(SubscriptionAPI::class.java)

    /**
     * The store base is nested under the api path: /api/1/ resolves to /api/store/.
     */
    override val storePremiumAPI: StorePremiumAPI get() = Retrofit.Builder()
        .baseUrl(BASE_URL_STORE_API)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(StorePremiumAPI::class.java)

    override val deviceAPI: DeviceAPI get() = Retrofit.Builder()
        .baseUrl(BASE_URL_API_1)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(DeviceAPI::class.java)

    override val followersAPI: FollowersAPI get() = Retrofit.Builder()
        .baseUrl(BASE_URL_API_1)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(FollowersAPI::class.java)

    override val adsAPI: AdsAPI get() = Retrofit.Builder().baseUrl(BASE_URL_API_1)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(AdsAPI::class.java)

    override val entryAPI: EntryAPI get() = Retrofit.Builder()
        .baseUrl(BASE_URL_API_1)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(EntryAPI::class.java)

    override val albumsAPI: AlbumAPI get() = Retrofit.Builder()
        .baseUrl(BASE_URL_API_1)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(AlbumAPI::class.java)

    override val serverStatusAPI: ServerStatusAPI get() = Retrofit.Builder()
        .baseUrl(BASE_URL_API_1)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(ServerStatusAPI::class.java)

    override val facetsAPI: FacetsAPI get() = Retrofit.Builder()
        .baseUrl(BASE_URL_API_1)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(FacetsAPI::class.java)

    /**
     * Debug calls go to the host root, so paths in DebugAPI have to carry the full path from "/".
     */
    override val debugAPI: DebugAPI get() = Retrofit.Builder()
        .baseUrl(BASE_DEBUG_API)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(DebugAPI::class.java)

    override val callToActionAPI: CallToActionAPI get() = Retrofit.Builder()
        .baseUrl(BASE_URL_API_1)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(CallToActionAPI::class.java)

    override val giftingAPI: GiftingAPI get() =  Retrofit.Builder()
        .baseUrl(BASE_URL_API_1)
        .addConverterFactory(MoshiConverterFactory.create(serializer.moshi))
        .client(httpClient.client).build().create(GiftingAPI::class.java)

    /**
     * toHttpUrl throws IllegalArgumentException if API_URL is not a valid http or https URL, which
     * surfaces when these values are initialized rather than at the first request.
     */
    private companion object {
        // All bases come from the API_URL setting (".../api/1/"); the others sit beside it.
        val BASE_URL_API_1 = BuildConfig.API_URL
        // resolve follows relative-reference rules: from /api/1/, "../" climbs to /api/ and "2/"
        // is appended, giving /api/2/. This relies on API_URL ending in a slash, because from
        // /api/1 the same reference would yield /2/.
        val BASE_URL_API_2 = BASE_URL_API_1.toHttpUrl().resolve("../2/").toString()
        // Climbs two levels, from /api/1/ to /api/ and then to /, before appending graph/, which
        // gives /graph/.
        val BASE_URL_GRAPH_API = BASE_URL_API_1.toHttpUrl().resolve("../../graph/").toString()
        val BASE_URL_STORE_API = BASE_URL_API_1.toHttpUrl().resolve("../store/").toString()
        // A reference starting with a slash replaces the whole path, keeping only the scheme, host
        // and port.
        val BASE_DEBUG_API = BASE_URL_API_1.toHttpUrl().resolve("/").toString()
    }
}
