/*
 * Parses an AVI (RIFF) container as a step-by-step state machine. Each read call first performs
 * any pending jump in nextReadPosition, then does one step for the current state. It returns 0 to
 * be called again, 1 when seekPosition holds a position to reopen at, and -1 once the movi list is
 * exhausted. The steps run as: RIFF header, hdrl list, header list parsed into the main header and
 * one AviTrackReader per kept strl, then locate the movi list. Next, when the header reports an
 * index, it reads idx1 after movi to build the seek map, and finally it feeds movi chunks to the
 * track readers. seek resets the state, the pending jump and the partial chunk so the next read
 * resumes at the new position.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Extracts data from the AVI container format. */
public final class AviExtractor implements Extractor {

    public static final String TAG = "AviExtractor";

    /**
     * Forward jumps up to this many bytes are handled within the current input by maybeSeek;
     * longer or backward jumps make read return 1.
     */
    public static final long MAX_SEEK_GAP = 262144L;

    // Four-character codes, read as little-endian ints.
    public static final int RIFF_TAG = 1179011410;
    public static final int AVI_TAG = 541677121;
    public static final int LIST_TAG = 1414744396;
    public static final int HDRL_TAG = 1819436136;
    public static final int AVIH_TAG = 1751742049;
    public static final int STRL_TAG = 1819440243;
    public static final int STRH_TAG = 1752331379;
    public static final int VIDS_TYPE = 1935960438;
    public static final int AUDS_TYPE = 1935963489;
    public static final int TXTS_TYPE = 1937012852;
    public static final int STRF_TAG = 1718776947;
    public static final int STRN_TAG = 1852994675;
    public static final int MOVI_TAG = 1769369453;
    public static final int JUNK_TAG = 1263424842;
    public static final int IDX1_TAG = 829973609;

    /** Represents the state of the container parsing. */
    public static final int STATE_READ_RIFF = 0;
    public static final int STATE_READ_HDRL = 1;
    public static final int STATE_READ_HEADER_LIST = 2;
    public static final int STATE_READ_MOVI = 3;
    public static final int STATE_READ_INDEX_HEADER = 4;
    public static final int STATE_READ_INDEX_DATA = 5;
    public static final int STATE_READ_DATA = 6;

    public static final int INDEX_ENTRY_SIZE = 16;

    /**
     * Twelve bytes hold three ints: chunk id, chunk size and list type.
     */
    public final ByteReader scratch = new ByteReader(12);
    public final ChunkHeader chunkHeader = new ChunkHeader();

    /**
     * Placeholder output until init supplies the real sink.
     */
    public ExtractorSink extractorOutput = new NoOpExtractorSink();
    /**
     * Stays empty until the header list is parsed; seek uses an empty array to restart from the
     * RIFF header.
     */
    public AviTrackReader[] tracks = new AviTrackReader[0];
    /**
     * Non-null while a chunk's payload is only partly delivered; readMoviChunk keeps feeding it
     * until readChunkData reports completion.
     */
    @Nullable public AviTrackReader currentTrack;
    public AviMainHeader aviHeader;

    public int state;
    /**
     * Input position of the movi LIST header, or -1 until it is found. moviEnd adds the 8-byte
     * header to the chunk size, so moviStart 2048 with size 10000 gives moviEnd 12056.
     */
    public long moviStart = -1L;
    public long moviEnd = -1L;
    /**
     * -1 means no pending jump; any other value is consumed and cleared by maybeSeek at the start
     * of the next read.
     */
    public long nextReadPosition;
    public boolean seekMapSent;
    /**
     * Passed as the duration of whichever seek map is published; parseHeaderList and createTrack
     * reassign it.
     */
    public long UNSET_TIME_US = -9223372036854775807L;
    public int headerListSize = -1;
    public int indexSize;

    // Extractor implementation.

    @Override
    public void init(ExtractorSink output) {
        // Only the state, the output and the pending jump are reset here; tracks and movi bounds
        // keep their field defaults.
        state = STATE_READ_RIFF;
        extractorOutput = output;
        nextReadPosition = -1;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // The 12 bytes are taken with O2X into scratch. The input is accepted only when the first
        // int equals RIFF_TAG and the third equals AVI_TAG; the size between them is ignored.
        input.O2X(scratch.getData(), 0, 12);
        scratch.setPosition(0);
        if (scratch.readInt() != RIFF_TAG) {
            return false;
        }
        scratch.skipBytes(4); // Skip 4 bytes of the chunk size.
        return scratch.readInt() == AVI_TAG; // Read and check the RIFF format.
    }

    @Override
    public int read(ExtractorInput input, SeekPositionHolder seekPosition)
            throws IOException {
        // A pending jump takes priority over any state work; returning 1 lets the caller reopen
        // the input at seekPosition.position before read runs again.
        if (maybeSeek(input, seekPosition)) {
            // A seek to seekPosition is required.
            return 1;
        }
        switch (state) {
            case STATE_READ_RIFF:
                if (!sniff(input)) {
                    throw ParserException.createForMalformedContainer("AVI Header List not found", null);
                }
                // sniff has already verified these 12 bytes, so they are passed to iwB before
                // moving to the hdrl list.
                input.iwB(12);
                state = STATE_READ_HDRL;
                return 0;

            case STATE_READ_HDRL:
                input.readFully(scratch.getData(), 0, 12);
                scratch.setPosition(0);
                chunkHeader.readListHeader(scratch);
                if (chunkHeader.listType != HDRL_TAG) {
                    throw ParserException.createForMalformedContainer(
                            "hdrl expected, found: " + chunkHeader.listType, null);
                }
                // The list size counts the 4-byte list type that readListHeader already consumed,
                // which the next state subtracts.
                headerListSize = chunkHeader.chunkSize;
                state = STATE_READ_HEADER_LIST;
                return 0;

            case STATE_READ_HEADER_LIST:
                // For example, a hdrl size of 200 reads 196 bytes of child chunks; a size below 4
                // is rejected as malformed.
                int headerListLength = headerListSize - 4; // Minus 4 bytes of hdrl tag size
                if (headerListLength < 0) {
                    throw ParserException.createForMalformedContainer(
                            "Invalid hdrl size: " + headerListSize, null);
                }
                // The whole header list is buffered in memory and parsed in one pass.
                ByteReader headerList = new ByteReader(headerListLength);
                input.readFully(headerList.getData(), 0, headerListLength);
                parseHeaderList(headerList);
                state = STATE_READ_MOVI;
                return 0;

            case STATE_READ_MOVI:
                // Coming back here with movi already known, for example after a seek to position 0
                // or after reading the index, schedules a jump back to moviStart that the next
                // read performs.
                if (moviStart != -1L && input.getPosition() != moviStart) {
                    nextReadPosition = moviStart;
                    return 0;
                }

                // The 12 bytes are taken with O2X and rgk is called before any branch decides how
                // to move on.
                input.O2X(scratch.getData(), 0, 12);
                input.rgk();
                scratch.setPosition(0);
                chunkHeader.readChunkIdAndSize(scratch);
                int chunkTypeOfMovi = scratch.readInt();

                // A further RIFF header has its 12 bytes passed to iwB, and scanning continues in
                // the same state.
                if (chunkHeader.chunkId == RIFF_TAG) {
                    input.iwB(12);
                    return 0;
                }

                // The movi list fixes moviStart and moviEnd. When no seek map has been sent and
                // the main header has an index, the index after moviEnd is read first. Otherwise
                // an unseekable map is published once.
                if (chunkHeader.chunkId == LIST_TAG && chunkTypeOfMovi == MOVI_TAG) {
                    moviStart = input.getPosition();
                    moviEnd = moviStart + chunkHeader.chunkSize + 8;
                    if (!seekMapSent) {
                        if (Checks.checkNotNull(aviHeader).hasIndex()) {
                            // Read the index before publishing a seek map.
                            state = STATE_READ_INDEX_HEADER;
                            nextReadPosition = moviEnd;
                            return 0;
                        }
                        extractorOutput.setSeekMapping(new SeekMapping.Unseekable(UNSET_TIME_US));
                        seekMapSent = true;
                    }
                    // Sample data begins past the 12-byte LIST header of movi.
                    nextReadPosition = input.getPosition() + 12;
                    state = STATE_READ_DATA;
                    return 0;
                }

                // Any other chunk is jumped over whole, header included; position 500 with size
                // 100 gives 608.
                nextReadPosition = input.getPosition() + chunkHeader.chunkSize + 8;
                return 0;

            case STATE_READ_INDEX_HEADER:
                // Each chunk after movi is read as an 8-byte id and size. Chunks other than idx1
                // are jumped over by their size while staying in this state until idx1 is found.
                input.readFully(scratch.getData(), 0, 8);
                scratch.setPosition(0);
                int chunkId = scratch.readInt();
                int chunkSize = scratch.readInt();
                if (chunkId == IDX1_TAG) {
                    if (chunkSize < 0) {
                        throw ParserException.createForMalformedContainer(
                                "Invalid idx1 size: " + chunkSize, null);
                    }
                    state = STATE_READ_INDEX_DATA;
                    // idx1 has the index payload size, which the next state reads in full.
                    indexSize = chunkSize;
                } else {
                    nextReadPosition = input.getPosition() + chunkSize;
                }
                return 0;

            case STATE_READ_INDEX_DATA:
                // The whole index is buffered at once. After parsing, the jump back to moviStart
                // makes readMoviChunk meet the movi LIST header first and step past its 12 bytes.
                ByteReader indexData = new ByteReader(indexSize);
                input.readFully(indexData.getData(), 0, indexSize);
                parseIndex(indexData);
                state = STATE_READ_DATA;
                nextReadPosition = moviStart;
                return 0;

            case STATE_READ_DATA:
                return readMoviChunk(input);

            default:
                throw new AssertionError();
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        // Clearing the pending jump and the partial chunk keeps stale reads from running after the
        // reposition; each track is moved to the same byte position.
        nextReadPosition = -1;
        currentTrack = null;
        for (AviTrackReader track : tracks) {
            track.seekToPosition(position);
        }
        // Position 0 restarts header parsing when no tracks exist yet, or re-locates movi
        // otherwise; any other position is assumed to lie inside movi data.
        if (position == 0) {
            if (tracks.length == 0) {
                state = STATE_READ_RIFF;
            } else {
                state = STATE_READ_MOVI;
            }
        } else {
            state = STATE_READ_DATA;
        }
    }

    @Override
    public void release() {
        // Do nothing.
    }

    public final void parseHeaderList(ByteReader header) throws IOException {
        // The hdrl payload is split into typed child chunks; a missing main header makes the file
        // unusable.
        AviListChunk hdrl = AviListChunk.parse(HDRL_TAG, header);
        if (hdrl.getType() != HDRL_TAG) {
            throw ParserException.createForMalformedContainer(
                    "Unexpected header list type " + hdrl.getType(), null);
        }
        // Read avi headers.
        AviMainHeader aviHeader = hdrl.getChild(AviMainHeader.class);
        if (aviHeader == null) {
            throw ParserException.createForMalformedContainer("AviHeader not found", null);
        }
        this.aviHeader = aviHeader;
        // The cast applies to frameDurationUs before multiplying, so the product is computed in
        // long; for example 40000 µs times 1000 frames gives 40000000 µs.
        UNSET_TIME_US = (long) aviHeader.frameDurationUs * aviHeader.totalFrames;

        // Read tracks.
        List<AviTrackReader> tracks = new ArrayList<>();
        // The id increments for every strl, including ones createTrack rejects, so ids follow strl
        // order; if the first strl is dropped, the next one keeps id 1.
        int trackId = 0;
        for (RiffChunk chunk : hdrl.children) {
            if (chunk.getType() == STRL_TAG) {
                AviListChunk strl = (AviListChunk) chunk;
                AviTrackReader track = createTrack(strl, trackId++);
                if (track != null) {
                    tracks.add(track);
                }
            }
        }
        this.tracks = tracks.toArray(new AviTrackReader[0]);
        // Signals that no more tracks will be added, after all kept tracks have been registered
        // with the output.
        extractorOutput.endTracks();
    }

    public final int readMoviChunk(ExtractorInput input) throws IOException {
        // Reaching moviEnd is the only end-of-input signal this extractor gives.
        if (input.getPosition() >= moviEnd) {
            // End of input.
            return -1;
        }
        AviTrackReader currentTrack = this.currentTrack;
        if (currentTrack != null) {
            // A partly delivered chunk is continued before any new header is read; readChunkData
            // returning true means its payload is complete.
            if (currentTrack.readChunkData(input)) {
                this.currentTrack = null;
            }
        } else {
            // Skip pad byte.
            skipPadByte(input);

            // Read the two first fields in the chunk header: 4 byte for track id and 4 bytes for chunk
            // size or a LIST identifier.
            input.O2X(scratch.getData(), 0, 12);
            scratch.setPosition(0);
            int id = scratch.readInt();

            // A LIST header inside movi carries no samples: 12 bytes are passed to iwB for a
            // MOVI_TAG list, 8 for any other type, and rgk is called.
            if (id == LIST_TAG) {
                scratch.setPosition(8);
                int listType = scratch.readInt();
                input.iwB(listType == MOVI_TAG ?  12 : 8);
                input.rgk();
                return 0;
            }
            int chunkSize = scratch.readInt();

            // JUNK chunks are jumped over including their 8-byte header.
            if (id == JUNK_TAG) {
                nextReadPosition = input.getPosition() + chunkSize + 8;
                return 0;
            }

            // Only the 8 header bytes are passed to iwB here; the payload is left for the track
            // reader.
            input.iwB(8);
            input.rgk();

            AviTrackReader track = findTrack(id);
            // Chunks for ids no track handles are jumped over; the payload length is counted from
            // the position after the header.
            if (track == null) {
                nextReadPosition = input.getPosition() + chunkSize;
                return 0;
            }

            // The track takes ownership of the next chunkSize bytes, which later calls feed to it
            // through readChunkData.
            track.startChunk(chunkSize);
            this.currentTrack = track;
        }
        return 0;
    }

    public static void skipPadByte(ExtractorInput input) throws IOException {
        // RIFF chunks start on even offsets, so an odd position means a pad byte precedes the next
        // header.
        if ((input.getPosition() & 1) == 1) {
            input.iwB(1);
        }
    }

    /**
     * Each 16-byte entry holds id, flags, offset and length, read in that order. Entries for
     * unknown ids are ignored, and bit 0x10 in flags adds the offset as a key frame. Every entry
     * of a known track is counted. A trailing fragment shorter than 16 bytes is left unread.
     */
    public final void parseIndex(ByteReader data) {
        long seekOffset = computeMoviOffset(data);
        while (data.bytesLeft() >= INDEX_ENTRY_SIZE) {
            int chunkId = data.readInt();
            int flags = data.readInt();
            long offset = seekOffset + data.readInt();
            data.readInt(); // chunkLength
            AviTrackReader track = findTrack(chunkId);
            if (track == null) {
                continue;
            }
            if ((flags & 0x10) == 0x10) {
                track.addKeyFrame(offset);
            }
            track.countIndexEntry();
        }
        for (AviTrackReader track : tracks) {
            track.finishIndex();
        }
        // Marking the map as sent keeps the STATE_READ_MOVI pass from reading the index again when
        // movi is revisited.
        seekMapSent = true;
        extractorOutput.setSeekMapping(new AviSeekMap(UNSET_TIME_US));
    }

    /**
     * Returns the offset to add to the index entries: 8 bytes past the start of the 'movi' list when
     * the first entry's offset is not after that start, otherwise 0. The read position of
     * {@code data} is left unchanged.
     */
    public final long computeMoviOffset(ByteReader data) {
        long firstChunkOffset = 0;
        if (data.bytesLeft() < INDEX_ENTRY_SIZE) {
            return firstChunkOffset; // Index appears to be empty.
        }
        int dataPosition = data.getPosition();
        data.skipBytes(8); // Chunk ids.
        long firstEntryOffset = data.readInt();
        // With moviStart 2048, a first entry offset of 4 gives base 2056, so that entry maps to
        // 2060. A first offset of 3000 is above moviStart, so the base is 0 and offsets are used
        // as they are.
        if (firstEntryOffset <= moviStart) {
            firstChunkOffset = moviStart + 8;
        }
        data.setPosition(dataPosition);
        return firstChunkOffset;
    }

    @Nullable
    public final AviTrackReader findTrack(int chunkId) {
        // Linear scan that returns the first track whose handlesChunkId accepts the id, or null.
        for (AviTrackReader t : tracks) {
            if (t.handlesChunkId(chunkId)) {
                return t;
            }
        }
        return null;
    }

    @Nullable
    public final AviTrackReader createTrack(AviListChunk strl, int trackId) {
        StreamHeader streamHeader = strl.getChild(StreamHeader.class);
        StreamFormat streamFormat = strl.getChild(StreamFormat.class);
        if (streamHeader == null) {
            Log.AN6(TAG, "Missing Stream Header");
            return null;
        }
        if (streamFormat == null) {
            Log.AN6(TAG, "Missing Stream Format");
            return null;
        }
        long durationUs = streamHeader.getDurationUs();
        Format format = streamFormat.format;
        Format.Builder formatBuilder = format.buildUpon();
        formatBuilder.wkG(trackId);
        int rate = streamHeader.rate;
        if (rate != 0) {
            formatBuilder.FKd(rate);
        }
        StreamName strn = strl.getChild(StreamName.class);
        if (strn != null) {
            formatBuilder.U0J(strn.name);
        }
        int trackType = MimeTypeHelper.getTrackType(format.l);
        // Only track types 1 and 2 are kept.
        if (trackType != 1 && trackType != 2) {
            return null;
        }
        // The output track is registered and given its format before the reader is built; the
        // reader also gets the stream header's length.
        TrackOutput trackOutput = extractorOutput.track(trackId, trackType);
        trackOutput.format(formatBuilder.build());
        AviTrackReader track = new AviTrackReader(trackId, trackType, durationUs, streamHeader.length, trackOutput);
        // Each accepted track overwrites the duration, so after parseHeaderList it holds the last
        // accepted track's duration, or the header's frame product when no track is kept.
        UNSET_TIME_US = durationUs;
        return track;
    }

    /**
     * Checks to see if we need to seek within the current input to continue reading.
     *
     * @return Whether we need to seek.
     */
    public final boolean maybeSeek(ExtractorInput input, SeekPositionHolder seekPosition)
            throws IOException {
        boolean seek;
        if (nextReadPosition != -1L) {
            long position = input.getPosition();
            // With the position at 1000, a target of 1500 passes 500 to iwB and returns false. A
            // target of 500, or one past 263144, is stored in seekPosition and returns true.
            if (nextReadPosition < position || nextReadPosition > position + MAX_SEEK_GAP) {
                seekPosition.position = nextReadPosition;
                seek = true;
            } else {
                input.iwB((int) (nextReadPosition - position));
                seek = false;
            }
        } else {
            seek = false;
        }
        // The pending jump is cleared in every case, so it is acted on only once.
        nextReadPosition = -1L;
        return seek;
    }

    /** Seek map over all tracks that picks the seek points with the earliest first position. */
    public class AviSeekMap implements SeekMapping {
        /**
         * Inner class that reads the extractor's current tracks at query time; the duration is
         * fixed when the map is created.
         */
        public final long durationUs;

        public AviSeekMap(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public boolean isSeekable() {
            return true;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public SeekMapping.SeekPoints getSeekPoints(long timeUs) {
            // Requires at least one track. The track whose first seek point lies earliest in the
            // file is chosen, so no track's data is passed over when resuming there.
            SeekMapping.SeekPoints chosenSeekPoints = tracks[0].getSeekPoints(timeUs);
            for (int trackIndex = 1; trackIndex < tracks.length; trackIndex++) {
                SeekMapping.SeekPoints seekPoints = tracks[trackIndex].getSeekPoints(timeUs);
                if (seekPoints.first.position < chosenSeekPoints.first.position) {
                    chosenSeekPoints = seekPoints;
                }
            }
            return chosenSeekPoints;
        }
    }

    /**
     * One mutable instance is reused for every header read, so its fields are only valid until the
     * next read.
     */
    public static class ChunkHeader {
        public int chunkId;
        public int chunkSize;
        public int listType;

        public void readChunkIdAndSize(ByteReader data) {
            chunkId = data.readInt();
            chunkSize = data.readInt();
            // Reset so a plain chunk never keeps the list type of a previous list header.
            listType = 0;
        }

        /**
         * Expects 12 bytes at the read position; anything other than a LIST id is rejected before
         * the type is read.
         */
        public void readListHeader(ByteReader data) throws ParserException {
            readChunkIdAndSize(data);
            if (chunkId != LIST_TAG) {
                throw ParserException.createForMalformedContainer("LIST expected, found: " + chunkId, null);
            }
            listType = data.readInt();
        }
    }
}
