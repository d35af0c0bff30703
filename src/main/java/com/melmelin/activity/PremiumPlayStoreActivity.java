/*
 * Hosts the premium purchase screen and finishes purchases when the purchase flow returns.
 * onCreate picks the journal whose id matches the "journalId" extra, falls back to
 * Application.journal, and shows a PremiumFragment. onActivityResult passes the result to
 * handleActivityResult, which reads the response code, purchase data and signature from the result
 * Intent. On success it shows a progress dialog and starts a background ApiAsyncTask that verifies
 * the purchase through StoreApi, consumes it through the fragment, stores the premium flag and
 * refetches the journal. mPurchasingItemType and the fragment's price and country code fields must
 * hold the current purchase's values before the result arrives.
 */
package com.melmelin.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.melmelin.R;
import com.melmelin.analytics.Analytics;
import com.melmelin.analytics.TrackableFeatures.PremiumTrackable;
import com.melmelin.apis.JournalApi;
import com.melmelin.apis.StoreApi;
import com.melmelin.fragment.PremiumFragment;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.MaterialDesignActivity;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.helpers.Overlay;
import com.melmelin.helpers.UI;
import com.melmelin.models.Journal;
import com.melmelin.models.Purchase;

import java.util.ArrayList;

import org.json.JSONException;

public class PremiumPlayStoreActivity extends MaterialDesignActivity {
    static final String TAG = "PremiumPlayStore";

    /**
     * Response code that counts as success; getResponseCodeFromIntent also returns it when the
     * extra is absent.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    /**
     * Request code that handleActivityResult handles; results with any other code are passed to
     * the superclass.
     */
    public static final int PURCHASE_REQUEST = 10001;

    /**
     * Keys of the extras read from the purchase result Intent.
     */
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";

    private PremiumFragment fragment;
    /**
     * Item type of the purchase in progress, used both to build the Purchase and in verifyPurchase
     * when the result comes back.
     */
    public String mPurchasingItemType;
    /**
     * Journal the purchase is verified against; set in onCreate.
     */
    public Journal mJournal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragment = new PremiumFragment();

        // The journal list is scanned only when the launching Intent carries a journalId extra,
        // and the first journal with that id is kept; for example, journalId 42 selects the
        // journal whose id is 42, and no match leaves mJournal null.
        Intent temp = this.getIntent();
        if (temp != null) {
            if (temp.getExtras() != null) {
                if (temp.getExtras().containsKey("journalId")) {
                    ArrayList<Journal> journals = Application.appDB.getJournals();
                    for (int idx = 0; idx < journals.size(); ++idx) {
                        if (journals.get(idx).id.longValue() == temp.getLongExtra("journalId", 0)) {
                            mJournal = journals.get(idx);
                            break;
                        }
                    }
                }
            }
        }

        // Without a matching extra, the purchase applies to the current Application.journal.
        if (mJournal == null) {
            mJournal = Application.journal;
        }

        setFragment(fragment);

        Analytics.trackScreenView(PremiumTrackable.Screen.PREMIUM_JOURNAL.trackableScreen);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Analytics.trackEvent(PremiumTrackable.Event.PREMIUM_BACK_BUTTON.trackableEvent);
    }

    /**
     * Accepts the code stored as Integer or Long and narrows a Long to int; for example, Long 7
     * returns 7. A missing extra is treated as OK, and any other type throws RuntimeException.
     */
    int getResponseCodeFromIntent(Intent i) {
        Object responseCode = i.getExtras().get(RESPONSE_CODE);
        if (responseCode == null) {
            Log.e(TAG, "Intent with no response code, assuming OK (known issue)");
            return BILLING_RESPONSE_RESULT_OK;
        } else if (responseCode instanceof Integer) {
            return ((Integer) responseCode).intValue();
        } else if (responseCode instanceof Long) {
            return (int) ((Long) responseCode).longValue();
        } else {
            Log.e(TAG, "Unexpected type for intent response code.");
            Log.e(TAG, responseCode.getClass().getName());
            throw new RuntimeException("Unexpected type for intent response code: " + responseCode.getClass().getName());
        }
    }

    /**
     * Returns true whenever the request code is PURCHASE_REQUEST, even after a failure, so the
     * superclass never sees purchase results; false only for other request codes.
     */
    private boolean handleActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode != PURCHASE_REQUEST) {
            return false;
        }

        // A null result Intent carries no response code, so the user is asked to try again.
        if (data == null) {
            Log.e(TAG, "Null data in handleActivityResult result.");
            Toast.makeText(PremiumPlayStoreActivity.this, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
            return true;
        }

        final int responseCode = getResponseCodeFromIntent(data);
        final String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        final String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);

        // Only a RESULT_OK result with response code 0 goes on; any other combination, such as a
        // cancelled flow, returns true without a message.
        if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
            if (purchaseData == null || dataSignature == null) {
                Log.e(TAG, "BUG: either purchaseData or dataSignature is null.");
                Log.e(TAG, "Extras: " + data.getExtras().toString());
                Toast.makeText(PremiumPlayStoreActivity.this, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
            } else {
                // The dialog is dismissed in onMyPostExecute, or in the catch below if building
                // the Purchase or starting the task throws.
                final Dialog progressDlg = UI.showProgressDlg(this);
                try {
                    final Purchase purchase = new Purchase(mPurchasingItemType, purchaseData, dataSignature);
                    final StoreApi storeApi = new StoreApi(PremiumPlayStoreActivity.this);
                    new ApiAsyncTask<Boolean>(PremiumPlayStoreActivity.this, Thread.currentThread().getStackTrace()) {
                        @Override
                        protected void onMyPreExecute() {
                        }

                        @Override
                        protected Boolean onMyExecute(Object... params) {
                            // Runs off the UI thread: only after verifyPurchase returns true are
                            // the purchase consumed, the premium flag saved and the journal
                            // refetched; a false verification or a JSONException returns false.
                            try {
                                if (mJournal == null) {
                                    // With no journal selected, verification uses
                                    // Application.journal as it is when the task runs.
                                    if (storeApi.verifyPurchase(Application.journal, mPurchasingItemType, purchaseData, dataSignature, fragment.mPremiumUpgradePrice, fragment.mPremiumUpgradeCountryCode)) {
                                        fragment.consumePurchase(purchase.getToken(), purchase.getSku());
                                        SharedPreferencesT.setPremiumUpgraded(PremiumPlayStoreActivity.this, true);
                                        Log.d(TAG, "Purchase signature successfully verified.");
                                        JournalApi journalApi = new JournalApi(PremiumPlayStoreActivity.this);
                                        journalApi.getJournalRaw();
                                        return true;
                                    } else {
                                        Log.e(TAG, "Failed to verify purchase.");
                                    }
                                } else {
                                    if (storeApi.verifyPurchase(mJournal, mPurchasingItemType, purchaseData, dataSignature, fragment.mPremiumUpgradePrice, fragment.mPremiumUpgradeCountryCode)) {
                                        fragment.consumePurchase(purchase.getToken(), purchase.getSku());
                                        SharedPreferencesT.setPremiumUpgraded(PremiumPlayStoreActivity.this, true);
                                        Log.d(TAG, "Purchase signature successfully verified.");
                                        JournalApi journalApi = new JournalApi(PremiumPlayStoreActivity.this);
                                        journalApi.getJournalRaw();
                                        return true;
                                    } else {
                                        Log.e(TAG, "Failed to verify purchase.");
                                    }
                                }
                            } catch (JSONException e) {
                                Log.e(TAG, "Failed to parse purchase data.");
                                e.printStackTrace();
                            }

                            return false;
                        }

                        @Override
                        protected void onMyPostExecute(Boolean success) {
                            UI.dismissProgressDlg(progressDlg);
                            // Overlays are refreshed whether or not verification succeeded.
                            Overlay.showRequiredOverlays(PremiumPlayStoreActivity.this, false, false, false);
                            // A null result is treated as a failure and shows the retry toast.
                            if (success == null || !success) {
                                Toast.makeText(PremiumPlayStoreActivity.this, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
                } catch (Exception e) {
                    UI.dismissProgressDlg(progressDlg);
                    Log.e(TAG, "Failed to parse purchase data.");
                    e.printStackTrace();
                    Toast.makeText(PremiumPlayStoreActivity.this, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        // A result handled here, including a failed purchase, is not forwarded to the superclass.
        if (handleActivityResult(requestCode, resultCode, data)) {
            return;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
