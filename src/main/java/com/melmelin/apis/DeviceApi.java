/*
 * Registers and unregisters this device with the server, using the Android secure ID as the device
 * key. Each call runs one request in a background ApiAsyncTask on the thread pool. Registration
 * posts the ID, the platform name, the app version name and a messaging token. Unregistration
 * sends a DELETE to devices/ followed by the ID, with headers built from a given access token.
 * Neither task passes its result on, because both post-execute hooks are empty.
 */
package com.melmelin.apis;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.melmelin.global.ApiAsyncTask;
import com.melmelin.global.Application;
import com.melmelin.global.EventLog;
import com.melmelin.helpers.HttpRequest;
import com.melmelin.helpers.HttpRequestWithTimeouts;

import java.util.HashMap;

import org.json.JSONObject;

public class DeviceApi {
    public static final String TAG = UsersApi.class.getSimpleName();
    private Context context;

    public DeviceApi(Context context) {
        this.context = context;
    }

    /**
     * Headers come from the accessToken passed in, through the three-argument setAccessHeaders,
     * not from the two-argument form used elsewhere.
     */
    public void unregisterDevice(final String accessToken){
        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... objects) {

                String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                // The same fallback ID is used in registerDevice, so a device without a secure ID
                // registers and unregisters under one shared key.
                if (android_id == null) android_id = "No_Phone_ID";
                String devicesUrlDelete = "devices/" + android_id;

                com.melmelin.helpers.HttpRequest requestDelete = com.melmelin.helpers.HttpRequest
                        .delete(Application.getApiBaseUrl() + devicesUrlDelete);
                requestDelete = Application.setAccessHeaders(requestDelete, context, accessToken);
                boolean ok = requestDelete.ok();
                return ok;
            }

            @Override
            protected void onMyPreExecute() {

            }

            @Override
            protected void onMyPostExecute(Boolean result) {

            }

        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Both a server error and any thrown error are only logged; the caller is never told the
     * outcome.
     */
    public void registerDevice(final String fcmToken){

        new ApiAsyncTask<Boolean>(context, Thread.currentThread().getStackTrace()) {
            @Override
            protected Boolean onMyExecute(Object... objects) {
                String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (android_id == null) android_id = "No_Phone_ID";
                try {
                    String devicesUrl = "devices";

                    String version = "Unknown - Fix build manifest";
                    try {
                        // If the package lookup fails, the exception is logged and the placeholder
                        // version text is sent.
                        version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        EventLog.logException(e);
                    }

                    HashMap<String, Object> data = new HashMap<>();
                    data.put("uuid", android_id);
                    data.put("deviceType", "ANDROID");
                    data.put("appVersion", version);
                    data.put("token", fcmToken);

                    JSONObject json = new JSONObject(data);
                    com.melmelin.helpers.HttpRequest request = com.melmelin.helpers.HttpRequestWithTimeouts
                            .post(Application.getApiBaseUrl() + devicesUrl);
                    request = Application.setAccessHeaders(request, context);
                    request.send(json.toString());
                    // The outcome goes only to EventLog; on failure the response body is logged
                    // for diagnosis.
                    if (request.ok()) {
                        EventLog.i("DeviceAPI", "registered device");
                    } else {
                        EventLog.e("DeviceAPI", "server error on register device " + request.body());
                    }
                } catch (Throwable tr) {
                    EventLog.e("DeviceAPI", "Got exception", tr);
                }

                // Returns true in every case, including after a server error or a caught
                // Throwable.
                return true;
            }

            @Override
            protected void onMyPreExecute() {

            }

            @Override
            protected void onMyPostExecute(Boolean result) {

            }

        }.executeOnExecutor(ApiAsyncTask.THREAD_POOL_EXECUTOR);
    }

}
