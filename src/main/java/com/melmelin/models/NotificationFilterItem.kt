/*
 * A notification filter entry pairing an id and a name with a mutable NotificationFilter label.
 */
package com.melmelin.models

data class NotificationFilterItem(
    val id: Long,
    val name: String,
    var nameLabel: NotificationFilter
)
