// Stand-in for the Aliyun VOD player SDK (com.aliyun.vodplayer), which no registry serves: it takes a local
// source or a play-auth, reports prepared, started and completed, and decodes no video. Only the members
// this app calls.
package com.aliyun.vodplayer.media;

/** A video file or URL to play. */
public class AliyunLocalSource {
    private final String source;
    private final String title;

    private AliyunLocalSource(String source, String title) {
        this.source = source;
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public static class AliyunLocalSourceBuilder {
        private String source;
        private String title;

        public AliyunLocalSourceBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public AliyunLocalSourceBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AliyunLocalSource build() {
            return new AliyunLocalSource(source, title);
        }
    }
}
