package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface NativeAdData extends BaseFeedItem, FeedItemInfo, FeedItemActions, SelfTyped<NativeAdData> {

    boolean isValid();

    @NotNull
    List<FeedImage> getImages();
}
