/*
 * Reads bit fields from a byte array least-significant bit first, tracking a byte position and a
 * bit offset within that byte. readBits, readBit and skipBits all move the cursor forward. Each
 * move ends in checkBounds, which requires the cursor to stay inside the array or sit exactly at
 * its end.
 */
package unnamed;

public final class BitReader {
  public final byte[] data;
  public final int length;

  public int bytePosition;
  public int bitOffset;

  public BitReader(byte[] data) {
    this.data = data;
    length = data.length;
  }

  public int readBits(int numBits) {
    int byteIndex = bytePosition;
    int bitsRead = Math.min(numBits, 8 - bitOffset);
    // Read the bits from the byte in which they start.
    int result = ((data[byteIndex++] & 0xFF) >> bitOffset) & (0xFF >> (8 - bitsRead));
    // Read any further bytes that are also part of the sequence.
    while (bitsRead < numBits) {
      result |= (data[byteIndex++] & 0xFF) << bitsRead;
      bitsRead += 8;
    }
    skipBits(numBits);
    // Example: at bitOffset 6, readBits(4) takes the top 2 bits of the first byte, ORs in the
    // whole next byte shifted left by 2, and this mask keeps only the low 4 bits.
    return result & (0xFFFFFFFF >>> (32 - numBits));
  }

  public void seekToBit(int bitPosition) {
    bytePosition = bitPosition / 8;
    bitOffset = bitPosition - (bytePosition * 8);
    checkBounds();
  }

  public boolean readBit() {
    boolean returnValue = (((data[bytePosition] & 0xFF) >> bitOffset) & 1) == 1;
    skipBits(1);
    return returnValue;
  }

  public void skipBits(int numBits) {
    bytePosition += numBits / 8;
    // Adds only the leftover bits below a whole byte; a total past 7 carries one byte, so offset 6
    // plus 3 bits gives offset 1 in the next byte.
    bitOffset += numBits - (numBits / 8 * 8);
    if (bitOffset > 7) {
      bytePosition++;
      bitOffset -= 8;
    }
    checkBounds();
  }

  public void reset() {
    bytePosition = 0;
    bitOffset = 0;
  }

  public final void checkBounds() {
    // The check passes only when the cursor is inside the array, or exactly at its end with offset
    // 0.
    Assertions.checkState(bytePosition >= 0
        && (bytePosition < length || (bytePosition == length && bitOffset == 0)));
  }

  public int getBitPosition() {
    return bytePosition * 8 + bitOffset;
  }

  public int getBitsRemaining() {
    // Example: a 4-byte array at byte 1, offset 3 has 3 * 8 - 3 = 21 bits left.
    return (length - bytePosition) * 8 - bitOffset;
  }

}
