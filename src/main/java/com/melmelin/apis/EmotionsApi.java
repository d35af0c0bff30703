/*
 * Reads, adds and deletes the emotions attached to a journal entry on the server, and mirrors each
 * change into Application.appDB and the Entry object. Each method runs one request in a background
 * ApiAsyncTask on the thread pool and reports to a TinyCallback once the task ends. URLs follow
 * journals/{journalId}/entries/{entryId}/emotions, with the emotion id added for deletes. Emotion
 * JSON is read through a Gson built with EmotionDeserializer.
 */
package com.melmelin.apis;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmelin.deserializers.EmotionDeserializer;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.models.Emotion;
import com.melmelin.models.Entry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmotionsApi {
    public static final String LOG_TAG = UsersApi.class.getSimpleName();
    private static String contentType = "application/json";
    private GsonBuilder gsonBuilder;
    private Gson gson;
    /**
     * Path segment that starts every URL built here.
     */
    private String journals = "journals";
    private Context context;
    private Map<String, String> data = new HashMap<>();

    public EmotionsApi(Context context) {
        this.context = context;
        initGSONBuilder();
    }

    private void initGSONBuilder() {
        gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Emotion.class, new EmotionDeserializer());
        gson = gsonBuilder.create();
    }

    /**
     * This will return the list of all the emotions for a specific entry in a given journal
     *
     * @param entry it contains ID of the journal and the entry.
     */

    public void getEmotionsList(final Entry entry, final TinyCallback callback) {
        // For journalId 3 and entry id 12, the request goes to "journals/3/entries/12/emotions"
        // after the base URL.
        new ApiAsyncTask<ArrayList<Emotion>>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected ArrayList<Emotion> onMyExecute(Object... args) {
                // Stays null unless the reply is ok and the emotions array is read, and
                // post-execute treats null as failure.
                ArrayList<Emotion> emotionsArray = null;
                HttpRequest request = Application.setAccessHeaders(HttpRequestWithTimeouts
                                .get(Application.getApiBaseUrl() + journals + "/" + entry.journalId + "/entries/" + entry.id + "/emotions"),
                        context);
                // The body is read before the status check and outside the try, so an exception
                // here is not caught by the handler below.
                String response = request.body();
                try {
                    if (request.ok()) {
                        // The stored emotions for the entry are deleted once the emotions array
                        // is read. If parsing stops early, the database holds only the emotions
                        // parsed up to that point.
                        JSONObject rootJson = new JSONObject(response);
                        JSONArray emotionArray = rootJson.getJSONArray("emotions");
                        emotionsArray = new ArrayList<>();
                        Application.appDB.deleteEmotions(entry.id);
                        for (int i = 0; i < emotionArray.length(); i++) {
                            String emotionString = emotionArray.get(i).toString();
                            Emotion emotion = gson.fromJson(emotionString, Emotion.class);
                            // A null emotion ends parsing and returns the partial list, which
                            // counts as success.
                            if (emotion == null) {
                                return emotionsArray;
                            }
                            emotionsArray.add(emotion);
                            Application.appDB.addEmotion(emotion);
                        }
                    }
                } catch (Exception e) {
                    // After an exception the result is null if it came before the list was
                    // created, or otherwise the partial list.
                    EventLog.logException(e);
                }
                return emotionsArray;
            }

            @Override
            protected void onMyPreExecute() {

            }

            @Override
            protected void onMyPostExecute(ArrayList<Emotion> emotionsList) {
                super.onMyPostExecute(emotionsList);
                // A null list counts as failure; a successful response with no emotions is
                // reported as completed.
                if (emotionsList != null) {
                    callback.onTaskCompleted(emotionsList);
                } else {
                    callback.onTaskFailed(new ArrayList<Emotion>());
                }
            }

        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Posts a new emotion with the fixed type "LOVE" and the app client id. The emotion the server
     * returns is then stored locally and attached to the entry.
     */
    public void addEmotions(final Entry entry, final TinyCallback callback) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... args) {
                Emotion emotion = new Emotion();
                Map<String, Object> data = new HashMap<>();
                data.put("clientId", Application.getTBClientId());
                data.put("type", "LOVE");
                HttpRequest request = Application.setAccessHeaders(HttpRequestWithTimeouts.
                        post(Application.getApiBaseUrl() + journals + "/" + entry.journalId + "/entries/" + entry.id + "/emotions"), context)
                        .contentType(contentType);
                request.send(new JSONObject(data).toString());
                try {
                    if (request.ok()) {
                        String response = request.body();
                        JSONObject rootJson = new JSONObject(response);
                        String newEmotionString = rootJson.getString("emotion");
                        // The "emotion" value in the reply goes through the registered
                        // deserializer. A parse failure is logged and reported as failure.
                        emotion = gson.fromJson(newEmotionString, Emotion.class);
                        Application.appDB.addEmotion(emotion);
                        // The entry is changed from the background thread, after the database
                        // insert succeeds.
                        entry.addEmotion(emotion);
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    EventLog.logException(e);
                    return false;
                }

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
     * Deletes one emotion on the server. Only when that succeeds does it remove the emotion from
     * the database and from the entry.
     */
    public void deleteEmotion(final Entry entry, final Long emotionID, final TinyCallback tinyCallback) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... objects) {
                Boolean success = false;
                HttpRequest request = Application.setAccessHeaders(HttpRequest
                                .delete(Application.getApiBaseUrl() + journals + "/" + entry.journalId + "/entries/" + entry.id + "/emotions/" + String.valueOf(emotionID))
                        , context);

                try {
                    if (request.ok()) {
                        // Success is set before the local removal, so a failure in appDB or the
                        // entry is logged and still reported as success.
                        success = true;
                        Application.appDB.deleteEmotion(emotionID);
                        entry.remEmotion(emotionID);
                    }

                } catch (Exception e) {
                    EventLog.logException(e);
                }
                return success;
            }

            @Override
            protected void onMyPreExecute() {

            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                // The Boolean result itself is passed to the callback, not null as in the other
                // methods.
                if (result != null && result) {
                    tinyCallback.onTaskCompleted(result);
                } else {
                    tinyCallback.onTaskFailed(result);
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
