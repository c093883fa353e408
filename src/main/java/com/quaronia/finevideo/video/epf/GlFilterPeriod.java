package com.quaronia.finevideo.video.epf;

import java.io.Serializable;

import unnamed.GlFilter;

public class GlFilterPeriod implements Serializable {
    public long startTimeMs; // 视频片段filter的开始时间
    public long endTimeMs; // 视频片段filter的结束时间
    public GlFilter filter;

    public GlFilterPeriod(long startTimeMs, long endTimeMs, GlFilter filter) {
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.filter = filter;
    }

    public boolean contains(long ms) {
        return ms >= startTimeMs && ms <= endTimeMs;
    }

    public GlFilterPeriod copy() {
        return new GlFilterPeriod(startTimeMs, endTimeMs, filter);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[").append(startTimeMs).append(",").append(endTimeMs).append("]");
        sb.append(filter.describe()).append(";");
        return sb.toString();
    }

    public boolean touched(GlFilterPeriod other) {
        return false;
    }
}
