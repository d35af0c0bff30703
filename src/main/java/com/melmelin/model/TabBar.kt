package com.melmelin.model

/**
 * The tabs of the bottom bar by position, in the order MaterialDesignActivity adds them: cards,
 * stories, calendar, notifications (activity), people.
 */
enum class TabBar(val index: Int) {
    CARDS(0),
    STORIES(1),
    CALENDAR(2),
    ACTIVITY(3),
    PEOPLE(4);

    companion object {
        fun withIndex(index: Int): TabBar = values().first { it.index == index }
    }
}
