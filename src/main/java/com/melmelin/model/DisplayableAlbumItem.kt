/*
 * Holds one album photo with its entry link and calendar date, plus display fields, and orders
 * items by date.
 */
package com.melmelin.model

import java.util.Comparator

data class DisplayableAlbumItem(val relatedEntryId: Long, val entryType: AlbumEntryType, val photo: PhotoStruct, val year: Int, val month: Int, val day: Int) {

    /**
     * These fields sit outside the constructor, so data-class equals, hashCode and toString ignore
     * them.
     */
    var caption: String? = null
    var numberOfLoves: Int? = null
    var numberOfComments: Int? = null
    var id: Long? = null

    companion object {
        /**
         * Subtracts the first differing field, year then month then day: 2020-05-01 against
         * 2020-07-30 gives 5 - 7 = -2, so earlier dates sort first.
         */
        val DATE_COMPARATOR: Comparator<DisplayableAlbumItem> = Comparator { o1, o2 ->
            val date1 = if (o1.year != o2.year) {
                o1.year
            } else if (o1.month != o2.month) {
                o1.month
            } else {
                o1.day
            }

            val date2 = if (o1.year != o2.year) {
                o2.year
            } else if (o1.month != o2.month) {
                o2.month
            } else {
                o2.day
            }

            date1 - date2
        }
    }
}
