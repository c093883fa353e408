package unnamed;

import com.otaliastudios.cameraview.size.Size;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 列表变换
 */
public interface ListTransformer {

    @NonNull
    List<Size> transform(@NonNull List<Size> data);
}
