/*
 * Adapts a stream-based bitmap decoder to ByteBuffer input. decode wraps the buffer as an
 * InputStream and passes width, height and options through unchanged. handles gives the buffer
 * itself to the wrapped decoder's check.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteBufferBitmapDecoder implements ImageDecoder<ByteBuffer, Bitmap> {
  public final StreamBitmapDecoder2 decoder;

  public ByteBufferBitmapDecoder(StreamBitmapDecoder2 decoder) {
    this.decoder = decoder;
  }

  @Override
  public Resource<Bitmap> decode(
      @NonNull ByteBuffer source, int width, int height,
      @NonNull EncodeOptions options) throws IOException {
    InputStream is = ByteBufferUtils.toStream(source);
    return decoder.decode(is, width, height, options);
  }

  @Override
  public boolean handles(@NonNull ByteBuffer source, @NonNull EncodeOptions options)
      throws IOException {
    // The check receives the ByteBuffer directly, not a stream, so no stream is created just to
    // answer it.
    return decoder.handles(source, options);
  }
}
