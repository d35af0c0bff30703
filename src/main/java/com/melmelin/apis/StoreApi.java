/*
 * Sends an Android purchase and its signature to the store API for verification. On an OK response
 * it copies the granted scopeMap and the latest feature timestamp onto the journal, saves the
 * journal and asks the main activity to refresh its journals.
 */
package com.melmelin.apis;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.models.Journal;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreApi {
    public static final String LOG_TAG = "StoreApi";
    private Context mContext;

    public StoreApi(Context context) {
        mContext = context;
    }

    // Returns true on success.
    public boolean verifyPurchase(Journal journal, String sku, String purchaseInfo, String purchaseDataSignature, String priceMicros, String priceCountryCode) throws JSONException {
        Log.d(LOG_TAG, "Signature = " + purchaseDataSignature);

        HashMap<String, Object> map = new HashMap<>();
        map.put("journalId", journal.id);
        map.put("itemType", sku);
        map.put("purchaseJSON", purchaseInfo);
        map.put("signature", purchaseDataSignature);
        map.put("priceMicros", priceMicros);
        map.put("priceCountryCode", priceCountryCode);
        JSONObject obj = new JSONObject(map);

        // Start Handling results
        HttpRequest h = HttpRequestWithTimeouts.post(Application.getStoreApiBaseUrl() + "submitAndroidPayment");

        h = Application.setAccessHeaders(h, mContext);
        h.send(obj.toString()); // post to server

        if (h.ok()) {
            EventLog.i(LOG_TAG, "sent verification request");
            String rawResponse = h.body();

            // These start from the journal's timestamp and a blank scopeMap, and both are written
            // back even if no feature changes them.
            long timestamp = journal.timestamp;
            String scopeMap = "";

            JsonParser parser = new JsonParser();
            JsonObject rootObject = parser.parse(rawResponse).getAsJsonObject();
            JsonObject subscribeObj = rootObject.getAsJsonObject("subscription");
            JsonObject productObj = subscribeObj.getAsJsonObject("subscriptionProduct");

            if (productObj.has("features")) {
                JsonArray features = productObj.getAsJsonArray("features");
                // The scan stops at the first feature that has a scopeMap; lastUpdated values
                // before it can only raise the timestamp. For example, a timestamp of 100 with
                // features [{lastUpdated:250},{scopeMap:"s"},{lastUpdated:900}] ends as 250 with
                // scopeMap "s".
                for (int i = 0; i < features.size(); i++) {
                    JsonObject featureObj = features.get(i).getAsJsonObject();
                    if (featureObj.has("scopeMap")) {
                        scopeMap = featureObj.get("scopeMap").getAsString();
                        break;
                    } else if (featureObj.has("lastUpdated")) {
                        timestamp = Math.max(timestamp, featureObj.get("lastUpdated").getAsLong());
                    }
                }
            }

            journal.scopeMap = scopeMap;
            journal.timestamp = timestamp;
            Application.appDB.addJournal(journal);
            Application.mActivity.updateJournals();
            return true;
        } else {
            // The response body is read only to put it in the error log.
            EventLog.e(LOG_TAG, "server error on verify " + h.body());
            return false;
        }
    }
}
