package unnamed;

/**
 * 进度监听
 */
public interface ProgressListener<T> {

    /**
     * @param t        the item whose progress changed
     * @param progress progress value
     */
    void onProgress(T t, int progress);
}
