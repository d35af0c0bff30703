/*
 * Builds a Google Sign-In client that asks for an ID token for the injected client ID and for the
 * user's email, using the application context. Each call to getClient creates a new options object
 * and a new client.
 */
package com.melmelin.integration

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.melmelin.di.GoogleClientId
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class GoogleSignInImpl @Inject constructor(
    @GoogleClientId val clientId: String,
    @ApplicationContext val context: Context
) {
    fun getClient(): GoogleSignInClient {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(clientId)
            .requestEmail()
            .build()
        return GoogleSignIn.getClient(context, gso)
    }
}
