/*
 * A Runnable that runs the configured post-processor on an already loaded bitmap. It wraps the
 * result in a DisplayBitmapTask marked as coming from the memory cache. That task goes, with the
 * displayer, handler and imageInfo, to LoadAndDisplayImageTask.FFxq.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class PostProcessDisplayTask implements Runnable {
	public static final String LOG_FORMAT = "PostProcess image before displaying [%s]";

	public final ImageDisplayTask imageTask;
	public final ImageLoadEngine imageInfo;
	public final Handler handler;
	public final Bitmap bitmap;

	public PostProcessDisplayTask(ImageLoadEngine imageInfo, Bitmap bitmap, ImageDisplayTask imageTask, Handler handler) {
		this.imageInfo = imageInfo;
		this.bitmap = bitmap;
		this.imageTask = imageTask;
		this.handler = handler;
	}

	@Override
	public void run() {
		LogUtils.d(LOG_FORMAT, imageTask.imageUri);
		// The processor's output replaces the original bitmap in the display task.
		Bitmap processedBitmap = imageTask.configuration.getProcessor().process(bitmap);
		DisplayBitmapTask displayBitmapTask = new DisplayBitmapTask(processedBitmap, imageTask, imageInfo, LoadedFrom.MEMORY_CACHE);
		LoadAndDisplayImageTask.FFxq(displayBitmapTask, imageTask.configuration.getDisplayer(), handler, imageInfo);
	}
}
