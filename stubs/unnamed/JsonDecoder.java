package unnamed;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/*
 * Stand-in for the ad SDK's body and file helper (com.yao.guang, not served; the SDK calls it by
 * this name): response bodies as UTF-8 text (gzip bodies unpacked), request bodies gzip-packed,
 * and the app's own files directories.
 */
public final class JsonDecoder {
    private JsonDecoder() {
    }

    /** The body as text; a gzip body is unpacked first. */
    public static String decode(byte[] data) throws IOException {
        if (data == null) {
            return "";
        }
        if (data.length > 1 && (data[0] & 0xff) == 0x1f && (data[1] & 0xff) == 0x8b) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    public static byte[] compress(byte[] data) {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            return data;
        }
        return out.toByteArray();
    }

    /** The app's files directory, or the named directory inside it ("" or null: the directory itself). */
    public static File getDirectory(Context context, String subDir) {
        File dir = context.getFilesDir();
        if (subDir != null && !subDir.isEmpty()) {
            dir = new File(dir, subDir);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getDir(Context context, String subDir) {
        return getDirectory(context, subDir);
    }

    public static long getLength(File file) {
        return file != null && file.exists() ? file.length() : 0L;
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
