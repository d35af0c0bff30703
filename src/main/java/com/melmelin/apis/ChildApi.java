/*
 * Creates, updates and deletes children on the server, each in an ApiAsyncTask that runs on
 * AsyncTask's thread pool and then reports the outcome to a TinyCallback. Create and update send a
 * map built by createChildToAdd, plus the relationship and journal id. The map goes as JSON, or as
 * a multipart form when the child has an avatar path. On success the returned child is parsed with
 * Gson and copied into Application.appDB and a journal's child list, and
 * Application.isChildrenUpdated is set so other code can tell the children changed. Adding a child
 * also logs an analytics event through a logger shared by all instances.
 */
package com.melmelin.apis;

import android.content.Context;
import android.os.AsyncTask;

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmelin.deserializers.ChildDeserializer;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.models.Child;
import com.melmelin.models.Journal;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * API for calls that deal with Children.
 */
public class ChildApi {
    private Map<String, String> data;
    private Context context;
    /**
     * Path segment added to the API base URL for every child request; an update or delete adds "/"
     * and the child id.
     */
    private String  children = "children";

    private Gson        gson;
    private GsonBuilder gsonBuilder;
    public static final String TAG = UsersApi.class.getSimpleName();

    /**
     * Static, and replaced by each constructor, so logAddedChildEvent always uses the logger made
     * by the most recently constructed ChildApi.
     */
    private static AppEventsLogger logger;
    private static String           contentType = "application/json";   // Request Content-Type

    /**
     * Class Constructor. Initialise gsonBuilder and the event logger
     * @param context - the context
     */
    public ChildApi(Context context) {
        data = new HashMap<>();
        this.context = context;
        initGSONBuilder();
        // logAddedChildEvent relies on this assignment, so at least one ChildApi must be
        // constructed before it is called.
        logger = AppEventsLogger.newLogger(context);
    }

    /**
     * Register different types of GSON adapter
     */
    private void initGSONBuilder() {
        gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Child.class,   new ChildDeserializer());
        gson = gsonBuilder.create();
    }

    //**********************************************************************************************
    //Methods
    //**********************************************************************************************

    /**
     * add a child
     * @param childIn - the child model
     * @param userRelationshipToChild - the user's relationship to this child
     * @param journal - the journal
     * @param callback - the callback interface to notify of the result
     */
    public void addChild(final Child childIn,
                         final String userRelationshipToChild,
                         final Journal journal,
                         final TinyCallback callback) {
        // Because tasks run on the thread pool executor, several add, update or delete calls can
        // run at the same time against the same journal and database.
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... args) {
                boolean success = false;
                // This local map hides the data field; only the local map is sent.
                Map data = createChildToAdd(childIn);
                // userRelationshipToChild and journal must be non-null; e.g. "parent" is sent as
                // "PARENT".
                data.put("userRelationshipToChild", userRelationshipToChild.toUpperCase());
                data.put("journalId", journal.id);
                JSONObject params = new JSONObject(data);

                HttpRequest request = Application.setAccessHeaders(HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + children), context).contentType(contentType);
                // avatarOriginal must be non-null. A non-empty path sends a multipart body with
                // the JSON in a "data" part and the file in a "file" part; an empty string sends
                // the plain JSON body.
                if(!childIn.avatarOriginal.isEmpty()) {

                    File file = new File(childIn.avatarOriginal);
                    String fileName = file.getName();
                    request.part("data", params.toString()).part("file", fileName, file);

                } else {
                    request.send(params.toString());
                }

                // Retry once without the avatar
                if (!request.ok()) {
                    // The second request always carries only the JSON body, so a child whose first
                    // request had no avatar gets the same body sent twice.
                    request =  Application.setAccessHeaders(
                            HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + children), context).
                            contentType(contentType);
                    request.send(params.toString());
                }

                try {
                    if (request.ok()) {
                        // Set before the response is parsed, so a parse or database error after a
                        // 2xx answer still reports success to the callback.
                        success = true;
                        String response = request.body();

                        JSONObject obj = new JSONObject(response);
                        String childObj = obj.get("child").toString();

                        Child tempChild = gson.fromJson(childObj, Child.class);

                        Application.appDB.addChild(tempChild);

                        journal.lastUpdatedTimestamp = System.currentTimeMillis();

                        // The new child is appended first, then deleted children are pruned
                        // through the iterator, because removing from the list inside a for-each
                        // loop would throw ConcurrentModificationException.
                        journal.getChildren().add(tempChild);

                        //remove deleted children from journal list.
                        for (Iterator<Child> iterator = journal.getChildren().iterator(); iterator.hasNext(); ) {
                            Child child = iterator.next();
                            // Remove the current element from the iterator and the list.
                            if (child.deleted) {
                                iterator.remove();
                            }
                        }

                        // The journal is saved only after its child list has been updated and
                        // pruned, so the stored copy never holds the deleted entries.
                        Application.appDB.addJournal(journal);

                        Application.isChildrenUpdated = true;
                        // The analytics event is logged only when the whole success path runs
                        // without an exception.
                        logAddedChildEvent();
                    }//end if
                } catch(Exception ex) {
                    EventLog.logException(ex);
                }
                return success;
            }

            @Override
            protected void onMyPreExecute() {
            }

            /**
             * check if adding the child succeeded, and notify the callback.
             * @param result
             */
            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);
                // A null result, as well as false, goes to onTaskFailed.
                if (result != null && result) {
                    callback.onTaskCompleted(null);
                } else {
                    callback.onTaskFailed(null);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }//end addChild()

    /**
     * Log child add event to analytics engine
     */
    public static void logAddedChildEvent() {
        logger.logEvent("added_child");
    }//end logAddedChildEvent()

    /**
     * Create a child map for adding a child
     * @param childIn - the child model
     * @return - the child map
     */
    private HashMap<String, Object> createChildToAdd(Child childIn) {
        // Builds the JSON fields shared by add and update; gender is included only when non-empty
        // and is upper-cased, e.g. "female" becomes "FEMALE".
        HashMap<String,Object> params = new HashMap<>();
        params.put("clientId", Application.getTBClientId());
        params.put("firstName", childIn.firstName);
        params.put("lastName", childIn.lastName);
        if(childIn.gender != null && !childIn.gender.isEmpty()) {
            params.put("gender", childIn.gender.toUpperCase());
        }

        params.put("dob", childIn.dob);
        params.put("bio", childIn.bio);

        return params;
    }//end createChildToAdd()

    /**
     * Update a child
     * @param childIn - the child model
     * @param userRelationshipToChild - the user's relationship to this child
     * @param journal - the journal
     * @param callback - the callback interface to notify of the result
     */
    public void updateChild(final Child childIn,
                            final String userRelationshipToChild,
                            final Journal journal,
                            final TinyCallback callback) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... args) {
                boolean success = false;
                // The same preconditions as addChild apply: userRelationshipToChild, journal and
                // avatarOriginal must be non-null.
                Map data = createChildToAdd(childIn);
                data.put("userRelationshipToChild", userRelationshipToChild.toUpperCase());
                data.put("journalId", journal.id);
                JSONObject params = new JSONObject(data);

                // Update posts to "children/<id>" with the same body layout as add, but sends only
                // one request with no retry.
                HttpRequest request = Application.setAccessHeaders(
                        HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + children+"/" + childIn.id), context)
                        .contentType(contentType);

                if(!childIn.avatarOriginal.isEmpty()) {

                    File file = new File(childIn.avatarOriginal);
                    String fileName = file.getName();
                    request.part("data", params.toString()).part("file", fileName, file);

                } else {
                    request.send(params.toString());
                }

                try {
                    if (request.ok()) {
                        String response = request.body();

                        // As in addChild, success is set before parsing, so later errors are only
                        // logged.
                        success = true;

                        JSONObject obj = new JSONObject(response);
                        String childObj = obj.getString("child");
                        Child tempChild = gson.fromJson(childObj, Child.class);

                        // The returned child replaces the matching entry at the same index,
                        // keeping the list order. The child found in the global list must also be
                        // in the passed journal's list for indexOf to find it.
                        Child child = Application.getChildFromJournalList(tempChild.id);
                        if (child != null) {
                            int index = journal.getChildren().indexOf(child);
                            journal.getChildren().remove(index);
                            journal.getChildren().add(index, tempChild);

                            journal.lastUpdatedTimestamp = System.currentTimeMillis();
                            Application.appDB.addJournal(journal);

                            Application.isChildrenUpdated = true;
                        }

                        // The updated child is written to the database whether or not it was found
                        // in the journal list.
                        Application.appDB.addChild(tempChild);
                    }//end if
                } catch(Exception ex) {
                    EventLog.e("ChildAPI", "Couldn't save child", ex);
                }
                return success;
            }

            @Override
            protected void onMyPreExecute() {
            }

            /**
             * check if the update of child succeed, if so use the callback.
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
    }//end updateChild()

    /**
     * Delete a child
     * @param id - the child id
     * @param callback - the callback to be called if successful delete
     */
    public void deleteChild(final Long id, final TinyCallback callback){
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... args) {
                boolean result = false;
                // Built with HttpRequest.delete, with the same connect and read timeouts as
                // HttpRequestWithTimeouts applied by hand.
                HttpRequest request =  Application.setAccessHeaders(HttpRequest.delete(
                        Application.getApiBaseUrl() + children + "/" + String.valueOf(id)).connectTimeout(HttpRequestWithTimeouts.connectTimeout).readTimeout(HttpRequestWithTimeouts.readTimeout), context);
                try {
                    if (request.ok()) {
                        result = true;

                        // Unlike add and update, delete edits the global Application.journal
                        // rather than a journal passed in, and looks the child up twice.
                        if (Application.getChildFromJournalList(id) != null) {
                            Application.journal.lastUpdatedTimestamp = System.currentTimeMillis();
                            Application.journal.getChildren().remove(Application.getChildFromJournalList(id));
                            Application.appDB.addJournal(Application.journal);

                            Application.isChildrenUpdated = true;
                        }

                        // The database row is deleted after any 2xx response, even when the child
                        // was not in the journal list.
                        Application.appDB.deleteChild(id);
                    }//end if
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Any exception leaves result as it was: false if it happened before request.ok()
                // returned, true if it happened during the local cleanup.
                return result;
            }

            @Override
            protected void onMyPreExecute() {
            }

            /**
             * check if the delete of child succeed, if so use the callback.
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
    }//end deleteChild()
}//end class
