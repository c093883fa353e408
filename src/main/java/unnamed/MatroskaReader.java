/*
 * Reads an EBML byte stream one element at a time and reports each element to the attached
 * EbmlProcessor, which decides each ID's type. parse keeps its progress in fields: parseState 0
 * reads the ID, 1 reads the size and 2 handles the payload, so a call that throws part way can be
 * retried from the same step. A stack of open master elements holds their end positions, which
 * trigger endMasterElement calls. setProcessor must come before parse; reset clears the step, the
 * stack and the varint reader.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class MatroskaReader implements EbmlElementReader {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_MASTER = 1;
    public static final int TYPE_INTEGER = 2;
    public static final int TYPE_BINARY = 4;
    public static final int MAX_INTEGER_SIZE = 8;
    public static final int MAX_UNSIGNED_SIZE = 8;
    public static final int DOUBLE_SIZE = 8;
    public static final int FLOAT32_SIZE = 4;

    /**
     * Eight bytes: enough for the largest integer or double payload and for the four-byte ID peek.
     */
    public final byte[] scratchBuffer = new byte[8];
    public final ArrayDeque<OpenElement> openElements = new ArrayDeque<>();
    public final EbmlVarintReader varintReader = new EbmlVarintReader();

    public EbmlProcessor processor;
    public int parseState;
    public int elementId;
    public long elementSize;

    @Override
    public void setProcessor(EbmlProcessor processor) {
        this.processor = processor;
    }

    @Override
    public boolean parse(EbmlInput input) throws IOException {
        Assertions.requireNonNullState(processor);
        while (true) {
            OpenElement elem = openElements.peek();
            // Checked before the next ID is read, so a master closes as soon as the position
            // reaches its end, e.g. content starting at 100 with size 50 closes at 150.
            if (elem != null && input.getPosition() >= OpenElement.getEndPosition(elem)) {
                processor.endMasterElement(OpenElement.getElementId(openElements.pop()));
                return true;
            }
            if (parseState == 0) {
                long elementId = varintReader.readVarint(input, true, false, 4);
                // -2 hands over to readElementId, which scans forward for an ID the processor
                // accepts as level 1.
                if (elementId == -2L) {
                    elementId = readElementId(input);
                }
                if (elementId == -1L) {
                    return false;
                }
                this.elementId = (int) elementId;
                parseState = 1;
            }

            if (parseState == 1) {
                elementSize = varintReader.readVarint(input, false, true, 8);
                parseState = 2;
            }

            int elemType = processor.getElementType(elementId);
            switch (elemType) {
                case TYPE_UNKNOWN:
                    input.skipFully((int) elementSize);
                    parseState = 0;
                    break;
                case TYPE_MASTER:
                    long elementContentPosition = input.getPosition();
                    long elementEndPosition = elementContentPosition + elementSize;
                    openElements.push(new OpenElement(elementId, elementEndPosition));
                    // The entry is pushed before startMasterElement, and parse returns with the
                    // payload unread, so later calls read the children.
                    processor.startMasterElement(elementId, elementContentPosition, elementSize);
                    parseState = 0;
                    return true;
                case TYPE_INTEGER:
                    // At most eight bytes, so the value fits the scratch buffer and a long.
                    if (elementSize > MAX_INTEGER_SIZE) {
                        throw ParserException.createForMalformedContainer("Invalid integer size: " + elementSize, null);
                    }
                    processor.integerElement(elementId, readUnsignedInt(input, (int) elementSize));
                    parseState = 0;
                    return true;
                case TYPE_BINARY:
                    // The processor reads the binary payload from input itself.
                    processor.binaryElement(elementId, (int) elementSize, input);
                    parseState = 0;
                    return true;
                case 5:
                    if (!(elementSize == FLOAT32_SIZE || elementSize == DOUBLE_SIZE)) {
                        throw ParserException.createForMalformedContainer("Invalid float size: " + elementSize, null);
                    }
                    processor.floatElement(elementId, readFloat(input, (int) elementSize));
                    parseState = 0;
                    return true;
                case 3:
                    // Larger sizes are rejected because the length is passed on as an int.
                    if (elementSize > 2147483647L) {
                        throw ParserException.createForMalformedContainer("String element size: " + elementSize, null);
                    }
                    processor.stringElement(elementId, readString(input, (int) elementSize));
                    parseState = 0;
                    return true;
                default: {
                    throw ParserException.createForMalformedContainer("Invalid element type " + elemType, null);
                }
            }
        }

    }

    @Override
    public void reset() {
        parseState = 0;
        openElements.clear();
        varintReader.reset();
    }

    /**
     * Start reading the ID of an element from the given input, and return the ID.
     * @param input  The input.
     * @return The ID of the element.
     * @throws IOException If an I/O exception occurs.
     */
    @RequiresNonNull("processor")
    public final long readElementId(EbmlInput input) throws IOException {
        int length;

        // Each pass peeks four bytes. If they start an ID of up to four bytes that the processor
        // accepts as level 1, those bytes are consumed and the ID is returned; otherwise one byte
        // is skipped and the scan repeats.
        input.resetPeekPosition();
        while (true) {
            input.peekFully(scratchBuffer, 0, 4);
            length = EbmlVarintReader.varintLength(scratchBuffer[0]);
            if ((length != -1) && (length <= 4)) {
                int id = (int) EbmlVarintReader.assembleVarint(scratchBuffer, length, false);
                if (processor.isLevel1Element(id)) {
                    input.skipFully(length);
                    return id;
                }
            }
            input.skipFully(1);
        }
    }

    public final long readUnsignedInt(EbmlInput input, int byteLength) throws IOException {
        input.readFully(scratchBuffer, 0, byteLength);

        long value = 0;
        for (int i = 0; i < byteLength; i++) {
            // Big-endian: bytes 0x01 0x02 give 258.
            value = value << 8 | (scratchBuffer[i] & 0xFF);
        }
        return value;
    }

    public final double readFloat(EbmlInput input, int byteLength) throws IOException {
        long value = readUnsignedInt(input, byteLength);
        // A four-byte payload is read as float bits and any other length as double bits; parse
        // passes only 4 or 8.
        if (byteLength == 4) {
            return Float.intBitsToFloat((int) value);
        } else {
            return Double.longBitsToDouble(value);
        }
    }

    public static String readString(EbmlInput input, int length) throws IOException {
        if (length == 0) {
            return "";
        }

        byte[] bytes = readBytes(input, length);

        // Trailing zero bytes are dropped, e.g. a, b, c, 0, 0 becomes "abc"; the rest is decoded
        // with the platform default charset.
        for (; length > 0 && bytes[length - 1] == 0; length--);

        return new String(bytes, 0, length);
    }

    private static byte[] readBytes(EbmlInput input, int length) throws IOException {
        // Reads in chunks of at most 4096 bytes, e.g. 10000 bytes as 4096, 4096 and 1808, so no
        // buffer of the declared length is allocated up front.
        int chunkSize = Math.min(length, 4096);
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
        byte[] chunk = new byte[chunkSize];
        int remaining = length;
        while (remaining > 0) {
            int count = Math.min(remaining, chunk.length);
            input.readFully(chunk, 0, count);
            out.write(chunk, 0, count);
            remaining -= count;
        }
        return out.toByteArray();
    }

    /**
     * One open master element: its ID and the input position where its content ends.
     */
    public static final class OpenElement {
        public final int elementId;
        public final long endPosition;

        public OpenElement(int elementId, long endPosition) {
            this.elementId = elementId;
            this.endPosition = endPosition;
        }

        public static int getElementId(OpenElement elem) {
            return elem.elementId;
        }

        public static long getEndPosition(OpenElement elem) {
            return elem.endPosition;
        }
    }
}
