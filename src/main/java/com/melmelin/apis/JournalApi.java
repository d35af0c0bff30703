/*
 * Works with the journals and followings endpoints: it fetches the journals the user follows and
 * the user's journal list, changes a journal's title, unfollows or deletes a journal, and creates
 * a new one. Journal JSON is decoded with one Gson that has deserializers for Journal, Child and
 * Pet. The children and pets arrays are then decoded entry by entry and attached with setChildren
 * and setPets. getJournalRaw, updateJournal and createJournal write their results to
 * Application.appDB, and the two DELETE methods remove the journal locally after the server
 * succeeds. The async methods run in an ApiAsyncTask on the thread pool and report to a
 * TinyCallback.
 */
package com.melmelin.apis;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmelin.deserializers.ChildDeserializer;
import com.melmelin.deserializers.JournalDeserializer;
import com.melmelin.deserializers.PetDeserializer;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.models.Child;
import com.melmelin.models.Journal;
import com.melmelin.models.Pet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JournalApi {
    public static final String LOG_TAG = "JournalApi";
    // Variables
    private Context context;
    /**
     * There is no trailing slash, so methods that target one journal add "/" + id themselves:
     * "journals" + "/" + 7 gives "journals/7".
     */
    private String journals = "journals";
    private String followings = "followings";

    private Gson gson;
    private GsonBuilder gsonBuilder;

    // Constructor
    public JournalApi(Context inputContext) {
        context = inputContext;
        initGSONBuilder();
    }

    /**
     * One Gson holds all three adapters and is reused for every decode in this class.
     */
    private void initGSONBuilder() {
        gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Journal.class, new JournalDeserializer());
        gsonBuilder.registerTypeAdapter(Child.class, new ChildDeserializer());
        gsonBuilder.registerTypeAdapter(Pet.class, new PetDeserializer());
        gson = gsonBuilder.create();
    }

    /**
     * Errors are logged and then rethrown, so callers must handle them; getJournalRaw, by
     * contrast, returns null on error. The list is built from the followings array and sorted
     * before it is returned.
     */
    public List<Journal> getFollowings() throws Exception {
        Log.e(LOG_TAG, "getFollowings");
        List<Journal> journalList = new ArrayList<>();
        HttpRequest h = HttpRequestWithTimeouts.get(Application.getApiBaseUrl() + followings);
        // Set access tokens and headers.
        h = Application.setAccessHeaders(h, context);
        // Perform get and store results.
        try {
            // No status check comes before parsing, so a body that is not JSON throws into the
            // catch, and a JSON body without a followings key gives an empty list.
            String results = h.body();
            JSONObject obj = new JSONObject(results);
            if (obj.has("followings")) {
                JSONArray followingJSONArray = obj.getJSONArray("followings");
                for (int i = 0; i < followingJSONArray.length(); i++) {
                    JSONObject curFollowingJSON = followingJSONArray.getJSONObject(i);
                    if (curFollowingJSON == null)
                        break;

                    // Entries without a journal key are skipped. The journal is decoded once by
                    // Gson and read again as a JSONObject to reach its nested arrays.
                    if (curFollowingJSON.has("journal")) {
                        Journal curJournal = gson.fromJson(curFollowingJSON.get("journal").toString(), Journal.class);
                        JSONObject journalObj = curFollowingJSON.getJSONObject("journal");
                        if (journalObj.has("children")) {
                            JSONArray childrenJSONArray = journalObj.getJSONArray("children");
                            ArrayList<Child> children = new ArrayList<>();
                            for (int j = 0; j < childrenJSONArray.length(); j++) {
                                JSONObject curChildJSON = childrenJSONArray.getJSONObject(j);
                                if (curChildJSON == null)
                                    break;
                                children.add(gson.fromJson(curChildJSON.toString(), Child.class));
                            }
                            // The separately decoded children list replaces whatever the Journal
                            // decode set.
                            curJournal.setChildren(children);
                        }
                        if (journalObj.has("pets")) {
                            JSONArray petsJSONArray = journalObj.getJSONArray("pets");
                            ArrayList<Pet> pets = new ArrayList<>();
                            for (int j = 0; j < petsJSONArray.length(); j++) {
                                JSONObject curPetJson = petsJSONArray.getJSONObject(j);
                                if (curPetJson == null)
                                    break;
                                pets.add(gson.fromJson(curPetJson.toString(), Pet.class));
                            }
                            // sortOrder and coOwner sit on the following entry, not inside the
                            // journal, which is why they are copied onto the journal after
                            // decoding.
                            curJournal.setPets(pets);
                        }
                        //Journal Sort Order
                        if (curFollowingJSON.has("sortOrder"))
                            curJournal.sortOrder = curFollowingJSON.getLong("sortOrder");
                        // CoOwner status
                        if (curFollowingJSON.has("coOwner"))
                            curJournal.coOwner = curFollowingJSON.getBoolean("coOwner");
                        // Add journal to the result list
                        journalList.add(curJournal);
                    }
                }
            }
        } catch (Exception e) {
            // The partial list is discarded, and the caller receives the same exception.
            EventLog.logException(e, 0.01);
            throw e;
        }
        // Sort journals
        Collections.sort(journalList);
        // The sort uses Journal's natural ordering (Journal must be Comparable for this call),
        // after sortOrder has been copied onto each journal above.
        return journalList;
    }

    /**
     * Fetches the user's journals, saves each one locally and returns those that saved. It returns
     * null on any error, so callers must tell null (failure) apart from an empty list (no
     * journals).
     */
    public ArrayList<Journal> getJournalRaw() {
        ArrayList<Journal> journalList = new ArrayList<>();
        HttpRequest h = HttpRequestWithTimeouts.get(Application.getApiBaseUrl() + journals);
        // Set access tokens and headers.
        h = Application.setAccessHeaders(h, context);
        // Perform get and store results.
        try {
            String results = h.body();
            JSONObject obj = new JSONObject(results);
            if (obj.has("journals")) {
                JSONArray journalJSONArray = obj.getJSONArray("journals");
                for (int i = 0; i < journalJSONArray.length(); i++) {
                    // Each journal is decoded whole first; children and pets are then rebuilt from
                    // the same entry read as a JSONObject.
                    Journal curJournal = gson.fromJson(journalJSONArray.get(i).toString(), Journal.class);
                    JSONObject curJournalJsonObject = journalJSONArray.getJSONObject(i);
                    if (curJournalJsonObject == null)
                        break;

                    if (curJournalJsonObject.has("children")) {
                        JSONArray childrenJSONArray = curJournalJsonObject.getJSONArray("children");
                        ArrayList<Child> children = new ArrayList<>();
                        for (int j = 0; j < childrenJSONArray.length(); j++) {
                            JSONObject curChildJSON = childrenJSONArray.getJSONObject(j);
                            if (curChildJSON == null)
                                break;
                            children.add(gson.fromJson(curChildJSON.toString(), Child.class));
                        }
                        curJournal.setChildren(children);
                    }
                    if (curJournalJsonObject.has("pets")) {
                        JSONArray petsJSONArray = curJournalJsonObject.getJSONArray("pets");
                        ArrayList<Pet> pets = new ArrayList<>();
                        for (int j = 0; j < petsJSONArray.length(); j++) {
                            JSONObject curPetJson = petsJSONArray.getJSONObject(j);
                            if (curPetJson == null)
                                break;
                            pets.add(gson.fromJson(curPetJson.toString(), Pet.class));
                        }
                        curJournal.setPets(pets);
                    }
                    // A journal goes into the returned list only if addJournal returns true, so
                    // the list holds just the journals stored locally.
                    if (Application.appDB.addJournal(curJournal))
                        journalList.add(curJournal);
                }
            }
            return journalList;
        } catch (Exception e) {
            EventLog.logException(e, .1);
            return null;
        }
    }

    // Update journal with given server copy
    public void updateJournal(final Journal journal, final TinyCallback listener) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... parameters) {
                // Create Our HashMap for our parameters to be added.
                HashMap<String, Object> map = new HashMap<>();

                // Only the client id and title are sent; other changes to the journal object are
                // not posted.
                map.put("clientId", Application.getTBClientId());
                map.put("title", journal.title);

                JSONObject obj = new JSONObject(map);

                // Start Handling results
                HttpRequest h = HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + journals + "/" + journal.id);

                h = Application.setAccessHeaders(h, context);

                // send runs outside the try below, so an exception it throws is not caught or
                // logged by this method.
                h.send(obj.toString()); // post to server

                boolean success = false;

                try {
                    if (h.ok()) {
                        String response = h.body();  // Handle json response

                        // A response without a journal object makes getJSONObject throw into the
                        // catch, leaving success false.
                        JSONObject journalJSON = new JSONObject(response).getJSONObject("journal");
                        if (journalJSON == null)
                            return false;

                        Journal curJournal = gson.fromJson(journalJSON.toString(), Journal.class);

                        if (journalJSON.has("children")) {
                            JSONArray childrenJSONArray = journalJSON.getJSONArray("children");
                            ArrayList<Child> children = new ArrayList<>();
                            for (int i = 0; i < childrenJSONArray.length(); i++) {
                                JSONObject curChildJSON = childrenJSONArray.getJSONObject(i);
                                children.add(gson.fromJson(curChildJSON.toString(), Child.class));
                            }
                            curJournal.setChildren(children);
                        }
                        if (journalJSON.has("pets")) {
                            JSONArray petsJSONArray = journalJSON.getJSONArray("pets");
                            ArrayList<Pet> pets = new ArrayList<>();
                            for (int i = 0; i < petsJSONArray.length(); i++) {
                                JSONObject curPetJSON = petsJSONArray.getJSONObject(i);
                                if (curPetJSON == null)
                                    break;
                                pets.add(gson.fromJson(curPetJSON.toString(), Pet.class));
                            }
                            curJournal.setPets(pets);
                        }

                        // The server copy is stamped with the device's current time before it is
                        // stored.
                        curJournal.lastUpdatedTimestamp = System.currentTimeMillis();

                        // Application.journal is replaced with the server copy only when storing
                        // that copy succeeds.
                        if (Application.appDB.addJournal(curJournal))
                            Application.journal = curJournal;

                        // Update Local Copy of Journal.
                        Application.appDB.addJournal(journal);
                        Application.appDB.addJournal(journal);
                        success = true;
                    }
                } catch (Exception e) {
                    EventLog.logException(e, .1);
                }
                return success;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);

                if (result)
                    listener.onTaskCompleted(result);
                else
                    listener.onTaskFailed(result);
            }

            @Override
            protected void onMyPreExecute() {
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Deletes the following at followings/<id> and, on success, deletes the journal from the local
     * database.
     */
    public void unfollowJournal(final Journal journal, final TinyCallback listener) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... parameters) {
                HttpRequest h = HttpRequest.delete(Application.getApiBaseUrl() + followings + "/" + journal.id).connectTimeout(HttpRequestWithTimeouts.connectTimeout).readTimeout(HttpRequestWithTimeouts.readTimeout);
                h = Application.setAccessHeaders(h, context);
                boolean success = false;
                try {
                    if (h.ok()) {
                        success = true;
                        // if Success delete this local journal.
                        Application.appDB.deleteJournal(journal);
                    }
                } catch (Exception e) {
                    // Errors here go to printStackTrace, not EventLog, so they are not reported
                    // through EventLog.
                    e.printStackTrace();
                }
                return success;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);

                if (result == null || !result)
                    listener.onTaskFailed(result);
                else
                    listener.onTaskCompleted(result);
            }

            @Override
            protected void onMyPreExecute() {
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Same flow as unfollowJournal but against journals/<id>, so the journal itself is deleted on
     * the server and then locally.
     */
    public void deleteJournal(final Journal journal, final TinyCallback listener) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... parameters) {
                HttpRequest h = HttpRequest.delete(Application.getApiBaseUrl() + journals + "/" + journal.id).connectTimeout(HttpRequestWithTimeouts.connectTimeout).readTimeout(HttpRequestWithTimeouts.readTimeout);
                h = Application.setAccessHeaders(h, context);
                boolean success = false;
                try {
                    if (h.ok()) {
                        success = true;
                        // if Success delete this local journal.
                        Application.appDB.deleteJournal(journal);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return success;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);

                if (result == null || !result)
                    listener.onTaskFailed(result);
                else
                    listener.onTaskCompleted(result);
            }

            @Override
            protected void onMyPreExecute() {
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs the POST on the calling thread and returns the new journal. It returns null if the
     * request fails, the response cannot be parsed, or addJournal returns false.
     */
    public Journal createJournal(String name) {
        // Create Our HashMap for our parameters to be added.
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientId", Application.getTBClientId());
        map.put("title", name);
        JSONObject obj = new JSONObject(map);
        // Start Handling results
        HttpRequest h = HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + journals);
        h = Application.setAccessHeaders(h, context);
        h.send(obj.toString()); // post to server
        Journal response = null;
        if (h.ok()) {
            try {
                String responseStr = h.body();  // Handle json response
                JSONObject journalObj = new JSONObject(responseStr).getJSONObject("journal");
                Journal newJournal = gson.fromJson(journalObj.toString(), Journal.class);
                // coOwner is set locally to true rather than read from the response.
                newJournal.coOwner = true;
                if (Application.appDB.addJournal(newJournal))
                    response = newJournal;
            } catch (Throwable e) {
                EventLog.logException(e, 0.5);
            }
        }
        return response;
    }
}
