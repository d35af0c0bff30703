/*
 * Lets Retrofit service methods return LiveData<ApiResponse<T>>: the factory declines any
 * non-LiveData return type so Retrofit tries other factories, rejects malformed LiveData types,
 * and gives LiveDataCallAdapter the body type T.
 */
package com.melmelin.repository

import androidx.lifecycle.LiveData
import com.melmelin.api.ApiResponse
import com.melmelin.util.LiveDataCallAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * A Retrofit Adapter factory for Retrofit to handle LiveData return type
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    
    override fun get(returnType: Type,
                     annotations: Array<Annotation>,
                     retrofit: Retrofit): CallAdapter<*, *>? {
        if (CallAdapter.Factory.getRawType(returnType) != LiveData::class.java) {
            return null
        }
        // Takes LiveData's first type argument, such as ApiResponse<User> for
        // LiveData<ApiResponse<User>>; the cast assumes LiveData was declared with one.
        val observableType = CallAdapter.Factory.getParameterUpperBound(
                0, returnType as ParameterizedType)
        
        val rawObservableType = CallAdapter.Factory.getRawType(observableType)
        if (rawObservableType != ApiResponse::class.java) {
            throw IllegalArgumentException("type must be a resource")
        }
        if (observableType !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }
        // For ApiResponse<User>, this yields User, the type the adapter converts response bodies
        // to.
        val bodyType = CallAdapter.Factory.getParameterUpperBound(0, observableType)
        return LiveDataCallAdapter<Any>(bodyType)
    }
}
