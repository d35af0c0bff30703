/*
 * Holds one required string argument, webUrl, for a navigation destination and converts it to and
 * from a Bundle under the key "webUrl". fromBundle throws IllegalArgumentException when the value
 * is missing or null, so every instance it creates carries a URL. The Builder makes instances
 * either from a URL or by copying another instance's map. equals, hashCode and toString look only
 * at webUrl.
 */
package com.melmelin.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebViewerFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. The only key used is "webUrl", and each read casts its value
     * back to String.
     */
    private final HashMap arguments = new HashMap();

    private WebViewerFragmentArgs() {
    }

    private WebViewerFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static WebViewerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WebViewerFragmentArgs __result = new WebViewerFragmentArgs();
        // Sets this class's class loader on the bundle before reading, so unparcelled values
        // resolve with the app's loader.
        bundle.setClassLoader(WebViewerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("webUrl")) {
            String webUrl;
            webUrl = bundle.getString("webUrl");
            if (webUrl == null) {
                throw new IllegalArgumentException("Argument \"webUrl\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("webUrl", webUrl);
        } else {
            throw new IllegalArgumentException("Required argument \"webUrl\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getWebUrl() {
        return (String) arguments.get("webUrl");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes webUrl only when it is present; instances from fromBundle or either Builder
        // constructor always have it.
        if (arguments.containsKey("webUrl")) {
            String webUrl = (String) arguments.get("webUrl");
            __result.putString("webUrl", webUrl);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WebViewerFragmentArgs that = (WebViewerFragmentArgs) object;
        // Presence is compared first, so a missing key never equals a key mapped to null. After
        // that, two URLs count as equal when both are null or they are equal strings.
        if (arguments.containsKey("webUrl") != that.arguments.containsKey("webUrl")) {
            return false;
        }
        if (getWebUrl() != null ? !getWebUrl().equals(that.getWebUrl()) : that.getWebUrl() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a URL u the result is 31 + u.hashCode(), or 31 when the URL is absent, which stays
        // consistent with equals.
        result = 31 * result + (getWebUrl() != null ? getWebUrl().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WebViewerFragmentArgs{"
                + "webUrl=" + getWebUrl()
                + "}";
    }

    @SuppressWarnings("unused")
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(WebViewerFragmentArgs original) {
            // Copies the original's entries, so later setWebUrl calls on this builder leave the
            // original unchanged.
            arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String webUrl) {
            if (webUrl == null) {
                throw new IllegalArgumentException("Argument \"webUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("webUrl", webUrl);
        }

        @NonNull
        public WebViewerFragmentArgs build() {
            // The new instance copies the builder's map, so changing the builder afterwards does
            // not affect instances already built.
            WebViewerFragmentArgs result = new WebViewerFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setWebUrl(@NonNull String webUrl) {
            if (webUrl == null) {
                throw new IllegalArgumentException("Argument \"webUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("webUrl", webUrl);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getWebUrl() {
            return (String) arguments.get("webUrl");
        }
    }
}
