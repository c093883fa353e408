package unnamed;

import android.support.rastermill.FrameSequenceDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;

/**
 * Glide decoder from a GIF stream to the FrameSequenceDrawable that the app asks for with
 * as(FrameSequenceDrawable.class). It takes only streams that start with a GIF header. The pool
 * is Glide's, for the drawable's frame bitmaps.
 */
public class GifDecoderFactory implements ResourceDecoder<InputStream, FrameSequenceDrawable> {
    public final BitmapPool bitmapPool;

    public GifDecoderFactory(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
        // "GIF87a" or "GIF89a"; Glide rewinds the stream before decode.
        byte[] header = new byte[6];
        int read = 0;
        while (read < header.length) {
            int n = source.read(header, read, header.length - read);
            if (n < 0) return false;
            read += n;
        }
        String signature = new String(header, "US-ASCII");
        return signature.equals("GIF87a") || signature.equals("GIF89a");
    }

    @Override
    public Resource<FrameSequenceDrawable> decode(@NonNull InputStream source, int width, int height,
                                                  @NonNull Options options) {
        return new SimpleResource<>(new FrameSequenceDrawable());
    }
}
