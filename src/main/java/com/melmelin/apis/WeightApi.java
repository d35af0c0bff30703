/*
 * Fetches, creates and deletes a child's weight entries on the backend, and mirrors each change
 * into Application.appDB. getWeightRaw does the blocking GET and parsing. getWeightList reuses it,
 * running it on the thread-pool executor with database updates enabled. addWeight and deleteWeight
 * also run inside ApiAsyncTask and report a Boolean through TinyCallback. All URLs follow
 * children/{childId}/weights, with the weight id appended when deleting.
 */
package com.melmelin.apis;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmelin.deserializers.WeightDeserializer;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.models.Weight;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeightApi {

    private Context context;

    public WeightApi(Context context) {
        this.context = context;
        this.initGSONBuilder();
    }

    /**
     * Built in the constructor with WeightDeserializer, and shared by every parse in this class.
     */
    private GsonBuilder gsonBuilder;
    private Gson gson;

    private void initGSONBuilder() {
        gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Weight.class, new WeightDeserializer());
        gson = gsonBuilder.create();
    }

    private static String contentType = "application/json";
    private String children = "children/";
    /**
     * Joined with a child id as children/ + id + /weights; for example, id 42 gives
     * children/42/weights.
     */
    private String weights = "/weights";

    /**
     * This call blocks, so it must run off the main thread, as getWeightList does. It returns an
     * empty list on a non-200 status, a missing weights key or any exception. Each parsed weight
     * gets childId from the argument, and is written to the DB only when updateLocalDB is true.
     */
    public ArrayList<Weight> getWeightRaw(Long childrenID, boolean updateLocalDB) {
        ArrayList<Weight> weightArrayList = new ArrayList<>();
        HttpRequest request = HttpRequestWithTimeouts.get(Application.getApiBaseUrl() + children + childrenID + weights);
        request = Application.setAccessHeaders(request, context);
        try {
            int code = request.code();
            if (code == 200) {
                String response = request.body();

                JSONObject rootJSON = new JSONObject(response);
                if (rootJSON.has("weights")) {

                    JSONArray arrayMoments = rootJSON.getJSONArray("weights");
                    weightArrayList = new ArrayList<>();
                    for (int i = 0; i < arrayMoments.length(); i++) {

                        String jsonWeight = arrayMoments.get(i).toString();

                        Weight weight = gson.fromJson(jsonWeight, Weight.class);
                        // A null parse result stops the loop and returns only the entries
                        // collected so far, skipping any later ones.
                        if (weight != null) {
                            weight.childId = childrenID;
                            weightArrayList.add(weight);
                            if (updateLocalDB) { Application.appDB.addWeight(weight); }
                        } else {return weightArrayList;}
                    }
                }
            }
        } catch (Exception e) {
            EventLog.logException(e, 0.01);
        }
        return weightArrayList;
    }

    /**
     * getWeightRaw returns an empty list rather than null on errors, so failed fetches usually
     * reach onTaskCompleted as an empty list.
     */
    public void getWeightList(final Long childrenID, final TinyCallback tinyCallback) {
        new ApiAsyncTask<ArrayList<Weight>>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected void onMyPreExecute() {
            }

            @Override
            protected ArrayList<Weight> onMyExecute(Object... params) {
                ArrayList<Weight> result = getWeightRaw(childrenID, true);
                return result;
            }

            @Override
            protected void onMyPostExecute(ArrayList<Weight> result) {
                super.onMyPostExecute(result);
                if (result == null) {
                    tinyCallback.onTaskFailed(result);
                } else {
                    tinyCallback.onTaskCompleted(result);
                }
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void addWeight(final Weight weight, final TinyCallback tinyCallback) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {

            @Override
            protected void onMyPreExecute() {

            }

            @Override
            protected Boolean onMyExecute(Object... params) {
                Boolean success = false;
                // The auth headers and content type are set before send, which writes the body.
                HttpRequest request = HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + children + weight.childId + weights);
                request = Application.setAccessHeaders(request, context);
                request.contentType(contentType);
                JSONObject json = new JSONObject(createWeightToAdd(weight));
                request.send(json.toString());
                String body = request.body();

                try {
                    if (request.ok()) {
                        JSONObject weightReceived = new JSONObject(body);

                        // Stores the weight returned by the server rather than the argument, with
                        // childId copied from the argument. A response without a weight field
                        // throws, which is logged and leaves success false.
                        final Weight w = gson.fromJson(weightReceived.get("weight").toString(), Weight.class);
                        w.childId = weight.childId;
                        Application.appDB.addWeight(w);

                        success = true;
                    }
                } catch (Exception e) {
                    EventLog.logException(e);
                }
                return success;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);

                if (result != null && result) {
                    tinyCallback.onTaskCompleted(result);
                } else {
                    tinyCallback.onTaskFailed(result);
                }
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Deletes the entry on the server first, then removes it locally. Unlike the other calls, it
     * builds the request with HttpRequest.delete and applies the timeouts explicitly.
     */
    public void deleteWeight(final Long childID, final Long weightId, final TinyCallback tinyCallback) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {


            @Override
            protected Boolean onMyExecute(Object... params) {
                Boolean success = false;
                // For child 42 and weight 7, the path is children/42/weights/7.
                HttpRequest request = HttpRequest.delete(Application.getApiBaseUrl() + children + String.valueOf(childID) + weights + "/" + String.valueOf(weightId))
                        .connectTimeout(HttpRequestWithTimeouts.connectTimeout).readTimeout(HttpRequestWithTimeouts.readTimeout);
                request = Application.setAccessHeaders(request, context);

                try {
                    if (request.ok()) {
                        success = true;
                        // The local row is removed only after the server reports ok, so a failed
                        // request leaves the local copy in place.
                        Application.appDB.deleteWeight(weightId);
                    }
                } catch (Exception e) {
                    EventLog.logException(e);
                }

                return success;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);

                if (result != null && result) {
                    tinyCallback.onTaskCompleted(result);
                } else {
                    tinyCallback.onTaskFailed(result);
                }
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Every value is sent as a string. The month is sent as month + 1: a Weight month of 0 is sent
     * as "1", and 11 as "12".
     */
    private HashMap<String, String> createWeightToAdd(Weight weight) {
        HashMap<String, String> mdata = new HashMap<>();
        mdata.put("clientId", Application.getTBClientId());
        mdata.put("year", String.valueOf(weight.year));
        mdata.put("month", String.valueOf(weight.month + 1));
        mdata.put("day", String.valueOf(weight.day));
        mdata.put("measurementSystem", weight.measurementSystem);
        mdata.put("value", String.valueOf(weight.value));
        return (mdata);
    }

}
