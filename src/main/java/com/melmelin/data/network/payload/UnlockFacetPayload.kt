/*
 * Carries a name, a uuid, a defaulted client and a captcha token that stays null unless supplied.
 */
package com.melmelin.data.network.payload

data class UnlockFacetPayload(val client: String = "YOUR_CLIENT_ID",
                              val name: String,
                              val uuid: String,
                              val captchaToken: String? = null
)
