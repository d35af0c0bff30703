/*
 * Sends the optional JSON body as text and turns the response bytes into an object of the
 * requested class, with parse failures reported as errors.
 */
package com.melmelin.helpers;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/**
 * Volley request with a JSON body whose answer Gson reads into the given class.
 */
public class GsonRequest<T> extends JsonRequest<T> {

    private final Gson mGson = new Gson();
    private final Class<T> mClass;
    private final Map<String, String> mHeaders;

    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> headers, JSONObject body,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // A null body sends the request with no body at all.
        super(method, url, body == null ? null : body.toString(), listener, errorListener);
        mClass = clazz;
        mHeaders = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        // No headers given means an empty map, never null.
        return mHeaders != null ? mHeaders : Collections.<String, String>emptyMap();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decoded with the charset named in the response headers, falling back to UTF-8.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // Cache headers are kept so Volley can cache the parsed result.
            return Response.success(mGson.fromJson(json, mClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            // Encoding or JSON errors become a ParseError for the error listener.
            return Response.error(new ParseError(e));
        }
    }
}
