package unnamed;

import androidx.annotation.RecentlyNonNull;

/**
 * 成功结果监听器
 */
public interface OnSuccessListener<TResult> {

    /**
     * 回调成功的结果
     */
    void onSuccess(@RecentlyNonNull TResult result);
}
