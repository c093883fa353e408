package unnamed;

import androidx.annotation.Nullable;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NetResponseData {

    /**
     * The HTTP status code.
     */
    public final int statusCode;

    /**
     * Raw data from this response.
     */
    public final byte[] data;

    /**
     * Response headers.
     */
    @Nullable
    public final Map<String, String> headers;

    /**
     * Response header list.
     */
    @Nullable
    public final List<HttpHeader> headerList;

    /**
     * True if the server returned a 304 (Not Modified).
     */
    public final boolean notModified;

    /**
     * Round trip delay in milliseconds.
     */
    public final long networkTimeMs;

    /**
     * Creates a new response.
     *
     * @param statusCode   the HTTP status code
     * @param data         the response body
     * @param headerList   the list of response headers
     * @param notModified  True if the server returned a 304 and the data was already in cache.
     * @param networkTimeMs Round-trip network time to receive network data
     */
    public NetResponseData(int statusCode, byte[] data, boolean notModified, long networkTimeMs,
                           @Nullable List<HttpHeader> headerList) {
        this(statusCode, data, listToHeaders(headerList), headerList, notModified, networkTimeMs);
    }

    public NetResponseData(byte[] data) {
        this (HttpURLConnection.HTTP_OK, data, false, 0, Collections.<HttpHeader>emptyList());
    }

    /**
     * Converts the {@link java.util.List} representation of headers to a {@link java.util.Map}.
     *
     * @return A {@link java.util.Map} containing the passed in {@link List} or null.
     */
    @Nullable
    public static Map<String, String> listToHeaders(@Nullable List<HttpHeader> headers) {
        if (headers == null) {
            return null;
        }

        if (headers.isEmpty()) {
            return Collections.emptyMap();
        }

        Map<String, String> headerMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (HttpHeader header : headers) {
            headerMap.put(header.getName(), header.getValue());
        }

        return headerMap;
    }

    /**
     * Converts the {@link java.util.Map} representation of headers to a {@link List}.
     *
     * @return A {@link java.util.List} containing the passed in {@link Map} or null.
     */
    @Nullable
    public static List<HttpHeader> headersToList(@Nullable Map<String, String> headers) {
        if (headers == null) {
            return null;
        }

        if (headers.isEmpty()) {
            return Collections.emptyList();
        }

        List<HttpHeader> headerList = new ArrayList<>(headers.size());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            headerList.add(new HttpHeader(entry.getKey(), entry.getValue()));
        }

        return headerList;
    }

    /**
     * @deprecated Use {@link #NetResponseData(int, byte[], boolean, long, List)}.
     */
    @Deprecated
    public NetResponseData(int statusCode, byte[] data, @Nullable Map<String, String> headers, boolean notModified) {
        this(statusCode, data, headers, notModified, 0);
    }

    /**
     * Creates a new response.
     *
     * @param statusCode   the HTTP status code
     * @param data         the response body
     * @param headers      the response headers
     * @param notModified  True if the server returned a 304 and the data was already in cache.
     * @param networkTimeMs Round-trip network time to receive network data
     */
    @Deprecated
    public NetResponseData(int statusCode, byte[] data, @Nullable Map<String, String> headers,
                           boolean notModified, long networkTimeMs) {
        this(statusCode, data, headers, headersToList(headers), notModified, networkTimeMs);
    }

    /**
     * @deprecated Use {@link #NetResponseData(byte[])}}.
     */
    @Deprecated
    public NetResponseData(byte[] data, @Nullable Map<String, String> headers) {
        this(HttpURLConnection.HTTP_OK, data, headers, false, 0);
    }

    /**
     * Creates a new response.
     *
     * @param statusCode   the HTTP status code
     * @param data         the response body
     * @param headers      the response headers
     * @param headerList   the response header list
     * @param notModified  True if the server returned a 304 and the data was already in cache.
     * @param networkTimeMs Round-trip network time to receive network data
     */
    public NetResponseData(int statusCode, byte[] data, @Nullable Map<String, String> headers,
                           @Nullable List<HttpHeader> headerList, boolean notModified, long networkTimeMs) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        if (headerList == null) {
            this.headerList = null;
        } else {
            this.headerList = Collections.unmodifiableList(headerList);
        }
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
    }
}
