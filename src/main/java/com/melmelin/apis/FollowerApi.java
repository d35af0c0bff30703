/*
 * Wraps the remote follower endpoints for a journal: fetching its followers, sending invites,
 * updating a follower's permissions or a following's email frequency, and deleting a follower.
 * Each async method builds an ApiAsyncTask whose background step sends an HTTP request carrying
 * access headers from Application, mirrors a successful outcome into Application.appDB, and then
 * reports to the caller's TinyCallback as failed or completed. The blocking fetch is shared: the
 * async fetch and the invite flow both call it with dbOperation true, so the local follower table
 * is rebuilt after a successful invite. The event logger is static, reassigned by every
 * constructor, and used only after an invite succeeds.
 */
package com.melmelin.apis;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmelin.deserializers.FollowerDeserializer;
import com.melmelin.deserializers.UserDeserializer;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.models.Contact;
import com.melmelin.models.Follower;
import com.melmelin.models.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FollowerApi {

    /**
     * Static, so all instances share it and the most recently constructed FollowerApi's context
     * wins; logInvitedFollowerEvent is static and depends on some instance having been constructed
     * first.
     */
    private static AppEventsLogger logger;
    /**
     * Path pieces are joined as base + "journals/" + id + "/followers", so journal 42 gives base +
     * "journals/42/followers"; the invite URL swaps in "/invites".
     */
    private String journals = "journals/";
    private String followers = "/followers";
    private String invites = "/invites";
    private static String contentType = "application/json";
    private Gson gson;
    private GsonBuilder gsonBuilder;
    /**
     * Kept as a builder rather than a Gson; the fetch loop creates a Gson from it for each entry.
     */
    private GsonBuilder gsonUserBuilder;
    private Context context;

    public FollowerApi(Context context) {
        this.context = context;
        // Must run before any fetch, since the fetch loop reads both builders.
        initGSONBuilder();
        logger = AppEventsLogger.newLogger(context);
    }

    /**
     * Two separate builders keep the Follower and User deserializers apart; the User adapter is
     * registered only on the second one.
     */
    private void initGSONBuilder() {
        gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Follower.class, new FollowerDeserializer());
        gson = gsonBuilder.create();
        gsonUserBuilder = new GsonBuilder();
        gsonUserBuilder.registerTypeAdapter(User.class, new UserDeserializer());
    }

    /**
     * Blocking GET, run here from the ApiAsyncTask background steps. Any non-OK status or
     * exception yields an empty list, and a parse stop yields the entries gathered so far. With
     * dbOperation true the journal's local followers are replaced by whatever this call manages to
     * parse.
     */
    public ArrayList<Follower> getFollowersFromRemoteDataSource(final Long journalID, boolean dbOperation) {
        ArrayList<Follower> followers = new ArrayList<>();
        HttpRequest request = HttpRequestWithTimeouts.get(Application.getApiBaseUrl() + journals + journalID + this.followers);
        request = Application.setAccessHeaders(request, context);
        try {
            if (request.ok()) {
                // Local rows are deleted only after the server answers OK, so a failed request
                // keeps the cached followers. A later parse error, though, leaves the table
                // holding only the entries inserted before it.
                if(dbOperation) {
                    Application.appDB.deleteFollowers(journalID);
                }
                String body = request.body();
                JSONObject decoder = new JSONObject(body);
                // Throws if the "followers" key is absent; the catch below then returns the empty
                // list.
                JSONArray bodyJSON = decoder.getJSONArray("followers");

                Follower follower;
                for (int i = 0; i < bodyJSON.length(); i++) {
                    String json = bodyJSON.get(i).toString();
                    // Each entry is parsed with a local Gson built from the Follower builder, so
                    // the User parser used below never applies to a follower entry.
                    Gson followerGson = gsonBuilder.create();
                    follower = followerGson.fromJson(json, Follower.class);
                    // A null parse ends the whole loop early, skipping the remaining entries and
                    // their database inserts.
                    if (follower == null) {
                        return followers;
                    }

                    // The nested "user" object is parsed separately with the User deserializer and
                    // attached. If "user" is missing, getString throws and the catch ends the
                    // fetch, keeping only the followers already added.
                    String userJSON = ((JSONObject) bodyJSON.get(i)).getString("user");
                    Gson userGson = gsonUserBuilder.create();
                    User user = userGson.fromJson(userJSON, User.class);
                    follower.user = user;

                    followers.add(follower);

                    if(dbOperation) {
                        Application.appDB.addFollower(follower);
                    }
                }
            }
        } catch (Exception e) {
            EventLog.logException(e, 0.1);
        }
        return followers;
    }

    /**
     * Runs the fetch with dbOperation true, so a successful call also rewrites the local follower
     * table.
     */
    public void getFollowersFromRemoteDataSourceAsync(final Long journalID, final TinyCallback getFollowersCallback) {
        ApiAsyncTask<ArrayList<Follower>> getFollowersAsyncTask = new ApiAsyncTask<ArrayList<Follower>>(context, Thread.currentThread().getStackTrace()) {

            @Override
            protected void onMyPreExecute() {
            }

            @Override
            protected ArrayList<Follower> onMyExecute(Object... params) {
                return getFollowersFromRemoteDataSource(journalID, true);
            }

            @Override
            protected void onMyPostExecute(ArrayList<Follower> result) {
                super.onMyPostExecute(result);
                // An empty list counts as failure. A journal with no followers, like any error,
                // therefore reaches onTaskFailed.
                if (result == null || result.isEmpty()) {
                    getFollowersCallback.onTaskFailed(result);
                } else {
                    getFollowersCallback.onTaskCompleted(result);
                }
            }
        };
        getFollowersAsyncTask.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds one body {"invite": [...]} with one object per contact and POSTs it to
     * journals/{id}/invites. On OK it refreshes followers in the same background step, so the
     * local table already holds the new followers when the callback runs.
     */
    public void inviteAndSyncFollowersAsync(final Long journalId,
                                            final ArrayList<Contact> contacts, final TinyCallback inviteFollowersCallback) {
        ApiAsyncTask<Boolean> inviteFollowersAsyncTask = new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected void onMyPreExecute() {
            }

            @Override
            protected Boolean onMyExecute(Object... params) {
                boolean result = false;
                try {
                    JSONArray array = new JSONArray();

                    for (Contact contact : contacts) {
                        JSONObject contactJsonObject = new JSONObject();
                        contactJsonObject.put("clientId", Application.getTBClientId());
                        contactJsonObject.put("firstName", contact.getFirstName());
                        contactJsonObject.put("lastName", contact.getLastName());
                        contactJsonObject.put("emailAddress", contact.getEmailAddress());
                        // A null relationship is sent as an empty string; other values are
                        // upper-cased, so "mother" becomes "MOTHER".
                        if (contact.getRelationship() == null) {
                            contactJsonObject.put("relationship", "");
                        } else {
                            contactJsonObject.put("relationship", contact.getRelationship().toUpperCase());
                        }
                        contactJsonObject.put("coOwner", contact.isCoOwner());
                        contactJsonObject.put("addEntries", contact.isAddEntries());
                        contactJsonObject.put("viewMilestones", contact.isViewMilestones());
                        contactJsonObject.put("editMilestones", contact.isEditMilestones());
                        // No null guard here. A null email frequency throws, the catch logs it,
                        // and the callback reports failure.
                        contactJsonObject.put("emailFrequencyOnNewEvent", contact.getEmailFrequency().toUpperCase());
                        array.put(contactJsonObject);
                    }
                    JSONObject parent = new JSONObject();
                    parent.put("invite", array);

                    HttpRequest request = HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + journals + journalId + invites);
                    request = Application.setAccessHeaders(request, context);
                    if (request.send(parent.toString()).ok()) {
                        result = true;
                        // The refresh's returned list is ignored, so result stays true even if the
                        // refresh itself gets nothing.
                        getFollowersFromRemoteDataSource(journalId, true);
                        logInvitedFollowerEvent();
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
                    inviteFollowersCallback.onTaskFailed(result);
                } else {
                    inviteFollowersCallback.onTaskCompleted(result);
                }
            }
        };
        inviteFollowersAsyncTask.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Relies on the static logger assigned in the constructor.
     */
    private static void logInvitedFollowerEvent() {
        logger.logEvent("invited_follower");
    }

    /**
     * POSTs the follower's relationship and permission flags to
     * journals/{journalId}/followers/{id}. On OK it writes the passed-in follower, not a server
     * copy, to the local database.
     */
    public void updateFollowerAsync(final Follower follower, final TinyCallback updateFollowerCallback) {
        ApiAsyncTask<Boolean> updateFollowerAsyncTask = new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {

            @Override
            protected void onMyPreExecute() {

            }

            @Override
            protected Boolean onMyExecute(Object... params) {
                boolean result = false;
                Map<String, Object> followerJSON = new HashMap<String, Object>();
                followerJSON.put("clientId", Application.getTBClientId());
                // Upper-cased as in invites, but with no null branch.
                followerJSON.put("relationship", follower.relationship.toUpperCase());
                followerJSON.put("viewEntries", follower.viewEntries);
                followerJSON.put("addEntries", follower.addEntries);
                followerJSON.put("viewMilestones", follower.viewMilestones);
                followerJSON.put("editMilestones", follower.editMilestones);
                followerJSON.put("coOwner", follower.coOwner);

                HttpRequest request = HttpRequestWithTimeouts.post(Application.getApiBaseUrl()
                        + journals
                        + follower.journalId
                        + followers + "/"
                        + follower.id);
                request = Application.setAccessHeaders(request, context);
                // The send happens outside the try, so only the status check and the database
                // write are guarded by the catch.
                request = request.send(new JSONObject(followerJSON).toString());

                try {
                    if (request.ok()) {
                        result = true;
                        Application.appDB.addFollower(follower);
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
                    updateFollowerCallback.onTaskFailed(result);
                } else {
                    updateFollowerCallback.onTaskCompleted(result);
                }
            }
        };
        updateFollowerAsyncTask.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends only emailFrequencyOnNewEvent to followings/{journalId}. The URL carries no follower
     * id, unlike the permission update.
     */
    public void updateFollowing(final Follower follower, final TinyCallback updateFollowerCallback) {
        ApiAsyncTask<Boolean> updateFollowerAsyncTask = new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected void onMyPreExecute() {

            }

            @Override
            protected Boolean onMyExecute(Object... params) {
                boolean result = false;
                Map<String, Object> followerJSON = new HashMap<String, Object>();

                followerJSON.put("emailFrequencyOnNewEvent", follower.emailFrequencyOnNewEvent);

                JSONObject object = new JSONObject(followerJSON);

                HttpRequest request = HttpRequestWithTimeouts.post(Application.getApiBaseUrl()
                        + "followings/"
                        + follower.journalId);
                request = Application.setAccessHeaders(request, context);
                request = request.send(object.toString());

                try {
                    if (request.ok()) {
                        result = true;
                        // Stores the follower locally as given, so the caller must already have
                        // set the new frequency on it.
                        Application.appDB.addFollower(follower);
                    }
                } catch (Exception ex) {
                    EventLog.e("FollowerAPI", "Couldn't update follower", ex);
                }
                return result;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);
                if (result == null || !result) {
                    updateFollowerCallback.onTaskFailed(result);
                } else {
                    updateFollowerCallback.onTaskCompleted(result);
                }
            }
        };
        updateFollowerAsyncTask.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Builds the DELETE directly and applies the same connect and read timeouts that
     * HttpRequestWithTimeouts uses. On OK it removes the local row by follower.id.
     */
    public void deleteFollowerAsync(final Follower follower, final TinyCallback deleteFollowerCallback) {
        ApiAsyncTask<Boolean> deleteFollowerAsyncTask = new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected void onMyPreExecute() {
            }

            @Override
            protected Boolean onMyExecute(Object... params) {
                boolean result = false;
                final HttpRequest request = Application.setAccessHeaders(HttpRequest.delete(Application.getApiBaseUrl()
                        + journals
                        + follower.journalId
                        + followers + "/"
                        + follower.id).connectTimeout(HttpRequestWithTimeouts.connectTimeout).readTimeout(HttpRequestWithTimeouts.readTimeout), context);
                try {
                    if (request.ok()) {
                        result = true;
                        Application.appDB.deleteFollower(follower.id);
                    }
                } catch (Exception ex) {
                    EventLog.logException(ex);
                }
                return result;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);
                if (result == null || !result) {
                    deleteFollowerCallback.onTaskFailed(result);
                } else {
                    deleteFollowerCallback.onTaskCompleted(result);
                }
            }
        };
        deleteFollowerAsyncTask.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }
}
