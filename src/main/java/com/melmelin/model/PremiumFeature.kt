/*
 * Defines the premium features that a premium page can show. Each entry holds the resource ids for
 * its icon, title and description, plus a background and button text that default to white and the
 * family premium check-out label. Screens pass an entry by its ordinal and look it up again the
 * same way.
 */
package com.melmelin.model

import androidx.annotation.StringRes
import com.melmelin.R

/**
 * The order of entries matters, because PremiumFeatureFragment stores an entry as its ordinal and
 * reads it back with values(). Inserting or reordering entries changes which feature a saved
 * argument points to.
 */
enum class PremiumFeature(
        val icon: Int, @StringRes val title: Int,
        @StringRes val description: Int,
        var background: Int = R.color.melmelin_white,
        @StringRes var buttonText: Int = R.string.premium_check_out_family_premium) {

    UNLIMITED_ALBUM(R.drawable.premium_album, R.string.premium_unlimited_albums_title,
            R.string.premium_unlimited_albums_description),
    EXPORT_JOURNAL(R.string.premium_export_journal_description, R.string.premium_export_journal_title, R.drawable.premium_back_up_black),
    SEARCH(R.string.premium_search_description, R.string.premium_search_title, R.drawable.premium_search),
    WHY_ADS(R.string.premium_why_ads_description, R.string.premium_why_ads_title, R.drawable.premium_ads_black),
    /**
     * This is the only entry that replaces both defaults, using a gradient background and the
     * renew label instead of white and the check-out label.
     */
    LOCKED_ALBUM(R.drawable.premium_album, R.string.premium_unlimited_albums_title, R.string.premium_locked_album_description, R.drawable.gradient_white, R.string.premium_renew_family_premium)
}
