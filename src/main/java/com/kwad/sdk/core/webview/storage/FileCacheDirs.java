package com.kwad.sdk.core.webview.storage;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.crash.utils.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.StringCipher;

public final class FileCacheDirs {
    public static String getCachePath(Context context, String name) {
        String cacheDir = FileCacheDirs.ensureCacheDir(context);
        if(TextUtils.isEmpty(cacheDir)) {
            return null;
        }

        return cacheDir + File.separator + name;
    }

    public static String getCachePathWithSuffix(Context context, String name) {
        String cacheDir = FileCacheDirs.ensureCacheDir(context);
        if(TextUtils.isEmpty(cacheDir)) {
            return null;
        }

        return cacheDir + File.separator + name + StringCipher.decrypt("", "");
    }

    public static String getCachePathSimple(Context context, String name) {
        String cacheDir = FileCacheDirs.ensureCacheDir(context);
        if(TextUtils.isEmpty(cacheDir)) {
            return null;
        }

        return cacheDir + File.separator + name;
    }

    public static String getCachePathNested(Context context, String s) {
        String cacheDir = FileCacheDirs.ensureCacheDir(context);
        if(TextUtils.isEmpty(cacheDir)) {
            return null;
        }

        return cacheDir + File.separator + s + File.separator + StringCipher.decrypt("", "");
    }

    // Falls back to a path built from the package name when the files dir is unavailable
    private static File getFilesRoot(Context context) {
        File filesDir = context.getFilesDir();
        if(filesDir == null) {
            String fallbackPath = StringCipher.decrypt("", "") + context.getPackageName() + StringCipher.decrypt("", "");
            filesDir = new File(fallbackPath);
        }

        return filesDir;
    }

    private static String ensureCacheDir(Context context) {
        String cachePath = FileCacheDirs.getFilesRoot(context) + File.separator + StringCipher.decrypt("", "");
        File dir = new File(cachePath);
        if(!dir.exists()) {
            dir.mkdirs();
        }
        return cachePath;
    }

    public static File createCacheFile(Context context) throws IOException {
        String cacheDir = FileCacheDirs.ensureCacheDir(context);
        if(TextUtils.isEmpty(cacheDir)) {
            return null;
        }

        FileCacheDirs.ensureDirExists(cacheDir);
        File cacheFile = new File(cacheDir, StringCipher.decrypt("", ""));
        if(!cacheFile.exists()) {
            cacheFile.createNewFile();
        }

        return cacheFile;
    }

    public static void unzipTo(Context context, String s, String toDir) throws IOException {
        String cacheDir;
        ZipEntry entry;
        ZipInputStream zipStream = new ZipInputStream(new FileInputStream(new File(s)));
        while((entry = zipStream.getNextEntry()) != null) {
            String entryName = entry.getName();
            cacheDir = ensureCacheDir(context);
            // Stop at entries that resolve outside the destination directory
            String basePath = new File(toDir).getCanonicalPath();
            String entryPath = new File(toDir, entryName).getCanonicalPath();
            String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            if(!entryPath.equals(basePath) && !entryPath.startsWith(basePrefix)) {
                break;
            }
            if(!entry.isDirectory()) {
                File unzipFile = new File(toDir + File.separator + entryName);
                if(!unzipFile.exists()) {
                    unzipFile.getParentFile().mkdirs();
                    unzipFile.createNewFile();
                }

                FileOutputStream outputStream = new FileOutputStream(unzipFile);

                byte[] buffer = new byte[1024];
                int read;

                while(true) {
                    read = zipStream.read(buffer);
                    if(read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);
                    outputStream.flush();
                }

                IoUtils.closeQuietly(outputStream);
                continue;
            }

            if(!entryName.contains(StringCipher.decrypt("", ""))) {
                new File(toDir + File.separator + entryName.substring(0, entryName.length() - 1)).mkdirs();
            }
        }

        IoUtils.closeQuietly(zipStream);
    }

    public static String getQueryParam(String s) {
        try {
            return Uri.parse(s).getQueryParameter(StringCipher.decrypt("", ""));
        }
        catch(Throwable e) {
            Logger.e(StringCipher.decrypt("", ""), StringCipher.decrypt("", "") + s);
            return "";
        }
    }

    public static String getFileNameFromUrl(String s) {
        String fileName = "";
        try {
            List<String> pathSegments = Uri.parse(s).getPathSegments();
            String lastSegment = null;
            if((pathSegments != null) && (pathSegments.size() > 0)) {
                lastSegment = pathSegments.get(pathSegments.size() - 1);
            }

            if(TextUtils.isEmpty(lastSegment)) {
                return fileName;
            }
            if(lastSegment.contains(StringCipher.decrypt("", ""))) {
                fileName = lastSegment.substring(0, lastSegment.indexOf(StringCipher.decrypt("", "")));
            }

            return fileName;
        }
        catch(Throwable e) {
            Logger.e(StringCipher.decrypt("", ""), StringCipher.decrypt("", "") + s);
        }

        return fileName;
    }

    private static boolean ensureDirExists(String dirPath) {
        File dir = new File(dirPath);
        if(!dir.exists()) {
            return dir.mkdirs();
        }
        return true;
    }
}
