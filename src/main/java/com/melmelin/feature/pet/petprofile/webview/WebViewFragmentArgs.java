/*
 * Reads the navigation arguments out of a Bundle into a map and returns them through getUrl. The
 * constructor is private, so fromBundle is the only way to get an instance, and each instance it
 * returns holds a non-null url; getUrl's cast therefore never meets a missing key.
 */
package com.melmelin.feature.pet.petprofile.webview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for the article web view: the required, non-null "url" string that the
 * pet profile's article action puts in.
 */
public class WebViewFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private WebViewFragmentArgs() {
    }

    @NonNull
    public static WebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WebViewFragmentArgs __result = new WebViewFragmentArgs();
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("url")) {
            String url;
            url = bundle.getString("url");
            // A key that is present but holds null is rejected with IllegalArgumentException, just
            // as a missing key is below.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("url", url);
        } else {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getUrl() {
        return (String) arguments.get("url");
    }
}
