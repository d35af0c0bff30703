/*
 * Data-free subtype of AcceptInviteViewState; its type alone carries the meaning.
 */
package com.melmelin.feature.acceptinvite

class AcceptInviteValidateEmailViewState :
    AcceptInviteViewState()
