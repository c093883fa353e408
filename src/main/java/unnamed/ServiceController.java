/*
 * Contract for per-scene task state: initialize with a Context, query or update a scene's status,
 * and fetch its TaskInfo, which is never null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ServiceController {

    void init(Context context);

    boolean isTaskRunning(String scene);

    void updateStatus(String scene, int status);

    @NonNull
    TaskInfo getTaskInfo(String scene, boolean withTransform);

    @NonNull
    TaskInfo getTaskDetail(String scene, int status);
}
