// Stand-in for the Places SDK Autocomplete widget (Autocomplete, AutocompleteActivityMode), which Places 6.x removed; the
// old widget is not served here. The served PlaceAutocomplete widget of Places 6.0.2 does the work.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN,
    OVERLAY
}
