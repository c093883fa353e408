package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.framework.debug.DebugFlags;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.ConnectionSetup;
import com.kwad.sdk.core.network.ConnectionWrapper;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.NetworkResult;
import com.kwad.sdk.crash.utils.CloseUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThrowableUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class HttpRequester {

    public static NetworkResult doGet(String url, Map<String, String> headers) {
        return request(url, headers, true);
    }

    public static NetworkResult doPost(String url, Map<String, String> headers, Map<String, String> params) {
        String postParams = null;
        if (params != null) {
            StringBuilder sb = new StringBuilder();
            for (Entry<String, String> stringEntry : params.entrySet()) {
                sb.append(stringEntry.getKey()).append(StringCipher.decrypt("", "")).append(encode(stringEntry.getValue())).append(StringCipher.decrypt("", ""));
            }
            // Drops the trailing separator
            postParams = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        }
        return doRequest(url, headers, postParams, false);
    }

    public static NetworkResult doPost(String url, Map<String, String> headers, JSONObject object) {
        return doRequest(url, headers, object != null ? object.toString() : null, true);
    }

    private static void applyHeaders(final HttpURLConnection httpURLConnection, Map<String, String> headers) {
        if (headers != null && httpURLConnection != null) {
            for (Entry<String, String> entry : headers.entrySet()) {
                httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    private static NetworkResult doRequest(String url, Map<String, String> headers, String postParams, boolean isJson) {
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        NetworkResult httpResponse = new NetworkResult();
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();

            ConnectionWrapper.wrapHttpURLConnection(httpURLConnection);

            httpURLConnection.setDoInput(true);

            httpURLConnection.setDoOutput(true);

            httpURLConnection.setRequestMethod(StringCipher.decrypt("", ""));

            if (isJson) {
                httpURLConnection.setRequestProperty(StringCipher.decrypt("", ""),
                        StringCipher.decrypt("", ""));
            } else {
                httpURLConnection.setRequestProperty(StringCipher.decrypt("", ""),
                        StringCipher.decrypt("", ""));
            }

            ConnectionSetup.apply(httpURLConnection);

            applyHeaders(httpURLConnection, headers);
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.connect();

            if (!TextUtils.isEmpty(postParams)) {
                outputStream = httpURLConnection.getOutputStream();
                outputStream.write(postParams.getBytes());
                outputStream.flush();
            }

            httpResponse.httpCode = httpResponse.code = httpURLConnection.getResponseCode();

            if (httpResponse.code == HttpURLConnection.HTTP_OK) {
                httpResponse.body = readStream(httpURLConnection.getInputStream());
            }
        } catch (Exception e) {
            handleError(httpResponse, e);
        } finally {
            CloseUtils.disconnectQuietly(httpURLConnection);
            CloseUtils.closeQuietly(outputStream);
        }
        return httpResponse;
    }


    public static NetworkResult request(String url, Map<String, String> headers, boolean isGetCode) {
        HttpURLConnection httpURLConnection = null;
        InputStream is = null;
        NetworkResult httpResponse = new NetworkResult();
        try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            ConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
            applyHeaders(httpURLConnection, headers);
            httpURLConnection.setRequestMethod(StringCipher.decrypt("", ""));
            httpURLConnection.setRequestProperty(StringCipher.decrypt("", ""),
                    StringCipher.decrypt("", ""));

            ConnectionSetup.apply(httpURLConnection);

            httpResponse.httpCode = httpResponse.code = httpURLConnection.getResponseCode();

            ByteArrayOutputStream response = new ByteArrayOutputStream();
            if (isGetCode) {
                is = httpURLConnection.getInputStream();
                byte[] buffer = new byte[1024];
                String chunk;
                int read;
                while ((read = is.read(buffer)) != -1) {
                    response.write(buffer, 0, read);
                }
            }
            httpResponse.body = response.toString();
        } catch (Exception e) {
            handleError(httpResponse, e);
        } finally {
            CloseUtils.disconnectQuietly(httpURLConnection);
            CloseUtils.closeQuietly(is);
        }
        return httpResponse;
    }


    // A positive readLimit only reads and reports progress until that many bytes are passed;
    // a negative one copies the whole body into outputStream until the listener asks to stop.
    public static boolean downloadUrlToStream(String url, OutputStream outputStream,
                                              long readLimit, AdHttpResponseListener responseListener) throws IOException {
        HttpURLConnection connection = null;
        BufferedOutputStream out = null;
        BufferedInputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            ConnectionWrapper.wrapHttpURLConnection(connection);

            AdHttpResponseHelper.notifyResponseStart(responseListener);
            connection.setRequestProperty(StringCipher.decrypt("", ""), StringCipher.decrypt("", ""));
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(2 * 60 * 1000);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setRequestProperty(StringCipher.decrypt("", ""), StringCipher.decrypt("", ""));
            connection.setRequestProperty(StringCipher.decrypt("", ""), StringCipher.decrypt("", ""));

            ConnectionSetup.apply(connection);

            long totalLen = getContentLength(connection);
            long downloadLen = 0L;
            in = new BufferedInputStream(connection.getInputStream());
            byte[] buffer = new byte[1024];
            int size;
            if (readLimit > 0L) {
                while ((size = in.read(buffer)) != -1) {
                    downloadLen += size;
                    AdHttpResponseHelper.notifyResponseProgress(responseListener, downloadLen, totalLen);
                    if (downloadLen > readLimit) {
                        break;
                    }
                }
            } else if (readLimit < 0L) {
                if (outputStream != null) {
                    out = new BufferedOutputStream(outputStream);
                }
                while ((size = in.read(buffer)) != -1) {
                    if (out != null) {
                        out.write(buffer, 0, size);
                    }
                    downloadLen += size;
                    if (AdHttpResponseHelper.notifyResponseProgress(responseListener, downloadLen, totalLen)) {
                        break;
                    }
                }

                if (out != null) {
                    out.flush();
                }
            }
            AdHttpResponseHelper.notifyResponseEnd(responseListener);
            return true;
        } finally {
            CloseUtils.closeQuietly(out);
            CloseUtils.closeQuietly(in);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static long getContentLength(HttpURLConnection conn) {
        long contentLength = -1;
        String key = StringCipher.decrypt("", "");

        for (Entry<String, List<String>> entry : conn.getHeaderFields().entrySet()) {
            String k = entry.getKey();

            if (k == null || !key.equals(k.toLowerCase())) {
                continue;
            }

            try {
                return Long.parseLong(entry.getValue().get(0));
            } catch (Throwable ignore) {
            }
        }
        return contentLength;
    }

    private static String encode(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        String encodeValue = "";
        try {
            encodeValue = URLEncoder.encode(value, StringCipher.decrypt("", ""));
        } catch (UnsupportedEncodingException e) {
            Logger.printStackTrace(e);
        }
        return encodeValue;
    }

    private static void handleError(@NonNull NetworkResult response, Exception e) {
        response.httpCode = response.code = response.code == 0 ? -1 : response.code;
        response.exception = e;
        if (e instanceof SocketTimeoutException) {
            NetworkError timeout = NetworkError.TIMEOUT;
            response.code = timeout.errorCode;
            response.body = timeout.msg;
        } else {
            response.code = NetworkError.REQUEST_FAILED.errorCode;
            response.body = NetworkError.REQUEST_FAILED.msg + StringCipher.decrypt("", "") + ThrowableUtils.describe(e);
        }

        if (DebugFlags.verbose) {
            Logger.printStackTraceOnly(e);
        }
    }

    private static String readStream(InputStream in) {
        try {
            return StreamUtils.readToString(in);
        } catch (IOException e) {
            Logger.printStackTraceOnly(e);
            return null;
        } finally {
            CloseUtils.closeQuietly(in);
        }
    }
}
