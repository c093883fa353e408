package unnamed;

/**
 * 数据返回回调
 */
public interface ResultCallback8 {

    /**
     * 成功回调
     */
    void onSuccess(String data);

    /**
     * 失败回调
     */
    void onFailure(String errorMsg);

    /**
     * 完成回调
     */
    void complete();
}
