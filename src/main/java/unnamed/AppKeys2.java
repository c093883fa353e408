/*
 * Groups download-related string keys in a nested DownloadKeys interface.
 */
package unnamed;

/**
 * AppKeys
 */
public interface AppKeys2 {

    interface DownloadKeys {
        String downloadAppKey = "download_app";
    }
}
