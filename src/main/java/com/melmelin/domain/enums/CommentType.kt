/*
 * Tells a top-level comment apart from a reply to one.
 */
package com.melmelin.domain.enums

enum class CommentType {
    COMMENT,
    REPLY
}
