/*
 * Parcelable pair of a measurement system and its label, read from JSON keys name and label.
 */
package com.melmelin.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MeasurementSystem(
        @SerializedName("name") val measurement: MeasurementSystemServerValue? = null,
        @SerializedName("label") val measurementLabel: String = ""
) : Parcelable
