package com.quaronia.finevideo.video.mp4compose.composer;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import unnamed.PlaybackController;

public class AudioTrackSource implements PlaybackController {

    public final MediaExtractor extractor;

    public final int trackIndex;

    public final MuxRender.SampleType sampleType = MuxRender.SampleType.AUDIO;

    public final MuxRender muxer;

    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public ByteBuffer buffer;

    public MediaFormat format;
    public int maxInputSize;
    public long startTimeMs;
    public long endTimeMs;

    public AudioTrackSource(MediaExtractor extractor, int trackIndex, MuxRender muxer) {
        this.extractor = extractor;
        this.trackIndex = trackIndex;
        this.muxer = muxer;
        this.format = extractor.getTrackFormat(trackIndex);
        muxer.addTrack(sampleType, format);
        maxInputSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
        buffer = ByteBuffer.allocateDirect(maxInputSize).order(ByteOrder.nativeOrder());
    }

    public final boolean hasValidRange(){
        return endTimeMs > startTimeMs && startTimeMs >= 0L;
    }

    @SuppressLint("Assert")
    @Override
    public boolean isEnded() {
        if (endOfStream) {
            return false;
        }
        int trackIndex = extractor.getSampleTrackIndex();
        if (trackIndex < 0) {
            buffer.clear();
            bufferInfo.set(0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            muxer.writeSampleData(sampleType, buffer, bufferInfo);
            endOfStream = true;
            return true;
        }

        if (trackIndex != this.trackIndex) {
            return false;
        }

        buffer.clear();
        int sampleSize = extractor.readSampleData(buffer, 0);

        boolean isKeyFrame = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
        int flags = isKeyFrame ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
        long presentationTimeUs = extractor.getSampleTime(); // us
        Log.d("AUDIO", ": sampleTime:" + presentationTimeUs + ", endTimeMs:" + endTimeMs);
        // 超过结束时间则写入结束标记
        if(presentationTimeUs > endTimeMs*1000 && hasValidRange()){
            buffer.clear();
            extractor.unselectTrack(this.trackIndex);
            bufferInfo.set(0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            muxer.writeSampleData(sampleType, buffer, bufferInfo);
            endOfStream = true;
            return true;
        }
        bufferInfo.set(0, sampleSize, presentationTimeUs, flags);
        muxer.writeSampleData(sampleType, buffer, bufferInfo);
        lastPresentationTimeUs = bufferInfo.presentationTimeUs; // us
        extractor.advance();
        return true;
    }

    public long lastPresentationTimeUs;
    public boolean endOfStream;

    @Override
    public void start() {
    }

    public void setTimeRange(long startTimeMs, long endTimeMs){
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        long startTime = startTimeMs * 1000;
        extractor.seekTo(startTime, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
    }

    @Override
    public boolean isPrepared() {
        return endOfStream;
    }

    @Override
    public long getPositionMs() {
        return lastPresentationTimeUs / 1000;
    }

    @Override
    public void release() {

    }
}
