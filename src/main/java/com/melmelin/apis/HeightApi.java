/*
 * Reads and writes a child's height measurements against the remote API and mirrors them into
 * Application.appDB. getHeightRaw does a blocking GET of children/{id}/heights and parses each
 * entry with the Height deserializer, and getHeightList runs it in an ApiAsyncTask. addHeight and
 * deleteHeight each run their own POST or DELETE in the background and report a Boolean through
 * TinyCallback. The one Gson built in the constructor both parses responses and serializes the map
 * from createHeightToAdd.
 */
package com.melmelin.apis;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmelin.deserializers.HeightDeserializer;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.models.Height;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class HeightApi {

    /**
     * Set on the add request only, so the POST body is declared as JSON.
     */
    private static String contentType = "application/json";
    /**
     * Joined as base + "children/" + id + "/heights", so child 7 gives base +
     * "children/7/heights".
     */
    private String children = "children/";
    private String heights = "/heights";
    private Context context;
    private GsonBuilder gsonBuilder;
    private Gson gson;

    public HeightApi(Context context) {
        this.context = context;
        initGSONBuilder();
    }

    private void initGSONBuilder() {
        gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Height.class, new HeightDeserializer());
        gson = gsonBuilder.create();
    }

    /**
     * Unlike the follower fetch, existing local heights are not cleared first; each parsed height
     * is only added. A non-200 status, a missing "heights" key or an exception all yield an empty
     * list, and only the exception is logged.
     */
    public ArrayList<Height> getHeightRaw(Long childID, boolean dbOperation) {
        ArrayList<Height> heightList = new ArrayList<>();
        HttpRequest request = HttpRequestWithTimeouts.get(Application.getApiBaseUrl() + children + childID + heights);
        request = Application.setAccessHeaders(request, context);
        try {
            // Only status 200 exactly is accepted.
            if (request.code() == HttpURLConnection.HTTP_OK) {
                String body = request.body();
                JSONObject decoder = new JSONObject(body);

                if (decoder.has("heights")) {
                    JSONArray bodyJSON = decoder.getJSONArray("heights");
                    heightList = new ArrayList<>();
                    for (int i = 0; i < bodyJSON.length(); i++) {
                        String json = bodyJSON.get(i).toString();
                        Height height = gson.fromJson(json, Height.class);
                        // A null parse stops the loop and returns the heights gathered so far.
                        if (height == null) {
                            return heightList;
                        }
                        // Set from the argument so the stored rows are tied to this child.
                        height.childId = childID;

                        heightList.add(height);
                        if (dbOperation) {
                            Application.appDB.addHeight(height);
                        }
                    }
                }
            }
        } catch (Exception e) {
            EventLog.logException(e);
        }
        return heightList;
    }

    public void getHeightList(final Long childID, final TinyCallback getHeightsCallback) {
        ApiAsyncTask<ArrayList<Height>> getHeightsAsyncTask = new ApiAsyncTask<ArrayList<Height>>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected void onMyPreExecute() {
            }

            @Override
            protected ArrayList<Height> onMyExecute(Object... params) {
                return getHeightRaw(childID, true);
            }

            @Override
            protected void onMyPostExecute(ArrayList<Height> result) {
                super.onMyPostExecute(result);
                // Only null counts as failure, and getHeightRaw never returns null. An empty list,
                // even after a failed request, therefore reaches onTaskCompleted.
                if (result == null) {
                    getHeightsCallback.onTaskFailed(result);
                } else {
                    getHeightsCallback.onTaskCompleted(result);
                }
            }
        };
        getHeightsAsyncTask.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * POSTs the height as a string map. On OK it stores the server's returned "height", not the
     * passed-in object, so the local row gets whatever fields the server fills in.
     */
    public void addHeight(final Height height, final TinyCallback addHeightCallback) {
        ApiAsyncTask<Boolean> addHeightAsyncTask = new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {

            @Override
            protected void onMyPreExecute() {
            }

            @Override
            protected Boolean onMyExecute(Object... params) {
                boolean result = false;
                HttpRequest request = Application.setAccessHeaders(HttpRequestWithTimeouts.post(Application.getApiBaseUrl()
                        + children
                        + height.childId
                        + heights), context);
                request.contentType(contentType);
                request.send(gson.toJson(createHeightToAdd(height)));
                // The body is read before the try, so a failure there is not caught by this catch.
                String body = request.body();
                try {
                    if (request.ok()) {
                        JSONObject decoder = new JSONObject(body);
                        Height savedHeight = gson.fromJson(decoder.get("height").toString(), Height.class);
                        // The parsed response gets its childId from the argument, as in
                        // getHeightRaw.
                        savedHeight.childId = height.childId;

                        Application.appDB.addHeight(savedHeight);
                        result = true;
                    }
                } catch (Exception e) {
                    EventLog.logException(e);
                }
                return result;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);
                if (result == null || !result) {
                    addHeightCallback.onTaskFailed(result);
                } else {
                    addHeightCallback.onTaskCompleted(result);
                }
            }
        };
        addHeightAsyncTask.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void deleteHeight(final Long childId, final Long heightId, final TinyCallback deleteHeightCallback) {
        ApiAsyncTask<Boolean> deleteHeightAsyncTask = new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {

            @Override
            protected Boolean onMyExecute(Object... params) {
                boolean result = false;
                // Builds the DELETE directly, with the same connect and read timeouts
                // HttpRequestWithTimeouts applies.
                HttpRequest request = HttpRequest.delete(Application.getApiBaseUrl() + children + childId + heights + "/" + heightId).connectTimeout(HttpRequestWithTimeouts.connectTimeout).readTimeout(HttpRequestWithTimeouts.readTimeout);
                request = Application.setAccessHeaders(request, context);
                try {
                    if (request.ok()) {
                        result = true;
                        // Removes the local row only after the server confirms.
                        Application.appDB.deleteHeight(heightId);
                    }
                } catch (Exception ex) {
                    // Errors here go only to the stack trace, not to EventLog as in the other
                    // methods.
                    ex.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);
                if (result == null || !result) {
                    deleteHeightCallback.onTaskFailed(result);
                } else {
                    deleteHeightCallback.onTaskCompleted(result);
                }
            }
        };
        deleteHeightAsyncTask.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Every value is sent as a string, and the client id is added to each request.
     */
    private HashMap<String, String> createHeightToAdd(Height height) {
        HashMap<String, String> heightMap = new HashMap<String, String>();
        heightMap.put("clientId", Application.getTBClientId());
        heightMap.put("year", String.valueOf(height.year));
        // Stored months are shifted up by one before sending, so month 0 is sent as "1" and month
        // 11 as "12".
        heightMap.put("month", String.valueOf(height.month + 1));
        heightMap.put("day", String.valueOf(height.day));
        heightMap.put("measurementSystem", height.measurementSystem);
        heightMap.put("value", String.valueOf(height.value));
        return heightMap;
    }
}
