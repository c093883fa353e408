/*
 * A single-method callback interface that receives a PushMessage result.
 */
package unnamed;

/**
 * 结果回调接口
 */
public interface ResultCallback {
    void onResult(PushMessage data);
}
