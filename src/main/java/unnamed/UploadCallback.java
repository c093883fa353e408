package unnamed;

/**
 * 上传回调接口
 */
public interface UploadCallback {
    /**
     * Upload success callback
     *
     * @param result upload result
     */
    void onSuccess(String result);

    /**
     * Upload Failure callback information
     *
     * @param errorInfo error information
     */
    void onFailure(String errorInfo);

    /**
     * The end of the upload
     */
    void complete();
}
