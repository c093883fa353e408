/*
 * Contract for writing a T into a File under Glide Options; returns a boolean.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileEncoder<T> {

  boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
