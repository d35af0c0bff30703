/*
 * Lists the onboarding flow's analytics screens and actions as enum constants, each wrapping a
 * TrackableScreen or TrackableEvent whose first item is always ONBOARDING. Every entry therefore
 * falls in one group, and only the second item tells entries apart. Screen and Action are
 * independent: a caller reads the screen or action property of whichever constant fits, and
 * nothing in code links a screen to its buttons.
 */
package com.melmelin.analytics.TrackableFeatures

import com.melmelin.analytics.TrackableEvent
import com.melmelin.analytics.TrackableScreen
import com.melmelin.analytics.TrackingItem

class OnboardingTrackable {
    /**
     * Constant names do not always match their item. For example, ACCEPT_INVITE_MATCH_SCREEN wraps
     * ACCEPT_INVITE_SUCCESS and ONBOARDING_SCREEN wraps ONBOARDING_JOURNEY, so search by item when
     * tracing a page view back to code.
     */
    enum class Screen(val screen: TrackableScreen) {
        WELCOME_SCREEN(TrackableScreen(
            TrackingItem.ONBOARDING, TrackingItem.WELCOME
        )),
        ONBOARDING_SCREEN(TrackableScreen(
            TrackingItem.ONBOARDING, TrackingItem.ONBOARDING_JOURNEY
        )),
        USER_SIGNUP_SCREEN(TrackableScreen(
            TrackingItem.ONBOARDING, TrackingItem.USER_SIGNUP
        )),
        ACCEPT_INVITE_SCREEN(TrackableScreen(
            TrackingItem.ONBOARDING, TrackingItem.ACCEPT_INVITE
        )),
        FOLLOWER_SIGNUP(TrackableScreen(
            TrackingItem.ONBOARDING, TrackingItem.FOLLOWER_SIGNUP
        )),
        NOTIFICATION(TrackableScreen(
            TrackingItem.ONBOARDING, TrackingItem.NOTIFICATION
        )),
        ACCEPT_INVITE_MATCH_SCREEN(TrackableScreen(
            TrackingItem.ONBOARDING, TrackingItem.ACCEPT_INVITE_SUCCESS
        )),
        FAMILY_NAME_SCREEN(TrackableScreen(
            TrackingItem.ONBOARDING, TrackingItem.FAMILY_NAME
        )),
        FAMILY_CALCULATOR(TrackableScreen(
            TrackingItem.ONBOARDING, TrackingItem.FAMILY_CALCULATOR
        ))
    }

    /**
     * As with screens, names drift from items: USER_JOURNEY_BUTTON wraps USER_JOURNEY and
     * FAMILY_NAME_CONTINUE_BUTTON wraps FAMILY_NAME_CONTINUE.
     */
    enum class Action(val action: TrackableEvent) {
        WELCOME_CREATE_BUTTON(TrackableEvent(
            TrackingItem.ONBOARDING, TrackingItem.WELCOME_CREATE_BUTTON
        )),
        USER_JOURNEY_BUTTON(TrackableEvent(
            TrackingItem.ONBOARDING, TrackingItem.USER_JOURNEY
        )),
        FOLLOWER_JOURNEY_BUTTON(TrackableEvent(
            TrackingItem.ONBOARDING, TrackingItem.FOLLOWER_JOURNEY
        )),
        USER_SIGNUP_BUTTON(TrackableEvent(
            TrackingItem.ONBOARDING, TrackingItem.USER_SIGNUP_BUTTON
        )),
        FOLLOWER_SIGNUP_BUTTON(TrackableEvent(
            TrackingItem.ONBOARDING, TrackingItem.FOLLOWER_SIGNUP_BUTTON
        )),
        ACCEPT_INVITE_BUTTON(TrackableEvent(
            TrackingItem.ONBOARDING, TrackingItem.ACCEPT_INVITE_BUTTON
        )),
        ACCEPT_INVITE_SUCCESS_BUTTON(
            TrackableEvent(
                TrackingItem.ONBOARDING, TrackingItem.ACCEPT_INVITE_SUCCESS_BUTTON
            )
        ),
        FAMILY_NAME_CONTINUE_BUTTON(
            TrackableEvent(
                TrackingItem.ONBOARDING, TrackingItem.FAMILY_NAME_CONTINUE
            )
        ),
        FAMILY_NAME_SKIP_BUTTON(
            TrackableEvent(
                TrackingItem.ONBOARDING, TrackingItem.FAMILY_NAME_SKIP
            )
        ),
        FAMILY_CALCULATOR_BUTTON(
            TrackableEvent(
                TrackingItem.ONBOARDING, TrackingItem.FAMILY_CALCULATOR_BUTTON
            )
        ),
        /**
         * Unlike its neighbours, this name has no button or screen wording, yet it is built the
         * same way: a fixed group and item, with no property map offered by this enum.
         */
        FAMILY_CALCULATOR_DATA(
            TrackableEvent(
                TrackingItem.ONBOARDING, TrackingItem.FAMILY_CALCULATOR_DATA
            )
        ),
        /**
         * The four NOTIFICATION actions are told apart only by their second item. Adding another
         * choice needs both a new constant here and its TrackingItem.
         */
        NOTIFICATION_CONTINUE(
            TrackableEvent(
                TrackingItem.ONBOARDING, TrackingItem.NOTIFICATION_CONTINUE
            )
        ),
        NOTIFICATION_SKIP(
            TrackableEvent(
                TrackingItem.ONBOARDING, TrackingItem.NOTIFICATION_SKIP
            )
        ),
        NOTIFICATION_EMAIL(
            TrackableEvent(
                TrackingItem.ONBOARDING, TrackingItem.NOTIFICATION_EMAIL
            )
        ),
        NOTIFICATION_PUSH(
            TrackableEvent(
                TrackingItem.ONBOARDING, TrackingItem.NOTIFICATION_PUSH
            )
        )

    }
}
