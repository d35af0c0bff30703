/*
 * Lists the kinds of row a MoreItem can declare through its viewType.
 */
package com.melmelin.feature.more.adapter

enum class MoreViewType {
    User, Journal, Upgrade, Option, Separator, Footer
}
