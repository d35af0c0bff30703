/*
 * Subclass of the http-request library's request that narrows return types. The static factories
 * build this type, and each chained setter calls the library's version, then returns this object
 * typed as the subclass. A chain such as post(url).header(...).part(...) therefore keeps this type
 * from start to end. The library still does all the connection, header and body work.
 */
package com.melmelin.helpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

/**
 * The http-request library's request in this package: the factories and the chained calls the apis use
 * answer this type, so a chain can be kept in a variable of it.
 */
public class HttpRequest extends com.github.kevinsawicki.http.HttpRequest {

    /**
     * Passes straight to the library; construction errors arrive as its HttpRequestException.
     */
    public HttpRequest(final CharSequence url, final String method) throws HttpRequestException {
        super(url, method);
    }

    public HttpRequest(final URL url, final String method) throws HttpRequestException {
        super(url, method);
    }

    /**
     * This and the other factories hide the library's statics of the same names, so callers of
     * this class get this type and not the base type.
     */
    public static HttpRequest get(final CharSequence url) throws HttpRequestException {
        return new HttpRequest(url, METHOD_GET);
    }

    public static HttpRequest post(final CharSequence url) throws HttpRequestException {
        return new HttpRequest(url, METHOD_POST);
    }

    public static HttpRequest put(final CharSequence url) throws HttpRequestException {
        return new HttpRequest(url, METHOD_PUT);
    }

    public static HttpRequest delete(final CharSequence url) throws HttpRequestException {
        return new HttpRequest(url, METHOD_DELETE);
    }

    /**
     * The header setters, like all the overrides below, keep the library's behaviour and only
     * change the declared return type to this class.
     */
    @Override
    public HttpRequest header(final String name, final String value) {
        super.header(name, value);
        return this;
    }

    @Override
    public HttpRequest headers(final Map<String, String> headers) {
        super.headers(headers);
        return this;
    }

    @Override
    public HttpRequest contentType(final String contentType) {
        super.contentType(contentType);
        return this;
    }

    @Override
    public HttpRequest contentType(final String contentType, final String charset) {
        super.contentType(contentType, charset);
        return this;
    }

    /**
     * Only this int overload is narrowed; other library overloads still return the base type and
     * would end a chain of this type.
     */
    @Override
    public HttpRequest contentLength(final int contentLength) {
        super.contentLength(contentLength);
        return this;
    }

    @Override
    public HttpRequest connectTimeout(final int timeout) {
        super.connectTimeout(timeout);
        return this;
    }

    @Override
    public HttpRequest readTimeout(final int timeout) {
        super.readTimeout(timeout);
        return this;
    }

    @Override
    public HttpRequest chunk(final int size) {
        super.chunk(size);
        return this;
    }

    /**
     * Every send overload writes the body through the library and returns this object, so more
     * calls can follow in the same chain.
     */
    @Override
    public HttpRequest send(final CharSequence value) throws HttpRequestException {
        super.send(value);
        return this;
    }

    @Override
    public HttpRequest send(final File input) throws HttpRequestException {
        super.send(input);
        return this;
    }

    @Override
    public HttpRequest send(final byte[] input) throws HttpRequestException {
        super.send(input);
        return this;
    }

    @Override
    public HttpRequest send(final InputStream input) throws HttpRequestException {
        super.send(input);
        return this;
    }

    /**
     * Adds a named multipart field with a plain string value.
     */
    @Override
    public HttpRequest part(final String name, final String part) {
        super.part(name, part);
        return this;
    }

    /**
     * The multipart overloads with a file or a stream pass name, filename and, where given, the
     * content type on to the library unchanged.
     */
    @Override
    public HttpRequest part(final String name, final String filename, final String contentType, final File part) throws HttpRequestException {
        super.part(name, filename, contentType, part);
        return this;
    }

    @Override
    public HttpRequest part(final String name, final String filename, final File part) throws HttpRequestException {
        super.part(name, filename, part);
        return this;
    }

    @Override
    public HttpRequest part(final String name, final String filename, final String contentType, final InputStream part) throws HttpRequestException {
        super.part(name, filename, contentType, part);
        return this;
    }
}
