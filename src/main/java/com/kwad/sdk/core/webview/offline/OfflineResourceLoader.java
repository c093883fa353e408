package com.kwad.sdk.core.webview.offline;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.webview.offline.model.ResourceInfo;
import com.kwad.sdk.core.webview.offline.util.FileCacheDirs;
import com.kwad.sdk.core.webview.offline.util.MimeTypes;
import com.kwad.sdk.core.webview.offline.util.PackageReporter;
import com.kwad.sdk.crash.utils.CloseUtils;
import com.kwad.sdk.crash.utils.ReaderUtils;
import com.kwad.sdk.offline.model.PackageTask;
import com.kwad.sdk.utils.FileStreamUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class OfflineResourceLoader {

    // Resources keyed by the hash code of host plus path
    private static final Map<String, ResourceInfo> resourceInfoCache =
            new ConcurrentHashMap<>();
    // Resource host of each package, keyed by package id
    private static final Map<String, String> hostByPackage =
            new ConcurrentHashMap<>();

    private static void putHostMapping(String packageId, String host) {
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(packageId)) {
            hostByPackage.put(packageId, host);
        }
    }

    public static @Nullable
    WebResourceResponse shouldInterceptRequest(Context context,
            String url,
            PackageTask packageTask,
            PackageReporter.ReportParams report,
            boolean isMainFrame) {

        ResourceInfo resourceInfo = null;
        try {
            resourceInfo = loadResourceInfo(context, packageTask, url, report);
        } catch (Exception e) {
            Logger.printStackTraceOnly(e);
            report.msg = StringCipher.decode("", "")
                    + Log.getStackTraceString(e);
        }
        if (resourceInfo == null) {
            logIfDebug(isMainFrame, report.msg);
            if (TextUtils.isEmpty(report.msg)) {
                report.msg = StringCipher.decode("", "");
            }
            return null;
        }

        if (TextUtils.isEmpty(resourceInfo.filePath)) {
            logIfDebug(isMainFrame, StringCipher.decode("", "") + url
                    + StringCipher.decode("", ""));
            report.msg = StringCipher.decode("", "");
            return null;
        }

        if (!MimeTypes.isSupported(resourceInfo.mimeType)) {
            logIfDebug(isMainFrame, StringCipher.decode("", "") + resourceInfo.mimeType +
                    StringCipher.decode("", ""));
            report.msg = StringCipher.decode("", "") + resourceInfo.mimeType
                    + StringCipher.decode("", "");
            return null;
        }

        BufferedInputStream assetStream = FileStreamUtils.openBufferedInputStream(resourceInfo.filePath);
        if (assetStream == null) {
            logIfDebug(isMainFrame, StringCipher.decode("", "") + url
                    + StringCipher.decode("", ""));
            report.msg = StringCipher.decode("",
                    "") + resourceInfo.filePath;
            return null;
        }

        return buildResponse(assetStream, resourceInfo);
    }

    private static WebResourceResponse buildResponse(InputStream stream,
            ResourceInfo resourceInfo) {
        String mimeType = resourceInfo.mimeType;
        final Map<String, String> headers = new HashMap<>();
        headers.put(StringCipher.decode("", ""),
                resourceInfo.headerInfo.primaryHeader);
        headers.put(StringCipher.decode("", ""),
                StringCipher.decode("", ""));
        headers.put(StringCipher.decode("", ""),
                resourceInfo.headerInfo.secondaryHeader);
        headers.put(StringCipher.decode("", ""), mimeType);
        headers.put(StringCipher.decode("", ""), resourceInfo.headerInfo.extraHeader);
        headers.put(StringCipher.decode("", ""),
                StringCipher.decode("", ""));
        return new WebResourceResponse(
                resourceInfo.mimeType,
                "",
                resourceInfo.status,
                StringCipher.decode("", ""),
                headers,
                stream);
    }

    private static ResourceInfo loadResourceInfo(Context context,
            PackageTask packageTask,
            String url,
            PackageReporter.ReportParams report) throws IOException, JSONException {
        ResourceInfo result = null;

        String host = null;
        final String packageId = packageTask.packageId;
        final String offlinePackageId = packageTask.offlinePackageId;
        ResourceInfo resourceInfo = null;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        String packageFilePath = null;

        try {
            host = findHostForPackage(packageId);
            if (!TextUtils.isEmpty(host)) {
                final String resourceInfoCacheKey =
                        buildCacheKey(host, url);
                resourceInfo = findResourceInfo(resourceInfoCacheKey);
            }
            if (resourceInfo != null) {
                return resourceInfo;
            }

            packageFilePath = FileCacheDirs.getManifestPath(
                    context, offlinePackageId);
            if (packageFilePath == null) {
                report.msg = StringCipher.decode("",
                        "");
                return null;
            }

            File packageFile = new File(packageFilePath);
            if (!packageFile.exists()) {
                report.msg = StringCipher.decode("",
                        "")
                        + packageFilePath;
                return null;
            }

            inputStream = new FileInputStream(packageFile);
            inputStreamReader = new InputStreamReader(inputStream);

            String packageJsonContent = ReaderUtils.readToString(inputStreamReader);
            if (TextUtils.isEmpty(packageJsonContent)) {
                report.msg = StringCipher.decode("",
                        "");
                return null;
            }
            JSONObject ofsObj = new JSONObject(packageJsonContent);
            Iterator<String> it = ofsObj.keys();
            while (it.hasNext()) {
                String filename = it.next();
                JSONObject fileJsonObj = ofsObj.getJSONObject(filename);

                ResourceInfo curResourceInfo = new ResourceInfo();
                curResourceInfo.parseJson(fileJsonObj);
                final String requestHost = Uri.parse(
                        StringCipher.decode("", "") + filename).getHost();
                curResourceInfo.host = requestHost;
                host = requestHost;

                curResourceInfo.filePath =
                        FileCacheDirs.getResourceDir(context, offlinePackageId) +
                                StringCipher.decode("", "") + filename;

                if (TextUtils.isEmpty(curResourceInfo.mimeType)) {
                    curResourceInfo.mimeType =
                            URLConnection.getFileNameMap()
                                    .getContentTypeFor(curResourceInfo.filePath);
                }

                cacheResourceInfo(filename, curResourceInfo);
            }

            putHostMapping(packageId, host);

            final String resourceInfoCacheKey = buildCacheKey(host, url);
            result = findResourceInfo(resourceInfoCacheKey);
            return result;
        } finally {
            CloseUtils.closeQuietly(inputStream);
            CloseUtils.closeQuietly(inputStreamReader);
        }
    }

    private static void cacheResourceInfo(String filename,
            ResourceInfo curResourceInfo) {
        resourceInfoCache.put(String.valueOf(filename.hashCode()),
                curResourceInfo);
    }

    private static ResourceInfo findResourceInfo(String resourceInfoCacheKey) {
        return resourceInfoCache.get(String.valueOf(
                resourceInfoCacheKey.hashCode()));
    }

    private static String findHostForPackage(String key) {
        return hostByPackage.get(key);
    }

    private static void logIfDebug(boolean isMainFrame, String msg) {
        if (isMainFrame) {
            return;
        }
        Logger.d(StringCipher.decode("", ""), msg);
    }

    private static String buildCacheKey(String host, String url) {
        return host + Uri.parse(url).getPath();
    }
}
