/*
 * Sends completed checklist items for children and pets to the server and keeps the local database
 * in step with its replies. The add and delete methods each run one HTTP request on the thread
 * pool inside an ApiAsyncTask. When the server accepts the request, they update Application.appDB,
 * broadcast an intent when an item is added, and report success or failure to a TinyCallback after
 * the task ends. The two fetch methods run on the calling thread and return lists. The child fetch
 * reads a per-child last-updated timestamp from SharedPreferencesT and moves it forward, so each
 * call asks only for changes since the last sync. Items parsed from a response take their channel
 * from the local ChecklistItem with the same checklistItemId when that item exists.
 */
package com.melmelin.apis;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmelin.deserializers.CompletedChecklistItemDeserializer;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.models.ChecklistItem;
import com.melmelin.models.CompletedChecklistItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

public class CompletedChecklistItemApi {

    /**
     * Sent as the content type of both POST methods.
     */
    private static String contentType = "application/json";
    private GsonBuilder gsonBuilder;
    /**
     * Built once per instance with CompletedChecklistItemDeserializer registered, so fromJson on
     * CompletedChecklistItem goes through that deserializer.
     */
    private Gson gson;
    private Context context;

    /**
     * The context is used for access headers, broadcasts and the shared-preference sync
     * timestamps, and is captured by every background task this class starts.
     */
    public CompletedChecklistItemApi(Context context) {
        this.context = context;
        initGSONBuilder();
    }

    private void initGSONBuilder() {
        gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(CompletedChecklistItem.class, new CompletedChecklistItemDeserializer());
        gson = gsonBuilder.create();
    }

    /**
     * Posts one completion for a child on a background thread. The task returns true once the
     * server answers ok, even if storing the reply locally fails; the callback gets
     * onTaskCompleted(null) or onTaskFailed(null).
     */
    public void addCompletedChecklistItem(final Long childId, final Long checkListItemId, final int year, final int month, final int day,
                                          final TinyCallback callback) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... args) {
                Map<String, Object> data = new HashMap<>();
                data.put("checklistItem", checkListItemId);
                data.put("year", year);
                // The caller's month is sent plus one, but a month of 0 is sent when year or day
                // is 0. For example, month 4 and day 9 with a nonzero year send month 5, while day
                // 0 sends month 0 whatever month was given.
                data.put("month", (year == 0 || day == 0) ? 0 : month + 1);
                data.put("day", day);
                JSONObject json = new JSONObject(data);
                // For childId 7 the request goes to the API base URL followed by
                // "children/7/checklistItems".
                HttpRequest request = Application.setAccessHeaders(HttpRequestWithTimeouts
                        .post(Application.getApiBaseUrl() + String.format("children/%d/checklistItems", childId)), context)
                        .contentType(contentType);
                request.send(json.toString());
                boolean ok;
                try {
                    // An exception while reading the status is printed and the task reports
                    // failure, so nothing is written locally.
                    ok = request.ok();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                if (!ok) {
                    return false;
                }
                // A failure while handling the response still counts as success
                try {
                    JSONObject requestJSON = new JSONObject(request.body());
                    String clientObject = requestJSON.get("completedChecklistItem").toString();
                    CompletedChecklistItem completedChecklistItem   = gson.fromJson(clientObject, CompletedChecklistItem.class);
                    // The channel comes from the local checklist item and not from the server
                    // reply; if that item is not stored locally, the channel is left as the
                    // deserializer set it.
                    ChecklistItem checklistItem = Application.appDB.getChecklistItem(completedChecklistItem.checklistItemId);
                    if (checklistItem != null) {
                        completedChecklistItem.channel = checklistItem.channel;
                    }
                    Application.appDB.addCompletedChecklistItem(completedChecklistItem);
                    // The broadcast carries the new server id under "id" and is sent only after
                    // the database insert succeeds.
                    Intent intent = new Intent("com.melmelin.ACTION_SYNCED_COMPLETED_CHECKLIST_ITEM");
                    intent.putExtra("id", completedChecklistItem.id);
                    context.sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            protected void onMyPreExecute() {
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);
                // A null result is treated as failure as well as false.
                if (result != null && result) {
                    callback.onTaskCompleted(null);
                } else {
                    callback.onTaskFailed(null);
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Deletes one completion on the server, then removes it locally. Local removal runs only after
     * the server answers ok. A failure there is logged, but the task still returns true.
     */
    public void deleteCompletedChecklistItem(final Long childId, final Long completedChecklistItemId, final TinyCallback callback) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... args) {
                HttpRequest request = Application.setAccessHeaders(HttpRequest
                        .delete(Application.getApiBaseUrl() + String.format("children/%d/checklistItems/%d", childId, completedChecklistItemId)), context);
                if (request.ok()) {
                    try {
                        Application.appDB.deleteCompletedChecklistItem(completedChecklistItemId);
                        // The item is removed both from appDB and through
                        // Application.remCompletedChecklistItem; if the first call throws, the
                        // second is skipped.
                        Application.remCompletedChecklistItem(completedChecklistItemId);
                    } catch (Exception e) {
                        EventLog.logException(e);
                    }
                } else {
                    return false;
                }
                return true;
            }

            @Override
            protected void onMyPreExecute() {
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
     * Blocks the calling thread for the request and returns the items changed since the stored
     * timestamp for this child. On any failure it returns an empty or partial list instead of
     * throwing.
     */
    public ArrayList<CompletedChecklistItem> getAllCompletedChecklistItems(final Long childId) {
        long lastSync = SharedPreferencesT.getLastUpdatedTimestamp(context, CompletedChecklistItem.class, childId);
        // With childId 7 and a stored timestamp of 1500 the path is
        // "children/7/checklistItems/since/1500".
        String path = String.format("children/%d/checklistItems/since/%d", childId, lastSync);
        HttpRequest request = Application.setAccessHeaders(HttpRequestWithTimeouts
                .get(Application.getApiBaseUrl() + path), context);
        ArrayList<CompletedChecklistItem> testList = new ArrayList<>();
        try {
            if (request.ok()) {
                String response = request.body();
                JSONObject rootJson = new JSONObject(response);
                if (!rootJson.has("completedChecklistItems")) {
                    // A reply without the array returns an empty list and leaves the stored
                    // timestamp unchanged.
                    return testList;
                }
                JSONArray completedChecklistArray = rootJson.getJSONArray("completedChecklistItems");
                if (completedChecklistArray.length() != 0) {
                    // Starts from the previous sync point so the stored value never moves
                    // backwards: with lastSync 1500 and items updated at 1600 and 1400, the loop
                    // ends at 1600.
                    long newLatestSyncTimestamp = lastSync;
                    for (int i = 0; i < completedChecklistArray.length(); i++) {
                        JSONObject currentObject = completedChecklistArray.getJSONObject(i);
                        if (currentObject == null) {
                            // A null element stops the fetch and returns the items gathered so
                            // far, without saving a new timestamp.
                            return testList;
                        }
                        String completedChecklistString = currentObject.toString();
                        CompletedChecklistItem completedChecklistItem = gson.fromJson(completedChecklistString, CompletedChecklistItem.class);
                        ChecklistItem checklistItem = Application.appDB.getChecklistItem(completedChecklistItem.checklistItemId);
                        if (checklistItem != null) {
                            completedChecklistItem.channel = checklistItem.channel;
                        }
                        testList.add(completedChecklistItem);
                        newLatestSyncTimestamp = Math.max(completedChecklistItem.lastUpdatedTimestamp, newLatestSyncTimestamp);
                    }
                    // Saved only after every element parsed, so an early return or an exception
                    // keeps the old timestamp and the same items are asked for again next time.
                    SharedPreferencesT.setLastUpdatedTimestamp(context, CompletedChecklistItem.class, childId, newLatestSyncTimestamp);
                }
            }
        } catch (Exception e) {
            // An exception is printed and the list built up to that point is returned.
            e.printStackTrace();
        }
        return testList;
    }

    /**
     * Fetches every completion for a pet, with no since-timestamp, and builds each item field by
     * field from the JSON instead of through gson. Any missing required field throws, and the list
     * gathered so far is returned.
     */
    public ArrayList<CompletedChecklistItem> getAllCompletedChecklistItemsPets(final Long petdId) {
        String path = String.format("pets/%d/checklistItems", petdId);
        HttpRequest request = Application.setAccessHeaders(HttpRequestWithTimeouts.get(Application.getApiBaseUrl() + path), context);
        ArrayList<CompletedChecklistItem> testList = new ArrayList<>();
        try {
            if (request.ok()) {
                String response = request.body();
                JSONObject rootJson = new JSONObject(response);
                if (!rootJson.has("completedChecklistItems")) {
                    return testList;
                }
                JSONArray completedChecklistArray = rootJson.getJSONArray("completedChecklistItems");

                if (completedChecklistArray.length() != 0) {

                    for (int i = 0; i < completedChecklistArray.length(); i++) {
                        JSONObject currentObject = completedChecklistArray.getJSONObject(i);
                        if (currentObject == null) {
                            return testList;
                        }
                        CompletedChecklistItem completedChecklistItem = new CompletedChecklistItem();
                        // getLong, getBoolean and getJSONObject throw when a key is missing, which
                        // ends the loop through the outer catch.
                        completedChecklistItem.id = currentObject.getLong("id");
                        completedChecklistItem.deleted = currentObject.getBoolean("deleted");
                        completedChecklistItem.timestamp = currentObject.getLong("createdDate");
                        completedChecklistItem.lastUpdatedTimestamp = currentObject.getLong("updatedDate");
                        completedChecklistItem.userId = currentObject.getJSONObject("user").getLong("id");
                        completedChecklistItem.petId = currentObject.getJSONObject("pet").getLong("id");
                        // Pet items carry a child id of zero, since they belong to a pet.
                        completedChecklistItem.childId = (long) 0;
                        completedChecklistItem.checklistItemId = currentObject.getJSONObject("checklistItem").getLong("id");
                        // An item without a completedDate keeps the zero date of an undated item.
                        if (!currentObject.isNull("completedDate")) {
                            // LocalDate.parse expects ISO form such as "2020-03-09", and
                            // getMonthValue gives 1 to 12. The month is stored as parsed, with no
                            // plus-one shift as in the child add.
                            LocalDate date = LocalDate.parse(currentObject.getString("completedDate"));
                            completedChecklistItem.year = date.getYear();
                            completedChecklistItem.month = date.getMonthValue();
                            completedChecklistItem.day = date.getDayOfMonth();
                        }

                        ChecklistItem checklistItem = Application.appDB.getChecklistItem(completedChecklistItem.checklistItemId);
                        if (checklistItem != null) {
                            completedChecklistItem.channel = checklistItem.channel;
                        }


                        testList.add(completedChecklistItem);
                    }


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return testList;
    }

    /**
     * Posts one completion for a pet. The body holds "checklistItemId" and a completedDate in
     * epoch milliseconds. As in the child add, the task reports success once the server answers
     * ok, whatever happens while storing the reply.
     */
    public void addCompletedChecklistItemPet(final Long petId, final Long checkListItemId, final int year, final int month, final int day,
                                             final TinyCallback callback) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... args) {
                Map<String, Object> data = new HashMap<>();
                data.put("checklistItemId", checkListItemId);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    // The same month rule as the child add: the caller's month plus one, or 0 when
                    // year or day is 0.
                    int monthRefine = (year == 0 || day == 0) ? 0 : month + 1;
                    DateTime dateTime = new DateTime();
                    // Parses the day-month-year text at midnight in the default time zone, then
                    // adds the milliseconds elapsed so far today. The date sent therefore carries
                    // the current time of day. If parsing fails, completedDate is left out of the
                    // body.
                    data.put("completedDate", simpleDateFormat.parse(day + "-" + monthRefine + "-" + year).getTime() + dateTime.getMillisOfDay());
                } catch (ParseException e) {
                }
                JSONObject json = new JSONObject(data);
                HttpRequest request = Application.setAccessHeaders(HttpRequestWithTimeouts
                        .post(Application.getApiBaseUrl() + String.format("pets/%d/checklistItem", petId)), context)
                        .contentType(contentType);
                request.send(json.toString());
                boolean ok;
                try {
                    ok = request.ok();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                if (!ok) {
                    return false;
                }
                // A failure while handling the response still counts as success
                try {
                    JSONObject requestJSON = new JSONObject(request.body());
                    CompletedChecklistItem completedChecklistItem = new CompletedChecklistItem();
                    // The reply's completedDate is read as an ISO date; if it is missing or in
                    // another form, the exception is printed, nothing is stored, and the task
                    // still returns true.
                    LocalDate date = LocalDate.parse(requestJSON.getJSONObject("completedChecklistItem").getString("completedDate"));
                    completedChecklistItem.id = requestJSON.getJSONObject("completedChecklistItem").getLong("id");
                    // A newly created completion is stored as not deleted.
                    completedChecklistItem.deleted = false;
                    completedChecklistItem.checklistItemId = requestJSON.getJSONObject("completedChecklistItem").getJSONObject("checklistItem").getLong("id");
                    completedChecklistItem.userId = requestJSON.getJSONObject("completedChecklistItem").getJSONObject("user").getLong("id");
                    completedChecklistItem.petId = requestJSON.getJSONObject("completedChecklistItem").getJSONObject("pet").getLong("id");
                    completedChecklistItem.year = date.getYear();
                    completedChecklistItem.month = date.getMonthValue();
                    completedChecklistItem.day = date.getDayOfMonth();
                    ChecklistItem checklistItem = Application.appDB.getChecklistItem(completedChecklistItem.checklistItemId);
                    if (checklistItem != null) {
                        completedChecklistItem.channel = checklistItem.channel;
                    }
                    // Stored and broadcast the same way as a child completion, so one listener
                    // handles both.
                    Application.appDB.addCompletedChecklistItem(completedChecklistItem);
                    Intent intent = new Intent("com.melmelin.ACTION_SYNCED_COMPLETED_CHECKLIST_ITEM");
                    intent.putExtra("id", completedChecklistItem.id);
                    context.sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            protected void onMyPreExecute() {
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
