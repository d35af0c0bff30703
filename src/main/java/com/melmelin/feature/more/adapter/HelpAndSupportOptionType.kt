/*
 * Help and support entries, typed as MoreOptionType so More list items can carry them.
 */
package com.melmelin.feature.more.adapter

enum class HelpAndSupportOptionType : MoreOptionType {
    TermsAndConditions,
    Faq,
    ContactUs,
    Rate,
}
