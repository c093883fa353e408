/*
 * Callback pair that receives an AdResult on success or on failure.
 */
package unnamed;

/**
 * 结果侦听器
 */
public interface ResultListener2 {

    /**
     * 成功回调
     */
    void onSuccess(AdResult result);

    /**
     * Failure counterpart of onSuccess, also handed an AdResult.
     */
    void onFailure(AdResult result);
}
