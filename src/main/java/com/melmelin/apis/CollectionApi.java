/*
 * Wraps the server's journal tag endpoints, whose results the local models call collections and
 * collection entries, and mirrors each successful change into Application.appDB. One shared Gson,
 * built in the constructor with the two custom deserializers, turns each JSON tag or tag entry
 * into a model object. getJournalCollections runs on the calling thread and pages through results.
 * Every other public method sends a POST from inside an ApiAsyncTask, updates appDB there, and
 * then reports through its TinyCallback from onMyPostExecute. Local writes sit inside the
 * OK-status branch, so they happen only after the server accepts the request.
 */
package com.melmelin.apis;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmelin.deserializers.CollectionDeserializer;
import com.melmelin.deserializers.CollectionEntryDeserializer;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.models.Collection;
import com.melmelin.models.CollectionEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class CollectionApi {

    private GsonBuilder gsonBuilder;
    /**
     * Shared by every request method; the anonymous tasks reach it through the enclosing instance,
     * so it must exist before any task runs.
     */
    private Gson        gson;
    /**
     * Used to read preferences, to set access headers and as the context of every ApiAsyncTask
     * this class starts.
     */
    private Context     context;


    /**
     * Gson is built here because each request method parses its response with it.
     */
    public CollectionApi(Context context) {
        this.context = context;
        initGSONBuilder();
    }


    /**
     * Both deserializers are registered before create(), because a Gson built earlier would not
     * use them.
     */
    private void initGSONBuilder() {
        gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Collection.class, new CollectionDeserializer());
        gsonBuilder.registerTypeAdapter(CollectionEntry.class, new CollectionEntryDeserializer());
        gson = gsonBuilder.create();
    }

    /**
     * Blocks the calling thread with one GET per page and returns every collection parsed across
     * all pages, in the order received. The loop continues only while the server reports a nonzero
     * numEntriesRemaining and the page was handled without error. An empty tags array, a non-200
     * code or an exception ends it, and whatever was already gathered is returned. An empty access
     * token also returns at once with the pages fetched so far.
     */
    @Deprecated
    public ArrayList<Collection> getJournalCollections(long journalId) {
        boolean has_more_entries = true;
        // Stored high-water mark for this journal; it is logged and raised after each page, but
        // the request URL is driven by x instead.
        long last_updated = SharedPreferencesT.getLastUpdatedTimestamp(context, Collection.class, journalId);
        // Paging cursor sent as the since value; it starts at 0, so a call always begins from the
        // first page, then moves to the largest lastUpdatedTimestamp seen.
        long x = 0;
        ArrayList<Collection> collections = new ArrayList<Collection>();

        do {
            // only a fully processed page lets the loop go on
            boolean fetch_next = false;
            // Example: for journal 7, a first page with tags stamped 100 and 250 and
            // numEntriesRemaining 3 gives x = 250, so the next request is
            // journals/7/tags/since/250.
            String url = String.format("journals/%d/tags/since/%d", journalId, x);
            String accessToken = Application.getAccessToken(context);

            // The token is read again for every page, so a token that becomes empty between pages
            // stops the loop and the partial list is returned.
            if ("".equals(accessToken))
                return collections;
            HttpRequest request = Application.setAccessHeaders(HttpRequestWithTimeouts.get(Application.getApiBaseUrl() + url), context, accessToken);
            Log.d("CollectionApi", "getJournalCollections:" + request + " - " + new Date(last_updated).toString());


            try {
                if (request.code() == 200) {
                    String body = request.body();
                    JSONObject jsonData = new JSONObject(body);
                    // A response without the count is treated as the last page.
                    if (jsonData.has("numEntriesRemaining"))
                        has_more_entries = 0 != jsonData.getLong("numEntriesRemaining");
                    else
                        has_more_entries = false;

                    if (jsonData.has("tags")) {
                        JSONArray tags      = jsonData.getJSONArray("tags");
                        // An empty page ends paging even if numEntriesRemaining said more; the
                        // break skips the preference write, which an empty page would not change
                        // anyway.
                        if (0 == tags.length())
                            break;

                        for(int i = 0; i < tags.length(); i ++) {
                            JSONObject tagObj   = tags.getJSONObject(i);
                            if (tagObj == null) {
                                return collections;
                            }
                            String   tagData = tagObj.toString();
                            Collection collection = gson.fromJson(tagData, Collection.class);
                            collections.add(collection);
                            // Both values only ever rise, so tags that arrive out of timestamp
                            // order within a page cannot move the cursor backwards.
                            last_updated = Math.max(collection.lastUpdatedTimestamp, last_updated);
                            x = Math.max(collection.lastUpdatedTimestamp, x);
                        }
                        // Saved once per page, after all of its tags parse; a page that throws
                        // midway keeps its parsed collections in the list but does not advance the
                        // stored value.
                        SharedPreferencesT.setLastUpdatedTimestamp(context, Collection.class, journalId, last_updated);
                    }
                    fetch_next = has_more_entries;
                }
            } catch(Exception e) {
                // The exception is only printed; fetch_next is still false, so the loop stops and
                // the method returns what it has.
                e.printStackTrace();
            }
            has_more_entries = fetch_next;
        } while(has_more_entries);

        return collections;
    }

    /**
     * Sends the collection ids as tagIds in list order, so the order of collectionList is the
     * order the server is asked to store. Runs in the background and answers through tinyCallback.
     */
    @Deprecated
    public void reorderCollections(final List<Collection> collectionList, final Long journalId, final TinyCallback tinyCallback) {
        new ApiAsyncTask<ArrayList<Collection>>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected void onMyPreExecute() {
            }

            @Override
            protected ArrayList<Collection> onMyExecute(Object... params) {
                ArrayList<Collection> collections = new ArrayList<Collection>();

                HashMap<String, JSONArray> data = new HashMap<>();
                JSONArray collectionIdArray = new JSONArray();

                for (Collection c:
                     collectionList) {
                    collectionIdArray.put(c.id);
                }
                data.put("tagIds", collectionIdArray);
                Log.d("CollectionApi", data.toString());


                String url = String.format("journals/%d/reorderTags", journalId);
                // Example: collections 4, 9 and 2 send {"tagIds":[4,9,2]} to
                // journals/{journalId}/reorderTags.
                HttpRequest httpRequest = Application.setAccessHeaders(HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + url), CollectionApi.this.context).send(new JSONObject(data).toString());
                // Read before the try, so only the status check and the parsing below are inside
                // its handler.
                String response = httpRequest.body();
                JSONObject json;

                try {
                    // A non-OK response or a parse error hands back null, so the callback gets
                    // onTaskFailed and not onTaskCompleted.
                    if (httpRequest.ok()) {
                        json = new JSONObject(response);
                        // A response without a tags array makes getJSONArray throw, and that
                        // becomes a failure.
                        JSONArray jsonCollections = json.getJSONArray("tags");

                        // An empty tags array counts as success with an empty result.
                        if (0 == jsonCollections.length())
                            return collections;

                        for (int i = 0; i < jsonCollections.length(); i++) {
                            JSONObject tagObj = jsonCollections.getJSONObject(i);
                            if (tagObj == null) {
                                return collections;
                            }
                            String tagData = tagObj.toString();
                            Collection collection = gson.fromJson(tagData, Collection.class);
                            // Parsed tags are stored in appDB but never added to collections, so a
                            // success always reports an empty list.
                            Application.appDB.addCollection(collection, true);
                        }
                    } else {
                        return null;
                    }
                } catch(Exception exception) {
                    EventLog.logException(exception);
                    return null;
                }


                return collections;
            }

            @Override
            protected void onMyPostExecute(ArrayList<Collection> result) {
                super.onMyPostExecute(result);

                // Null from onMyExecute means failure; any list, even an empty one, means success.
                if (result == null) {
                    tinyCallback.onTaskFailed(null);
                } else {
                    tinyCallback.onTaskCompleted((Object) result);
                }
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Posts the entry ids in list order as tagEntryIds to reorder one collection. On an OK status
     * it rewrites each passed entry and the collection into appDB; the response body is not
     * parsed.
     */
    @Deprecated
    public void reorderCollectionEntries(final List<CollectionEntry> collectionEntryList, final Long journalId, final Long collectionId, final TinyCallback tinyCallback) {
        new ApiAsyncTask<ArrayList<CollectionEntry>>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected void onMyPreExecute() {
            }

            @Override
            protected ArrayList<CollectionEntry> onMyExecute(Object... params) {
                ArrayList<CollectionEntry> collectionEntries = new ArrayList<CollectionEntry>();

                HashMap<String, JSONArray> data = new HashMap<>();
                JSONArray collectionIdArray = new JSONArray();

                for (CollectionEntry ce:
                        collectionEntryList) {
                    collectionIdArray.put(ce.id);
                }
                data.put("tagEntryIds", collectionIdArray);
                Log.d("CollectionApi", data.toString());


                String url = String.format("journals/%d/tags/%d/reorderEntries", journalId, collectionId);
                HttpRequest httpRequest = Application.setAccessHeaders(HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + url), CollectionApi.this.context).send(new JSONObject(data).toString());
                // The body is read and discarded; only the status below decides the outcome.
                httpRequest.body();

                try {
                    if (httpRequest.ok()) {
                        Log.d("CollectionAPI", "collectionID: " + String.valueOf(collectionId));
                        // Fetched from appDB before the entries are written and saved back after
                        // them, with the same true flag the entries use.
                        Collection cl = Application.appDB.getCollection(collectionId);
                        for (CollectionEntry ce: collectionEntryList) {
                            Application.appDB.addCollectionEntry(ce, true);
                            // The result holds the caller's entries as passed, in the same order,
                            // and only after an OK response. Otherwise it is null.
                            collectionEntries.add(ce);
                        }
                        Application.appDB.addCollection(cl, true);
                    } else {
                        return null;
                    }
                } catch(Exception e) {
                    // Any exception while writing locally turns the call into onTaskFailed, though
                    // entries written before the error stay in appDB.
                    e.printStackTrace();
                    return null;
                }

                return collectionEntries;
            }

            @Override
            protected void onMyPostExecute(ArrayList<CollectionEntry> result) {
                super.onMyPostExecute(result);

                if (result == null) {
                    tinyCallback.onTaskFailed(null);
                } else {
                    tinyCallback.onTaskCompleted((Object) result);
                }
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Creates a collection in the app's current journal, taken from Application.getJournalId()
     * rather than a parameter, and stores the server's copy locally. The callback receives true on
     * success and false on any failure.
     */
    @Deprecated
    public void addCollection(final String name, final String description, final TinyCallback tinyCallback) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {

            @Override
            protected void onMyPreExecute() {
            }

            @Override
            protected Boolean onMyExecute(Object... params) {
                boolean res = false;
                HashMap<String, Object> data = createCollectionToAdd(name, description);
                String url = "journals/" + Application.getJournalId() + "/tags";
                HttpRequest httpRequest = Application.setAccessHeaders(HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + url), CollectionApi.this.context);
                httpRequest.send(new JSONObject(data).toString());
                try {
                    // Success needs an OK status and a response holding a tag object; a missing
                    // tag makes json.get throw and leaves res false.
                    if (httpRequest.ok()) {
                        String response = httpRequest.body();
                        JSONObject json = new JSONObject(response);
                        Collection collection = gson.fromJson(json.get("tag").toString(), Collection.class);
                        // The local record is the deserialized server response, not the map that
                        // was sent.
                        Application.appDB.addCollection(collection, false);
                        res = true;
                    }
                } catch(Exception exception){
                    EventLog.logException(exception);
                }
                return res;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);

                // false is handed to onTaskFailed as its argument, and true to onTaskCompleted.
                if (result == null  || !result) {
                    tinyCallback.onTaskFailed(result);
                } else {
                    tinyCallback.onTaskCompleted((Object) result);
                }
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Adds existing entries to a collection in the current journal. It returns true on any OK
     * status, even when the response has no tagEntries or an empty array. It returns false on a
     * non-OK status or any Throwable.
     */
    @Deprecated
    public void addCollectionEntries(final long collectionId, final long[] entryIds, final TinyCallback tinyCallback) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {

            @Override
            protected void onMyPreExecute() {
            }

            @Override
            protected Boolean onMyExecute(Object... params) {
                String url;
                boolean res = false;
                try {
                    HashMap<String, JSONArray> data = new HashMap<>();
                    JSONArray jstr = new JSONArray();
                    for (int i = 0; i < entryIds.length; i++) {
                        jstr.put(entryIds[i]);
                    }
                    data.put("entryIds", jstr);
                    // Example: journal 3, collection 12 and entries {5, 8} post {"entryIds":[5,8]}
                    // to journals/3/tags/12/addEntries.
                    url = "journals/" + Application.getJournalId() + "/tags/" + collectionId + "/addEntries";
                    HttpRequest httpRequest = Application.setAccessHeaders(HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + url), CollectionApi.this.context);
                    httpRequest.send(new JSONObject(data).toString());
                    String response;


                    if (httpRequest.ok()) {
                        response = httpRequest.body();

                        JSONObject jsonData = new JSONObject(response);
                        if (jsonData.has("tagEntries")) {
                            JSONArray tagEntries = jsonData.getJSONArray("tagEntries");
                            if (0 != tagEntries.length()) {
                                // May be null when the collection is not in appDB; the entries are
                                // still stored, and only the collection update is skipped.
                                Collection tag = Application.appDB.getCollection(collectionId);
                                boolean changed = false;
                                for(int i = 0; i < tagEntries.length(); i ++) {
                                    JSONObject tagEntryObj   = tagEntries.getJSONObject(i);
                                    if (tagEntryObj == null) {
                                        // Returning false here fails the callback even though
                                        // earlier entries of this response were already stored.
                                        return false;
                                    }
                                    String   tagEntryData = tagEntryObj.toString();
                                    CollectionEntry tagEntry = gson.fromJson(tagEntryData, CollectionEntry.class);
                                    Application.appDB.addCollectionEntry(tagEntry, false);
                                    if (tag != null) {
                                        // addEntry sits left of || so it runs for every entry;
                                        // with changed first, || would skip it once changed became
                                        // true.
                                        changed = tag.addEntry(tagEntry) || changed;
                                    }
                                }
                                // The collection is saved once, and only if at least one addEntry
                                // reported a change.
                                if (changed) {
                                    Application.appDB.addCollection(tag, true);
                                }
                            }
                        }
                        res = true;
                    }
                } catch(Throwable throwable){
                    EventLog.logException(throwable);
                }

                return res;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);

                if (result == null  || !result) {
                    tinyCallback.onTaskFailed(result);
                } else {
                    tinyCallback.onTaskCompleted((Object) result);
                }
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Posts to tagEntries/{entryId}/pin without calling send(), so the request carries no body. On
     * an OK status it stores the returned entry and answers true, otherwise false.
     */
    public void pinCollectionEntry(final long entryId, final String description, final TinyCallback tinyCallback) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {

            @Override
            protected void onMyPreExecute() {
            }

            @Override
            protected Boolean onMyExecute(Object... params) {
                String url = String.format("tagEntries/%d/pin", entryId);
                HttpRequest httpRequest = Application.setAccessHeaders(HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + url), CollectionApi.this.context);
                try {
                    if (httpRequest.ok()) {
                        String response = httpRequest.body();
                        JSONObject json = new JSONObject(response);
                        // The value is read from the key tag but parsed with the CollectionEntry
                        // deserializer.
                        CollectionEntry collectionEntry = gson.fromJson(json.get("tag").toString(), CollectionEntry.class);
                        Application.appDB.addCollectionEntry(collectionEntry, false);
                        return true;
                    }
                } catch(Exception exception) {
                    EventLog.logException(exception);
                }

                return false;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);

                if (result == null  || !result) {
                    tinyCallback.onTaskFailed(result);
                } else {
                    tinyCallback.onTaskCompleted((Object) result);
                }
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Builds the body for addCollection; isPublic is always true and clientId comes from
     * Application.getTBClientId(), so callers supply only name and description.
     */
    private HashMap<String, Object> createCollectionToAdd(String name, String description) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("clientId", Application.getTBClientId());
        data.put("name", name);
        data.put("description", description);
        data.put("isPublic", true);
        return data;
    }
    //delete collections from the current journal
    @Deprecated
    public void deleteCollections (final long[] collectionIds, final TinyCallback tinyCallback) {
        // Posts {"tagIds":[...]} to deleteTags of Application.getJournalId() and removes each
        // local collection only after an OK status, in the order given; a non-OK status leaves
        // appDB untouched.
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {

            @Override
            protected Boolean onMyExecute(Object... params) {
                String url;
                boolean res = false;
                try {
                    HashMap<String, JSONArray> data = new HashMap<>();
                    JSONArray jstr = new JSONArray();
                    for (int i = 0; i < collectionIds.length; i++) {
                        jstr.put(collectionIds[i]);
                    }
                    data.put("tagIds", jstr);
                    url = "journals/" + Application.getJournalId() + "/deleteTags";
                    HttpRequest httpRequest = Application.setAccessHeaders(HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + url), CollectionApi.this.context);
                    httpRequest.send(new JSONObject(data).toString());

                    if (httpRequest.ok()) {
                        for(int i = 0; i < collectionIds.length; i ++) {
                            Application.appDB.deleteCollection(collectionIds[i]);
                        }
                        res = true;
                    }
                } catch(Throwable throwable){
                    EventLog.logException(throwable);
                }

                return res;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);

                if (result == null  || !result) {
                    tinyCallback.onTaskFailed(result);
                } else {
                    tinyCallback.onTaskCompleted((Object) result);
                }
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);

    }


    /**
     * Removes entries from one collection. After an OK status, each id is deleted from appDB and,
     * if the collection is cached there, from its entry list. The collection is then saved if any
     * removal changed it.
     */
    @Deprecated
    public void deleteCollectionEntries (final long collectionId, final long[] collectionEntryIds, final TinyCallback tinyCallback) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {

            @Override
            protected Boolean onMyExecute(Object... params) {
                String url;
                boolean res = false;
                try {
                    HashMap<String, JSONArray> data = new HashMap<>();
                    JSONArray jstr = new JSONArray();
                    for (int i = 0; i < collectionEntryIds.length; i++) {
                        jstr.put(collectionEntryIds[i]);
                    }
                    data.put("tagEntryIds", jstr);
                    // Example: collection 12 with ids {5, 8} posts {"tagEntryIds":[5,8]} to
                    // journals/{current}/tags/12/removeEntries.
                    url = "journals/" + Application.getJournalId() + "/tags/" + collectionId + "/removeEntries";
                    HttpRequest httpRequest = Application.setAccessHeaders(HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + url), CollectionApi.this.context);
                    httpRequest.send(new JSONObject(data).toString());

                    if (httpRequest.ok()) {
                        Collection tag = Application.appDB.getCollection(collectionId);
                        boolean changed = false;
                        for(int i = 0; i < collectionEntryIds.length; i ++) {
                            Application.appDB.deleteCollectionEntry(collectionEntryIds[i]);
                            if (tag != null) {
                                // remEntry stays on the left of || so it runs for every id,
                                // whatever changed already holds.
                                changed = tag.remEntry(collectionEntryIds[i]) || changed;
                            }
                        }
                        if (changed) {
                            Application.appDB.addCollection(tag, true);
                        }
                        res = true;
                    }
                } catch(Throwable throwable){
                    EventLog.logException(throwable);
                }

                return res;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);

                if (result == null  || !result) {
                    tinyCallback.onTaskFailed(result);
                } else {
                    tinyCallback.onTaskCompleted((Object) result);
                }
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);

    }

}
