/*
 * Holds session credentials for the signed-in user, either empty or filled from a login response.
 */
package com.melmelin.base.model.entity

import com.melmelin.base.model.response.LoginResponse

class UserSession() {
    var token: String = ""
    var refresh_token: String = ""
    var email: String = ""

    /**
     * Copies only the access token and email, so refresh_token stays empty when built this way.
     */
    constructor(authEntity: LoginResponse) : this() {
        this.token = authEntity.accessToken
        this.email = authEntity.user.emailAddress
    }
}
