package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAdRenderer<NativeResponse> {
    public BaiduNativeAd(NativeResponse nativeResponse, AdListener creator) {
        super(nativeResponse, creator);
    }

    @Override
    public String getAdSourceName() {
        return data.getBrandName();
    }

    @Override
    public String getAdId() {
        return "baidu";
    }

    @Override
    public String getAdContentTag() {
        return data.getBaiduLogoUrl();
    }

    @Override
    public boolean isVideo() {
        return data.getAdActionType() == 2;
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        if (imageUrlList == null) {
            imageUrlList = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                imageUrlList.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                imageUrlList.addAll(data.getMultiPicUrls());
            }
        }
        return imageUrlList;
    }

    @Override
    public String getButtonText() {
        Resources res = SceneAdSdk.getApplication().getResources();
        return res.getString(isVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        if (data == null || clickableViews == null || clickableViews.size() <= 0) {
            return;
        }

        ViewGroup exposureView = container;
        if (exposureView == null) {
            if (clickableViews.get(0) instanceof ViewGroup) {
                exposureView = (ViewGroup) clickableViews.get(0);
            } else if (clickableViews.get(0).getParent() != null) {
                exposureView = (ViewGroup) clickableViews.get(0).getParent();
            }
        }
        final ViewGroup impressionView = exposureView;

        data.registerViewForInteraction(exposureView, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                AdLog.log(null, "onADExposed");
                data.recordImpression(impressionView);
                notifyAdExposedAsync();
            }

            @Override
            public void onADExposureFailed(int i) {

            }

            @Override
            public void onAdClick() {
                AdLog.log(null, "handleClick");
                notifyAdClickedAsync();
            }

            @Override
            public void onAdUnionClick() {

            }

            @Override
            public void onADStatusChanged() {

            }
        });
    }

    @Override
    public void onBindView(@NonNull ViewGroup container, @NonNull View dislikeView) {
        boolean hasOnBindViewExposed = false;
        try {
            NativeAdRenderer.class.getDeclaredMethod("rRa", ViewGroup.class, List.class);
            hasOnBindViewExposed = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!hasOnBindViewExposed) {
            AdLog.log(null, "该版本主SDK，不支持仅素材可点击");
            List<View> views = new ArrayList<>();
            views.add(dislikeView);
            onRegisterViews(container, views);
        }
    }

    @Override
    public int getDefaultIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public void renderAd() {

    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getDescription() {
        return data.getDesc();
    }

    @Override
    public View getAdView() {
        return null;
    }


}
