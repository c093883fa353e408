/*
 * Reads one fixed-size table entry from a binary source in the layout's byte order, taking four
 * 4-byte words at entry offsets 0, 4, 8 and 20.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetRecord extends BinaryFile.RecordBase {
    public OffsetRecord(ByteSource byteSource, BinaryFile.ChunkLayout layout, long index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(layout.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Example: tableOffset 100, entrySize 24, index 3 gives base 172, so the last word is read
        // at 192.
        long base = layout.tableOffset + (index * layout.entrySize);
        this.offset = byteSource.readWord(buffer, base);
        this.label = byteSource.readWord(buffer, base + 4);
        this.value = byteSource.readWord(buffer, base + 8);
        this.recordType = byteSource.readWord(buffer, base + 20);
    }
}
