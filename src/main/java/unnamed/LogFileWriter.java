/*
 * Appends lines of text to a named file in the app's "log" directory on a background I/O thread. A
 * default name is used when none is given. The file is deleted before an append once it grows past
 * a size cap, so it starts again empty.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogFileWriter {

    public static final String DEFAULT_FILE_NAME = "ygsdk_other.txt";
    /**
     * 256 MiB, or 268,435,456 bytes; a longer file is deleted before the next line is written.
     */
    public static final long MAX_FILE_SIZE = 256 * 1024 * 1024;
    public final String fileName;

    public LogFileWriter(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = DEFAULT_FILE_NAME;
        } else {
            this.fileName = fileName;
        }
    }

    public void append(String text) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {

            @Override
            public Object doInBackground() throws Throwable {
                // Without a host application there is no directory to write to, so the line is
                // dropped and the task ends.
                Application app = ServiceLocator.get(SdkHostService.class).getApplication();
                if (app == null) {
                    return null;
                }
                File file = new File(JsonDecoder.getDir(app, "log"), fileName);
                long length = JsonDecoder.getLength(file);
                if (file.exists() && length > MAX_FILE_SIZE) {
                    JsonDecoder.deleteFile(file.getPath());
                }
                FileIOUtils.writeFileFromString(file, text + "\n", true);
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }
}
