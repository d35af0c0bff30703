/*
 * Journal settings entries, typed as MoreOptionType so More list items can carry them.
 */
package com.melmelin.feature.more.adapter

enum class JournalSettingsOptionType : MoreOptionType {
    FamilyAndFriends,
    Notifications,
    AddChild,
    AddPet,
    Slideshow
}
