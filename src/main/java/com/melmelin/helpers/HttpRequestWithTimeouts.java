package com.melmelin.helpers;

import java.net.URL;
import java.util.Map;

/**
 * Builds HttpRequest instances that always carry the connect and read timeouts below.
 */
public class HttpRequestWithTimeouts {

    /**
     * HTTP request timeouts
     */
    public static final int connectTimeout = 300000;    // 5 mins
    /**
     * Both values are in milliseconds: 300000 ms = 300 s = 5 minutes.
     */
    public static final int readTimeout = 300000;       // 5 mins

    /**
     * Start a 'GET' request to the given URL
     *
     * @param url
     * @return request
     * @throws HttpRequest.HttpRequestException
     */
    public static HttpRequest get(final CharSequence url) throws HttpRequest.HttpRequestException {
        // Every factory here sets both timeouts on the new request before returning it.
        HttpRequest DEFAULT = new HttpRequest(url, "GET");
        DEFAULT.connectTimeout(connectTimeout);
        DEFAULT.readTimeout(readTimeout);

        return DEFAULT;
    }

    /**
     * Start a 'GET' request to the given URL
     *
     * @param url
     * @return request
     * @throws HttpRequest.HttpRequestException
     */
    public static HttpRequest get(final URL url) throws HttpRequest.HttpRequestException {
        HttpRequest DEFAULT = new HttpRequest(url, "GET");
        DEFAULT.connectTimeout(connectTimeout);
        DEFAULT.readTimeout(readTimeout);

        return DEFAULT;
    }


    /**
     * Start a 'GET' request to the given URL along with the query params
     *
     * @param baseUrl
     * @param params  the name/value query parameter pairs
     * @param encode  true to encode the full URL
     * @return request
     */
    public static HttpRequest get(final CharSequence baseUrl,
                                  final Map<?, ?> params, final boolean encode) {
        // Params are appended before encoding, so encode=true covers the whole URL, query string
        // included.
        String url = HttpRequest.append(baseUrl, params);
        return get(encode ? HttpRequest.encode(url) : url);
    }

    /**
     * Start a 'POST' request to the given URL
     *
     * @param url
     * @return request
     * @throws HttpRequest.HttpRequestException
     */
    public static HttpRequest post(final CharSequence url) throws HttpRequest.HttpRequestException {
        HttpRequest DEFAULT = new HttpRequest(url, "POST");
        DEFAULT.connectTimeout(connectTimeout);
        DEFAULT.readTimeout(readTimeout);

        return DEFAULT;
    }


    /**
     * Start a 'POST' request to the given URL
     *
     * @param url
     * @return request
     * @throws HttpRequest.HttpRequestException
     */
    public static HttpRequest post(final URL url) throws HttpRequest.HttpRequestException {
        HttpRequest DEFAULT = new HttpRequest(url, "POST");
        DEFAULT.connectTimeout(connectTimeout);
        DEFAULT.readTimeout(readTimeout);

        return DEFAULT;
    }

    /**
     * Params go into the query string, not the request body, the same as the GET variant.
     */
    public static HttpRequest post(final CharSequence baseUrl, final Map<?, ?> params,
                                   final boolean encode) {
        String url = HttpRequest.append(baseUrl, params);
        return post(encode ? HttpRequest.encode(url) : url);
    }

    /**
     * Start a 'POST' request to the given URL along with the query params
     *
     * @param baseUrl
     * @param encode  true to encode the full URL
     * @param params  the name/value query parameter pairs
     * @return request
     */
    public static HttpRequest post(final CharSequence baseUrl, final boolean encode,
                                   final Object... params) {
        // Varargs params are read as alternating name, value pairs, e.g. ("id", 5, "page", 2)
        // becomes ?id=5&page=2.
        String url = HttpRequest.append(baseUrl, params);
        return post(encode ? HttpRequest.encode(url) : url);
    }
}
