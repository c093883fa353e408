package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yao.guang.R;

import java.util.List;

public class NativeAdStyle4View extends NativeAdHolder {

    public NativeAdStyle4View(@NonNull Context context, @Nullable ViewGroup container) {
        super(context, container);
    }


    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_4;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.news_info);
    }


    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    @NonNull
    public View getAdView() {
        return rootView;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getButtonTextView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return null;
    }


    @Override
    public void setNativeDate(NativeAdRenderer<?> vrender) {
        super.setNativeDate(vrender);
        LinearLayout container = this.rootView.findViewById(R.id.multiple_img_container);
        if (container == null) {
            return;
        }
        bindImages(container, vrender.getImageUrlList());
    }

    public final void bindImages(@NonNull LinearLayout container, @Nullable List<String> images) {

        if (images == null || images.isEmpty()) {
            ViewUtils.hide(container);
            return;
        }

        int maxCount = images.size();
        int imageItemSize = container.getChildCount();
        maxCount = Math.min(maxCount, imageItemSize);
        for (int i = 0; i < maxCount; i++) {
            View imageItem = container.getChildAt(i);
            ImageView imageView = (ImageView) imageItem;
            if (i < imageItemSize) {
                ViewUtils.show(imageView);
                ImageLoader.getInstance().displayImage(images.get(i), imageView, ImageDisplayOptions.defaultOptions());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        ViewUtils.show(container);
    }
}
