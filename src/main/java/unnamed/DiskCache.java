/*
 * Stores Volley cache entries as one file per key under a root directory, each file holding a
 * little-endian header (magic int, key, etag, four longs, header list) followed by the raw body
 * bytes. An access-ordered in-memory map of CacheHeader objects mirrors the files, and totalSize
 * is kept as the sum of their file lengths. initialize must run first to load that map from disk.
 * get, put and remove find files through getFileForKey, which builds the filename from two string
 * hashes, so get re-reads the stored key to detect collisions. After each successful put,
 * pruneIfNeeded deletes the least recently used files once totalSize reaches maxSize.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import unnamed.VolleyLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 将条目直接缓存到磁盘目录中的 Volley 缓存实现。
 */
public class DiskCache implements com.android.volley.Cache {
    /** 默认磁盘使用量（字节）。 */
    public static final int DEFAULT_MAX_SIZE = 5 * 1024 * 1024;
    /** 高水位比率。 */
    @VisibleForTesting public static final float HYSTERESIS_FACTOR = 0.9f;
    /**
     * 缓存文件头格式的幻数。
     */
    public static final int MAGIC_NUMBER = 0x20150306;

    /** 记录已读取字节数的输入流。 */
    @VisibleForTesting
    public static class CountingInputStream extends FilterInputStream {

        /**
         * Expected total byte count of the wrapped stream, which callers set from File.length().
         * Reads do not enforce it; it is only used to compute the bytes remaining.
         */
        public final long length;
        /**
         * Running count of the bytes returned by the two read overloads.
         */
        public long bytesRead;

        public CountingInputStream(InputStream in, long length) {
            super(in);
            this.length = length;
        }

        @Override
        public int read() throws IOException {
            // -1 marks the end of the stream and is not counted; any other value is one byte.
            int result = super.read();
            if (result != -1) {
                bytesRead++;
            }
            return result;
        }

        @Override
        public int read(byte[] buffer, int offset, int count) throws IOException {
            // result is the number of bytes actually read, which can be fewer than count; -1 at
            // the end of the stream adds nothing.
            int result = super.read(buffer, offset, count);
            if (result != -1) {
                bytesRead += result;
            }
            return result;
        }

        @VisibleForTesting
        public long getBytesRead() {
            return bytesRead;
        }

        /**
         * streamToBytes uses this as the upper bound for a length read from the file; with length
         * 100 and 40 bytes read, this returns 60.
         */
        public long getBytesRemaining() {
            return length - bytesRead;
        }
    }

    /**
     * 在磁盘上每个缓存键值一个的条目。
     */
    @VisibleForTesting
    public static class CacheHeader {
        /** 标识这个条目所要表示的资源的键。 */
        public final String key;

        /** 该资源的 ETag，如果没有则为 null。 */
        public final String etag;

        /** 来自服务器的 'Date' 头里的 Time. */
        public final long serverDate;

        /** 最后一次修改日期。 */
        public final long lastModified;

        /** TTL。 */
        public final long ttl;

        /** 软 TTL。 */
        public final long softTtl;

        /** 响应头。 */
        public final List<HttpHeader> responseHeaders;

        /** 整个条目长度。 */
        public long size;

        /**
         * 实例化一个新的 CacheHeader 对象。
         * @param key 缓存条目的键
         * @param etag ETag
         * @param serverDate Server date
         * @param lastModified Last modified date
         * @param ttl TTL
         * @param softTtl Soft TTL
         * @param responseHeaders Headers
         */
        public CacheHeader(
                String key,
                String etag,
                long serverDate,
                long lastModified,
                long ttl,
                long softTtl,
                List<HttpHeader> responseHeaders) {
            this.key = key;
            // An empty etag is stored as null, the inverse of writeToStream writing null as an
            // empty string, so a null etag comes back from disk as null.
            this.etag = "".equals(etag) ? null : etag;
            this.serverDate = serverDate;
            this.lastModified = lastModified;
            this.ttl = ttl;
            this.softTtl = softTtl;
            this.responseHeaders = responseHeaders;
        }

        /**
         * 从缓存条目实例化一个新的 CacheHeader。
         * @param entry 要构造 CacheHeader 的缓存条目
         */
        public CacheHeader(String key, com.android.volley.Cache.Entry entry) {
            // Copies the entry's etag, FKavd, U9J, R45dU and rgk into etag, serverDate,
            // lastModified, ttl and softTtl respectively; size stays 0 until a caller sets it.
            this(
                    key,
                    entry.etag,
                    entry.FKavd,
                    entry.U9J,
                    entry.R45dU,
                    entry.rgk,
                    headersFrom(entry));
        }

        /**
         * Prefers the entry's allHeaders list, which can hold several headers with the same name;
         * only when it is null are the headers rebuilt from the responseHeaders map via
         * HttpHeaderParser.
         */
        public static List<HttpHeader> headersFrom(com.android.volley.Cache.Entry entry) {
            List<HttpHeader> responseHeaders = entry.allHeaders;
            return responseHeaders != null
                    ? responseHeaders
                    : HttpHeaderParser.toAllHeaderList(entry.responseHeaders);
        }

        /**
         * 使用此 CacheHeader 中的信息实例化一个新的缓存条目。
         * @param data 负载的字节数据
         */
        public com.android.volley.Cache.Entry toCacheEntry(byte[] data) {
            // Builds a fresh Entry from this header, with the field mapping the reverse of the
            // Entry constructor.
            com.android.volley.Cache.Entry e = new com.android.volley.Cache.Entry();
            e.data = data;
            e.etag = etag;
            e.FKavd = serverDate;
            e.U9J = lastModified;
            e.R45dU = ttl;
            e.rgk = softTtl;
            e.responseHeaders = HttpHeaderParser.toHeaderMap(responseHeaders);
            // allHeaders gets an unmodifiable view, so callers of get cannot change the list this
            // header holds through it.
            e.allHeaders = Collections.unmodifiableList(responseHeaders);

            return e;
        }

        /**
         * 从流中读取一个 CacheHeader。
         * @param is 正在读取的 InputStream
         */
        public static CacheHeader readFromStream(CountingInputStream is) throws IOException {
            // Fields are read in exactly the order writeToStream writes them. A wrong magic value
            // or a truncated stream raises IOException; initialize handles it by deleting the
            // file, and get by removing the entry.
            int magic = readInt(is);
            if (magic != MAGIC_NUMBER) {
                throw new IOException();
            }
            String key = readString(is);
            String etag = readString(is);
            long serverDate = readLong(is);
            long lastModified = readLong(is);
            long ttl = readLong(is);
            long softTtl = readLong(is);
            // After this read the stream sits at the first body byte, which get relies on when it
            // reads the rest as data.
            List<HttpHeader> responseHeaders = readHeaderList(is);

            return new CacheHeader(key, etag, serverDate, lastModified, ttl, softTtl, responseHeaders);
        }

        /**
         * 写这个 CacheHeader 的内容到指定的 OutputStream。
         * @param os 去到的 OutputStream
         * @return 写入成功时为 true
         */
        public boolean writeToStream(OutputStream os) {
            // Any IOException is logged and turned into false; put checks the return value and
            // turns a failure back into an IOException to trigger its cleanup.
            try {
                writeInt(os, MAGIC_NUMBER);
                writeString(os, key);
                writeString(os, etag == null ? "" : etag);
                writeLong(os, serverDate);
                writeLong(os, lastModified);
                writeLong(os, ttl);
                writeLong(os, softTtl);
                writeHeaderList(responseHeaders, os);
                // flush hands the buffered header bytes to the underlying stream, and put then
                // writes the body after them.
                os.flush();
                return true;
            } catch (IOException e) {
                VolleyLog.Y7Bw("%s", e.toString());
                return false;
            }
        }
    }

    /**
     * Supplies the root directory. DiskCache calls get on every file lookup rather than keeping
     * the result, so each operation sees whatever File the supplier returns at that moment.
     */
    public interface FileSupplier {
        File get();
    }

    /** 这个磁盘缓存实现的根目录。 */
    public final FileSupplier rootDirectorySupplier;
    /** 缓存所有条目总共消耗的总字节数。 */
    public long totalSize;
    /** 缓存的最大大小（字节）。 */
    public final int maxSize;
    /** 缓存键到其 CacheHeader 的映射（按访问顺序）。 */
    public final Map<String, CacheHeader> entries = new LinkedHashMap<>(16, .75f, true);

    /**
     * 构造一个使用指定目录并根据默认上限的 Cache。
     * @param rootDirectory 要使用的根目录
     */
    public DiskCache(File rootDirectory) {
        // Uses DEFAULT_MAX_SIZE, which is 5 * 1024 * 1024 = 5242880 bytes.
        this(rootDirectory, DEFAULT_MAX_SIZE);
    }

    public DiskCache(FileSupplier rootDirectorySupplier) {
        this(rootDirectorySupplier, DEFAULT_MAX_SIZE);
    }

    /**
     * 构造一个使用指定目录和最大大小的 Cache。
     * @param rootDirectory 要使用的根目录
     * @param maxCacheSizeInBytes 此缓存将使用的最大字节数
     */
    public DiskCache(final File rootDirectory, int maxCacheSizeInBytes) {
        // The fixed File is wrapped in a supplier that returns it unchanged, so the rest of the
        // class only deals with FileSupplier.
        this.rootDirectorySupplier =
                new FileSupplier() {
                    @Override
                    public File get() {
                        return rootDirectory;
                    }
                };
        this.maxSize = maxCacheSizeInBytes;
    }

    public DiskCache(FileSupplier rootDirectorySupplier, int maxCacheSizeInBytes) {
        this.rootDirectorySupplier = rootDirectorySupplier;
        this.maxSize = maxCacheSizeInBytes;
    }

    /**
     * 根目录已被外部删除时，清空内存中的条目并重新初始化缓存。
     */
    public final void reinitializeIfRootMissing() {
        // Acts only when the root directory no longer exists. Memory state is dropped so totalSize
        // matches the empty disk, and initialize recreates the directory and returns without
        // loading anything.
        if (!rootDirectorySupplier.get().exists()) {
            VolleyLog.Y7Bw("Re-initializing cache after external clearing.");
            entries.clear();
            totalSize = 0;
            initialize();
        }
    }

    /**
     * 从流中读取指定长度的字节数据。
     * @param cis 作为 CountingInputStream 打开的文件
     * @param length 要读取的字节数
     * @return 读取的字节数据
     * @throws IOException 如果长度无效或读取出错
     */
    @VisibleForTesting
    public static byte[] streamToBytes(CountingInputStream cis, long length) throws IOException {
        long maxLength = cis.getBytesRemaining();
        // 读出的长度值可能已损坏，因此先检查它不超过流中剩余的字节数。
        if (length < 0 || length > maxLength || (int) length != length) {
            // 长度无效时抛出异常，避免分配过大的数组。
            throw new IOException("streamToBytes length=" + length + ", maxLength=" + maxLength);
        }
        // The (int) cast is exact because the check above rejected lengths outside int range.
        byte[] bytes = new byte[(int) length];
        // readFully waits for all bytes and throws EOFException if the stream ends first; reading
        // through the counting stream keeps bytesRead current.
        new DataInputStream(cis).readFully(bytes);
        return bytes;
    }

    /**
     * 从指定的流读取一个字符串。
     * @param cis 从中读取的 InputStream
     * @return 解码后的字符串
     */
    public static String readString(CountingInputStream cis) throws IOException {
        // Strings are stored as an 8-byte little-endian byte count followed by UTF-8 bytes, and
        // the count is checked against the remaining stream before any allocation.
        long n = readLong(cis);
        byte[] b = streamToBytes(cis, n);
        return new String(b, "UTF-8");
    }

    /**
     * 将指定的字符串写入指定的输出流。
     * @param os 要写到的 OutputStream
     * @param s 要写的 String
     */
    public static void writeString(OutputStream os, String s) throws IOException {
        // Writes the length of the UTF-8 encoding, not the char count: "é" is one char but is
        // written as length 2 followed by its two bytes.
        byte[] b = s.getBytes("UTF-8");
        writeLong(os, b.length);
        os.write(b, 0, b.length);
    }

    /**
     * 从指定的流读取并返回一个 long。
     * @param is 从中读取的 InputStream
     * @return 解码后的一个 long
     */
    public static long readLong(InputStream is) throws IOException {
        long n = 0;
        // Bytes arrive least significant first. The 0xFFL mask widens each byte to long before
        // shifting; in int arithmetic, shifts of 32 or more would wrap, because Java masks int
        // shift counts to five bits, and the high half would be lost.
        n |= ((readUnsignedByte(is) & 0xFFL) << 0);
        n |= ((readUnsignedByte(is) & 0xFFL) << 8);
        n |= ((readUnsignedByte(is) & 0xFFL) << 16);
        n |= ((readUnsignedByte(is) & 0xFFL) << 24);
        n |= ((readUnsignedByte(is) & 0xFFL) << 32);
        n |= ((readUnsignedByte(is) & 0xFFL) << 40);
        n |= ((readUnsignedByte(is) & 0xFFL) << 48);
        n |= ((readUnsignedByte(is) & 0xFFL) << 56);
        return n;
    }

    /**
     * 将指定的长值写入指定的输出流。
     * @param os 要写到的 OutputStream
     * @param n long 要写的值
     */
    public static void writeLong(OutputStream os, long n) throws IOException {
        // Little-endian, lowest byte first. OutputStream.write keeps only the low 8 bits, so n =
        // 258 writes 02 01 followed by six zero bytes.
        os.write((byte) (n >>> 0));
        os.write((byte) (n >>> 8));
        os.write((byte) (n >>> 16));
        os.write((byte) (n >>> 24));
        os.write((byte) (n >>> 32));
        os.write((byte) (n >>> 40));
        os.write((byte) (n >>> 48));
        os.write((byte) (n >>> 56));
    }

    /**
     * 将指定的 int 写入指定的输出流。
     * @param os 要写到的 OutputStream
     * @param n int 要写的值
     */
    public static void writeInt(OutputStream os, int n) throws IOException {
        // Same little-endian layout as writeLong, in four bytes: 0x01020304 is written as 04 03 02
        // 01.
        os.write((n >> 0) & 0xff);
        os.write((n >> 8) & 0xff);
        os.write((n >> 16) & 0xff);
        os.write((n >> 24) & 0xff);
    }

    /**
     * 从指定的流读取并返回一个 int。
     * @param is 从中读取的 InputStream
     * @return 解码后的一个 int
     */
    public static int readInt(InputStream is) throws IOException {
        int n = 0;
        // Assembled in int arithmetic. A top byte of 0x80 or more sets the sign bit, so damaged
        // data can yield a negative value, which readHeaderList rejects.
        n |= (readUnsignedByte(is) << 0);
        n |= (readUnsignedByte(is) << 8);
        n |= (readUnsignedByte(is) << 16);
        n |= (readUnsignedByte(is) << 24);
        return n;
    }

    public static int readUnsignedByte(InputStream is) throws IOException {
        // Turns the end of the stream into EOFException, so the multi-byte readers never mix -1
        // into their result.
        final int ub = is.read();
        if (ub == -1) {
            throw new EOFException();
        }
        return ub;
    }

    /**
     * 将一个 {@link HttpHeader} 列表写入指定的 OutputStream。
     *
     * @param headers 要写的 {@link HttpHeader} 列表
     * @param os 去到的 OutputStream
     */
    public static void writeHeaderList(List<HttpHeader> headers, OutputStream os) throws IOException {
        // A null list is written as count 0, so readHeaderList returns an empty list for it and
        // null never comes back from disk.
        if (headers != null) {
            writeInt(os, headers.size());
            for (HttpHeader header : headers) {
                // Each header is written as a name string then a value string, the order
                // readHeaderList reads them in.
                writeString(os, header.getName());
                writeString(os, header.getValue());
            }
        } else {
            writeInt(os, 0);
        }
    }

    /**
     * 从指定的 InputStream 读取 {@link HttpHeader} 列表。
     *
     * @param cis 要读的 input stream
     * @return 表示此实体中的 headers 的 {@link HttpHeader} 对象列表
     */
    public static List<HttpHeader> readHeaderList(CountingInputStream cis) throws IOException {
        // A negative count from damaged data is rejected here. A large positive count still fails
        // later, once reads run past the end of the file.
        int size = readInt(cis);
        if (size < 0) {
            throw new IOException("readHeaderList size=" + size);
        }
        // Zero headers share the immutable empty list instead of allocating one.
        List<HttpHeader> result = (size == 0) ? Collections.<HttpHeader>emptyList() : new ArrayList<HttpHeader>();
        for (int i = 0; i < size; i++) {
            // Interning makes repeated header names and values across entries share one String
            // instance in memory.
            String name = readString(cis).intern();
            String value = readString(cis).intern();
            result.add(new HttpHeader(name, value));
        }
        return result;
    }

    /**
     * 初始化缓存：根目录不存在时创建它，否则读取其中已有的条目。
     */
    @Override
    public synchronized void initialize() {
        // Must run before get, put or remove, because those rely on the entries map that this
        // method fills.
        File rootDirectory = rootDirectorySupplier.get();
        // A missing root has no entries to load, so it is created and the method returns; a failed
        // mkdirs is only logged.
        if (!rootDirectory.exists()) {
            if (!rootDirectory.mkdirs()) {
                VolleyLog.FKavd(
                        "Unable to create cache dir %s", rootDirectory.getAbsolutePath());
            }
            return;
        }

        File[] files = rootDirectory.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, and the cache
        // then stays empty.
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                // The full file length, header plus body, is what counts toward totalSize.
                long entrySize = file.length();
                CountingInputStream cis =
                        new CountingInputStream(
                                new BufferedInputStream(newInputStream(file)), entrySize);
                try {
                    // Only the header is parsed here; the body bytes stay unread until get.
                    CacheHeader entry = CacheHeader.readFromStream(cis);
                    entry.size = entrySize;
                    // If two files hold the same key, the later one replaces the earlier in the
                    // map and putEntry adjusts totalSize by the difference.
                    putEntry(entry.key, entry);
                } finally {
                    // Closed in finally so that a parse failure does not leave the file open when
                    // the catch below deletes it.
                    cis.close();
                }
            } catch (IOException e) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }
    }

    /**
     * <p>使缓存中对应 key 的一个条目失效。
     * @param key key 标识要失效的条目
     * @param fullExpire 为真时条目完全过期；
     * 否则只是需要刷新。
     */
    @Override
    public synchronized void invalidate(String key, boolean fullExpire) {
        // Reads the whole entry, body included, from disk and then rewrites it with put; a missing
        // or unreadable entry makes this a no-op.
        com.android.volley.Cache.Entry entry = get(key);
        if (entry != null) {
            // rgk is copied into the header's softTtl, so the rewritten file has softTtl 0;
            // fullExpire also zeroes R45dU, which becomes ttl.
            entry.rgk = 0;
            if (fullExpire) {
                entry.R45dU = 0;
            }
            put(key, entry);
        }
    }

    /**
     * 将指定的条目放入缓存中。
     * @param key key 用来标识条目
     * @param entry 要放入缓存的数据
     */
    @Override
    public synchronized void put(String key, com.android.volley.Cache.Entry entry) {
        // 放入后会超出最大大小、且数据本身超过高水位时，不缓存。
        if (totalSize + entry.data.length > maxSize
                && entry.data.length > HYSTERESIS_FACTOR * maxSize) {
            // With maxSize 5242880 the bound is 4718592 bytes. A 4.8 MB body is skipped when 1 MB
            // is already cached, while a 1 MB body is written even with 4.5 MB stored, and pruning
            // then frees space.
            return;
        }

        // FileOutputStream creates or truncates the file, so an existing file for this key, or for
        // a colliding key, is overwritten.
        File file = getFileForKey(key);
        try {
            BufferedOutputStream fos = new BufferedOutputStream(newOutputStream(file));
            CacheHeader e = new CacheHeader(key, entry);
            boolean success = e.writeToStream(fos);
            // A header failure closes the stream and throws, so control jumps to the shared
            // cleanup below instead of writing a body after a partial header.
            if (!success) {
                fos.close();
                VolleyLog.Y7Bw("Failed to write header for %s", file.getAbsolutePath());
                throw new IOException();
            }
            fos.write(entry.data);
            fos.close();
            // The size is taken from the closed file, so it includes the header bytes and matches
            // what initialize measures on restart.
            e.size = file.length();
            putEntry(key, e);
            // Pruning runs after the new entry is in the map as the most recently used, so older
            // entries are deleted before it.
            pruneIfNeeded();
            return;
        } catch (IOException e) {
        }
        // Reached only on failure: the partial file is removed so that a half-written entry is not
        // left on disk.
        if (!file.delete()) {
            VolleyLog.Y7Bw("Could not clean up file %s", file.getAbsolutePath());
        }

        // 写入失败时，检查缓存目录是否已被外部清除。
        reinitializeIfRootMissing();
    }

    /**
     * 清除缓存。删除文件失败时忽略。
     */
    @Override
    public synchronized void clear() {
        // Only the files inside the root are deleted; the directory itself stays, so put can keep
        // writing without another initialize.
        File[] files = rootDirectorySupplier.get().listFiles();
        if (files != null) {
            for (File file : files) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }
        entries.clear();
        totalSize = 0;
        VolleyLog.Y7Bw("Cache cleared.");
    }

    /**
     * 从缓存中返回对应 key 的一个条目。
     * @param key 要查找的 key
     * @return {@link com.android.volley.Cache.Entry} 对应 key，如果没有找到，则为 null
     */
    @Override
    public synchronized com.android.volley.Cache.Entry get(String key) {
        // On an access-ordered LinkedHashMap, get also marks the key as most recently used, which
        // delays its pruning.
        CacheHeader entry = entries.get(key);
        // 如果我们手上没有东西，就没有必要浪费 IO 了。
        if (entry == null) {
            return null;
        }

        File file = getFileForKey(key);
        try {
            // The file length bounds every length read from the file, so a damaged length cannot
            // trigger a huge allocation.
            CountingInputStream cis =
                    new CountingInputStream(
                            new BufferedInputStream(newInputStream(file)), file.length());
            try {
                // The header is re-read only to confirm the key; the metadata returned comes from
                // the in-memory entry, not from entryOnDisk.
                CacheHeader entryOnDisk = CacheHeader.readFromStream(cis);
                if (!TextUtils.equals(key, entryOnDisk.key)) {
                    // 文件里存的是另一个键的条目，可能是文件名哈希碰撞的结果。
                    VolleyLog.Y7Bw(
                            "%s: key=%s, found=%s",
                            file.getAbsolutePath(), key, entryOnDisk.key);
                    // Only the map entry is dropped; the file is kept because it belongs to the
                    // other key.
                    removeEntry(key);
                    return null;
                }

                // Everything after the header is the body, so the remaining count is the body
                // length.
                byte[] data = streamToBytes(cis, cis.getBytesRemaining());
                return entry.toCacheEntry(data);
            } finally {
                cis.close();
            }
        } catch (IOException e) {
            VolleyLog.Y7Bw("%s: %s", file.getAbsolutePath(), e.toString());
            // An unreadable file is deleted as well as forgotten, so a later put starts fresh.
            remove(key);
            return null;
        }
    }

    /**
     * 从缓存中删除一个条目。
     * @param key key 标识要删除的条目
     */
    @Override
    public synchronized void remove(String key) {
        // The map entry is removed even when the delete fails; a file that is already gone also
        // reports false and is logged.
        boolean deleted = getFileForKey(key).delete();
        removeEntry(key);
        if (!deleted) {
            VolleyLog.Y7Bw(
                    "Could not delete cache entry for key=%s, filename=%s",
                    key, getFilename(key));
        }
    }

    /**
     * 返回缓存对应 key 的目标文件。
     * @param key 缓存的 key
     * @return 请求条目对应的 File
     */
    public File getFileForKey(String key) {
        // The supplier is asked on every call, so a replaced root directory takes effect at once.
        return new File(rootDirectorySupplier.get(), getFilename(key));
    }

    /** 由键的前半部分和后半部分的哈希值拼出文件名。 */
    public final String getFilename(String key) {
        // Example: "abcd" splits into "ab" and "cd", whose hashCodes are 3105 and 3169, giving
        // "31053169". For odd lengths the second half is longer, so "abc" splits into "a" and
        // "bc". Distinct keys can still produce the same name, which get detects.
        int firstHalfLength = key.length() / 2;
        String localFilename = String.valueOf(key.substring(0, firstHalfLength).hashCode());
        localFilename += String.valueOf(key.substring(firstHalfLength).hashCode());
        return localFilename;
    }

    /** 必要时清理文件。 */
    public final void pruneIfNeeded() {
        // Nothing happens below maxSize. At or above it, entries are removed until totalSize drops
        // under 90% of maxSize, which leaves headroom so pruning does not run on every put.
        if (totalSize < maxSize) {
            return;
        }
        if (VolleyLog.DEBUG) {
            VolleyLog.rgk("Pruning old cache entries.");
        }

        long before = totalSize;
        int prunedFiles = 0;
        long startTime = SystemClock.elapsedRealtime();

        // Iteration runs from the least recently accessed entry, because entries was built with
        // accessOrder true.
        Iterator<Map.Entry<String, CacheHeader>> iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, CacheHeader> entry = iterator.next();
            CacheHeader e = entry.getValue();
            boolean deleted = getFileForKey(e.key).delete();
            if (deleted) {
                totalSize -= e.size;
            } else {
                VolleyLog.Y7Bw(
                        "Could not delete cache entry for key=%s, filename=%s",
                        e.key, getFilename(e.key));
            }
            // Removing through the iterator avoids ConcurrentModificationException while walking
            // the map.
            iterator.remove();
            prunedFiles++;

            // With the default 5242880-byte limit, deletion stops once totalSize is below 4718592.
            if (totalSize < maxSize * HYSTERESIS_FACTOR) {
                break;
            }
        }

        if (VolleyLog.DEBUG) {
            VolleyLog.rgk(
                    "pruned %d files, %d bytes, %d ms",
                    prunedFiles, (totalSize - before), SystemClock.elapsedRealtime() - startTime);
        }
    }

    /**
     * 把 CacheHeader 放到映射中，更新 totalSize。
     *
     * @param key 存放条目的 key
     * @param entry 要放的 CacheHeader
     */
    public final void putEntry(String key, CacheHeader entry) {
        // totalSize grows by the full size for a new key, or by the difference for a replacement:
        // replacing a 100-byte entry with a 150-byte one adds 50.
        if (!entries.containsKey(key)) {
            totalSize += entry.size;
        } else {
            CacheHeader oldEntry = entries.get(key);
            totalSize += (entry.size - oldEntry.size);
        }
        entries.put(key, entry);
    }

    /**
     * 从映射中删除指定的条目并更新总大小。
     *
     * @param key 要删除的条目的 cache key
     */
    public final void removeEntry(String key) {
        // An unknown key leaves totalSize untouched.
        CacheHeader entry = entries.remove(key);
        if (entry != null) {
            totalSize -= entry.size;
        }
    }

    @VisibleForTesting
    public InputStream newInputStream(File file) throws FileNotFoundException {
        // Overridable so a subclass can supply other streams; the cache opens every file through
        // these two methods.
        return new FileInputStream(file);
    }

    @VisibleForTesting
    public OutputStream newOutputStream(File file) throws FileNotFoundException {
        return new FileOutputStream(file);
    }
}
