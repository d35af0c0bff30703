/*
 * Launches the Places autocomplete overlay limited to cities, and turns a chosen Place into a
 * UserLocation. showAutocomplete requests ADDRESS_COMPONENTS, which toUserLocation reads, so the
 * two field lists have to stay in step.
 */
package com.melmelin.util

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.melmelin.R
import com.melmelin.data.network.response.UserLocation

fun Context.showAutocomplete(activityResult: ActivityResultLauncher<Intent>) {
    // Set the fields to specify which types of place data to
    // return after the user has made a selection.
    val fields = listOf(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.ADDRESS_COMPONENTS, Place.Field.FORMATTED_ADDRESS)

    // Start the autocomplete intent.
    val intent = Autocomplete.IntentBuilder(
        AutocompleteActivityMode.OVERLAY, fields
    )
        .setTypesFilter(listOf("(cities)"))
        .setHint(resources.getString(R.string.hometown))
        .build(this)

    // The chosen place comes back through the caller-registered launcher, not as a return value.
    activityResult.launch(intent)
}

/**
 * Scans every address component; a later component with the same type overwrites an earlier one,
 * and a type that is absent leaves an empty string.
 */
fun toUserLocation(place: Place): UserLocation {
    val addressComponents = place.addressComponents?.asList()
    var country = ""
    var hometown = ""
    var state = ""
    // For components of Austin, Texas, United States: locality gives hometown Austin,
    // administrative_area_level_1 gives state Texas, and country gives United States.
    addressComponents?.forEach { component ->
        if (component.types.contains("country")) {
            country = component.name
        }
        if (component.types.contains("locality")) {
            hometown = component.name
        }
        if (component.types.contains("administrative_area_level_1")) {
            state = component.name
        }
    }

    // Arguments are positional: country, the fixed source tag, state, then hometown.
    return UserLocation(country, "USER_DEFINED", state, hometown)
}
