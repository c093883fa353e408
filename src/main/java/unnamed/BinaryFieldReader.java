/*
 * Reads one value from the i-th fixed-size entry of a binary chunk table, using the layout's byte
 * order, into the inherited value field.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BinaryFieldReader extends BinaryChunkFormat.BinaryFieldRecord {
    public BinaryFieldReader(ByteSource byteSource, BinaryChunkFormat.ChunkLayout chunkLayout, int i) throws IOException {
        super();

        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        // Example: tableOffset 100, entrySize 64 and i 2 give read position 100 + 128 + 44 = 272.
        byteBuffer.order(chunkLayout.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // reads the value at offset 44 of the i-th entry
        this.value = byteSource.readValue(byteBuffer, chunkLayout.tableOffset + i * chunkLayout.entrySize + 44L);
    }
}
