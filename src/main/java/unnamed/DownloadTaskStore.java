/*
 * Declares storage for download task models and their connections, addressed by an integer task
 * id. Callers read models one at a time or through DownloadModelList, and write progress through
 * the update methods. They also move a task through start, reset, error and pause, and clear
 * empties the store.
 */
package unnamed;

import com.liulishuo.okdownload.core.connection.DownloadConnection;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

/**
 * 下载任务模型存储抽象。
 */
public interface DownloadTaskStore {

    DownloadModelList getModelList();

    FileDownloadModel getModel(int id);

    void updateModel(FileDownloadModel model);

    void addModel(FileDownloadModel model);

    void updateTaskInfo(int id, String path, long totalBytes, long soFarBytes, int eTag);

    void updateFileInfo(int id, long totalBytes, String eTag, String sign);

    void updateSoFarBytes(int id, long soFarBytes);

    void updateTotalBytes(int id, long totalBytes);

    void updateConnectionStatus(int id, int status);

    void updateSmallBytes(final int id, final long smallBytes);

    void updateConnectionBytes(final int id, final int index, final long currentOffset);

    List<DownloadConnection> getConnections(int id);

    void addConnection(DownloadConnection connectionModel);

    boolean remove(int id);

    void onTaskStart(int id);

    void resetTask(int id);

    /**
     * 标记任务失败并记录当前下载大小
     *
     * @param id            下载id
     * @param throwable     错误
     * @param soFarBytes    当前下载大小
     */
    void markTaskErrorWithBytes(int id, Throwable throwable, long soFarBytes);
    /**
     * 标记任务失败
     *
     * @param id        下载id
     * @param throwable 错误
     */
    void markTaskError(int id, Throwable throwable);

    /**
     * 暂停下载
     *
     * @param id 下载 id
     */
    void pauseTask(int id);

    void clear();

    /**
     * Iterable, mutable list of models that getModelList hands out, with append, insert at an
     * index, removal of a given model and clearing.
     */
    interface DownloadModelList extends Iterable<FileDownloadModel> {
        void add(FileDownloadModel model);

        void addAt(int index, FileDownloadModel model);

        void removeModel(FileDownloadModel model);

        void clearAll();
    }
}
