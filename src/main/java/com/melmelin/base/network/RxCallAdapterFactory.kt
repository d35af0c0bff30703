/*
 * Turns Retrofit calls declared with RxJava 2 return types into streams that run the request
 * synchronously when subscribed. get picks the Rx type and the body type. RxCallAdapter.adapt
 * wraps the call in an Observable and converts it to the declared type. toAppException and
 * serverMessage map failures, reading the server's error body through Retrofit's own converters.
 */
package com.melmelin.base.network

import com.melmelin.base.exception.ApiErrorException
import com.melmelin.base.exception.NoInternetException
import com.melmelin.base.exception.SerializationException
import com.melmelin.base.exception.UnauthorizedException
import com.melmelin.base.exception.UnknownException
import com.melmelin.base.model.base.ErrorMessageEnum
import com.melmelin.base.model.base.ErrorResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Call adapter for RxJava 2 return types. The request runs on the subscribing thread; failures
 * reach subscribers as the app's exceptions: 401 as [UnauthorizedException], other HTTP errors as
 * [ApiErrorException] with the server's error message, unreadable bodies as
 * [SerializationException], network failures as [NoInternetException].
 */
class RxCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        // Returning null lets Retrofit try its next adapter factory for any other return type.
        if (rawType !in RX_TYPES) return null
        // Completable has no body type, so Void is reported. The other types take their first type
        // argument, so a raw Single or Observable with no argument fails this cast.
        val responseType = if (rawType == Completable::class.java) Void::class.java
        else getParameterUpperBound(0, returnType as ParameterizedType)
        return RxCallAdapter<Any>(responseType, rawType, retrofit)
    }

    private class RxCallAdapter<R>(
        private val responseType: Type,
        private val rawType: Class<*>,
        private val retrofit: Retrofit
    ) : CallAdapter<R, Any> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<R>): Any {
            val observable = Observable.fromCallable<Any> {
                // clone gives each subscription a fresh Call, since a Retrofit Call may be
                // executed only once.
                val response = call.clone().execute()
                if (!response.isSuccessful) throw HttpException(response)
                // RxJava 2 rejects null from fromCallable, so an empty body becomes Unit as a
                // marker.
                response.body() ?: Unit
            }.onErrorResumeNext { error: Throwable -> Observable.error<Any>(toAppException(error)) }
            // An empty body reaches a Single or Maybe only when Unit fits its type (Unit, Any).
            val emptyFits = (responseType as? Class<*>)?.isInstance(Unit) == true
            return when (rawType) {
                // Example: a Single<User> that gets a 204 reply yields Unit. The filter drops it,
                // so singleOrError fails with NoSuchElementException, which is not mapped to an
                // app exception. A Maybe in the same case just completes empty.
                Single::class.java -> observable.filter { it !== Unit || emptyFits }.singleOrError()
                Maybe::class.java -> observable.filter { it !== Unit || emptyFits }.firstElement()
                Completable::class.java -> observable.ignoreElements()
                Flowable::class.java -> observable.toFlowable(BackpressureStrategy.LATEST)
                else -> observable
            }
        }

        /**
         * In Moshi, JsonEncodingException is an IOException, so its branch must stay ahead of the
         * IOException one or parse errors would be reported as no connection.
         */
        private fun toAppException(error: Throwable): Throwable = when (error) {
            is HttpException -> if (error.code() == 401) UnauthorizedException(error)
            else ApiErrorException(serverMessage(error), error)
            is JsonDataException, is JsonEncodingException -> SerializationException(error)
            is IOException -> NoInternetException(error)
            else -> UnknownException(error)
        }

        /**
         * Any failure reading the error body, or an empty error list, falls back to
         * SOMETHING_WENT_WRONG rather than hiding the HTTP error.
         */
        private fun serverMessage(error: HttpException): ErrorMessageEnum = try {
            error.response()?.errorBody()?.let {
                retrofit.responseBodyConverter<ErrorResponse>(ErrorResponse::class.java, arrayOf()).convert(it)
            }?.error?.firstOrNull()?.message
        } catch (e: Exception) {
            null
        } ?: ErrorMessageEnum.SOMETHING_WENT_WRONG
    }

    companion object {
        private val RX_TYPES = setOf(
            Observable::class.java, Single::class.java, Maybe::class.java,
            Completable::class.java, Flowable::class.java
        )

        @JvmStatic
        fun create(): RxCallAdapterFactory = RxCallAdapterFactory()
    }
}
