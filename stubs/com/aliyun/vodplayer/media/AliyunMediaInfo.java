// Stand-in for the Aliyun VOD player SDK (com.aliyun.vodplayer), which no registry serves: it takes a local
// source or a play-auth, reports prepared, started and completed, and decodes no video. Only the members
// this app calls.
package com.aliyun.vodplayer.media;

/** What the player knows of the prepared media. */
public class AliyunMediaInfo {
    private final String videoId;
    private final String title;
    private int duration;

    AliyunMediaInfo(String videoId, String title, int duration) {
        this.videoId = videoId;
        this.title = title;
        this.duration = duration;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    /** In milliseconds; 0 when unknown. */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
