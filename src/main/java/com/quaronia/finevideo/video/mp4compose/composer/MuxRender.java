/*
 * Maps each sample type to the MediaMuxer track index returned by addTrack and routes samples
 * through that map. Calling addTrack after the first write fails, because MediaMuxer refuses new
 * tracks once started.
 */
package com.quaronia.finevideo.video.mp4compose.composer;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;
import java.util.EnumMap;
import java.util.Map;

/**
 * Writes the composers' samples into one MediaMuxer, each sample type to its own track. The muxer
 * is started at the first sample, after every track has been added.
 */
public class MuxRender {
    public enum SampleType {AUDIO}

    private final MediaMuxer muxer;
    private final Map<SampleType, Integer> trackIndexes = new EnumMap<>(SampleType.class);
    private boolean started;

    public MuxRender(MediaMuxer muxer) {
        this.muxer = muxer;
    }

    public void addTrack(SampleType sampleType, MediaFormat format) {
        trackIndexes.put(sampleType, muxer.addTrack(format));
    }

    public void writeSampleData(SampleType sampleType, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        if (!started) {
            muxer.start();
            started = true;
        }
        // A type that was never added has no entry here, and unboxing the missing index throws
        // NullPointerException, so add each type's track before its first sample.
        muxer.writeSampleData(trackIndexes.get(sampleType), buffer, bufferInfo);
    }
}
