/*
 * Sends log text to a Handler, so the file is written on that Handler's looper thread and not on
 * the caller's. FileLogHandler handles each message by choosing a CSV file in logDir and appending
 * the text to it. Files are numbered logs_0.csv, logs_1.csv and onward. Appending stays in the
 * highest-numbered file until its length reaches maxFileSize bytes, then moves to the next number.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class HandlerLogger implements Logger4 {

  @NonNull
  public final Handler logHandler;

  public HandlerLogger(@NonNull Handler logHandler) {
    this.logHandler = LogSinkWrapper.checkNotNull(logHandler);
  }

  @Override
  public void log(int type, @Nullable String tag, @NonNull String msg) {
    LogSinkWrapper.checkNotNull(msg);
    // The type becomes Message.what and the text becomes Message.obj; the tag is not passed on.
    logHandler.sendMessage(logHandler.obtainMessage(type, msg));
  }

  public static class FileLogHandler extends Handler {

    @NonNull
    public final String logDir;
    public final int maxFileSize;

    public FileLogHandler(@NonNull Looper looper, @NonNull String logDir, int maxFileSize) {
      super(LogSinkWrapper.checkNotNull(looper));
      this.logDir = LogSinkWrapper.checkNotNull(logDir);
      this.maxFileSize = maxFileSize;
    }

    public final File createLogFile(@NonNull String logDir, @NonNull String logName) {
      LogSinkWrapper.checkNotNull(logDir);
      LogSinkWrapper.checkNotNull(logName);
      File logDirFile = new File(logDir);
      if (!logDirFile.exists()) {
        logDirFile.mkdirs();
      }
      File result = null;
      File tmp = new File(logDirFile, String.format("%s_%s.csv", logName, 0));
      int index = 0;
      // Example: with logs_0 and logs_1 present, result ends as logs_1 and tmp as logs_2, so
      // logs_1 is returned while it is under maxFileSize bytes.
      while (tmp.exists()) {
        result = tmp;
        index++;
        tmp = new File(logDirFile, String.format("%s_%s.csv", logName, index));
      }
      if (result != null) {
        // The size is checked before appending, so a file can end above maxFileSize by up to one
        // message.
        if (result.length() < maxFileSize) {
          return result;
        }
        return tmp;
      } else {
        return tmp;
      }
    }

    public final void appendText(@NonNull FileWriter writer, @NonNull String text)
      throws IOException {
      LogSinkWrapper.checkNotNull(writer);
      LogSinkWrapper.checkNotNull(text);
      writer.append(text);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
      // The text is appended exactly as given; no separator or newline is added.
      String logText = (String) msg.obj;
      File logFile = createLogFile(logDir, "logs");
      FileWriter fileWriter = null;
      try {
        fileWriter = new FileWriter(logFile, true);
        appendText(fileWriter, logText);
        fileWriter.flush();
        fileWriter.close();
      } catch (IOException e) {
        if (fileWriter != null) {
          try {
            fileWriter.flush();
            fileWriter.close();
          } catch (IOException ex) { /* ignored */ }
        }
      }
    }
  }
}
