/*
 * Sends create, update and delete requests for checklist items to the app's REST API on a
 * background thread pool, then reports only success or failure to a TinyCallback. Each public
 * method builds an ApiAsyncTask. Its onMyExecute does the blocking HTTP work and returns a
 * Boolean, and its onMyPostExecute turns that Boolean into onTaskCompleted(null) or
 * onTaskFailed(null). URLs are built from Application.getApiBaseUrl() plus a fixed path segment,
 * and Application supplies the access headers. Create and update responses are parsed with a Gson
 * built in the constructor that uses a custom ChecklistItem deserializer.
 */
package com.melmelin.apis;

import android.content.Context;
import android.os.AsyncTask;

import com.github.kevinsawicki.http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmelin.deserializers.ChecklistItemDeserializer;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.models.ChecklistItem;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChecklistItemApi {

    /**
     * Sent as the Content-Type header of create and update requests, whose bodies are JSON text.
     */
    private static String contentType = "application/json";
    /**
     * Path segment appended to the API base URL; update and delete also add "/" and the item id,
     * so id 42 gives base + segment + "/42".
     */
    private String checklistItemren = "checklistItemren";
    private Context context;
    private Gson gson;
    private GsonBuilder gsonBuilder;
    /**
     * Map that deleteChecklistItem turns into a JSONObject; nothing in this class adds entries to
     * it.
     */
    private Map<String, String> data = new HashMap<String, String>();

    /**
     * Builds the Gson instance before any task can run, so the task bodies can rely on gson being
     * set.
     */
    public ChecklistItemApi(Context context) {
        this.context = context;
        initGSONBuilder();
    }

    /**
     * Registering ChecklistItemDeserializer makes gson.fromJson(..., ChecklistItem.class) go
     * through that deserializer instead of Gson's reflective field mapping.
     */
    private void initGSONBuilder() {
        gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(ChecklistItem.class, new ChecklistItemDeserializer());
        gson = gsonBuilder.create();
    }

    /**
     * Runs on THREAD_POOL_EXECUTOR, so several API tasks can run in parallel instead of queuing on
     * AsyncTask's serial executor; the callback gets null in both outcomes.
     */
    public void addChecklistItem(final ChecklistItem checklistItem, final TinyCallback callback) {

        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {

            @Override
            protected void onMyPreExecute() {

            }

            @Override
            protected Boolean onMyExecute(@SuppressWarnings("rawtypes") Object... objects) {
                boolean isSuccessful = false;
                // The body comes from createChecklistItemToAdd, so it carries the client id and
                // none of checklistItem's own fields.
                Map<String, Object> data = createChecklistItemToAdd(checklistItem);
                JSONObject obj = new JSONObject(data);
                if (obj == null) {
                    return false;
                }

                // Access headers and content type must be set before send(), because writing the
                // body opens the connection's output stream, after which headers can no longer
                // change.
                HttpRequest request = HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + checklistItemren);
                request = Application.setAccessHeaders(request, context).contentType(contentType);
                request.send(obj.toString());

                try {
                    // ok() is true only for status 200; isSuccessful is set before the body is
                    // parsed, so a parse error is caught below and the method still returns true.
                    if (request.ok()) {
                        isSuccessful = true;
                        JSONObject tempJ = new JSONObject(request.body());
                        if (tempJ == null) {
                            return false;
                        }
                        // The response wraps the created item under the "checklistItem" key; its
                        // JSON text is read back through the custom deserializer.
                        String temp = tempJ.get("checklistItem").toString();
                        ChecklistItem item = gson.fromJson(temp, ChecklistItem.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return isSuccessful;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);
                // result is a boxed Boolean, so the null check guards the unboxing; null and false
                // both go to onTaskFailed.
                if (result != null && result) {
                    callback.onTaskCompleted(null);
                } else {
                    callback.onTaskFailed(null);
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Shared by add and update; the checklistItem argument is not read, so every body is
     * {"clientId": value} with the value from Application.getClientId().
     */
    private HashMap<String, Object> createChecklistItemToAdd(ChecklistItem checklistItem) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("clientId", Application.getClientId());
        return data;
    }

    /**
     * Same flow as addChecklistItem but POSTs to the item's own URL; checklistItem must be
     * non-null because its id is read on the worker thread.
     */
    public void updateChecklistItem(final ChecklistItem checklistItem, final TinyCallback callback) {

        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {

            @Override
            protected void onMyPreExecute() {

            }

            @Override
            protected Boolean onMyExecute(@SuppressWarnings("rawtypes") Object... objects) {
                boolean isSuccessful = false;
                Map<String, Object> data = createChecklistItemToAdd(checklistItem);
                JSONObject obj = new JSONObject(data);
                if (obj == null) {
                    return false;
                }

                HttpRequest request = HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + checklistItemren + "/" + checklistItem.id);
                request = Application.setAccessHeaders(request, context).contentType(contentType);

                request.send(obj.toString());
                try {

                    if (request.ok()) {
                        String responce = request.body();
                        isSuccessful = true;

                        JSONObject tempJ = new JSONObject(responce);
                        if (tempJ == null) {
                            return false;
                        }
                        // getString throws a JSONException when the key is missing; the empty
                        // catch below swallows it after isSuccessful is already true.
                        String temp = tempJ.getString("checklistItem");
                        ChecklistItem item = gson.fromJson(temp, ChecklistItem.class);
                    }
                } catch (Exception e) {

                }

                return isSuccessful;
            }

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
    }

    /**
     * Issues an HTTP DELETE for the id; String.valueOf turns a null id into the text "null" in the
     * URL.
     */
    public void deleteChecklistItem(final Long id, final TinyCallback callback) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {

            @Override
            protected void onMyPreExecute() {

            }

            @Override
            protected Boolean onMyExecute(@SuppressWarnings("rawtypes") Object... objects) {
                boolean isSuccessful = false;
                JSONObject obj = new JSONObject(data);
                if (obj == null) {
                    return false;
                }

                // Built directly rather than through HttpRequestWithTimeouts, so the helper's
                // connect and read timeouts are copied on by hand to match the other calls.
                HttpRequest request = HttpRequest.delete(Application.getApiBaseUrl() + checklistItemren + "/" + String.valueOf(id)).connectTimeout(HttpRequestWithTimeouts.connectTimeout).readTimeout(HttpRequestWithTimeouts.readTimeout);
                // In this HTTP library the request is only sent when the response code is read, so
                // ok() both sends the DELETE, with no body, and checks for status 200.
                if (Application.setAccessHeaders(request, context).ok()) {
                    isSuccessful = true;
                }
                return isSuccessful;
            }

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
    }
}
