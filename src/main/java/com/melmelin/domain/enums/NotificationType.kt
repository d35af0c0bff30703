/*
 * Lists the notification kinds: image, deep link or simple.
 */
package com.melmelin.domain.enums

enum class NotificationType {
    IMAGE,
    DEEPLINK,
    SIMPLE
}
