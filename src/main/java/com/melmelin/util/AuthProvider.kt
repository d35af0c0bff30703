/*
 * Maps each supported sign-in provider to the lowercase name sent in provider sign-in requests.
 */
package com.melmelin.util

enum class AuthProvider(val providerName: String) {
    GOOGLE("google"),
    FACEBOOK("facebook")
}
