/*
 * Holds a GraphQL fragment result as immutable Apollo fragment data: an optional list of comments,
 * each with optional replies one level deep, and user data embedded in both.
 */
package com.melmelin.fragment

import com.apollographql.apollo3.api.Fragment

data class CommentFragment(
    val comments: List<Comment?>?
) : Fragment.Data {
    /**
     * Only __typename and userFragment are non-null, so readers must null-check every other field,
     * as well as the list and each comment in it.
     */
    data class Comment(
        val __typename: String,
        val id: Any?,
        val deleted: Boolean?,
        val timestamp: Double?,
        val lastUpdatedTimestamp: Double?,
        val clientRef: String?,
        val name: String?,
        val details: String?,
        val userId: Int?,
        val entryId: Int?,
        val replies: List<Reply?>?,
        val repliesCount: Any?,
        val userFragment: UserFragment
    )

    /**
     * Differs from Comment by carrying parentId instead of entryId and having no replies list, so
     * nesting stops at this level.
     */
    data class Reply(
        val __typename: String,
        val id: Any?,
        val deleted: Boolean?,
        val timestamp: Double?,
        val lastUpdatedTimestamp: Double?,
        val clientRef: String?,
        val name: String?,
        val details: String?,
        val userId: Int?,
        val parentId: Any?,
        val repliesCount: Any?,
        val userFragment: UserFragment
    )
}
