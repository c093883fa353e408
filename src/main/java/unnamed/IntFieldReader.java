/*
 * Reads one four-byte value from a fixed-size record in a binary table, using the byte order that
 * the layout declares.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IntFieldReader extends BinaryChunkFormat.BinaryFieldRecord {
    public IntFieldReader(ByteSource data, BinaryChunkFormat.ChunkLayout layout, int recordIndex) throws IOException {
        ByteBuffer valueBuf = ByteBuffer.allocate(4);
        valueBuf.order(layout.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The field sits 28 bytes into its record: record 2 with 64-byte entries at table offset
        // 100 is read at 100+128+28=256.
        this.value = data.readWord(valueBuf, layout.tableOffset + recordIndex * layout.entrySize + 28L);
    }
}
