package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;
import java.io.IOException;

import org.checkerframework.dataflow.qual.Pure;

public final class ExtractorUtil {

    /**
     * When condition is false, throws a malformed-container ParserException with no cause. The
     * message may be null.
     */
    @Pure
    public static void checkMalformedContainer(
            boolean condition, @Nullable String message) throws ParserException {
        if (!condition) {
            throw ParserException.createForMalformedContainer(
                    /* message= */ message, /* cause= */ null);
        }
    }


    /**
     * Returns whether the bytes were successfully read, or {@code false} if {@code allowEndOfInput}
     * was set and an attempt was made to read at the end of the input. Other failures will result in
     * an exception. See {@link ExtractorInput#R45dU(byte[], int, int, boolean)}.
     */
    public static boolean readFullyOrEof(
            ExtractorInput reader, byte[] buffer, int offset, int length, boolean allowEndOfInput)
            throws IOException {
        try {
            return reader.R45dU(buffer, offset, length, allowEndOfInput);
        } catch (EOFException e) {
            // End of input is swallowed only when the caller allowed it; otherwise the
            // EOFException propagates unchanged.
            if (allowEndOfInput) {
                return false;
            }
            throw e;
        }
    }

    /**
     * @return the number of read bytes
     */
    public static int readUpTo(ExtractorInput reader, byte[] buffer, int offset, int length)
            throws IOException {
        int totalRead = 0;
        // Returns less than length only when the input ends first. Asking for 10 bytes with 4 left
        // returns 4.
        while (totalRead < length) {
            int bytesRead = reader.WBS(buffer, offset + totalRead, length - totalRead);
            // -1 marks the end of the input
            if (bytesRead == -1) {
                break;
            }
            totalRead += bytesRead;
        }
        return totalRead;
    }

    /**
     * Maps EOFException to false, while other IOExceptions still propagate.
     */
    public static boolean tryReadFully(ExtractorInput reader, byte[] buffer, int offset, int length)
            throws IOException {
        try {
            reader.readFully(buffer, offset, length);
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    /**
     * End of input during the skip gives false, and other IOExceptions propagate.
     */
    public static boolean skipFully(ExtractorInput reader, int length) throws IOException {
        try {
            reader.iwB(length);
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
