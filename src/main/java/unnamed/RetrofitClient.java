/*
 * Provides a Retrofit VideoService, shared through getInstance, built on an OkHttpClient with a
 * 10-second connect timeout, and uses it for resumable file downloads. downloadFile requests bytes
 * from offset onward and writes the body into the named file under the download directory,
 * starting at that offset. It reports percent progress to the listener and saves the position
 * reached under the url in MmkvStore for the next call.
 */
package unnamed;

import android.util.Log;

import com.quaronia.finevideo.utils.FileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class RetrofitClient {
    public static final String TAG = "RetrofitClient";
    public VideoService apiService;
    public OkHttpClient httpClient;
    public static final int MAX_RETRY_COUNT = 10;

    public static RetrofitClient instance;

    /**
     * Creates the client on the first call and checks again inside the class lock, so two threads
     * that both see null do not each build one.
     */
    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();

                }
            }
        }
        return instance;
    }

    public RetrofitClient() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();

        // The base URL is read only once, here. Bodies are converted with Moshi and calls return
        // RxJava2 types, which downloadFile subscribes to.
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiConfig.INSTANCE.getBaseUrl())
                .build();
        apiService = retrofit.create(VideoService.class);

    }

    //使用Rx化的Retrofit单线程断点下载文件
    public void downloadFile(final long offset, final String url, final String fileName, DownloadProgressListener progressListener) {

        File file = new File(FileUtils.Companion.getDownloadDir(), fileName);
        // Examples: offset 500 with no existing file gives "bytes=500-", an open range to the end.
        // With an existing 2000-byte file it gives "bytes=500-2000".
        String range = file.exists() ? "-" + file.length() : "-";
        apiService.downloadRange("bytes=" + Long.toString(offset) + range, url).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final ResponseBody responseBody) {

                InputStream ins = null;
                RandomAccessFile randomAccessFile = null;

                // end starts at offset and grows by each chunk written, so it is an absolute file
                // position. The finally block saves it even after a failure, so a later call can
                // pass it back as offset.
                long end = offset;
                try {
                    byte[] buff = new byte[1024 * 2];

                    //获取下载文件的总大小
                    long total = responseBody.contentLength();
                    ins = responseBody.byteStream();
                    {
                        String savePathStr = FileUtils.Companion.getDownloadDir();
                        File saveFile = new File(savePathStr, fileName);
                        File path = new File(savePathStr);
                        if (!path.exists()) {
                                path.mkdirs();
                        }

                        //对文件进行指针定位，写入文件
                        randomAccessFile = new RandomAccessFile(saveFile, "rwd");
                        // A fresh download sizes the file to the content length when that is known
                        // (contentLength is -1 otherwise), which makes the file length the
                        // progress denominator. A resume writes from the stored offset, not from
                        // the file's end.
                        if (offset == 0) {
                            //若是第一次调用，开始下载视频，先设置文件大小
                            if (total >= 0) {
                                randomAccessFile.setLength(total);
                            }
                        } else {
                            //若是第二次调用，由于之前缓存了断点的位置，所以先从断点位置开始传输
                            //注意是从断点位置，而不是从文件末尾
                            randomAccessFile.seek(offset);
                        }
                    }

                    /**
                     * 在这里更新断点位置
                     */
                    int lastProgress = 0;
                    int len = 0;
                    while ((len = ins.read(buff)) != -1) {
                        randomAccessFile.write(buff, 0, len);
                        end += len;
                        // Example: 2048 bytes into a 10000-byte file gives 20. The long product
                        // avoids int overflow, and a zero-length file throws ArithmeticException,
                        // which goes to onError.
                        int progress = (int) (end * 100 / randomAccessFile.length());
                        // Reports only when the percentage is above zero and has changed, so
                        // chunks within the same percent do not repeat it.
                        if (progress > 0 && progress != lastProgress) {
                            progressListener.onProgress(progress);
                        }
                        lastProgress = progress;
                    }
                    progressListener.onCompleted();
                } catch (Exception e) {
                    Log.d(TAG, String.valueOf(e.getMessage()));
                    progressListener.onError(e.getMessage());
                    e.printStackTrace();
                } finally {
                    //关闭文件
                    try {
                        //记录断点位置
                        MmkvStore.INSTANCE.putLong(url, end);
                        if (randomAccessFile != null) {
                            randomAccessFile.close();
                        }
                        if (ins != null) {
                            ins.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures raised before onNext, such as a failed request, reach the listener here
                // as the throwable's string form.
                progressListener.onError(e.toString());

            }

            @Override
            public void onComplete() {

            }
        });

    }

}
