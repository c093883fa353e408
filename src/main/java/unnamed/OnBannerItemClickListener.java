/*
 * A callback for a tapped banner; position is an index into the bannerInfos list passed with it.
 */
package unnamed;

import com.quaronia.finevideo.mvp.model.bean.AdInfo;

import java.util.List;

/** Told which banner was tapped: its index in the banner list, and that list. */
public interface OnBannerItemClickListener {
    void onBannerItemClick(int position, List<AdInfo> bannerInfos);
}
