/*
 * Turns column values that cannot be stored directly into strings and back. Id lists, string-to-id
 * maps and onboarding button lists become JSON through the shared Moshi instance, while dates,
 * URIs and display strings use their text forms. Each pair is meant to be used together, because
 * the read side expects what the write side produced.
 */
package com.melmelin.data.database.converters

import android.content.Context
import android.net.Uri

import com.google.gson.reflect.TypeToken
import com.melmelin.data.database.tables.OnboardingStepButtonEntity
import com.melmelin.data.network.serializer.Serializer
import com.melmelin.util.DisplayString

import dagger.hilt.android.qualifiers.ApplicationContext

import java.time.LocalDate

class Converters(
    @ApplicationContext private val context: Context,
    private val serializer: Serializer
) {
    /**
     * Gson's TypeToken only captures the generic List<Long> type once here. Moshi's adapter
     * accepts any reflect Type, and the map converters below build a fresh token on each call
     * instead.
     */
    private val listLongType = object : TypeToken<List<Long>>() {}.type
    private val listOnboardingStepButtonEntityType = object : TypeToken<List<OnboardingStepButtonEntity>>() {}.type

    // Long ID Lists
    fun fromList(list: List<Long>): String {
        return serializer.moshi.adapter<List<Long>>(listLongType).toJson(list)
    }

    fun toList(jsonString: String): List<Long> {
        // A JSON null yields an empty list, but malformed text makes Moshi throw rather than
        // return empty.
        return serializer.moshi.adapter<List<Long>>(listLongType).fromJson(jsonString) ?: emptyList()
    }

    // DisplayString
    fun toDisplayString(value: String): DisplayString.RegularString {
        return DisplayString.RegularString(value)
    }

    /**
     * Any DisplayString is stored as text resolved with the application context, and
     * toDisplayString reads it back as a RegularString, so only the text survives a round trip,
     * not the original subtype.
     */
    fun fromDisplayString(value: DisplayString): String {
        return value.asString(context)

    }

    // LocalDate
    fun toDate(dateString: String?): LocalDate? {
         // Expects the ISO-8601 form that toDateString writes. Null passes through unchanged, and
         // other text throws DateTimeParseException.
         return dateString?.let { LocalDate.parse(it) }
    }

    fun toDateString(date: LocalDate?): String? {
        return date?.toString()
    }

    // Map String -> Long
    fun toMapStringLong(map: Map<String, Long>): String {
        return serializer.moshi.adapter<Map<String, Long>>(object : TypeToken<Map<String, Long>>() {}.type).toJson(map)
    }

    fun fromMapStringLong(mapString: String): Map<String, Long> {
        return serializer.moshi.adapter<Map<String, Long>>(object : TypeToken<Map<String, Long>>() {}.type).fromJson(mapString) ?: emptyMap()
    }

    // URI
    fun toUri(uriString: String?): Uri? {
        return uriString?.let { Uri.parse(it) }
    }

    fun fromUri(uri: Uri?): String? {
        return uri?.toString()
    }

    // Onboarding
    fun toOnboardingStepButtonList(data: String?): List<OnboardingStepButtonEntity> {
        return data?.let {
            serializer.moshi.adapter<List<OnboardingStepButtonEntity>>(listOnboardingStepButtonEntityType).fromJson(it)
        } ?: emptyList()
    }

    fun fromOnboardingStepButton(onboardingStepButtons: List<OnboardingStepButtonEntity>?): String? {
        return serializer.moshi.adapter<List<OnboardingStepButtonEntity>>(listOnboardingStepButtonEntityType).toJson(onboardingStepButtons)
    }
}
