/*
 * Builds the key-value request bodies for password sign-in, provider sign-in, one-time-token
 * sign-in, sign-up and password reset. Each builder returns a fresh immutable map keyed by the
 * private parameter-name constants. Every map carries the same fixed client id. Only the password,
 * provider and sign-up bodies add the fixed device id. The functions share no state and can be
 * called in any order.
 */
package com.melmelin.util

import com.melmelin.models.NotificationFrequency

private const val CLIENT_ID_PARAM = "clientId"
private const val USERNAME_PARAM = "username"
private const val PASSWORD_PARAM = "password"
private const val EMAIL_ADDRESS_PARAM = "emailAddress"
private const val DEVICE_ID_PARAM = "deviceId"
private const val AUTH_ONE_TIME_TOKEN_PARAM = "oneTimeToken"
/**
 * This is the only public constant here, so code outside this file can refer to the provider-type
 * key.
 */
const val AUTH_PROVIDER_TYPE_PARAM = "authProviderType"
private const val AUTH_PROVIDER_TOKEN_PARAM = "authProviderAccessToken"
/**
 * The server reads this flag in the negative form, so `authViaProvider` sends the inverse of its
 * `createUser` argument.
 */
private const val DO_NOT_CREATE_USER_PARAM = "doNotCreateUser"

// new user params
private const val FIRST_NAME_PARAM = "firstName"
private const val LAST_NAME_PARAM = "lastName"
private const val EMAIL_FREQ_ON_NEW_COMMENT_PARAM = "emailFrequencyOnNewComment"
private const val EMAIL_FREQ_ON_NEW_EMOTION_PARAM = "emailFrequencyOnNewEmotion"

fun authViaMelmelin(username: String, password: String): Map<String, String> {
    return mapOf(
        Pair(CLIENT_ID_PARAM, "YOUR_CLIENT_ID"),
        Pair(USERNAME_PARAM, username),
        Pair(PASSWORD_PARAM, password),
        Pair(DEVICE_ID_PARAM, "android_id")
    )
}

/**
 * @param createUser when false, the request tells the server
 * not to create a new user for this provider sign-in.
 */
fun authViaProvider(
    providerToken: String,
    providerType: AuthProvider,
    createUser: Boolean = false
): Map<String, Any> {
    // The value type is `Any` because the flag is a Boolean, not a String. With the default
    // `createUser = false`, the map holds `doNotCreateUser = true`.
    return mapOf(
        Pair(CLIENT_ID_PARAM, "YOUR_CLIENT_ID"),
        Pair(AUTH_PROVIDER_TYPE_PARAM, providerType.providerName),
        Pair(AUTH_PROVIDER_TOKEN_PARAM, providerToken),
        Pair(DO_NOT_CREATE_USER_PARAM, !createUser),
        Pair(DEVICE_ID_PARAM, "android_id")
    )
}

/**
 * The body holds only the client id and the token, with no device id.
 */
fun authViewOneTimeToken(oneTimeToken: String): Map<String, String> {
    return mapOf(
        Pair(CLIENT_ID_PARAM, "YOUR_CLIENT_ID"),
        Pair(AUTH_ONE_TIME_TOKEN_PARAM, oneTimeToken)
    )
}

fun signUpWith(
    username: String,
    password: String,
    firstName: String,
    lastName: String,
    email: String
): Map<String, String> {
    // Both email-frequency settings are sent as the `PUSH` constant's name, whatever the caller
    // wants.
    return mapOf(
        Pair(CLIENT_ID_PARAM, "YOUR_CLIENT_ID"),
        Pair(USERNAME_PARAM, username),
        Pair(PASSWORD_PARAM, password),
        Pair(FIRST_NAME_PARAM, firstName),
        Pair(LAST_NAME_PARAM, lastName),
        Pair(EMAIL_FREQ_ON_NEW_COMMENT_PARAM, NotificationFrequency.Type.PUSH.name),
        Pair(EMAIL_FREQ_ON_NEW_EMOTION_PARAM, NotificationFrequency.Type.PUSH.name),
        Pair(EMAIL_ADDRESS_PARAM, email),
        Pair(DEVICE_ID_PARAM, "android_id")
    )
}

fun resetPassword(
    email: String
): Map<String, String> {
    // The body holds only the client id and the address.
    return mapOf(
        Pair(CLIENT_ID_PARAM, "YOUR_CLIENT_ID"),
        Pair(EMAIL_ADDRESS_PARAM, email)
    )
}
