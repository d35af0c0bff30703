/*
 * Downloads raw bytes from a URL chosen at each call rather than from a fixed path.
 */
package com.melmelin.base.network.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface FileAPI {

    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String?): Single<ResponseBody>

}
