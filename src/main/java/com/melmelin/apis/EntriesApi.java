/*
 * Talks to the server's journal-entry endpoints: it creates entries (plain JSON, or multipart with
 * a photo or video file), updates, deletes and reorders them, fetches single entries, and pages
 * through a whole journal forward or backward by timestamp. Request bodies are built from Entry
 * objects by createEntryToAdd or createEntryToUpdate, and responses are parsed with the Gson from
 * initGSONBuilder. Results are written to Application.appDB and announced with broadcast intents
 * so other components reload. The async wrappers run their work on ApiAsyncTask's thread pool and
 * report through TinyCallback from onMyPostExecute. The static logger is set by the constructor,
 * so the added-moment event in the static handleAddEntry is only sent once an instance exists.
 */
package com.melmelin.apis;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmelin.db.AppDB;
import com.melmelin.deserializers.ChildDeserializer;
import com.melmelin.deserializers.CommentDeserializer;
import com.melmelin.deserializers.EmotionDeserializer;
import com.melmelin.deserializers.EntryDeserializer;
import com.melmelin.deserializers.PetDeserializer;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.DayEntryMap;
import com.melmelin.global.EventLog;
import com.melmelin.global.SharedPreferencesT;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.CacheKey;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.models.Child;
import com.melmelin.models.Comment;
import com.melmelin.models.Emotion;
import com.melmelin.models.Entry;
import com.melmelin.models.EntryType;
import com.melmelin.models.Pet;
import com.melmelin.util.FileUtilKt;
import com.melmelin.workers.UploadEntriesCallbacks;
import com.video.trimmer.utils.FileUtils;

import eu.medsea.mimeutil.MimeType;
import eu.medsea.mimeutil.MimeUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntriesApi {

    /**
     * Log tag used by every EventLog and Log call in this class.
     */
    static final String TAG = "EntriesApi";

    /**
     * Set on the entry upload requests and on updateEntry's local-file branch; the web-blob
     * update, reorder, delete and fetch requests don't set it here.
     */
    private static String contentType = "application/json";
    /**
     * Path segment placed after the API base URL, giving URLs of the form base +
     * "journals/{journalId}/entries...".
     */
    private static String journals = "journals";

    /**
     * Used for access headers, broadcasts and the current user; getEntry and getEntryByUUID take a
     * separate context for the calendar broadcast but still send the sync notice through this one.
     */
    private Context mContext;
    private Gson gson;

    /**
     * Static, so all instances share one logger and each constructor call replaces it; the static
     * upload path reads it without needing an instance.
     */
    private static AppEventsLogger logger;

    /**
     * Builds a Gson that parses Entry, Comment, Emotion, Child and Pet JSON through their custom
     * deserializers; every response parse in this class goes through such an instance. Being
     * static, it can be called without an instance, which suits handleAddEntry's Gson parameter.
     */
    public static Gson initGSONBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(
                Entry.class,
                new EntryDeserializer());
        gsonBuilder.registerTypeAdapter(
                Comment.class,
                new CommentDeserializer());
        gsonBuilder.registerTypeAdapter(
                Emotion.class,
                new EmotionDeserializer());
        gsonBuilder.registerTypeAdapter(
                Child.class,
                new ChildDeserializer());
        gsonBuilder.registerTypeAdapter(
                Pet.class,
                new PetDeserializer());

        return gsonBuilder.create();
    }

    public EntriesApi(Context context) {
        mContext = context;
        gson = initGSONBuilder();

        // Creates the logger from this context and stores it in the static field, overwriting any
        // earlier one.
        logger = AppEventsLogger.newLogger(context);
    }

    // Period format HH:mm:ss.SSS
    private static PeriodFormatter createPeriodFormat() {
        // For example one hour, two minutes, three seconds and 45 ms prints as "01:02:03.045";
        // printZeroAlways makes a zero period print "00:00:00.000" instead of an empty string.
        return new PeriodFormatterBuilder()
                .printZeroAlways().minimumPrintedDigits(2).appendHours().appendSeparator(":")
                .printZeroAlways().minimumPrintedDigits(2).appendMinutes().appendSeparator(":")
                .printZeroAlways().minimumPrintedDigits(2).appendSeconds().appendSeparator(".")
                .printZeroAlways().minimumPrintedDigits(3).appendMillis()
                .toFormatter();
    }

    /**
     * Uploads a photo entry whose file path is blobOriginal as a multipart POST and hands the
     * server's version of the entry to the callback. Any failure, including a missing or empty
     * file, a non-ok response or a parse error, ends in callback.onTaskFailed(null).
     */
    public void addPhotoEntryAsync(final Entry entryToAdd, final TinyCallback callback) {
        new ApiAsyncTask<Entry>(mContext, Thread.currentThread().getStackTrace()) {

            @Override
            protected void onMyPreExecute() {
                super.onMyPreExecute();
            }

            @Override
            protected Entry onMyExecute(Object... params) {
                // Stays null on every early return, which onMyPostExecute turns into onTaskFailed.
                Entry newEntry = null;
                try {
                    // Building the body calls generateClientRef on the caller's entry before any
                    // network traffic.
                    HashMap<String, Object> item = createEntryToAdd(entryToAdd);
                    JSONObject jsonData = new JSONObject(item);
                    String myData = jsonData.toString();

                    HttpRequest htpReq = HttpRequestWithTimeouts.
                            post(Application.getApiBaseUrl() + journals + "/" + entryToAdd.journalId + "/entries");
                    htpReq = Application.setAccessHeaders(htpReq, mContext).
                            contentType(contentType);
                    File file = new File(entryToAdd.blobOriginal);
                    String filename = file.getName();

                    String mediaType = null;
                    // A missing or zero-length file returns before any part is written.
                    if (!file.exists() || file.length() == 0) {
                        return null;
                    }
                    String fileExtType = null;
                    MimeType minetype = getMimeType(file);
                    // The full type such as "image/jpeg" goes in the part header; the subtype
                    // alone becomes the file extension.
                    mediaType = minetype.getMediaType() + "/" + minetype.getSubType();
                    fileExtType = minetype.getSubType();

                    // A "pjpeg" subtype is mapped to "jpeg" so the name gets that extension.
                    if (fileExtType.toLowerCase().contains("pjpeg")) {
                        fileExtType = "jpeg";
                    }

                    // Appends the extension when the name lacks it: "IMG_1" with subtype "png"
                    // becomes "IMG_1.png" and "IMG_1.png" stays as is, while "photo.jpg" with
                    // subtype "jpeg" becomes "photo.jpg.jpeg", since only the exact subtype is
                    // matched.
                    if (!filename.endsWith("." + fileExtType)) {
                        filename = filename + "." + fileExtType;
                    }

                    htpReq.chunk(0);
                    // The "file" part is written first, then the JSON from createEntryToAdd as the
                    // "data" part.
                    htpReq.part("file", filename, mediaType, file);
                    htpReq.part("data", myData);

                    // ok() completes the request; a status for which it is false returns null.
                    if (!htpReq.ok()) {
                        return null;
                    }

                    JSONObject jsonResponse = new JSONObject(htpReq.body());

                    // Get the entry from the response
                    String jsonEntry = jsonResponse.get("entry").toString();
                    // The created entry is wrapped in an "entry" object; a missing key makes get
                    // throw, which the catch turns into null.
                    newEntry = gson.fromJson(jsonEntry, Entry.class);
                } catch (Exception e) {
                    return null;
                }
                // Copies the local primary key onto the server's entry; the separate try keeps a
                // failure here from discarding the parsed entry, and a null parse result just
                // stays null.
                try {
                    newEntry.pk = entryToAdd.pk;
                } catch (Exception e) {
                    // do nothing
                }
                return newEntry;
            }

            @Override
            protected void onMyPostExecute(Entry result) {
                super.onMyPostExecute(result);

                // A null result reaches onTaskFailed with null as its argument.
                if (result == null)
                    callback.onTaskFailed(result);
                else
                    callback.onTaskCompleted(result);
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Asks MimeUtil for the file's detected types and takes the first in the collection's
     * iteration order; an empty collection makes the index access throw
     * ArrayIndexOutOfBoundsException.
     */
    private static MimeType getMimeType(final File file) {
        Collection<?> mimeTypes = MimeUtil.getMimeTypes(file);
        MimeType[] arrayFours = mimeTypes.toArray(new MimeType[mimeTypes.size()]);
        return arrayFours[0];
    }

    /**
     * Joins media type and subtype, e.g. "video" and "mp4" into "video/mp4".
     */
    private static String getMimeTypeStr(final File file) {
        MimeType mimeType = getMimeType(file);
        String mimeTypeStr = mimeType.getMediaType() + "/" + mimeType.getSubType();
        return mimeTypeStr;
    }

    /**
     * Used for video uploads: unlike the photo path it keeps the file's own name with no extension
     * repair, writing the "file" part before the "data" part.
     */
    private static void addPartToRequest(HttpRequest htpReq, String myData, File uploadTempFile) {
        String mimeTypeStr = getMimeTypeStr(uploadTempFile);
        htpReq.chunk(0);
        htpReq.part("file", uploadTempFile.getName(), mimeTypeStr, uploadTempFile);
        htpReq.part("data", myData);
    }

    /**
     * Valid only when non-null and longer than 1024 bytes, so a 1024-byte file fails and a
     * 1025-byte one passes; a missing file has length 0 and fails.
     */
    private static boolean isFileLengthValid(final File file) {
        return (file != null && file.length() > 1024);
    }

    /**
     * Uploads one pending entry synchronously and returns the entry to keep: the server's parsed
     * entry after a 200, otherwise a copy of entryToAdd whose pendingUpload marks the outcome. The
     * body depends on the entry type: TEXT and attachment-less VIDEO send only JSON, PHOTO sends a
     * file part, and VIDEO sends either the transcode temp file or the source video. Progress and
     * encoding start/finish go to uploadEntriesCallbacks.
     */
    public static Entry handleAddEntry(Context context, Gson gson, AppDB appdb,
                                       Entry entryToAdd,
                                       final UploadEntriesCallbacks uploadEntriesCallbacks) {
        // This copy is what every non-200 path returns, so callers see entryToAdd's fields with
        // pendingUpload possibly changed.
        Entry entry = new Entry(entryToAdd);
        HashMap<String, Object> item = createEntryToAdd(entryToAdd);
        JSONObject jsonData = new JSONObject(item);
        String myData = jsonData.toString();

        // The file that may be sent; the finally block deletes it unless it is photoSourceFile.
        File uploadTempFile = null;
        // Kept so the finally block can tell the photo source file apart from temp files.
        File photoSourceFile = null;
        File videoFile;
        // The source video, sent when the transcode file fails the size check.
        File videoToProcess = null;
        boolean sendPhotoPart = false;
        boolean sendVideoPart = false;

        EntryType entryType = entryToAdd.getEntryType();
        try {
            HttpRequest htpReq = HttpRequestWithTimeouts.
                    post(Application.getApiBaseUrl() + journals + "/" + entryToAdd.journalId + "/entries");
            htpReq = Application.setAccessHeaders(htpReq, context).
                    contentType(contentType);
            // Reports each upload step as a rounded percentage: 512 of 2048 bytes gives 25.0, sent
            // as 25.
            htpReq.progress((current, total) -> {
                float percentage = (float) current / total * 100;
                EventLog.i("Uploaded progress for current file", percentage + "%");
                uploadEntriesCallbacks.onProgress(Math.round(percentage));
            });
            // Name taken from blobOriginal; it names the PHOTO part and prefixes temp files. A
            // null blobOriginal makes the File constructor throw, which the outer catch handles by
            // setting pendingUpload to 2.
            String filename = new File(entryToAdd.blobOriginal).getName();

            switch (entryType) {
                case TEXT:
                    // An empty name falls back to a random UUID so the prefix isn't empty;
                    // File.createTempFile rejects prefixes shorter than three characters with
                    // IllegalArgumentException, which the outer catch turns into pendingUpload 2.
                    String fileName = filename.isEmpty() ? UUID.randomUUID().toString() : filename;
                    // This TEXT file is never attached, since neither send flag is set; the JSON
                    // goes in the body and the finally block deletes the file.
                    uploadTempFile = File.createTempFile(fileName, ".txt", context.getCacheDir());
                    break;

                case PHOTO:
                    EventLog.v(TAG, "handle photo entry: " + entryToAdd.blobAttachment);
                    // Set before the branch so both photo sources go through the size check and
                    // part building below.
                    sendPhotoPart = true;
                    // With no media id, the source file itself becomes uploadTempFile. It is
                    // therefore deleted only after a 200 response.
                    if (entryToAdd.getMediaId() == 0) {
                        // photo is not from phone gallery/camera
                        photoSourceFile = new File(entryToAdd.sourceFile);
                        uploadTempFile = photoSourceFile;
                        break;
                    }

                    // photo from phone gallery/camera
                    uploadTempFile = File.createTempFile(filename, ".jpg", context.getCacheDir());
                    // The content URI is the external images collection with the media id
                    // appended.
                    Uri photoUri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            entryToAdd.getMediaId());
                    InputStream photoContentStream = null;
                    try {
                        // If the content can't be opened the stream stays null, the copy is
                        // skipped and the temp file stays empty, so the size check below fails and
                        // pendingUpload becomes -1.
                        photoContentStream = context.getContentResolver().openInputStream(photoUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    // image should be copied for uploading
                    if (photoContentStream != null) {
                        FileUtilKt.copyInputStreamToFile(uploadTempFile, photoContentStream);
                    }
                    break;

                case VIDEO:
                    String path;
                    // With no attachment path sendVideoPart stays false and the entry goes up as
                    // plain JSON.
                    if (!TextUtils.isEmpty(entryToAdd.blobAttachment)) {
                        EventLog.v(TAG, "handle video entry: " + entryToAdd.blobAttachment);
                        if (entryToAdd.blobAttachment.contains("file:///")) {
                            path = FileUtils.INSTANCE.getPath(context, Uri.parse(entryToAdd.blobAttachment));
                            videoFile = new File(path);
                        } else {
                            videoFile = new File(entryToAdd.blobAttachment);
                        }

                        // Only an existing file starts encoding; a file that has disappeared ends
                        // the upload with pendingUpload -1 and no request.
                        if (videoFile.exists()) {
                            sendVideoPart = true;

                            // Paired with onEncodingFinish at the send step, which runs whenever
                            // sendVideoPart is true.
                            uploadEntriesCallbacks.onEncodingStart();
                            try {
                                videoToProcess = videoFile;

                                // If the temp file can't be created, uploadTempFile stays null;
                                // isFileLengthValid then fails and the source video is sent.
                                uploadTempFile = File.createTempFile("transcode_upload", ".mp4", context.getCacheDir());
                            } catch (Exception e) {
                                EventLog.logException(e, 0.5);
                            }
                        } else {
                            // video was deleted when upload was running
                            EventLog.logException(new Exception("video was deleted before upload could occur."));
                            entry.pendingUpload = -1;
                            return entry;
                        }
                    }
                    break;

                default:
                    break;
            }

            // One body form is used per request: a photo part, a video part, or the raw JSON body.
            if (sendPhotoPart) {
                // send original file
                if (uploadTempFile.exists() && uploadTempFile.length() != 0) {
                    MimeType mimeType = getMimeType(uploadTempFile);
                    String mimeTypeStr = mimeType.getMediaType() + "/" + mimeType.getSubType();
                    // Same extension repair as addPhotoEntryAsync: "pjpeg" is written as "jpeg",
                    // and the extension is appended only when the name doesn't already end with
                    // it.
                    String fileExtType = mimeType.getSubType();

                    if (fileExtType.toLowerCase().contains("pjpeg")) {
                        fileExtType = "jpeg";
                    }

                    if (!filename.endsWith("." + fileExtType)) {
                        filename = filename + "." + fileExtType;
                    }

                    htpReq.chunk(0);
                    htpReq.part("file", filename, mimeTypeStr, uploadTempFile);
                    htpReq.part("data", myData);
                } else {
                    EventLog.e(TAG, "File is corrupt or does not exist");
                    entry.pendingUpload = -1;
                    return entry;
                }
            } else if (sendVideoPart) {
                // Encoding is reported finished before the size check picks which file goes up.
                uploadEntriesCallbacks.onEncodingFinish();

                // A transcode file of over 1024 bytes is sent; otherwise the source video is sent
                // under its own name.
                if (isFileLengthValid(uploadTempFile)) {
                    addPartToRequest(htpReq, myData, uploadTempFile);
                } else { // video encoding failed, upload original video file
                    EventLog.e(TAG, "ffmpeg encoding failed, sending original video instead");
                    addPartToRequest(htpReq, myData, videoToProcess);
                }
            } else {
                // no attachment, send the data as the request body
                htpReq.send(myData);
            }

            // keep the access token out of the log
            HashMap<String, Object> loggedItem = new HashMap<>(item);
            loggedItem.remove("facebookAccessToken");
            EventLog.d("handleAddEntry", new JSONObject(loggedItem).toString());

            // code() completes the exchange, and the status picks one of three branches.
            int responseStatus = htpReq.code();

            if (responseStatus == 200) {
                // Deleting here means the finally block's second delete on a temp file finds
                // nothing.
                if (uploadTempFile != null && uploadTempFile.exists()) {
                    uploadTempFile.delete();
                }
                JSONObject jsonResponse = new JSONObject(htpReq.body());

                // Stays false when either flag is absent, because getBoolean then throws and only
                // the log line runs.
                boolean encodingEnded = false;
                try {
                    JSONObject ent = jsonResponse.getJSONObject("entry");
                    boolean attachmentEncoded = ent.getBoolean("attachmentEncoded");
                    boolean attachmentEncodingFailed = ent.getBoolean("attachmentEncodingFailed");

                    EventLog.i(TAG, "attachmentEncoded=" + attachmentEncoded + " attachmentEncodingFailed=" + attachmentEncodingFailed);
                    // encodingEnded becomes true only when the server reports neither flag:
                    // encoded=false, failed=false gives true, while encoded=true gives false.
                    if (attachmentEncoded || attachmentEncodingFailed) {
                        encodingEnded = false;
                    } else {
                        encodingEnded = true;
                    }
                } catch (Exception e) {
                    EventLog.i(TAG, "Can't get attachment encoding");
                }

                String jsonEntry = jsonResponse.get("entry").toString();

                // The parsed server entry replaces the local copy, so the return value now carries
                // the server's fields plus the local pk.
                entry = gson.fromJson(jsonEntry, Entry.class);

                entry.pk = entryToAdd.pk;
                if (encodingEnded) {
                    // When encodingEnded is true, the local attachment path goes into
                    // blobAttachment, blobAttachmentMp4 and blobAttachmentWebM, so all three point
                    // at the same file.
                    entry.blobAttachment = entryToAdd.blobAttachment;
                    entry.blobAttachmentMp4 = entryToAdd.blobAttachment;
                    entry.blobAttachmentWebM = entryToAdd.blobAttachment;
                }
                // Stored before the analytics event, which is logged only after a 200 and only
                // when the static logger exists.
                appdb.addEntry(entry);

                logAddedMomentEvent();
            } else if (responseStatus == 400 || responseStatus == 401 || responseStatus == 403 || responseStatus == 404) {
                EventLog.v(TAG, "blacklist return code: " + responseStatus);
                entry.pendingUpload = -1;
            } else {
                // For other statuses the body is only inspected for logging: HTML pages are logged
                // verbatim, and a JSON "status" containing "error" returns early with the same
                // entry the fall-through return would give.
                String response = htpReq.body();
                EventLog.e(TAG, "Failed to upload moment " + entryToAdd.toString() + response);

                if (!TextUtils.isEmpty(response)) {
                    try {
                        if (response.toUpperCase().startsWith("<!DOCTYPE")) {
                            EventLog.v(TAG, response);
                        } else {
                            JSONObject jsonResponse = new JSONObject(response);
                            if (jsonResponse.has("status")) {
                                boolean isError = jsonResponse.getString("status").contains("error");
                                if (isError) {
                                    return entry;
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // A body that fails to parse is logged and the copy is returned unchanged.
                        EventLog.logException(e, 0.01);
                    }
                }
            }

        } catch (Throwable e) {
            // Any throwable while building or sending, including file and MIME errors, sets
            // pendingUpload to 2 on the copy.
            EventLog.logException(e, 0.01);
            entry.pendingUpload = 2;
        } finally {
            // Runs on every path, including the early returns; temp files are removed, but the
            // photo source file is only removed by the success branch.
            if (uploadTempFile != null && uploadTempFile != photoSourceFile) {
                uploadTempFile.delete();
            }
        }
        return entry;
    }

    private static void logAddedMomentEvent() {
        // Does nothing until an EntriesApi has been constructed, since logger is assigned only in
        // the constructor.
        if (logger != null) {
            logger.logEvent("added_moment");

        }
    }

    /**
     * Builds the JSON field map for a new entry, calling generateClientRef first so clientRef is
     * filled. Month is sent one-based: month 0 goes out as 1. Optional fields are left out rather
     * than sent empty: checklistItem when 0, facebookAccessToken when empty, attachmentType unless
     * it is "VIDEO" with a non-empty blobAttachment, and children or pets when none are listed.
     */
    private static HashMap<String, Object> createEntryToAdd(Entry entry) {
        entry.generateClientRef();

        HashMap<String, Object> item = new HashMap<String, Object>();

        item.put("clientId", Application.getTBClientId());

        item.put("clientRef", entry.clientRef);
        item.put("year", entry.year);
        item.put("month", entry.month + 1);
        item.put("day", entry.day);
        item.put("weight", entry.weight);
        item.put("height", entry.height);
        item.put("latitude", entry.latitude);
        item.put("longitude", entry.longitude);
        item.put("caption", entry.caption);

        item.put("privateMode", entry.privateMode);

        if (entry.checklistItem.compareTo(0L) != 0) {
            item.put("checklistItem", entry.checklistItem);
        }

        item.put("headCircumference", entry.headCircumference);

        if (!TextUtils.isEmpty(entry.facebookAccessToken)) {
            item.put("facebookAccessToken", entry.facebookAccessToken);
        }

        if (entry.attachmentType.equals("VIDEO") && !TextUtils.isEmpty(entry.blobAttachment)) {
            item.put("attachmentType", entry.attachmentType);
        }

        if ((Long.valueOf(entry.pinnedTimestamp)) != null) {
            item.put("pinnedTimestamp", entry.pinnedTimestamp);
        }

        // Children and pets go out as JSON arrays of ids, e.g. children "|3|7|" sends [3,7]; each
        // id is looked up in appDB before its id is read back.
        List<Child> children = getListChildren(entry);
        if (children.size() > 0) {
            JSONArray jsonChildren = new JSONArray();
            for (Child c : children) {
                jsonChildren.put(c.id);
            }
            item.put("children", jsonChildren);
        }

        List<Pet> pets = getListPets(entry);
        if (pets.size() > 0) {
            JSONArray jsonPets = new JSONArray();
            for (Pet pet : pets) {
                jsonPets.put(pet.id);
            }
            item.put("pets", jsonPets);
        }

        return item;
    }

    /**
     * An instance method because it reads the current user's measurementSystem through mContext.
     * Unlike createEntryToAdd it always sends pinnedTimestamp and never sends facebookAccessToken
     * or attachmentType; the one-based month and the checklist, pet and child rules are the same.
     */
    private HashMap<String, Object> createEntryToUpdate(Entry entry) {
        entry.generateClientRef();

        HashMap<String, Object> item = new HashMap<String, Object>();

        item.put("clientId", Application.getTBClientId());
        item.put("clientRef", entry.clientRef);
        item.put("year", entry.year);
        item.put("month", entry.month + 1);
        item.put("day", entry.day);
        item.put("latitude", entry.latitude);
        item.put("longitude", entry.longitude);
        item.put("measurementSystem", Application.getMyUser(mContext).measurementSystem);
        item.put("headCircumference", entry.headCircumference);
        item.put("height", entry.height);
        item.put("weight", entry.weight);
        item.put("privateMode", entry.privateMode);
        if (entry.checklistItem.compareTo(0L) != 0) {
            item.put("checklistItem", entry.checklistItem);
        }
        item.put("caption", entry.caption);
        item.put("pinnedTimestamp", entry.pinnedTimestamp);

        List<Pet> pets = getListPets(entry);
        if (pets.size() > 0) {
            JSONArray jsonPets = new JSONArray();
            for (Pet pet : pets) {
                jsonPets.put(pet.id);
            }
            item.put("pets", jsonPets);
        }

        List<Child> children = getListChildren(entry);
        if (children.size() > 0) {
            JSONArray jsonChildren = new JSONArray();
            for (Child c : children) {
                jsonChildren.put(c.id);
            }
            item.put("children", jsonChildren);
        }

        return item;
    }

    /**
     * Broadcasts a download count for the journal sync; getAllEntries sends 0 to reset the counter
     * and the remaining total only once per reverse sync.
     */
    private void sendDownloadCount(Context context, long count, int journal_count) {
        Intent intent = new Intent("com.melmelin.ACTION_SYNC_JOURNAL_CNT");
        intent.putExtra("journal_count", journal_count);
        intent.putExtra("count", count);
        context.sendBroadcast(intent);
    }

    /**
     * Each id is followed by a comma: ids 5 and 9 give "5,9,", and an empty list gives "".
     */
    private String getEntryList(ArrayList<Entry> entries) {
        String entryList = "";
        for (Entry e : entries) {
            entryList += e.id;
            entryList += ',';
        }

        return entryList;
    }

    /**
     * Fetches one entry with its comments and emotions, storing each comment and emotion in appDB
     * as it goes, then stores the entry and broadcasts a calendar update and a sync notice.
     * Returns null when the response lacks "entry" or cannot be parsed.
     */
    public Entry getEntry(final Context context, final long entryID, final long journalID) {
        EventLog.i(TAG, "Getting entry " + entryID + " in journal " + journalID);

        HttpRequest htpReq = HttpRequestWithTimeouts.
                get(Application.getApiBaseUrl() + journals + "/" + journalID + "/entries/" + entryID);
        Entry entry;
        try {
            // setAccessHeaders adds auth to the GET and body() performs it; a failure here lands
            // in the catch and returns null.
            String response = Application.setAccessHeaders(htpReq, context).body();
            JSONObject jsonResponse = new JSONObject(response);

            if (!jsonResponse.has("entry")) {
                return null;
            }

            JSONObject jsonEntry = jsonResponse.getJSONObject("entry");
            String jsonRawEntry = jsonEntry.toString();
            entry = gson.fromJson(jsonRawEntry, Entry.class);

            if (jsonEntry.has("comments")) {
                JSONArray jsonComments = jsonEntry.getJSONArray("comments");

                // Each comment is parsed in its own try, so one bad comment is logged and skipped
                // while the rest are kept.
                for (int jComment = 0; jComment < jsonComments.length(); jComment++) {
                    try {
                        String jsonComment = jsonComments.get(jComment).toString();
                        Comment comment = gson.fromJson(jsonComment, Comment.class);

                        if (entry != null) {
                            entry.addComment(comment);
                            EventLog.i(TAG, "Got comment " + comment.details);

                            Application.appDB.addComment(comment);
                        }
                    } catch (Exception e) {
                        EventLog.logException(e);
                    }
                }
            }


            if (jsonEntry.has("emotions")) {
                JSONArray jsonEmotions = jsonEntry.getJSONArray("emotions");

                for (int jEmotion = 0; jEmotion < jsonEmotions.length(); jEmotion++) {
                    try {
                        String jsonEmotion = jsonEmotions.get(jEmotion).toString();
                        Emotion emotion = gson.fromJson(jsonEmotion, Emotion.class);

                        if (entry != null) {
                            entry.addEmotion(emotion);

                            Application.appDB.addEmotion(emotion);
                        }
                    } catch (Exception e) {
                        EventLog.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            EventLog.e(TAG, "Couldn't fetch entry", e);
            return null;
        }

        // The entry is stored after its comments and emotions have been attached.
        Application.appDB.addEntry(entry);
        if(entry != null){
            // The calendar broadcast carries the single entry as a parcelable list with its
            // journal id.
            Intent intent = new Intent("com.melmelin.ACTION_UPDATE_CALENDAR_ENTRIES");
            ArrayList<Entry> entries = new ArrayList<>();
            entries.add(entry);
            intent.putExtra("journal_id", entry.journalId);
            intent.putParcelableArrayListExtra("ENTRY_OBJECTS", entries);
            context.sendBroadcast(intent);

            Intent count_sync = new Intent("com.melmelin.ACTION_SYNCED_ENTRIES");
            mContext.sendBroadcast(count_sync);
        }

        return entry;
    }


    /**
     * Same flow as getEntry, but looks the entry up by id and UUID on a top-level entries path
     * rather than under a journal.
     */
    public Entry getEntryByUUID(final Context context, final long entryID, final String uuid) {

        EventLog.i(TAG, "Getting entry " + entryID + " UUID= " + uuid);


        // The request runs before the try, so only the parsing and storage below are covered by
        // the null-returning catch.
        String response = Application.setAccessHeaders(HttpRequestWithTimeouts.
                get(Application.getApiBaseUrl() + "entries/" + entryID + "/uuid/" + uuid), context).body();

        Entry entry=null;
        try {
            JSONObject jsonResponse = new JSONObject(response);

            if (!jsonResponse.has("entry")) {
                return null;
            }

            JSONObject jsonEntry = jsonResponse.getJSONObject("entry");
            String jsonRawEntry = jsonEntry.toString();
            entry = gson.fromJson(jsonRawEntry, Entry.class);

            if (jsonEntry.has("comments")) {
                JSONArray jsonComments = jsonEntry.getJSONArray("comments");

                for (int jComment = 0; jComment < jsonComments.length(); jComment++) {
                    try {
                        String jsonComment = jsonComments.get(jComment).toString();
                        Comment comment = gson.fromJson(jsonComment, Comment.class);

                        if (entry != null) {
                            entry.addComment(comment);
                            EventLog.i(TAG, "Got comment " + comment.details);

                            Application.appDB.addComment(comment);
                        }
                    } catch (Exception e) {
                        EventLog.logException(e, 0.5);
                    }
                }
            }


            if (jsonEntry.has("emotions")) {
                JSONArray jsonEmotions = jsonEntry.getJSONArray("emotions");

                for (int jEmotion = 0; jEmotion < jsonEmotions.length(); jEmotion++) {
                    try {
                        String jsonEmotion = jsonEmotions.get(jEmotion).toString();
                        Emotion emotion = gson.fromJson(jsonEmotion, Emotion.class);

                        if (entry != null) {
                            entry.addEmotion(emotion);

                            Application.appDB.addEmotion(emotion);
                        }
                    } catch (Exception e) {
                        EventLog.logException(e, 0.5);
                    }
                }
            }
        } catch (Exception e) {
            EventLog.e(TAG, "Couldn't fetch entry", e);
            return null;
        }

        Application.appDB.addEntry(entry);
        if(entry != null){
            Intent intent = new Intent("com.melmelin.ACTION_UPDATE_CALENDAR_ENTRIES");
            ArrayList<Entry> entries = new ArrayList<>();
            entries.add(entry);
            intent.putExtra("journal_id", entry.journalId);
            intent.putParcelableArrayListExtra("ENTRY_OBJECTS", entries);
            context.sendBroadcast(intent);

            Intent count_sync = new Intent("com.melmelin.ACTION_SYNCED_ENTRIES");
            mContext.sendBroadcast(count_sync);
        }

        return entry;
    }

    /**
     * Pulls entries for journal id in batches and returns them without storing them. Reverse mode,
     * read from a per-journal preference, walks backward from the oldest synced timestamp with
     * "last"; otherwise it walks forward from the newest with "since". After the loop the stored
     * oldest/newest timestamps are moved and the reverse flag cleared, so the next call runs
     * forward.
     */
    public ArrayList<Entry> getAllEntries(final Context context, final Long id, int journal_count)
            throws JSONException {
        boolean isReverseSyncEntries = SharedPreferencesT.isReverseSyncEntries(context.getApplicationContext(), id);

        ArrayList<Entry> entries = new ArrayList<Entry>();

        boolean fIsFirstRevSync = false;
        long timestampEntryOldest;

        if (isReverseSyncEntries) {
            timestampEntryOldest = SharedPreferencesT.getOldestEntry(context.getApplicationContext(), id);
            // No stored oldest timestamp means reverse sync has never run; it then starts from the
            // current time and marks everything fetched as viewed in the activity feed.
            if (0 == timestampEntryOldest) {
                timestampEntryOldest = Calendar.getInstance().getTimeInMillis();
                fIsFirstRevSync = true;
            }
        } else {
            timestampEntryOldest = SharedPreferencesT.getNewestEntry(context.getApplicationContext(), id);
        }
        long timestampToFrom = timestampEntryOldest;

        boolean fContinueToSync = true; // continue until no more entries to sync from server
        boolean fIsFirstSyncBatch = true; // count entries remaining only at start of sync
        long fetchSize = 256; // max 512 entries fetched at a time
        // Both bounds are cumulative over all batches; min starts at Long.MAX_VALUE so the first
        // entry sets it, and max starts at the cursor so it never moves backward.
        long min_timestamp = Long.MAX_VALUE, max_timestamp = timestampToFrom;
        boolean has_synced = false;
        while (fContinueToSync) {
            String token = Application.getAccessToken(context);
            // Without a token the method returns what has been collected, skipping the preference
            // updates below.
            if ("".equals(token)) {
                return entries;
            }

            String urlParams;
            if (isReverseSyncEntries) {
                urlParams = "?last=" + timestampToFrom + "&fetchSize=" + fetchSize;
            } else {
                urlParams = "?since=" + timestampToFrom + "&fetchSize=" + fetchSize;
            }

            // idsOnly=true follows the cursor and size, e.g.
            // "?since=1500&fetchSize=256&idsOnly=true".
            HttpRequest htpReq = HttpRequestWithTimeouts.get(Application.getApiBaseUrl() +
                    journals + "/" + id + "/entries"
                    + urlParams
                    + "&idsOnly=true");
            htpReq = Application.setAccessHeaders(htpReq, context, token);

            Log.d(TAG, "getAllEntries:" + htpReq + " - " + new Date(timestampToFrom).toString());

            if (htpReq.ok()) {
                String response = htpReq.body();

                JSONObject jsonResponse = new JSONObject(response);

                // A remaining count of 0 ends the loop after this batch; a nonzero count is
                // broadcast only on the first batch of a reverse sync, and every other case
                // broadcasts 0.
                if (jsonResponse.has("numEntriesRemaining")) {
                    long count = jsonResponse.getLong("numEntriesRemaining");
                    if (count == 0) {
                        // if last query then reset total/current count to zero
                        sendDownloadCount(context, 0, journal_count);
                        fContinueToSync = false;
                    } else { // there are more entries to sync
                        if (isReverseSyncEntries && fIsFirstSyncBatch) {
                            sendDownloadCount(context, count, journal_count);
                            fIsFirstSyncBatch = false; // send total entries count just once
                        } else {
                            sendDownloadCount(context, 0, journal_count);
                        }
                    }
                } else {
                    sendDownloadCount(context, 0, journal_count);
                }

                if (jsonResponse.has("entries")) {
                    JSONArray jsonEntries = jsonResponse.getJSONArray("entries");

                    // An empty entries array also ends the loop, so either signal stops paging.
                    if (jsonEntries.length() == 0) {
                        Log.d(TAG, String.format("getAllEntries got 0 entries"));
                        fContinueToSync = false;
                    } else {
                        for (int i = 0; i < jsonEntries.length(); i++) {
                            JSONObject jsonEntry = jsonEntries.getJSONObject(i);

                            if (jsonEntry == null) {
                                throw new JSONException("null entries Object");
                            }

                            // Stays false when either flag is missing, because getBoolean throws
                            // and the catch is empty; such entries are kept.
                            Boolean someEncodingFailed = false;
                            try {
                                Boolean attachmentEncoded = jsonEntry.getBoolean("attachmentEncoded");
                                Boolean attachmentEncodingFailed = jsonEntry.getBoolean("attachmentEncodingFailed");

                                Log.i(TAG, "attachmentEncoded=" + attachmentEncoded + " attachmentEncodingFailed=" + attachmentEncodingFailed);
                                // An entry is skipped only when both flags are present and both
                                // false: encoded=false, failed=false skips it, while encoded=true
                                // keeps it.
                                if (attachmentEncoded || attachmentEncodingFailed)
                                    someEncodingFailed = false;
                                else
                                    someEncodingFailed = true;
                            } catch (Exception e) {
                            }

                            if (!someEncodingFailed) {
                                try {
                                    String jsonRawEntry = jsonEntry.toString();
                                    Entry entry = gson.fromJson(jsonRawEntry, Entry.class);
                                    // On a first reverse sync the entry, its comments and its
                                    // emotions are flagged as viewed.
                                    entry.viewedInActivityFeed = fIsFirstRevSync;

                                    if (entry != null) {
                                        // lastUpdatedTimestamp drives the cursor: in a forward
                                        // sync with since=1000 and batch times 1200 and 1500, max
                                        // becomes 1500 and the next request asks since=1500.
                                        min_timestamp = Math.min(entry.lastUpdatedTimestamp, min_timestamp);
                                        max_timestamp = Math.max(entry.lastUpdatedTimestamp, max_timestamp);
                                    }
                                    if (jsonEntry.has("comments")) {
                                        JSONArray jsonComments = jsonEntry.getJSONArray("comments");

                                        for (int jComment = 0; jComment < jsonComments.length(); jComment++) {
                                            try {
                                                String jsonComment = jsonComments.get(jComment).toString();
                                                Comment comment = gson.fromJson(jsonComment, Comment.class);
                                                comment.viewedInActivityFeed = fIsFirstRevSync;

                                                if (entry != null) {
                                                    entry.addComment(comment);
                                                }
                                            } catch (Exception e) {
                                                EventLog.logException(e, 0.5);
                                            }
                                        }
                                    }

                                    if (jsonEntry.has("emotions")) {
                                        JSONArray jsonEmotions = jsonEntry.getJSONArray("emotions");

                                        for (int jEmotion = 0; jEmotion < jsonEmotions.length(); jEmotion++) {
                                            try {
                                                String jsonEmotion = jsonEmotions.get(jEmotion).toString();
                                                Emotion emotion = gson.fromJson(jsonEmotion, Emotion.class);
                                                emotion.viewedInActivityFeed = fIsFirstRevSync;

                                                if (entry != null) {
                                                    entry.addEmotion(emotion);
                                                }
                                            } catch (Exception e) {
                                                EventLog.logException(e, 0.5);
                                            }
                                        }
                                    }

                                    // A failure parsing the entry itself is reported with
                                    // logExceptionToast and the entry is left out; comment and
                                    // emotion failures only drop that item.
                                    entries.add(entry);
                                } catch (Exception e) {
                                    EventLog.logExceptionToast(e);
                                }
                            }
                        }
                    }
                } else {
                    Log.d(TAG, String.format("getAllEntries got 0 entries"));
                }
                // Set after any ok response, even an empty one; it gates clearing the reverse-sync
                // flag.
                has_synced = true;
            } else {
                // A non-ok response resets the counter, logs the body and stops, keeping what
                // earlier batches returned.
                sendDownloadCount(context, 0, journal_count);
                EventLog.e(TAG + ":getAllEntries", htpReq.body());
                fContinueToSync = false;
            }

            if (isReverseSyncEntries) {
                // Reverse sync continues from the oldest time seen so far, forward sync from the
                // newest.
                timestampToFrom = min_timestamp;
            } else {
                timestampToFrom = max_timestamp;
            }

            // The batch size doubles once, from 256 to 512, then stays at 512.
            fetchSize = fetchSize < 512 ? fetchSize * 2 : fetchSize;
        } // while

        // Reset the newest/oldest entry timestamp if necessary
        long timestampToUse;
        if (isReverseSyncEntries) {
            // Read again from preferences rather than from the loop cursor, with the same
            // now-default for a missing oldest value.
            timestampToUse = SharedPreferencesT.getOldestEntry(context.getApplicationContext(), id);
            if (0 == timestampToUse) {
                timestampToUse = Calendar.getInstance().getTimeInMillis();
            }
        } else {
            timestampToUse = SharedPreferencesT.getNewestEntry(context.getApplicationContext(), id);
        }
        long newMinEntryTimestamp = Long.MAX_VALUE; // tracks new oldest entry from batch of synced entries
        long newMaxEntryTimestamp = timestampToUse; // tracks new newest entry from batch of synced entries

        // Only kept entries count here; skipped entries still moved the loop cursor but don't move
        // the stored timestamps.
        for (Entry e : entries) {
            if (e != null) {
                newMinEntryTimestamp = Math.min(e.lastUpdatedTimestamp, newMinEntryTimestamp);
                newMaxEntryTimestamp = Math.max(e.lastUpdatedTimestamp, newMaxEntryTimestamp);
            }
        }

        // The oldest timestamp is written only in reverse mode and only when at least one entry
        // was kept.
        if (Long.MAX_VALUE != newMinEntryTimestamp) {
            if(isReverseSyncEntries){
                SharedPreferencesT.setOldestEntry(context.getApplicationContext(), id, newMinEntryTimestamp);
            }
        }
        // Written in either mode when a kept entry is newer than the starting value: stored 1000
        // and kept entries at 1200 and 1500 store 1500, and no newer entry means no write. In
        // reverse mode the starting value is the oldest timestamp, or now.
        if (timestampToUse != newMaxEntryTimestamp) {
            SharedPreferencesT.setNewestEntry(context.getApplicationContext(), id, newMaxEntryTimestamp);
        }
        if (has_synced && isReverseSyncEntries) {
            SharedPreferencesT.clearIsReverseSyncEntries(context.getApplicationContext(), id);
        }
        return entries;
    }

    public ConcurrentHashMap<String, List<Entry>> createDays(List<Entry> entries) {
        // Groups entries into per-day lists through DayEntryMap; an empty list returns an empty
        // map without calling addAll.
        DayEntryMap dayMap = new DayEntryMap();

        if (entries.size() == 0) {
            return dayMap;
        }

        dayMap.addAll(entries, false,true);

        return dayMap;
    }

    /**
     * Sends a DELETE for the entry and removes it from appDB only when ok() is true; the callback
     * gets null in both outcomes.
     */
    public void deleteEntry(final Long pJournalId, final Long pEntryId, final TinyCallback pCallback) {
        new ApiAsyncTask<Boolean>(mContext, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... params) {
                // Built with HttpRequest directly, where the other calls here use
                // HttpRequestWithTimeouts.
                HttpRequest htpReq = HttpRequest.
                        delete(Application.getApiBaseUrl() + journals + "/" + String.valueOf(pJournalId) + "/entries/" + String.valueOf(pEntryId));
                htpReq = Application.setAccessHeaders(htpReq, mContext);
                boolean res = false;
                try {
                    if (htpReq.ok())
                    {
                        res = true;
                        Application.appDB.deleteEntry(pEntryId);
                        EventLog.i(TAG, "Deleted entry from appDB");
                    }
                } catch (Exception e) {
                    // A thrown request error leaves res false, so the callback sees failure.
                    EventLog.logException(e, 0.5);
                }
                return res;
            }

            @Override
            protected void onMyPostExecute(Boolean res) {
                super.onMyPostExecute(res);
                // res is checked for null before it is unboxed.
                if (res != null && res)
                    pCallback.onTaskCompleted(null);
                else
                    pCallback.onTaskFailed(null);
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * A web-hosted blob sends only the JSON body. A local blob is uploaded again as a multipart
     * file together with the JSON. On a non-ok response or parse error this returns null.
     */
    public Entry updateEntry(final Entry entry) {
        // Stays null unless an ok response is parsed.
        Entry e = null;
        HashMap<String, Object> item = createEntryToUpdate(entry);
        JSONObject jsonData = new JSONObject(item);
        HttpRequest htpReq = HttpRequestWithTimeouts.
                post(Application.getApiBaseUrl() + journals + "/" + entry.journalId + "/entries/" + entry.id);
        String resp = "";
        // isWebFile decides whether blobOriginal is resent; only a local path goes into a
        // multipart body.
        if (CacheKey.isWebFile(entry.blobOriginal)) {
            htpReq = Application.setAccessHeaders(htpReq, mContext);
            resp = htpReq.send(jsonData.toString()).body();
        } else {
            htpReq = Application.setAccessHeaders(htpReq, mContext).
                    contentType(contentType);
            File file = new File(entry.blobOriginal);
            // MIME detection and the request happen outside the try below, so exceptions they
            // raise reach the caller instead of producing null.
            MimeType mimetype = getMimeType(file);
            String mediaType = mimetype.getMediaType() + "/" + mimetype.getSubType();
            String fileExtType = mimetype.getSubType();
            // Same extension repair as the upload paths: "pjpeg" becomes "jpeg" and the extension
            // is appended only when missing.
            if (fileExtType.toLowerCase().contains("pjpeg")) {
                fileExtType = "jpeg";
            }
            String filename = file.getName();
            if (!filename.endsWith("." + fileExtType)) {
                filename = filename + "." + fileExtType;
            }

            htpReq.chunk(0);
            htpReq.part("file", filename,
                    mediaType, file);

            htpReq.part("data", jsonData.toString());
            resp = htpReq.body();
        }

        try {
            // With a non-ok status e stays null and nothing is stored or broadcast.
            if (htpReq.ok()) {

                JSONObject jsonResponse = new JSONObject(resp);

                String jsonEntry = jsonResponse.get("entry").toString();
                e = gson.fromJson(jsonEntry, Entry.class);
                // A null id throws NullPointerException here, which the catch turns into a null
                // result, so an entry without an id is never stored.
                e.id.toString();
                //update Entry with children updated for reload from DB
                if(((JSONObject) jsonResponse.get("entry")).has("children")){
                    JSONArray children = ((JSONObject) jsonResponse.get("entry")).getJSONArray("children");
                    if (children.length() != 0) {
                        e.children = "|";
                        for(int iChild = 0; iChild < children.length(); iChild++){
                            if(((JSONObject) children.get(iChild)).has("id")){
                                e.children += (((JSONObject) children.get(iChild)).get("id")) + "|";
                            }
                        }
                    }
                }
                // Pets are rebuilt the same way, e.g. [{"id":5}] gives "|5|".
                if(((JSONObject) jsonResponse.get("entry")).has("pets")){
                    JSONArray pets = ((JSONObject) jsonResponse.get("entry")).getJSONArray("pets");
                    if (pets.length() != 0) {
                        e.pets = "|";
                        for(int iPet = 0; iPet < pets.length(); iPet++){
                            if(((JSONObject) pets.get(iPet)).has("id")){
                                e.pets += (((JSONObject) pets.get(iPet)).get("id")) + "|";
                            }
                        }
                    }
                }
                Application.appDB.addEntry(e);
                if(e != null){
                    // Listeners receive the journal id and entry id of the saved entry.
                    Intent intent = new Intent("com.melmelin.ACTION_SYNCED_ENTRY");
                    intent.putExtra("journal_id",e.journalId);
                    intent.putExtra("entry_id",e.id);
                    mContext.sendBroadcast(intent);
                }
            }
        } catch (Exception ex) {
            EventLog.logException(ex, 0.5);
            e = null;
        }
        return e;
    }

    public void updateEntryAsync(final Entry entry, final TinyCallback pCallback) {
        new ApiAsyncTask<Entry>(mContext, Thread.currentThread().getStackTrace()) {
            @Override
            protected void onMyPreExecute() {
            }

            @Override
            protected Entry onMyExecute(Object... params) {

                // onMyPreExecute above is overridden with an empty body, so the base pre-execute
                // step doesn't run before this call.
                return updateEntry(entry);

            }

            @Override
            protected void onMyPostExecute(Entry e) {
                super.onMyPostExecute(e);
                // The callback may be null here. A null result from updateEntry reaches the
                // failed branch.
                if (pCallback != null) {
                    if (e == null) {
                        pCallback.onTaskFailed(null);
                    } else {
                        pCallback.onTaskCompleted(e);
                    }
                }
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Given an entry object get its children as a list
    private static List<Child> getListChildren(final Entry e) {
        // Splits on '|' or ','; "|3|7|" yields "", "3", "7" because Java drops only trailing
        // empties, the empty piece is skipped, and 3 and 7 are looked up in appDB. A non-numeric
        // piece makes parseLong throw NumberFormatException.
        List<Child> children = new ArrayList<>();

        // An empty string returns an empty list without any lookup.
        if (!e.children.isEmpty()) {
            String[] ids = e.children.split("[\\|,]");
            for (String id : ids) {
                if (!TextUtils.isEmpty(id)) {
                    Child child = Application.appDB.getChild(Long.parseLong(id));
                    children.add(child);
                }
            }
        }
        return children;
    }

    //same for Pets
    private static List<Pet> getListPets(final Entry e) {
        // Same parsing for pets, e.g. "5,8" looks up pets 5 and 8.
        List<Pet> pets = new ArrayList<>();

        if (!e.pets.isEmpty()) {
            String[] ids = e.pets.split("[\\|,]");
            for (String id : ids) {
                if (!TextUtils.isEmpty(id)) {
                    Pet pet = Application.appDB.getPet(Long.parseLong(id));
                    pets.add(pet);
                }
            }
        }
        return pets;
    }


    /**
     * Posts the new order of one day's entries and stores the entries the server sends back. The
     * month goes into the URL one-based, e.g. month 4 becomes "/5/". The result is null on a
     * non-ok response or a parse error, otherwise the returned entries in response order.
     */
    public void reorderEntries(final List<Long> entriesIds, final Long journalId, final int day, final int month, final int year, final TinyCallback callback) {
        new ApiAsyncTask<ArrayList<Entry>>(mContext, Thread.currentThread().getStackTrace()) {
            @Override
            protected void onMyPreExecute() {
            }

            @Override
            protected ArrayList<Entry> onMyExecute(Object... params) {
                ArrayList<Entry> entries = new ArrayList<Entry>();
                Map<String, Object> params1 = new HashMap<>();
                JSONArray entry_arr = new JSONArray();
                // One map is reused; each JSONObject copies the map when built, so ids 12 and 9
                // give [{"id":12},{"id":9}] in list order. The map is then cleared and reused as
                // the wrapper {"entries":[...]}.
                for (Long id : entriesIds) {
                    params1.put("id", id);
                    entry_arr.put(new JSONObject(params1));
                }
                params1.clear();
                params1.put("entries", entry_arr);
                HttpRequest htpReq = HttpRequestWithTimeouts.
                        post(Application.getApiBaseUrl() + journals + "/" + String.valueOf(journalId) + "/entries/" + year + "/" + (month + 1) + "/" + day + "/reorder");
                htpReq = Application.setAccessHeaders(htpReq, mContext);
                JSONObject jsonData = new JSONObject(params1);
                String myData = jsonData.toString();
                // send writes the JSON body and body() waits for the response before ok() is
                // checked.
                String response = htpReq.send(myData).body();
                try {
                    if (htpReq.ok()) {
                        JSONObject jsonResponse = new JSONObject(response);
                        // A response without "entries" throws here, and the catch returns null.
                        JSONArray jsonEntries = jsonResponse.getJSONArray("entries");

                        if (jsonEntries.length() != 0) {
                            for (int i = 0; i < jsonEntries.length(); i++) {
                                JSONObject jsonEntry = jsonEntries.getJSONObject(i);

                                // A null element ends processing and returns the entries gathered
                                // so far rather than null.
                                if (jsonEntry == null) {
                                    return entries;
                                }

                                String jsonRawEntry = jsonEntry.toString();
                                Entry entry = gson.fromJson(jsonRawEntry, Entry.class);

                                Application.appDB.addEntry(entry);

                                // Children come back as full objects: each is stored in appDB and
                                // its id appended to the pipe string, e.g. ids 3 and 7 give
                                // "|3|7|".
                                if (jsonEntry.has("children")) {
                                    JSONArray jsonChildren = jsonEntry.getJSONArray("children");
                                    entry.children = "|";

                                    for (int iChild = 0; iChild < jsonChildren.length(); iChild++) {
                                        String jsonRawChild = jsonChildren.get(iChild).toString();
                                        Child child = gson.fromJson(jsonRawChild, Child.class);

                                        entry.children += child.id + "|";
                                        Application.appDB.addChild(child);
                                    }
                                }

                                // Pets are handled the same way, each stored in appDB and appended
                                // to the pipe string.
                                if (jsonEntry.has("pets")) {
                                    JSONArray jsonPets = jsonEntry.getJSONArray("pets");
                                    entry.pets = "|";

                                    for (int iPet = 0; iPet < jsonPets.length(); iPet++) {
                                        String jsonRawPet = jsonPets.get(iPet).toString();
                                        Pet pet = gson.fromJson(jsonRawPet, Pet.class);

                                        entry.pets += pet.id + "|";
                                        Application.appDB.addPet(pet);
                                    }
                                }

                                entries.add(entry);
                            }
                        }
                    } else {
                        // A non-ok status returns null, which onMyPostExecute reports as failure.
                        return null;
                    }
                } catch (Exception e) {
                    EventLog.logException(e);
                    return null;
                }

                return entries;
            }

            @Override
            protected void onMyPostExecute(ArrayList<Entry> entries) {
                super.onMyPostExecute(entries);
                // A failed request returns null, which skips the broadcast and reaches
                // onTaskFailed.
                Intent intent =  new Intent("com.melmelin.ACTION_UPDATE_CALENDAR_ENTRIES");
                intent.putExtra("journal_id",journalId);
                intent.putParcelableArrayListExtra("ENTRY_OBJECTS", entries);
                if (entries != null)
                    mContext.sendBroadcast(intent);
                if (entries == null)
                    callback.onTaskFailed(null);
                else
                    callback.onTaskCompleted(entries);
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }
}
