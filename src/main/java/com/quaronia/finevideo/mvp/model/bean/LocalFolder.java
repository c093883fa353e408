/*
 * Groups local media files under a folder name. The list is never null, so adding files and
 * reading the cover need no null checks.
 */
package com.quaronia.finevideo.mvp.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 本地相册文件夹：名称和其中的图片/视频，封面取第一个文件。
 */
public class LocalFolder implements Serializable {

    private String name;
    private ArrayList<LocalFile> localFiles;

    public LocalFolder(String name) {
        this(name, null);
    }

    public LocalFolder(String name, ArrayList<LocalFile> localFiles) {
        this.name = name;
        // A null list becomes a fresh empty list, so addImage and getCover can use localFiles
        // directly.
        this.localFiles = localFiles != null ? localFiles : new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list rather than a copy, so changes made to it show up in the folder.
     */
    public ArrayList<LocalFile> getLocalFiles() {
        return localFiles;
    }

    public void addImage(LocalFile file) {
        localFiles.add(file);
    }

    public String getCover() {
        // An empty folder returns null. Otherwise the cover is the path of the first file, the
        // earliest one added.
        return localFiles.isEmpty() ? null : localFiles.get(0).getPath();
    }
}
