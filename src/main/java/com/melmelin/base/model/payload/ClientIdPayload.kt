/*
 * Open base class that adds a clientId field, which Moshi serialises as clientId. Data subclasses
 * leave it out of equals and toString.
 */
package com.melmelin.base.model.payload

import com.squareup.moshi.Json

open class ClientIdPayload(
    @property:Json(name = "clientId")
    var clientId: String = "YOUR_CLIENT_ID"
)
