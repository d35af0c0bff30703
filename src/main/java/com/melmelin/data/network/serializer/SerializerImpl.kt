/*
 * Configures Moshi with an error-enum fallback and a date adapter. Each read or call builds a
 * fresh instance.
 */
package com.melmelin.data.network.serializer

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.melmelin.domain.enums.ErrorMessageEnum
import com.melmelin.util.DateJsonAdapter

import java.util.Date

import javax.inject.Inject

class SerializerImpl @Inject constructor() : Serializer {

    /**
     * Adapters added explicitly take precedence over factories, so the enum and Date rules win
     * over KotlinJsonAdapterFactory. An unknown error string decodes to SOMETHING_WENT_WRONG
     * instead of throwing, and a JSON null date decodes to null.
     */
    override val moshi: Moshi get() = Moshi.Builder()
        .add(
            ErrorMessageEnum::class.java, EnumJsonAdapter.create(
                ErrorMessageEnum::class.java
            ).withUnknownFallback(ErrorMessageEnum.SOMETHING_WENT_WRONG)
        )
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Same setup, but dates use DateJsonAdapter built from dateFormat.
     */
    override fun getMoshiWithCustomDate(dateFormat: String): Moshi = Moshi.Builder()
        .add(
            ErrorMessageEnum::class.java, EnumJsonAdapter.create(
                ErrorMessageEnum::class.java
            ).withUnknownFallback(ErrorMessageEnum.SOMETHING_WENT_WRONG)
        )
        .add(Date::class.java, DateJsonAdapter(dateFormat).nullSafe())
        .add(KotlinJsonAdapterFactory())
        .build()

}
