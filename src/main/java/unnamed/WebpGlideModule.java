/*
 * Registers extra decoders with Glide at startup. Downsampling decoders turn ByteBuffer and
 * InputStream data into Bitmap and BitmapDrawable. Animated decoders also produce Bitmap, and WebP
 * decoders produce WebpDrawable, with a writer registered for WebpDrawable. Every decoder built
 * here draws on the same bitmap pool and byte array pool, both taken from the Glide instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

import java.io.InputStream;
import java.nio.ByteBuffer;

@GlideModule
public class WebpGlideModule extends BaseGlideModule {

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        Resources resources = context.getResources();

        BitmapReusePool bitmapPool = glide.awV();
        ByteArrayPool arrayPool = glide.SBq9();

        // A single downsampler backs both static Bitmap decoders. Its decoders are then wrapped
        // with the app resources for the BitmapDrawable entries.
        BitmapDownsampler downsampler = new BitmapDownsampler(registry.SBq9(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        AnimatedBitmapDecoder byteBufferGifDecoder = new AnimatedBitmapDecoder(arrayPool, bitmapPool);

        ByteBufferSampledDecoder byteBufferBitmapDecoder = new ByteBufferSampledDecoder(downsampler);
        StreamSampledDecoder streamBitmapDecoder = new StreamSampledDecoder(downsampler, arrayPool);
        WebpDrawableDecoder webpDecoder = new WebpDrawableDecoder(context, arrayPool, bitmapPool);

        // FFxq entries are added in this order under the named buckets "Bitmap" and
        // "BitmapDrawable". The animated decoders share the "Bitmap" bucket and source types with
        // the static decoders listed before them.
        registry
                .FFxq("Bitmap", ByteBuffer.class, Bitmap.class, byteBufferBitmapDecoder)
                .FFxq("Bitmap", InputStream.class, Bitmap.class, streamBitmapDecoder)
                .FFxq("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableAdapter<>(resources, byteBufferBitmapDecoder))
                .FFxq("BitmapDrawable", InputStream.class, BitmapDrawable.class, new BitmapDrawableAdapter<>(resources, streamBitmapDecoder))
                .FFxq("Bitmap", ByteBuffer.class, Bitmap.class, new ByteBufferAnimatedBitmapDecoder(byteBufferGifDecoder))
                .FFxq("Bitmap", InputStream.class, Bitmap.class, new StreamAnimatedBitmapDecoder(byteBufferGifDecoder))
                .O2X(ByteBuffer.class, WebpDrawable.class, webpDecoder)
                .O2X(InputStream.class, WebpDrawable.class, new StreamWebpDrawableDecoder(webpDecoder, arrayPool))
                .DOCGr(WebpDrawable.class, new WebpDrawableWriter())
        ;
    }

}
