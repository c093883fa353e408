/*
 * Reads the ID-value pairs stored in an APK's signing block and returns one pair's value as bytes
 * or as a UTF-8 string. getPairBytes and getPairString both go through readIdValuePairs, which
 * opens the file read-only, asks SigningBlockUtils to locate the signing block and split it into a
 * map keyed by integer ID, and then closes the channel and the file. Every failure, whether an
 * unreadable file, no signing block or an absent ID, comes back as null rather than an exception,
 * so callers must null-check. Each call rereads the file; nothing is cached.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class ApkSigningBlockReader {
    /**
     * Returns null both when the file's pairs can't be read and when ID i is not among them.
     */
    public static byte[] getPairBytes(File file, int i) {
        Map<Integer, ByteBuffer> readIdValuePairs = readIdValuePairs(file);
        if (readIdValuePairs == null) {
            return null;
        }
        ByteBuffer byteBuffer = readIdValuePairs.get(i);
        if (byteBuffer == null) {
            return null;
        }
        return toByteArray(byteBuffer);
    }

    /**
     * Copies only the bytes between position and limit, shifted by arrayOffset, so a slice of a
     * larger array yields just its own window; e.g. arrayOffset 8, position 4, limit 10 copies
     * backing indexes 12 to 17, six bytes. The buffer needs an accessible backing array, since
     * array() throws otherwise.
     */
    public static byte[] toByteArray(ByteBuffer byteBuffer) {
        byte[] array = byteBuffer.array();
        int arrayOffset = byteBuffer.arrayOffset();
        return Arrays.copyOfRange(array, byteBuffer.position() + arrayOffset, arrayOffset + byteBuffer.limit());
    }

    public static String getPairString(File file, int i) {
        byte[] pairBytes = getPairBytes(file, i);
        if (pairBytes == null) {
            return null;
        }
        try {
            return new String(pairBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Map<Integer, ByteBuffer> readIdValuePairs(File file) {
        RandomAccessFile randomAccessFile = null;
        FileChannel fileChannel = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            fileChannel = randomAccessFile.getChannel();
            // The first element of findSigningBlock's result is cast to the block's ByteBuffer and
            // parsed into the ID map.
            return SigningBlockUtils.findIdValues((ByteBuffer) SigningBlockUtils.findSigningBlock(fileChannel).getFirst());
        } catch (IOException | SignatureNotFoundException ignored) {
            // Unreadable file or missing signing block yields no pairs
            return null;
        } finally {
            // The channel is closed before the file, and close errors are swallowed so they can't
            // replace the value already being returned.
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignoredChannelClose) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignoredFileClose) {
                }
            }
        }
    }
}
