package com.quaronia.finevideo.mvp.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地相册文件夹：名称与其中的素材，封面为第一个素材
 */
public class LocalFolder {

    private String name;

    private ArrayList<LocalFile> localFiles;

    public LocalFolder(String name) {
        this(name, null);
    }

    public LocalFolder(String name, List<LocalFile> localFiles) {
        this.name = name;
        this.localFiles = localFiles == null ? new ArrayList<>() : new ArrayList<>(localFiles);
    }

    public String getName() {
        return name;
    }

    public ArrayList<LocalFile> getLocalFiles() {
        return localFiles;
    }

    public String getCover() {
        return localFiles.isEmpty() ? null : localFiles.get(0).getPath();
    }

    public void addImage(LocalFile localFile) {
        localFiles.add(localFile);
    }
}
