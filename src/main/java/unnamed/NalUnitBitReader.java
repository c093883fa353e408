/*
 * Reads an H.264/H.265 byte range bit by bit, most significant bit first, from offset up to limit.
 * Every read moves byteOffset and bitOffset through advanceBit, skipBits or readBits. Each of
 * these steps over emulation prevention bytes and ends in updateBoundary, which checks that the
 * position stays within limit. readUE and readSE build Exp-Golomb values on top of readBit and
 * readBits. canSkip works on copies of the position, and isMoreRbspData moves the position and
 * then restores it, so neither leaves the reader changed.
 */
package unnamed;

/**
 * Reads bits from H.264/H.265 data and skips each 0x03 that follows two zero bytes, so the bytes
 * 00 00 03 01 read as 00 00 01.
 */
public final class NalUnitBitReader {

    /**
     * Not copied: reset stores the caller's array, so later changes to that array are seen by
     * later reads.
     */
    public byte[] data;
    /**
     * bitOffset counts from 0 at the most significant bit to 7 at the least significant bit.
     */
    public int byteOffset;
    public int bitOffset;

    // The byte offset of the end of the array within data.
    public int limit;

    /**
     * @param data The data to read bits from.
     * @param offset The index of the first byte in {@code data} from which bits should be read.
     * @param limit The index of the first byte in {@code data} from which bits should not be read.
     */
    public NalUnitBitReader(byte[] data, int offset, int limit) {
        reset(data, offset, limit);
    }

    /**
     * Checks if there is more RBSP data.
     *
     * <p>This is equivalent to the pseudo code function {@code more_rbsp_data()} defined in the H.264
     * and H.265 specifications.
     *
     * @return Whether there is more RBSP data.
     */
    public boolean isMoreRbspData() {
        // The position is saved so that the scan below can use readBit and still leave the reader
        // unchanged.
        int tempByteOffset = byteOffset;
        int tempBitOffset = bitOffset;
        int oneBitOffset = 0;
        // Counts the zero bits before the next one bit, then puts the position back.
        while (byteOffset < limit && !readBit()) {
            oneBitOffset++;
        }
        // Zeros all the way to limit mean no one bit remains, so the method returns false.
        boolean atLimit = byteOffset == limit;
        byteOffset = tempByteOffset;
        bitOffset = tempBitOffset;
        // A code with n leading zeros takes 2n+1 bits; for example, 2 zeros need 5 bits.
        return !atLimit && canSkip(oneBitOffset * 2 + 1);
    }

    /**
     * Reads up to 32 bits.
     *
     * @param numBits The number of bits to read.
     * @return An integer whose bottom {@code numBits} bits represent the read value.
     */
    public int readBits(int numBits) {
        // bitOffset goes above 8 here to show how many bytes the read spans. For example, offset 5
        // and 10 bits gives 15: one loop pass, then 7 bits from the next byte.
        bitOffset += numBits;
        int tempByteOffset;
        int returnValue = 0;
        // The condition is > 8 rather than >= 8 so that a read ending exactly on a byte boundary
        // takes its last byte in the tail step below. For example, offset 0 and 8 bits gives
        // bitOffset 8, no loop pass, and the whole byte with a shift of 0.
        while (bitOffset > 8) {
            bitOffset -= 8;
            tempByteOffset = data[byteOffset] & 0xFF;
            // Each full byte is shifted left by the number of bits still to come, and the mask
            // below clears the high bits this leaves above numBits. With offset 5 and 10 bits, the
            // byte is shifted up by 7: its top 5 bits land at bits 10 to 14 and are masked off,
            // and its low 3 bits become bits 7 to 9.
            returnValue |= tempByteOffset << bitOffset;
            byteOffset += isEmulationPreventionByte(byteOffset + 1) ? 2 : 1;
        }
        tempByteOffset = data[byteOffset] & 0xFF;
        // Takes the top bitOffset bits of the current byte as the low bits of the result.
        returnValue |= (tempByteOffset >> (8 - bitOffset));

        // The top (32 - numBits) bits are set to 0.
        returnValue &= 0xFFFFFFFF >>> (32 - numBits);

        // A read that ends exactly on a byte boundary moves on to the next byte, skipping an
        // emulation prevention byte.
        if (bitOffset == 8) {
            bitOffset = 0;
            byteOffset += isEmulationPreventionByte(byteOffset + 1) ? 2 : 1;
        }
        updateBoundary();
        return returnValue;
    }

    /** Reads an unsigned exponential Golomb code. */
    public int readUeValue() {
        return readUE();
    }

    /**
     * Reads a signed exponential Golomb code.
     *
     * @return The value of the code.
     */
    public int readSE() {
        int codeNum = readUE();
        // Maps codeNum 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2.
        return (codeNum % 2 == 0 ? -1 : 1) * ((codeNum + 1) / 2);
    }

    /** Reads a single bit. */
    public boolean readBit() {
        // The mask 0x80 >> bitOffset picks the bit at bitOffset, counting from the top; for
        // example, bitOffset 3 gives 0x10.
        boolean returnValue = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        advanceBit();
        return returnValue;
    }

    /** Skips the specified number of bits. */
    public void skipBits(int count) {
        // Keeps the starting byte, so the scan below checks only the bytes after it.
        int endByteOffset = byteOffset;
        byteOffset += (count / 8);
        // The remainder count % 8 is added to bitOffset, and a carry past 7 moves to the next
        // byte.
        bitOffset += (count - (count / 8) * 8);
        // Example: skipping 12 bits from bitOffset 6 moves one whole byte, then 6 + 4 = 10 carries
        // into a second byte, ending at bitOffset 2.
        if (bitOffset > 7) {
            byteOffset++;
            bitOffset -= 8;
        }
        // Each emulation prevention byte crossed adds one byte to the skip.
        for (int i = endByteOffset + 1; i <= byteOffset; i++) {
            if (isEmulationPreventionByte(i)) {
                byteOffset++;
                // After a hit at i, bytes i+1 and i+2 cannot be emulation prevention bytes, since
                // each would need a zero where the 0x03 sits, so together with the loop increment
                // the scan resumes at i+3.
                i += 2;
            }
        }
        updateBoundary();
    }

    /**
     * Checks whether the specified number of bits can be skipped from the current position without
     * passing the limit.
     *
     * @param count The number of bits to check.
     * @return Whether the bits can be skipped.
     */
    public boolean canSkip(int count) {
        // calculate final position
        int byteOffsetTemp = byteOffset;
        int bitOffsetTemp = bitOffset;
        // Example: at bitOffset 0 on the byte just before limit, canSkip(8) ends at limit with bit
        // 0 and returns true, while canSkip(9) ends at bit 1 and returns false.
        int endByteOffsetTemp = byteOffsetTemp + (count / 8);
        int endBitOffsetTemp = bitOffsetTemp + (count - (count / 8) * 8);
        if (endBitOffsetTemp > 7) {
            endByteOffsetTemp++;
            endBitOffsetTemp -= 8;
        }
        // The check starts at the byte after the current one, as skipBits does, and after a hit it
        // also jumps to three past it.
        byteOffsetTemp += 1;
        // Same scan as skipBits, but on copies; it stops once the end passes limit.
        while (byteOffsetTemp <= endByteOffsetTemp && endByteOffsetTemp < limit) {
            if (isEmulationPreventionByte(byteOffsetTemp)) {
                endByteOffsetTemp++;
                byteOffsetTemp += 2;
            }
            byteOffsetTemp++;
        }
        // Ending exactly at limit is allowed only on a byte boundary, as in updateBoundary.
        return (endByteOffsetTemp < limit || (endByteOffsetTemp == limit && endBitOffsetTemp == 0));


    }

    /**
     * Re-initializes the reader with a new set of data.
     *
     * @param data The data to read.
     * @param offset The index in {@code data} at which to start reading.
     * @param limit The index in {@code data} at which to stop reading.
     */
    public void reset(byte[] data, int offset, int limit) {
        // The reset ends in updateBoundary, so offset must lie between 0 and limit; an offset
        // equal to limit gives a reader with nothing left to read.
        this.data = data;
        byteOffset = offset;
        this.limit = limit;
        bitOffset = 0;
        updateBoundary();
    }

    /**
     * Reads an unsigned exponential Golomb code.
     *
     * @return The value of the code.
     */
    public final int readUE() {
        // Each zero read moves the position by one bit through advanceBit, which checks the
        // boundary after every step.
        int leadingZeros = 0;
        while (!readBit()) {
            leadingZeros++;
        }
        // Example: the bits 00101 have 2 leading zeros, then readBits(2) gives 1, so the value is
        // 3 + 1 = 4.
        return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
    }

    /**
     * Advances to the next bit, updating the byte offset if necessary.
     */
    public void advanceBit() {
        // Reaching bit 8 wraps to bit 0 of the next byte, or of the byte after it when the next
        // byte is an emulation prevention byte.
        bitOffset++;
        if (bitOffset == 8) {
            bitOffset = 0;
            byteOffset += isEmulationPreventionByte(byteOffset + 1) ? 2 : 1;
        }
        updateBoundary();
    }

    /** Returns whether the byte at offset {@code index} is 0x03 preceded by two zero bytes. */
    public final boolean isEmulationPreventionByte(int index) {
        // index >= 2 makes sure the two earlier bytes exist; index < limit keeps the check within
        // the readable bytes.
        return (2 <= index
                && index < limit
                && data[index] == 3
                && data[index - 2] == 0
                && data[index - 1] == 0);
    }

    /**
     * Every method that moves the position ends here, so a read or skip that passes limit is
     * checked by Assertions.checkState right after the move.
     */
    public final void updateBoundary() {
        // The offset may equal limit only at bit 0, that is, after the last byte has been fully
        // read.
        Assertions.checkState(byteOffset >= 0 && (byteOffset < limit || (byteOffset == limit && bitOffset == 0)));

    }


}
