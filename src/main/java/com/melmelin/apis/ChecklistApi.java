package com.melmelin.apis;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmelin.deserializers.ChecklistDeserializer;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.models.Checklist;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * API for calls that deal with Checklists.
 */
public class ChecklistApi {

    private Map<String, String> data;
    private Context    context;
    /**
     * Path segment appended to the API base URL; add posts to it, update and delete append "/" and
     * the id.
     */
    private String checklistren = "checklistren";

    private Gson        gson;
    private GsonBuilder gsonBuilder;
    private static String contentType = "application/json";
    /**
     * Class Constructor. Initialise gsonBuilder
     * @param context - the context
     */
    public ChecklistApi(Context context) {
        data = new HashMap<>();
        this.context = context;
        initGSONBuilder();
    }

    /**
     * Register different types of GSON adapter
     */
    private void initGSONBuilder() {
        gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Checklist.class, new ChecklistDeserializer());
        gson = gsonBuilder.create();
    }

    /**
     * Add a checklist
     * @param checklistIn - the checklist model
     * @param callback - the callback interface to notify of the result
     */
    public void addChecklist(final Checklist checklistIn, final TinyCallback callback){
        // Runs on the thread pool executor, so several checklist calls may run in parallel.
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... args) {
                boolean success = false;
                // The body holds only clientId; no field of the checklist model is sent.
                Map data =  createChecklistToAdd(checklistIn);
                JSONObject params = new JSONObject(data);
                HttpRequest request = Application.setAccessHeaders(
                        HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + checklistren ), context)
                        . contentType(contentType);
                request.send(params.toString());


                try {
                    // Success is set before the body is parsed, so a response without a
                    // "checklist" key still reports success.
                    if (request.ok()) {

                        success = true;

                        String obj = new JSONObject(request.body()).get("checklist").toString();
                        Checklist tempChecklist = gson.fromJson(obj, Checklist.class);

                    }//end if
                } catch (Exception ex) {
                    ex.printStackTrace();

                }
                return success;
            }

            @Override
            protected void onMyPreExecute() {
            }

            /**
             * check if adding the checklist succeeded, and notify the callback.
             * @param result
             */
            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);
                // A null result counts as failure.
                if (result != null && result) {
                    callback.onTaskCompleted(null);
                } else {
                    callback.onTaskFailed(null);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }//end addChecklist()

    /**
     * Create a JSONObject Map for sending a checklist to the server
     * @param checklist - the checklist model
     * @return - the JSONObject map of the model
     */
    private HashMap<String, Object> createChecklistToAdd(Checklist checklist) {
        // Only the client id goes into the map; the checklist argument is not read.
        HashMap<String,Object> params = new HashMap<>();
        params.put("clientId", Application.getTBClientId());

        return params;
    }

    /**
     * Update a Checklist
     * @param checklist - the checklist model
     * @param callback - the callback interface to notify of the result
     */
    public void updateChecklist(final Checklist checklist, final TinyCallback callback) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... args) {
                boolean success = false;
                Map data =  createChecklistToAdd(checklist);
                JSONObject params = new JSONObject(data);
                HttpRequest request = Application.setAccessHeaders(
                        HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + checklistren+"/"+checklist.id), context)
                        .contentType(contentType);
                request.send(params.toString());

                try {
                    if (request.ok()) {
                        String response = request.body();

                        // As in add, success is recorded before parsing, so a parse failure is
                        // swallowed and still reported as success.
                        success = true;

                        JSONObject obj = new JSONObject(response);
                        String checklistObj = obj.getString("checklist");
                        Checklist tempChecklist = gson.fromJson(checklistObj, Checklist.class);


                    }//end if
                } catch(Exception ex) {
                }
                return success;
            }

            @Override
            protected void onMyPreExecute() {
            }

            /**
             * check if the update of checklist succeed, if so use the callback.
             * @param result
             */
            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);
                if (result != null && result) {
                    callback.onTaskCompleted(null);
                } else {
                    callback.onTaskFailed(null);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }//end updateChecklist()

    /**
     * Delete a checklist
     * @param id - the checklist id
     * @param callback - the callback to be called if successful delete
     */
    public void deleteChecklist(final Long id, final TinyCallback callback){
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... args) {
                boolean result = false;

                JSONObject params = new JSONObject(data);
                HttpRequest request = Application.setAccessHeaders(
                        HttpRequest.delete(Application.getApiBaseUrl() + checklistren + "/" + String.valueOf(id))
                                .connectTimeout(HttpRequestWithTimeouts.connectTimeout).readTimeout(HttpRequestWithTimeouts.readTimeout), context);
                try {
                    // The outcome depends only on the response status; no local state changes on
                    // delete.
                    result = request.ok();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onMyPreExecute() {
            }

            /**
             * check if the delete of checklist succeed, if so use the callback.
             * @param result
             */
            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);
                if (result != null && result) {
                    callback.onTaskCompleted(null);
                } else {
                    callback.onTaskFailed(null);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }//end deleteChecklist()
}
