/*
 * Instance wrappers that pass a File or name straight to exists, length and the File constructor.
 */
package unnamed;

import java.io.File;

public class FileUtil {
    public boolean fileExists(File file) {
        return file.exists();
    }

    public long getFileLength(File file) {
        return file.length();
    }

    public File getFile(String fileName) {
        return new File(fileName);
    }
}
