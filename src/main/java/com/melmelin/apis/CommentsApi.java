/*
 * Fetches, posts and deletes the comments of one journal entry through the server, each call
 * running in an ApiAsyncTask and reporting through a TinyCallback. Results are mirrored into
 * Application.appDB, and addComment and deleteComment also update the passed Entry object in
 * memory. Every URL is built from the journals segment plus the entry's journalId and id, and one
 * Gson with the Comment deserializer parses the responses.
 */
package com.melmelin.apis;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmelin.deserializers.CommentDeserializer;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.helpers.UI;
import com.melmelin.models.Comment;
import com.melmelin.models.Entry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentsApi {
    public final static String LOG_TAG = CommentsApi.class.getSimpleName();
    private GsonBuilder gsonBuilder;
    private Gson gson;
    /**
     * Path segment placed at the start of every comment URL.
     */
    private String journals = "journals";
    private Map<String, String> data = new HashMap<String, String>();
    /**
     * Set only on the addComment POST; the GET and DELETE calls set no content type.
     */
    private static String contentType = "application/json";
    /**
     * Used for headers and tasks in getCommentList and deleteComment; addComment uses its own
     * context parameter instead.
     */
    private Context context;

    public CommentsApi(Context context) {
        this.context = context;
        initGSONBuilder();
    }

    private void initGSONBuilder() {
        gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Comment.class, new CommentDeserializer());
        gson = gsonBuilder.create();
    }

    /**
     * Loads the entry's comments, storing each one in appDB as it is parsed, and hands the list to
     * onTaskCompleted.
     */
    public void getCommentList(final Entry entry, final TinyCallback tinyCallback) {
        new ApiAsyncTask<ArrayList<Comment>>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected void onMyPreExecute() {
            }

            @Override
            protected ArrayList<Comment> onMyExecute(Object... params) {
                ArrayList<Comment> comments = new ArrayList<>();

                HttpRequest httpRequest = Application.setAccessHeaders(HttpRequestWithTimeouts.get(Application.getApiBaseUrl() + journals + "/" + entry.journalId + "/entries/" + entry.id + "/comments"), CommentsApi.this.context);
                Comment comment;
                try {
                    // A status other than 200, a missing comments key or an exception yields an
                    // empty or partial list rather than null.
                    if (httpRequest.code() == 200) {
                        String response = httpRequest.body();
                        JSONObject json = new JSONObject(response);
                        if (json.has("comments")) {
                            JSONArray commentsList = json.getJSONArray("comments");
                            for (int i = 0; i < commentsList.length(); i++) {
                                String commentString = commentsList.get(i).toString();
                                comment = gson.fromJson(commentString, Comment.class);
                                // A comment that deserializes to null stops parsing; those before
                                // it are kept and already stored.
                                if (comment == null) {
                                    return comments;
                                }
                                comments.add(comment);
                                Application.appDB.addComment(comment);
                            }
                        }
                    }
                }catch(Exception e) {
                    EventLog.logException(e);
                }
                return comments;
            }

            @Override
            protected void onMyPostExecute(ArrayList<Comment> result) {
                super.onMyPostExecute(result);
                // An empty list is reported as failure, so an entry with no comments reaches
                // onTaskFailed just like a failed request; a partial list counts as success.
                if (result == null || result.isEmpty()) {
                    tinyCallback.onTaskFailed(null);
                } else {
                    tinyCallback.onTaskCompleted(result);
                }
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Uses the context argument, not the field, for the task, the progress dialog and the request
     * headers.
     */
    public void addComment(final Context context, final Entry entry, final String commentData, final TinyCallback tinyCallback) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {

            @Override
            protected void onMyPreExecute() {
                dialog = UI.showProgressDlg(context);
            }

            @Override
            protected Boolean onMyExecute(Object... params) {
                Comment comment = new Comment();
                Map<String, String> dataMap = new HashMap<>();
                // Example: commentData "Nice" sends {"details":"Nice"} with the application/json
                // content type.
                dataMap.put("details", commentData);
                JSONObject jsonObject = new JSONObject(dataMap);
                HttpRequest httpRequest = Application.setAccessHeaders(HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + journals + "/" + entry.journalId + "/entries/" + entry.id + "/comments"), context).contentType(CommentsApi.contentType);
                httpRequest.send(jsonObject.toString());
                try {
                    if (httpRequest.ok()) {
                        String response = httpRequest.body();
                        JSONObject json = new JSONObject(response);
                        // The comment is read as a string value and then parsed by Gson; a missing
                        // key throws and the call fails.
                        String commentString = json.getString("comment");
                        comment = gson.fromJson(commentString, Comment.class);
                        Application.appDB.addComment(comment);
                        // The in-memory entry is updated after appDB, so both hold the new comment
                        // once true is returned.
                        entry.addComment(comment);
                        return true;
                    }
                } catch(Exception e) {
                    EventLog.logException(e);
                }
                return false;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                // Dismissed before the callbacks run, on success and failure alike.
                UI.dismissProgressDlg(dialog);
                super.onMyPostExecute(result);
                if (result == null || !result) {
                    tinyCallback.onTaskFailed(null);
                } else {
                    // Success passes no payload; callers find the new comment on the entry or in
                    // appDB.
                    tinyCallback.onTaskCompleted(null);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }



    public void deleteComment(final Entry entry, final Long commentID, final TinyCallback tinyCallback) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected void onMyPreExecute() {
            }

            @Override
            protected Boolean onMyExecute(Object... params) {
                // Builds the DELETE with HttpRequest directly and applies the connect and read
                // timeouts held by HttpRequestWithTimeouts.
                HttpRequest httpRequest = Application.setAccessHeaders(HttpRequest.delete(Application.getApiBaseUrl() + journals + "/" + entry.journalId + "/entries/" + entry.id + "/comments/" + String.valueOf(commentID)).connectTimeout(HttpRequestWithTimeouts.connectTimeout).readTimeout(HttpRequestWithTimeouts.readTimeout), CommentsApi.this.context);
                // success is decided by the server response alone
                boolean deleted = false;
                try {
                    if (httpRequest.ok()) {
                        deleted = true;
                        // The local row and the entry's copy are removed only after the server
                        // confirms, database first.
                        Application.appDB.deleteComment(commentID);
                        entry.remComment(commentID);
                    }
                } catch(Exception e) {
                    EventLog.logException(e);
                }
                return deleted;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);

                if (result == null || !result) {
                    tinyCallback.onTaskFailed(result);
                } else {
                    tinyCallback.onTaskCompleted((Object) result);
                }
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);

    }
}
