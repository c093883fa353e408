/*
 * Holder for a ConvenientBanner page that finds the page's ImageView once and then loads each
 * AdInfo's picture URL into it with rounded corners.
 */
package com.quaronia.finevideo.ui.widget.banner;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.quaronia.finevideo.R;
import com.quaronia.finevideo.mvp.model.bean.AdInfo;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import unnamed.ImageLoaderUtils;
import unnamed.ScreenUtils;

public class BannerImageHolderView extends Holder<AdInfo> {

    public ImageView imageView;


    public BannerImageHolderView(View itemView) {
        super(itemView);
    }

    /**
     * Must run before updateUI, which uses the ImageView found here.
     */
    @Override
    public void initView(View itemView) {
        imageView = (ImageView) itemView.findViewById(R.id.iv_item_ad_banner);
    }

    @Override
    public void updateUI(AdInfo data) {
        // The corner radius is dpToPx(5) and applies to all four corners; the two resource ids and
        // the 0 are passed to ImageLoaderUtils unchanged.
        ImageLoaderUtils.INSTANCE.loadRoundedCorners(imageView.getContext(),
                data.getPicUrl(), imageView,
                R.drawable.bg_conner_dialog_shape,
                R.mipmap.img_placeholder,
                ScreenUtils.dpToPx(5.0F), 0,
                RoundedCornersTransformation.CornerType.ALL
        );
    }
}
