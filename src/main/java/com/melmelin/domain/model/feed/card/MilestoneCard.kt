/*
 * Parses a milestone card for a child's journal from params at construction and keeps uuid and the
 * raw map public; six numeric fields must be present as Double, other text fields default to
 * empty, and milestoneQuestion may stay null.
 */
package com.melmelin.domain.model.feed.card

import com.melmelin.domain.model.feed.FeedItem

class MilestoneCard(val uuid: String, val params: Map<String, Any>) : FeedItem(uuid) {

    val journalName : String = (params["journalName"] ?: "") as String
    val childThumbnailUrl : String = (params["childThumbnailUrl"] ?: "") as String
    val journalId : Long = (params["journalId"] as Double).toLong()
    val milestoneId : Long = (params["milestoneId"] as Double).toLong()
    val milestoneCategoryTitle : String = (params["milestoneCategoryTitle"] ?: "") as String
    val childId : Long = (params["childId"] as Double).toLong()
    /**
     * The low and high month bounds are read separately, so 6.0 and 9.0 give 6 and 9.
     */
    val milestoneMonthRangeLow : Long = (params["milestoneMonthRangeLow"] as Double).toLong()
    val childDOB : Long = (params["childDOB"] as Double).toLong()
    val milestoneDescription : String = (params["milestoneDescription"] ?: "") as String
    val childName : String = (params["childName"] ?: "") as String
    val milestoneTitle : String = (params["milestoneTitle"] ?: "") as String
    val milestoneMonthRangeHigh : Long = (params["milestoneMonthRangeHigh"] as Double).toLong()
    val milestoneQuestion : String? = params["milestoneQuestion"] as String?
}
