/*
 * Holds one purchase as received. The item type, purchase JSON and signature are kept unchanged,
 * and only the sku and token are parsed out of the JSON, once, in the constructor.
 */
package com.melmelin.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Play Store in-app purchase as the billing service reports it: the item type, the purchase JSON and
 * its signature.
 */
public class Purchase {

    private final String mItemType;
    private final String mOriginalJson;
    private final String mSignature;
    private final String mSku;
    private final String mToken;

    /**
     * Malformed purchase JSON throws JSONException, so no Purchase is created.
     */
    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        mSignature = signature;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        // A missing productId yields an empty string.
        mSku = o.optString("productId");
        // The token is read from "token" first and from "purchaseToken" only when "token" is
        // absent.
        mToken = o.optString("token", o.optString("purchaseToken"));
    }

    public String getItemType() {
        return mItemType;
    }

    public String getSku() {
        return mSku;
    }

    public String getToken() {
        return mToken;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }
}
