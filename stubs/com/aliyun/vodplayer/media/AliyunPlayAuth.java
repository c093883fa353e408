// Stand-in for the Aliyun VOD player SDK (com.aliyun.vodplayer), which no registry serves: it takes a local
// source or a play-auth, reports prepared, started and completed, and decodes no video. Only the members
// this app calls.
package com.aliyun.vodplayer.media;

/** A video id with the play-auth the app's server issued for it. */
public class AliyunPlayAuth {
    private final String vid;
    private final String playAuth;

    private AliyunPlayAuth(String vid, String playAuth) {
        this.vid = vid;
        this.playAuth = playAuth;
    }

    public String getVid() {
        return vid;
    }

    public String getVideoId() {
        return vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public static class AliyunPlayAuthBuilder {
        private String vid;
        private String playAuth;

        public AliyunPlayAuthBuilder setVid(String vid) {
            this.vid = vid;
            return this;
        }

        public AliyunPlayAuthBuilder setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
            return this;
        }

        public AliyunPlayAuth build() {
            return new AliyunPlayAuth(vid, playAuth);
        }
    }
}
