/*
 * Copies a file or directory tree from the app's assets to a path under external storage.
 * copyAssets recurses over AssetManager.list results and records the outcome in the shared success
 * and errorMessage fields. copyAssetsAsync runs the copy on a new thread and reports the result to
 * the listener through a main-looper Handler. The listener is read only when that message is
 * handled, so a listener set right after copyAssetsAsync returns still receives the result.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AssetCopier {
    public Context context;
    public static final int MSG_FAILURE = 0;
    public static final int MSG_SUCCESS = 1;
    public Handler handler;

    public volatile boolean success;
    public AssetCopier.Callback2 listener;
    public String errorMessage;
    /**
     * Created lazily on the first getInstance call, which keeps the first Context it is given.
     */
    public static AssetCopier instance;

    public static AssetCopier getInstance(Context context) {
        if (instance == null) {
            instance = new AssetCopier(context);
        }
        return instance;
    }

    public AssetCopier(Context context) {
        this.context = context;
        // Bound to the main looper, so onSuccess and onFailed run on the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (listener != null) {
                    if (msg.what == MSG_SUCCESS) {
                        listener.onSuccess();
                    }
                    if (msg.what == MSG_FAILURE) {
                        // A null errorMessage arrives as the string "null" through String.valueOf.
                        listener.onFailed(String.valueOf(msg.obj));
                    }
                }
            }
        };
    }

    public interface Callback2 {
        void onSuccess();

        void onFailed(String error);
    }


    public final void copyAssets(Context context, String oldPath, String newPath) {
        try {
            String[] fileNames = context.getAssets().list(oldPath);//获取assets目录下的所有文件及目录名
            // list returns no names for a plain file, so an empty result is treated as a file and
            // opened below.
            if (fileNames.length > 0) {//如果是目录
                // newPath is relative to the external storage root; for example, oldPath "fonts"
                // and newPath "app/fonts" create <external storage>/app/fonts, and its child
                // "a.ttf" is copied from "fonts/a.ttf".
                File file = new File(Environment.getExternalStorageDirectory(), newPath);

                if (!file.exists()) {
                    file.mkdirs();
                }

                boolean allCopied = true;
                for (String fileName : fileNames) {
                    // At the assets root oldPath is "", and joining it would produce "/name",
                    // which is not an asset path.
                    if (!oldPath.equals("")) {//如果不是assets目录
                        copyAssets(context, oldPath + File.separator + fileName, newPath + File.separator + fileName);
                    } else {//如果是assets目录
                        copyAssets(context, fileName, newPath + File.separator + fileName);
                    }
                    // Collected after each child, so every child is attempted even after one
                    // fails.
                    allCopied &= success;
                }
                // Returns before success is set to true below, so the failure of a child survives
                // to the caller.
                if (!allCopied) {
                    success = false;
                    return;
                }
            } else {//如果是文件
                File file = new File(Environment.getExternalStorageDirectory(), newPath);
                InputStream is = context.getAssets().open(oldPath);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                    fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                }

                fos.flush();//刷新缓冲区
                is.close();
                fos.close();
            }

            // Set after each nested call as well; a directory whose children did not all copy
            // returns before this point.
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            // Keeps the message of the most recent failure for the MSG_FAILURE message.
            errorMessage = e.getMessage();
            success = false;
        }
    }

    /**
     * Returns at once with this instance, so setListener can be chained onto the call.
     */
    public AssetCopier copyAssetsAsync(final String oldPath, final String newPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                copyAssets(context, oldPath, newPath);
                if (success) {
                    handler.obtainMessage(MSG_SUCCESS).sendToTarget();
                } else {
                    handler.obtainMessage(MSG_FAILURE, errorMessage).sendToTarget();
                }
            }
        }).start();

        return this;
    }

    public void setListener(AssetCopier.Callback2 listener) {
        this.listener = listener;
    }
}
