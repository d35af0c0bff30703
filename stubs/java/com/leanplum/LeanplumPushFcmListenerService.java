// Stand-in for Leanplum's LeanplumPushFcmListenerService (removed from Leanplum 5.x); the old class is not served here.
// The served LeanplumPushFirebaseMessagingService does the work: a token refresh hands the current token on to it.
package com.leanplum;

import com.google.firebase.messaging.FirebaseMessaging;

public class LeanplumPushFcmListenerService extends LeanplumPushFirebaseMessagingService {
    public void onTokenRefresh() {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this::onNewToken);
    }
}
