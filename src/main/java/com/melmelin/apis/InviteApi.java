/*
 * Fetches, creates, updates and deletes a journal's invites over the HTTP API and keeps copies in
 * the local database Application.appDB. Every request URL is the API base URL plus "journals/" +
 * journalId + "/invites", and access headers are set on each request before it runs.
 * getInvitesFromRemoteDataSource replaces the stored invites for a journal, while getInvites only
 * parses and returns them. The async methods do their work in an ApiAsyncTask on the thread pool
 * and report to a TinyCallback when it ends. Invites are decoded by a Gson built with
 * InviteDeserializer, and each invite's user field by a separate Gson built with UserDeserializer.
 */
package com.melmelin.apis;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmelin.deserializers.InviteDeserializer;
import com.melmelin.deserializers.UserDeserializer;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.models.Contact;
import com.melmelin.models.Invite;
import com.melmelin.models.User;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class InviteApi {
    // Variables
    private Context context;
    /**
     * The slashes live in these two fragments, so "journals/" + 42 + "/invites" gives
     * "journals/42/invites" after the base URL; dropping a slash from either fragment breaks every
     * URL built in this class.
     */
    private String journals = "journals/";
    private String invites = "/invites";
    private Gson gson;
    /**
     * gsonBuilder decodes Invite objects and gsonUserBuilder decodes User objects; the fetch loops
     * call create() on each builder for every entry.
     */
    private GsonBuilder gsonBuilder;
    private GsonBuilder gsonUserBuilder;

    private static String contentType = "application/json";

    // Constructor
    public InviteApi(Context inputContext) {
        // The context is passed to Application.setAccessHeaders on every request and to each
        // ApiAsyncTask.
        context = inputContext;
        initGSONBuilder();
    }

    /**
     * Both builders must exist before any fetch runs, because the fetch loops call create() on
     * them; the constructor calls this first.
     */
    private void initGSONBuilder() {
        gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Invite.class, new InviteDeserializer());
        gson = gsonBuilder.create();

        gsonUserBuilder = new GsonBuilder();
        gsonUserBuilder.registerTypeAdapter(User.class, new UserDeserializer());
    }

    /**
     * Runs the network request on the calling thread; the async methods below call it from inside
     * onMyExecute. It returns an empty list when the response is not OK or when an error comes
     * before the first invite is added.
     */
    public ArrayList<Invite> getInvitesFromRemoteDataSource(final Long journalId) {
        ArrayList<Invite> inviteList = new ArrayList<>();

        HttpRequest h = HttpRequestWithTimeouts.get(Application.getApiBaseUrl() + journals + journalId + invites);
        // Set access tokens and headers.
        h = Application.setAccessHeaders(h, context);
        // Perform get and store results.
        try {
            // Only a successful response touches the database, so after a failed request the
            // stored invites stay as they were.
            if (h.ok()) {
                // The journal's stored invites are deleted before the new ones are added, so the
                // local copy ends up matching the server list. If parsing throws partway, only the
                // invites added before the error remain stored.
                Application.appDB.deleteInvites(journalId);

                String results = h.body();
                JSONObject obj = new JSONObject(results);
                // A body without an invitees key returns an empty list, and the delete above has
                // already run, so the journal is left with no stored invites.
                if (obj.has("invitees")) {
                    JSONArray inviteJSONArray = obj.getJSONArray("invitees");
                    for (int i = 0; i < inviteJSONArray.length(); i++) {
                        Gson gson = gsonBuilder.create();
                        Invite curInvite = gson.fromJson(inviteJSONArray.get(i).toString(), Invite.class);
                        // A null decode ends the loop, so the entries after it are neither stored
                        // nor returned.
                        if (curInvite == null)
                            break;
                        // The journal id comes from the request, not the payload, so each invite
                        // carries the id it was fetched for.
                        curInvite.journalId = journalId;

                        // getString throws if the entry has no user key, which ends the loop in
                        // the catch below and keeps only the invites already added.
                        String userName = ((JSONObject) inviteJSONArray.get(i)).getString("user");
                        gson = gsonUserBuilder.create();

                        // The user value is decoded on its own with the UserDeserializer Gson and
                        // replaces whatever the invite decode set for the user field.
                        curInvite.user = gson.fromJson(userName, User.class);

                        // Each invite is stored as soon as it is parsed, so the database and the
                        // returned list grow together.
                        Application.appDB.addInvite(curInvite);
                        inviteList.add(curInvite);
                    }
                }
            }
        } catch (Exception e) {
            // Network, JSON and database errors are logged and swallowed; the caller gets only the
            // invites collected before the error.
            EventLog.logException(e);
        }
        return inviteList;
    }

    /**
     * Sends the same request and parses the same way as getInvitesFromRemoteDataSource, but reads
     * only: nothing is deleted from or written to the database.
     */
    public ArrayList<Invite> getInvites(final Long journalId) {
        ArrayList<Invite> inviteList = new ArrayList<>();

        HttpRequest h = HttpRequestWithTimeouts.get(Application.getApiBaseUrl() + journals + journalId + invites);
        // Set access tokens and headers.
        h = Application.setAccessHeaders(h, context);
        // Perform get and store results.
        try {
            if (h.ok()) {
                String results = h.body();
                JSONObject obj = new JSONObject(results);
                if (obj.has("invitees")) {
                    JSONArray inviteJSONArray = obj.getJSONArray("invitees");
                    for (int i = 0; i < inviteJSONArray.length(); i++) {
                        Gson gson = gsonBuilder.create();
                        Invite curInvite = gson.fromJson(inviteJSONArray.get(i).toString(), Invite.class);
                        if (curInvite == null)
                            break;
                        curInvite.journalId = journalId;

                        String userName = ((JSONObject) inviteJSONArray.get(i)).getString("user");
                        gson = gsonUserBuilder.create();

                        curInvite.user = gson.fromJson(userName, User.class);

                        inviteList.add(curInvite);
                    }
                }
            }
        } catch (Exception e) {
            EventLog.logException(e);
        }
        return inviteList;
    }

    public void getInvitesFromRemoteDataSourceAsync(final Long journalId, final TinyCallback listener) {
        new ApiAsyncTask<ArrayList<Invite>>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected ArrayList<Invite> onMyExecute(Object... parameters) {
                return getInvitesFromRemoteDataSource(journalId);
            }

            @Override
            protected void onMyPostExecute(ArrayList<Invite> result) {
                super.onMyPostExecute(result);

                // An empty list counts as failure, so a journal with no invites reaches
                // onTaskFailed just as a failed request does; both callbacks receive the list
                // itself.
                if (result == null || result.isEmpty())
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
     * Posts all contacts as invites in one request and, if the server accepts them, refreshes the
     * stored invites for the journal.
     */
    public void inviteAndSyncInvitesAsync(final Long journalId,
                                          final ArrayList<Contact> contacts, final TinyCallback listener) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... parameters) {
                boolean success = false;
                try {
                    JSONArray jsonArray = new JSONArray();
                    // Each contact becomes one JSON object, and every entry repeats the client id.
                    for (Contact contact : contacts) {
                        JSONObject singleInvite = new JSONObject();
                        singleInvite.put("clientId", Application.getTBClientId());
                        singleInvite.put("firstName", contact.getFirstName());
                        singleInvite.put("lastName", contact.getLastName());
                        singleInvite.put("token", contact.getToken());

                        // A null relationship is sent as an empty string; other values are
                        // upper-cased, so "aunt" becomes "AUNT".
                        if (contact.getRelationship() == null) {
                            singleInvite.put("relationship", "");
                        } else {
                            singleInvite.put("relationship", contact.getRelationship().toUpperCase());
                        }
                        singleInvite.put("coOwner", contact.isCoOwner());
                        singleInvite.put("addEntries", contact.isAddEntries());
                        singleInvite.put("viewMilestones", contact.isViewMilestones());
                        singleInvite.put("editMilestones", contact.isEditMilestones());

                        // Email frequency has no null check, so a contact without one throws into
                        // the catch and the request is never sent.
                        singleInvite.put("emailFrequencyOnNewEvent", contact.getEmailFrequency().toUpperCase());
                        jsonArray.put(singleInvite);
                    }

                    // Construct POST.
                    JSONObject jsonObject = new JSONObject();
                    // All contacts go to the server in one body under the invite key.
                    jsonObject.put("invite", jsonArray);
                    HttpRequest h = HttpRequestWithTimeouts.post(Application.getApiBaseUrl() +
                            journals + String.valueOf(journalId) + invites);

                    // Set access tokens and headers.
                    h = Application.setAccessHeaders(h, context);
                    // Fire and Check Results
                    h.send(jsonObject.toString());
                    // After a successful post the invite list is fetched again to refresh the
                    // local database. Its result is ignored, and because that method catches its
                    // own errors, a failed refresh leaves success true.
                    if (h.ok()) {
                        success = true;
                        getInvitesFromRemoteDataSource(journalId);
                    }

                } catch (Exception e) {
                    EventLog.logException(e);
                }
                return success;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);

                // A null or false result goes to onTaskFailed; both callbacks receive the Boolean
                // itself.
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
     * Sends the invite's current permission fields to .../invites/<id> and, if the server accepts
     * them, saves the same object locally.
     */
    public void updateInviteAsync(final Invite invite, final TinyCallback listener) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... parameters) {
                HashMap<String, Object> map = new HashMap<>();
                // Set parameters Hash Map
                map.put("clientId", Application.getTBClientId());
                // The values come from the invite object as passed in, so the caller changes its
                // fields before calling. A null relationship throws here, before any request is
                // sent.
                map.put("relationship", invite.relationship.toUpperCase());
                map.put("viewEntries", invite.viewEntries);
                map.put("addEntries", invite.addEntries);
                map.put("viewMilestones", invite.viewMilestones);
                map.put("editMilestones", invite.editMilestones);
                map.put("coOwner", invite.coOwner);
                // The update uses POST to the URL of a single invite, built from the invite's own
                // journalId and id.
                HttpRequest h = HttpRequestWithTimeouts.post(Application.getApiBaseUrl() +
                        journals + invite.journalId + invites + "/" + invite.id);
                h = Application.setAccessHeaders(h, context);
                h.send(new JSONObject(map).toString());

                boolean success = false;
                try {
                    // Only after the server confirms is the caller's invite object written to the
                    // local database with addInvite.
                    if (h.ok()) {
                        success = true;
                        // If correct update new values
                        Application.appDB.addInvite(invite);
                    }
                } catch (Exception e) {
                    EventLog.logException(e);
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

    public void deleteInviteAsync(final Invite invite, final TinyCallback listener) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... parameters) {
                // The DELETE is built with HttpRequest directly, so the connect and read timeouts
                // are set by hand from HttpRequestWithTimeouts' values.
                HttpRequest h = HttpRequest.delete(Application.getApiBaseUrl() + journals + invite.journalId + invites + "/" + invite.id).connectTimeout(HttpRequestWithTimeouts.connectTimeout).readTimeout(HttpRequestWithTimeouts.readTimeout);
                h = Application.setAccessHeaders(h, context);

                boolean success = false;
                try {
                    // The local invite is removed only when the server confirms the delete; after
                    // a failure it stays stored.
                    if (h.ok()) {
                        success = true;
                        // if Success delete this local invite.
                        Application.appDB.deleteInvite(invite.id);
                    }
                } catch (Exception e) {
                    EventLog.logException(e);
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
}
