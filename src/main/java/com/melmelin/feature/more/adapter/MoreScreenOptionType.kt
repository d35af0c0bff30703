/*
 * Lists the options on the More screen; each one can be a MoreItem optionType.
 */
package com.melmelin.feature.more.adapter

enum class MoreScreenOptionType : MoreOptionType {
    ManageSubscription,
    UpgradePlan,
    Feedback,
    HelpAndSupport,
    Settings,
    PrintedProducts,
    DebugMenu,
    GiftCard
}
