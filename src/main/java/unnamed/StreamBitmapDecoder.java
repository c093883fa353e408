/*
 * Adapts a BitmapDownsampler to the ResourceDecoder contract for input streams, passing the
 * stream, target size and options straight through for both the handles check and the decode
 * itself.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    public final BitmapDownsampler downsampler;

    public StreamBitmapDecoder(BitmapDownsampler downsampler) {
        this.downsampler = downsampler;
    }


    @Override
    @Nullable
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height, @NonNull EncodeOptions options)
            throws IOException {
        // May return null, as the annotation allows, and how width and height bound the result is
        // left entirely to the downsampler.
        return downsampler.decode(source, width, height, options);
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull EncodeOptions options) throws IOException {
        return downsampler.handles(source, options);
    }

}
