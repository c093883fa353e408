/*
 * Serializable bean for one local image or video taken from storage. It holds the file path, an
 * optional thumbnail path, the size, two time values, the selection state, and video duration,
 * resolution and mute flag, plus gender, face shape and face JSON strings used for beautified
 * media. The constructors fix the media type: those taking a duration or a mute flag set
 * TYPE_VIDEO, and the others set TYPE_IMAGE. TYPE_CAMERA can only be applied through setType. The
 * aspect ratio getter is worked out from the resolution string on every call.
 */
package com.quaronia.finevideo.mvp.model.bean;

import android.text.TextUtils;

import com.quaronia.finevideo.utils.ArithHelper;

import java.io.Serializable;

public class LocalFile implements Serializable {

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    //拍摄类型 图片 视频
    public static final int TYPE_CAMERA = 2;
    //原始路径
    private String path;
    //缩略图路径
    private String thumbPath;
    /**
     * Defaults to TYPE_IMAGE; the no-argument constructor keeps this default and every other
     * constructor assigns the type explicitly.
     */
    private int type = TYPE_IMAGE;
    private long fileSize;
    private long time;
    private long startTime;

    //宽高比例
    private float aspectRatio;
    /**
     * Selection flag and position are set independently through their setters; nothing in this
     * class keeps them consistent with each other.
     */
    private boolean isSelect;
    private int selectIndex;

    //--------视频属性--------
    //时长
    private int duration;
    //分辨率 w x h（3840×2160）
    private String resolution;
    //是否无声视频
    private boolean isMute;

    //添加美颜后的图片、视频需要的参数（美颜后的图片：性别、脸型）
    private int gender;
    /**
     * Starts at 2 unless setFaceShape changes it, while gender starts at 0.
     */
    private int faceShape = 2;
    private String faceAttributesListJson;
    private String faceRectListJson;

    /**
     * Parses resolution as width and height separated by the multiplication sign, falling back to
     * a plain lowercase x, and divides the larger side by the smaller, so the result does not
     * depend on orientation and is at least 1. Example: "1080x1920" does not split on the
     * multiplication sign, then splits on x into 1080 and 1920, giving ArithHelper.divide(1920,
     * 1080), about 1.78; "3840×2160" reaches the same ratio on the first split.
     */
    public float getAspectRatio() {
        if (!TextUtils.isEmpty(resolution)) {
            String[] twoResolution = resolution.split("×");
            // A string without the multiplication sign splits into a single element, which
            // triggers the ASCII fallback.
            if (twoResolution.length < 2) {
                twoResolution = resolution.split("x");
            }
            // Exactly two non-empty parts are required: "1920x1080x2" gives three parts and
            // "x1080" gives an empty first part, so both fall through to 0.
            if (twoResolution.length == 2 && !TextUtils.isEmpty(twoResolution[0]) && !TextUtils.isEmpty(twoResolution[1])) {
                try {
                    int w = Integer.parseInt(twoResolution[0]);
                    int h = Integer.parseInt(twoResolution[1]);
                    return ArithHelper.divide(Math.max(w, h), Math.min(w, h));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // 0 means the ratio is unknown: there is no resolution, the text cannot be parsed, or the
        // number of parts is wrong.
        return 0;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public LocalFile() {
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getPath() {
        return path;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public LocalFile(String path, long fileSize, long time) {
        this.type = TYPE_IMAGE;
        this.path = path;
        this.fileSize = fileSize;
        this.time = time;
    }

    public LocalFile(String path, String thumbPath, long fileSize, long time) {
        this.type = TYPE_IMAGE;
        this.path = path;
        this.thumbPath = thumbPath;
        this.fileSize = fileSize;
        this.time = time;
    }

    /**
     * This is the only constructor that records a resolution, so it is the only one whose
     * getAspectRatio can return non-zero without a later setResolution call.
     */
    public LocalFile(String path, int duration, String resolution, long fileSize, long time) {
        this.type = TYPE_VIDEO;
        this.path = path;
        this.duration = duration;
        this.resolution = resolution;
        this.fileSize = fileSize;
        this.time = time;
    }

    public LocalFile(String path, String thumbPath, int duration, long fileSize, long time) {
        this.type = TYPE_VIDEO;
        this.path = path;
        this.thumbPath = thumbPath;
        this.duration = duration;
        this.fileSize = fileSize;
        this.time = time;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public int getType() {
        return type;
    }

    /**
     * 新添加视频
     *
     * @param path   视频路径
     * @param isMute 是否无声视频
     */
    public LocalFile(String path, boolean isMute) {
        this.type = TYPE_VIDEO;
        this.path = path;
        this.isMute = isMute;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Widens the stored int duration to long; setDuration still accepts only int.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getFaceAttributesListJson() {
        return faceAttributesListJson;
    }

    public void setFaceAttributesListJson(String faceAttributesListJson) {
        this.faceAttributesListJson = faceAttributesListJson;
    }

    public int getFaceShape() {
        return faceShape;
    }

    public void setFaceShape(int faceShape) {
        this.faceShape = faceShape;
    }

    public String getFaceRectListJson() {
        return faceRectListJson;
    }

    public void setFaceRectListJson(String faceRectListJson) {
        this.faceRectListJson = faceRectListJson;
    }
}
