package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 列表变换
 */
public interface ListTransformer {

    @NonNull
    List<AdItem> transform(@NonNull List<AdItem> data);
}
