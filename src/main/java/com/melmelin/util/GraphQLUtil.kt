/*
 * Loads GraphQL text from app assets and wraps it, after placeholder substitution, in a JSON
 * object used as an OkHttp request body. readGraphQLFile returns the trimmed asset text. It
 * returns an empty string when the name is null, or when reading throws an IOException, which is
 * logged through Sentry's logcat adapter.
 */
package com.melmelin.util

import android.content.Context
import android.content.res.AssetManager
import io.sentry.android.core.SentryLogcatAdapter
import java.io.IOException
import java.io.InputStream
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object GraphQLUtil {

    fun readGraphQLFile(context: Context, inFile: String?): String {
        val assetManager: AssetManager = context.assets
        try {
            var mTitleBarLines: String? = ""
            if (inFile != null) {
                val inputStream: InputStream = assetManager.open(inFile, AssetManager.ACCESS_BUFFER)
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                mTitleBarLines = String(buffer)
            } else {
                print("File: $inFile is null")
            }
            return mTitleBarLines!!.trim()
        } catch (ex: IOException) {
            SentryLogcatAdapter.e("Couldn't load asset file.", ex.toString())
        }
        return ""
    }

    fun createGraphQLRequestBodyFromGQQuery(
        fileContent: String,
        requestType: String = "query",
        queryParameters: Map<String, String>
    ): RequestBody {
        val mediaType = com.melmelin.domain.enums.MediaType.TEXT_PLAIN.toHttpMediaType()
        val json = JSONObject()
        var finalQuery = fileContent
        for ((key, value) in queryParameters) {
            // Each key replaces only its first occurrence, matched literally and case-sensitively,
            // in map iteration order, so a value that contains a later key can itself be replaced.
            finalQuery = finalQuery.replaceFirst(key, value, false)
        }
        // With the default requestType this produces a single-field object such as {"query":
        // "..."}, sent with a plain-text media type.
        json.put(
            requestType,
            finalQuery
        )
        return json.toString()
            .toRequestBody(mediaType)
    }
}
