/*
 * Wraps the user account endpoints: password login, one-time-token login, sign-up, password reset,
 * profile update with an optional avatar upload, and logout. Each operation runs its HTTP call
 * inside an ApiAsyncTask on the thread-pool executor and reports back through a TinyCallback.
 * onTaskCompleted signals success, and onTaskFailed carries a readable message or a flag. After a
 * successful login or update, the returned user is parsed with a Gson set up for UserDeserializer
 * and pushed into Application and the local database. Login and sign-up first ask ApiWorker
 * whether the network is reachable, and a successful sign-up chains into logIn with the same data.
 */
package com.melmelin.apis;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmelin.R;
import com.melmelin.analytics.Analytics;
import com.melmelin.deserializers.UserDeserializer;
import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.global.TinyCallback;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.helpers.HttpRequestWithTimeouts;
import com.melmelin.models.User;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UsersApi {

    private Context context;

    /**
     * Created once per instance in the constructor. signUp uses it, through
     * logCompletedRegistrationEvent, to record a completed registration.
     */
    private AppEventsLogger logger;

    public static final String LOG_TAG = "UsersApi";

    public UsersApi(Context context) {
        this.context = context;
        this.initGSONBuilder();
        logger = AppEventsLogger.newLogger(context);
    }

    private GsonBuilder gsonBuilder;
    private Gson gson;

    /**
     * Runs once from the constructor. Every user parse in this class, including getUser, goes
     * through the resulting gson.
     */
    private void initGSONBuilder()
    {
        gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(User.class, new UserDeserializer());
        gson = gsonBuilder.create();
    }

    private static String contentType = "application/json";
    /**
     * This is the path that logIn posts credentials to. Like the other path fields, it is appended
     * to Application.getApiBaseUrl().
     */
    private String autorization = "authenticate";
    private String resetPassword = "resetPassword";
    private String usersMe = "users/me";
    private String users = "users";

    /**
     * This is the path that loginWithOneTimeToken posts to when trading a one-time token for an
     * access token.
     */
    private String exchangeToken = "exchangeToken";

    /**
     * Outcome of a login attempt, built in the background step and read in onMyPostExecute.
     * mMessage holds either the raw error body or a localized error text. mAuthProviderType echoes
     * the provider from the request data.
     */
    public class LoginResult {
        public boolean mSuccess = false;
        public String mMessage = "";
        public boolean mDidCreateUser = false;
        public String mAuthProviderType = "";
    }

    /**
     * Uses {@link com.melmelin.apis.ApiWorker}
     */
    @Deprecated
    public void logIn (final Map<String, Object> data, final TinyCallback listener) {
        // Checks reachability first. Only when connected does it start the task; otherwise the
        // listener fails at once with the no-connection string.
        ApiWorker worker = ApiWorker.getInstance(context);
        worker.isInternetAvailableAsync(new ApiWorker.InternetConnection() {
            @Override
            public void IsConnected() {
                new ApiAsyncTask<LoginResult>(context, Thread.currentThread().getStackTrace()) {

                    @Override
                    protected void onMyPreExecute() {
                        // The dialog is created and configured before delegating to super's
                        // pre-execute step.
                        dialog = new ProgressDialog(context);
                        dialog.setTitle("Login");
                        dialog.setCancelable(false);
                        super.onMyPreExecute();
                    }

                    @Override
                    protected LoginResult onMyExecute(Object... params) {
                        LoginResult loginResult = new LoginResult();
                        // Copied before the request, so a successful result can report which
                        // provider the credentials came from.
                        if(data.containsKey("authProviderType")){
                            loginResult.mAuthProviderType = data.get("authProviderType").toString();
                        }
                        // The whole data map is sent as the request body, including
                        // authProviderType when present.
                        JSONObject json = new JSONObject(data);
                        try {

                            HttpRequest request = HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + autorization)
                                    .contentType(contentType)
                                    .send(json.toString());

                            String body = request.body();
                            int code = request.code();

                            // Only status 200 counts as success. Any other status leaves mSuccess
                            // false and keeps the raw body for the error parsing in
                            // onMyPostExecute.
                            if (code == 200) {
                                JSONObject jsonArray = new JSONObject(body);

                                // A missing accessToken, user or didCreateUser key makes getString
                                // or getBoolean throw a JSONException, which lands in the
                                // parse-error branch below. The nested user object comes back as
                                // its JSON text, and Gson then parses that text.
                                String token = jsonArray.getString("accessToken");
                                String user = jsonArray.getString("user");

                                boolean didCreateUser = jsonArray.getBoolean("didCreateUser");

                                // The token, user ID, cached current user and local DB row are all
                                // updated before analytics is told about the user.
                                Application.setAccessToken(token);
                                final User myUser = gson.fromJson(user, User.class);
                                Application.setUserID(context, myUser.id);
                                Application.setMyUser(myUser);
                                Application.appDB.addUser(myUser, true);

                                //Log user to an Analytics
                                Analytics.setUser(myUser);
                                Analytics.setDeviceId();

                                loginResult.mSuccess = true;
                                loginResult.mDidCreateUser = didCreateUser;
                            } else {
                                loginResult.mMessage = body;
                            }

                        } catch (HttpRequest.HttpRequestException networkException) {
                            // Network failures and malformed responses each produce a localized
                            // message instead of ending the task. Other runtime exceptions are not
                            // caught here.
                            EventLog.logException(networkException);
                            loginResult.mMessage = context.getResources().getString(R.string.DialogInfo_error_no_connection);
                        } catch (JSONException ex) {
                            EventLog.logException(ex);
                            loginResult.mMessage = context.getResources().getString(R.string.DialogInfo_error_parse_response);
                        }
                        return loginResult;
                    }

                    @Override
                    protected void onMyPostExecute(LoginResult result) {
                        super.onMyPostExecute(result);
                        String errorBody = null;

                        // A null result is treated as failure, and the listener then receives a
                        // null message.
                        if (result != null && result.mSuccess) {
                            listener.onTaskCompleted(result);
                        } else {
                            if (result != null) {
                                errorBody = result.mMessage;
                                // Error bodies are expected to be JSON with a message field. If
                                // the text is not such JSON (for example, the localized
                                // no-connection string), errorBody keeps the raw text and the
                                // parse exception is only logged.
                                try {
                                    errorBody = new JSONObject(result.mMessage).getString("message");
                                } catch (Exception e) {
                                    EventLog.logException(e);
                                }
                            }
                            listener.onTaskFailed(errorBody);
                        }
                    }
                }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
            }

            @Override
            public void IsDisconnected() {
                // Handle disconnect from internet
                String errorBody = context.getResources().getString(R.string.DialogInfo_error_no_connection);
                // Fails without starting any task. The caller receives the same no-connection text
                // that the background step uses for network exceptions.
                listener.onTaskFailed(errorBody);
            }
        });
    }

    /**
     * Follows the same flow as logIn, but posts clientId and oneTimeToken to exchangeToken instead
     * of caller data. It does not read didCreateUser, and it completes the listener with null
     * rather than the LoginResult.
     */
    @Deprecated
    public void loginWithOneTimeToken (final String oneTimeToken, final TinyCallback listener) {
        ApiWorker worker = ApiWorker.getInstance(context);
        worker.isInternetAvailableAsync(new ApiWorker.InternetConnection() {
            @Override
            public void IsConnected() {
                new ApiAsyncTask<LoginResult>(context, Thread.currentThread().getStackTrace()) {

                    @Override
                    protected void onMyPreExecute() {
                        super.onMyPreExecute();
                    }

                    @Override
                    protected LoginResult onMyExecute(Object... params) {
                        LoginResult loginResult = new LoginResult();
                        Map<String, Object> mdata = new HashMap<>();
                        mdata.put("clientId", Application.getTBClientId());
                        mdata.put("oneTimeToken", oneTimeToken);

                        JSONObject mjson = new JSONObject(mdata);
                        try {
                            HttpRequest request = HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + exchangeToken)
                                    .contentType(contentType)
                                    .send(mjson.toString());

                            String body = request.body();
                            int code = request.code();
                            if (code == 200) {
                                JSONObject jsonArray = new JSONObject(body);

                                String token = jsonArray.getString("accessToken");
                                String user = jsonArray.getString("user");

                                // The same state updates as in logIn, so after this exchange the
                                // app holds a fresh token and current user just as after a
                                // password login.
                                Application.setAccessToken(token);
                                final User myUser = gson.fromJson(user, User.class);
                                Application.setUserID(context, myUser.id);
                                Application.setMyUser(myUser);
                                Application.appDB.addUser(myUser, true);

                                loginResult.mSuccess = true;

                                //Log user to an Analytics
                                Analytics.setUser(myUser);
                                Analytics.setDeviceId();
                            } else {
                                loginResult.mMessage = body;
                            }
                        } catch (HttpRequest.HttpRequestException networkException) {
                            EventLog.logException(networkException);
                            loginResult.mMessage = context.getResources().getString(R.string.DialogInfo_error_no_connection);
                        } catch (JSONException ex) {
                            EventLog.logException(ex);
                            loginResult.mMessage = context.getResources().getString(R.string.DialogInfo_error_parse_response);
                        }
                        return loginResult;
                    }

                    @Override
                    protected void onMyPostExecute(LoginResult result) {
                        super.onMyPostExecute(result);
                        String errorBody = null;
                        if (result != null && result.mSuccess) {
                            // The listener receives no payload. The logged-in user has already
                            // been stored with Application.setMyUser.
                            listener.onTaskCompleted(null);
                        } else {
                            if (result != null) {
                                errorBody = result.mMessage;
                                try {
                                    errorBody = new JSONObject(result.mMessage).getString("message");
                                } catch (Exception e) {
                                    EventLog.logException(e);
                                }
                            }
                            listener.onTaskFailed(errorBody);
                        }
                    }
                }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
            }

            @Override
            public void IsDisconnected() {
                // Handle disconnect from internet
                String errorBody = context.getResources().getString(R.string.DialogInfo_error_no_connection);
                listener.onTaskFailed(errorBody);
            }
        });
    }

    /**
     * Sends an authenticated GET to logout on the executor. Both the pre- and post-execute steps
     * are empty, so the ok() result is never delivered to anyone.
     */
    public void logOut() {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {

            @Override
            protected void onMyPreExecute() {
            }

            @Override
            protected Boolean onMyExecute(Object... params) {
                HttpRequest request = HttpRequestWithTimeouts.get(Application.getApiBaseUrl() + "logout");
                // Application adds the auth headers, and the request it returns is the one used
                // afterwards.
                request = Application.setAccessHeaders(request, context);
                return request.ok();
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Uses {@link com.melmelin.apis.ApiWorker}
     */
    @Deprecated
    public void signUp (final Map<String, Object> data, final TinyCallback listener) {
        // Registers a user and then logs in with the same data map. Like logIn, it checks
        // reachability first and fails immediately when offline.
        ApiWorker worker = ApiWorker.getInstance(context);
        worker.isInternetAvailableAsync(new ApiWorker.InternetConnection() {
            @Override
            public void IsConnected() {
                new ApiAsyncTask<String>(context, Thread.currentThread().getStackTrace()) {

                    @Override
                    protected void onMyPreExecute() {
                        dialog = new ProgressDialog(context);
                        dialog.setTitle("Registration");
                        dialog.setCancelable(false);
                        super.onMyPreExecute();
                    }

                    @Override
                    protected String onMyExecute(Object... params) {
                        // An empty string means success. Any other value is an error body or
                        // message that onMyPostExecute turns into a readable text.
                        String errorBody = "";
                        JSONObject json = new JSONObject(data);
                        try {
                            // Adds sendResetPassword=true to the caller's fields before posting to
                            // users. The exception is only logged, so the request is still sent.
                            json.put("sendResetPassword", true);
                        } catch (Exception e) {
                            EventLog.logException(e);
                        }

                        HttpRequest request = HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + users)
                                .contentType(contentType);
                        request.send(json.toString());
                        try {
                            boolean ok = request.ok();
                            if (!ok) {
                                // A failed response keeps the server's body, which onMyPostExecute
                                // later parses for a message.
                                errorBody = request.body();
                            } else {
                                // The registration event is logged only when ok() reports success,
                                // before the follow-up login.
                                logCompletedRegistrationEvent("android_app_sign_up");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while reading the response status is reported with the
                            // no-connection text.
                            errorBody = context.getResources().getString(R.string.DialogInfo_error_no_connection);
                        }
                        return errorBody;
                    }

                    @Override
                    protected void onMyPostExecute(String result) {
                        // super is wrapped because the surrounding screen may already be
                        // destroyed. The callback logic below still runs either way.
                        try {
                            super.onMyPostExecute(result);
                        } catch (Exception e) {
                            EventLog.e(LOG_TAG, "Activity was destroyed", e);
                        }
                        // On success it calls logIn with the same data map, so the listener
                        // receives logIn's LoginResult or login error, not a sign-up result.
                        if (result == null || result.isEmpty()) {
                            logIn(data, listener);
                        } else {
                            try {
                                // The error body is read as a message plus an optional errors
                                // array. When errors exists, the first entry's message replaces
                                // the top-level one: for {message:"Invalid",
                                // errors:[{message:"Email taken"}]}, the result is "Email taken".
                                // On any parse failure, result keeps the last value assigned to
                                // it.
                                JSONObject resultObject = new JSONObject(result);
                                String errorMessage = resultObject.getString("message");
                                result = errorMessage;

                                if (resultObject.has("errors")) {
                                    final String errors = resultObject.get("errors").toString();
                                    JSONArray jArray = new JSONArray(errors);

                                    JSONObject errorsObject = (JSONObject) jArray.get(0);
                                    result = errorsObject.getString("message");
                                }
                            } catch (Exception e) {
                                EventLog.logException(e);
                            }

                            listener.onTaskFailed(result);
                        }
                    }
                }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
            }

            @Override
            public void IsDisconnected() {
                // Handle disconnect from internet
                String errorBody = context.getResources().getString(R.string.DialogInfo_error_no_connection);
                listener.onTaskFailed(errorBody);
            }
        });
    }

    /**
     * Sends the standard completed-registration app event, with the given string as the
     * registration-method parameter. signUp passes android_app_sign_up.
     */
    public void logCompletedRegistrationEvent(String message) {
        Bundle params = new Bundle();
        params.putString("fb_registration_method", message);
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
    }

    /**
     * Unlike logIn and signUp, this starts without a reachability check. errorBody lives on the
     * task object so that the background step can pass the failure body to onMyPostExecute
     * alongside the Boolean.
     */
    @Deprecated
    public void resetPassword (final Map<String, String> data, final TinyCallback listener) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {

            String errorBody = "";

            @Override
            protected void onMyPreExecute() {
                dialog = new ProgressDialog(context);
                dialog.setTitle("Reset password, please wait");
                dialog.setCancelable(false);
                super.onMyPreExecute();
            }

            @Override
            protected Boolean onMyExecute(Object... params) {
                HttpRequest request = HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + resetPassword)
                        .contentType(contentType)
                        .send(new JSONObject(data).toString());

                // The body is read before the ok() check, so it is available to become errorBody
                // when the status is not ok.
                String body = request.body();

                try {
                    boolean ok = request.ok();
                    if (!ok) {
                        errorBody = body;
                    } else {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                super.onMyPostExecute(result);

                // onMyExecute only ever returns true or false here, and onTaskFailed receives the
                // stored error body.
                if (result) {
                    listener.onTaskCompleted(null);
                } else {
                    listener.onTaskFailed(errorBody);
                }
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Delegates with a null password, so newPassword is left out of the payload.
     */
    public void update (final User user, final TinyCallback listener) {
        update(user, null, listener);
    }

    /**
     * Posts the editable profile fields to users/me with auth headers. When avatarLarge names an
     * existing local file, it sends a multipart request with the JSON as the data part and the
     * image as the file part; otherwise it sends a plain JSON body. On an ok response, the
     * returned user replaces the cached current user and its DB row.
     */
    public void update (final User user, final String newPassword, final TinyCallback listener) {
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {

            @Override
            protected void onMyPreExecute() {
            }

            @Override
            protected Boolean onMyExecute(Object... params) {

                Boolean success = false;

                Map<String, Object> mdata = new HashMap<>();
                mdata.put("clientId", Application.getTBClientId());
                mdata.put("firstName", user.firstName);
                mdata.put("lastName", user.lastName);
                mdata.put("emailAddress", user.emailAddress);
                mdata.put("measurementSystem", user.measurementSystem);
                mdata.put("dateStyle", user.dateStyle);
                mdata.put("emailFrequencyOnNewComment", user.emailFrequencyOnNewComment);
                mdata.put("emailFrequencyOnNewEmotion", user.emailFrequencyOnNewEmotion);
                mdata.put("emailWeeklySummary", user.emailWeeklySummary);

                // A null newPassword leaves the key out of the request entirely.
                if (newPassword != null) {
                    mdata.put("newPassword", newPassword);
                }

                JSONObject mjson = new JSONObject(mdata);

                try {

                    HttpRequest request = null;

                    boolean uploadWithAvatar = false;

                    // upload with avatar
                    if (!TextUtils.isEmpty(user.avatarLarge)) {
                        // If the path does not point to an existing file, the code falls through
                        // to the JSON-only branch instead of failing.
                        File file = new File(user.avatarLarge);
                        if (file.exists()) {
                            final String filename = file.getName();
                            HttpRequest httpRequest = HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + usersMe);
                            // Turns on chunked streaming so the file is not buffered whole. A
                            // length of 0 tells HttpURLConnection to use its default chunk size.
                            httpRequest.chunk(0);
                            request = Application.setAccessHeaders(httpRequest, context)
                                    .contentType(contentType)
                                    .part("data", mjson.toString())
                                    .part("file", filename, file);
                            uploadWithAvatar = true;
                        }
                    }

                    // upload without avatar
                    if (!uploadWithAvatar) {
                        request = HttpRequestWithTimeouts.post(Application.getApiBaseUrl() + usersMe);
                        request = Application.setAccessHeaders(request, context)
                                .contentType(contentType)
                                .send(mjson.toString());
                    }

                    if (request != null) {
                        if (request.ok()) {
                            success = true;

                            // The response is expected as an object with a user field. If that
                            // field is missing, the code throws into the catch below, which
                            // returns false.
                            String body = request.body();
                            JSONObject jsonObject = new JSONObject(body);
                            String user = jsonObject.getString("user");

                            final User myUser = gson.fromJson(user, User.class);
                            Application.setMyUser(myUser);
                            // The false flag differs from the login paths, which call addUser with
                            // true.
                            Application.appDB.addUser(myUser, false);
                        }
                    }
                } catch (Exception e) {
                    EventLog.e("UsersAPI", "Couldn't update user", e);
                    return false;
                }
                return success;
            }

            @Override
            protected void onMyPostExecute(Boolean result) {
                // The null check keeps the unboxing safe. onTaskFailed receives the same Boolean,
                // either false or null.
                if (result != null && result) {
                    listener.onTaskCompleted(result);
                } else {
                    listener.onTaskFailed(result);
                }
            }
        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Parses a user JSON string with the same UserDeserializer-backed Gson. Gson returns null for
     * null input.
     */
    public User getUser(String json_str) {
        User user = gson.fromJson(json_str, User.class);
        return user;
    }

}
