/*
 * Asks the backend whether a client build must be upgraded, and passes the answer to a function
 * supplied by the caller. It builds a JSON body with the client identifier and version. That body
 * goes into a PATCH GsonRequest that parses the reply as MisatoUpdateInfo, and the request is
 * queued through BaseApi. The callback receives the parsed info on success, or null on any error.
 */
package com.melmelin.apis;

import android.content.Context;

import androidx.arch.core.util.Function;

import com.android.volley.Request;
import com.google.gson.GsonBuilder;
import com.melmelin.deserializers.WeightDeserializer;
import com.melmelin.forceUpgrade.MisatoUpdateInfo;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.helpers.GsonRequest;
import com.melmelin.models.Weight;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeApi extends BaseApi {

    /**
     * The template has a single %s, which receives the API base URL.
     */
    private static final String CHECK_IF_EXISTS = "%supgrade/exists";

    public UpgradeApi(Context context) { super(context); }


    @Override
    protected void registerOptions(GsonBuilder builder) {
        builder.registerTypeAdapter(Weight.class, new WeightDeserializer());
    }

    public void checkIfRequiresUpgrade(String appId, String clientVersion, final Function<MisatoUpdateInfo, Void> func) {
        // Only the base URL is substituted into the URL. The app id and version reach the server
        // through the JSON body built below.
        String url = String.format(CHECK_IF_EXISTS, Application.getApiBaseUrl(), appId, clientVersion);
        JSONObject json = new JSONObject();
        try {
            json.put("clientIdentifier", appId);
            json.put("version", clientVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            super.addRequestToQueue(new GsonRequest<>(Request.Method.PATCH, url, MisatoUpdateInfo.class, Application.getAccessHeaders(context), json,
                response -> {
                Void apply = func.apply(response);
            }, error -> {
                EventLog.logException(error);
                // A null argument signals failure, so func must handle null.
                func.apply(null);
            }));
        } catch (Exception e) {
            EventLog.logException(e);
        }
    }

}
