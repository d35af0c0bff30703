/*
 * Maps each sign-in provider to its lowercase provider name string.
 */
package com.melmelin.domain.enums

enum class AuthenticationProvider(val providerName:String){
    GOOGLE("google"),
    FACEBOOK("facebook"),
    DEBUG_USER("debug")
}
