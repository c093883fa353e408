/*
 * Glide transcoder that turns a decoded Bitmap resource into a byte array by compressing it with a
 * fixed format and quality. The default constructor picks JPEG at quality 100.
 */
package unnamed;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

public class BitmapBytesEncoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapBytesEncoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapBytesEncoder(@NonNull Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode,
                           @NonNull Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, stream);
        // The source resource is recycled right after compression, so its bitmap must not be used
        // by anyone after this call.
        toTranscode.recycle();

        // The stream's current contents are wrapped as the resulting resource.
        return new BytesResource(stream.toByteArray());
    }
}
