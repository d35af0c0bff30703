// Stand-in for the Places SDK Autocomplete widget (Autocomplete, AutocompleteActivityMode), which Places 6.x removed; the
// old widget is not served here. The served PlaceAutocomplete widget of Places 6.0.2 does the work.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {
    private Autocomplete() {
    }

    /**
     * The place the user picked, built from the prediction the widget returns: its id, name and
     * full address (the new widget returns no address components).
     */
    public static Place getPlaceFromIntent(Intent intent) {
        AutocompletePrediction prediction = PlaceAutocomplete.getPredictionFromIntent(intent);
        return Place.builder()
                .setId(prediction.getPlaceId())
                .setDisplayName(prediction.getPrimaryText(null).toString())
                .setFormattedAddress(prediction.getFullText(null).toString())
                .build();
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private final PlaceAutocomplete.IntentBuilder builder = new PlaceAutocomplete.IntentBuilder();
        private String hint;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public IntentBuilder setTypesFilter(List<String> typesFilter) {
            builder.setTypesFilter(typesFilter);
            return this;
        }

        public IntentBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Intent build(Context context) {
            return builder.build(context);
        }
    }
}
