/*
 * Adapts an ad SDK NativeResponse to the NativeAdRenderer contract. The getters expose the
 * response's title, description, icon, logo and images, and getAdView lazily builds one
 * XNativeView bound to the response. onRegisterViews hands a root view and the click views to the
 * SDK and forwards its exposure and click callbacks to notifyAdExposedAsync and
 * notifyAdClickedAsync. onBindView registers the content view itself only when the base class
 * lacks the method named rRa. A context must be set before getAdView, which otherwise logs and
 * returns null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends NativeAdRenderer<NativeResponse> {

    public Context context;
    public XNativeView nativeView;

    public BaiduNativeAd2(Context context, NativeResponse adData, AdListener listener) {
        super(adData, listener);
        setContext(context);
    }


    @Override
    public void renderAd() {

    }


    @Override
    public List<String> getImageUrlList() {
        // Built on the first call and then cached in imageUrlList. A single main image wins over
        // the multi-picture list, so a response with both yields just the main URL, and one with
        // neither yields an empty list.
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
    public String getAdId() {
        return "baidu";
    }

    @Override
    public String getAdSourceName() {
        return data.getBrandName();
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public int getDefaultIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getAdContentTag() {
        return data.getBaiduLogoUrl();
    }

    @Override
    public String getDescription() {
        return data.getDesc();
    }

    @Override
    public String getButtonText() {
        // The label comes from application resources and follows isVideo: action type 2 gives the
        // download label, and any other type gives the detail label.
        return SceneAdSdk.getApplication().getResources()
                .getString(isVideo() ? R.string.baidu_ad_btn_ad_download :
                        R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public boolean isVideo() {
        return data.getAdActionType() == 2;
    }

    @Override
    public void onRegisterViews(@NonNull final ViewGroup contentView, @NonNull final List<View> clickViews) {
        if (data == null || clickViews == null || clickViews.size() <= 0) {
            return;
        }
        // The root given to the SDK is contentView when present. Otherwise it is the first click
        // view if that view is a group, else that view's parent; a lone view with no parent leaves
        // it null.
        ViewGroup viewGroup;
        if (contentView != null) {
            viewGroup = contentView;
        } else {
            View view = clickViews.get(0);
            if (view instanceof ViewGroup) {
                viewGroup = (ViewGroup) view;
            } else if (view.getParent() != null) {
                viewGroup = (ViewGroup) view.getParent();
            } else {
                viewGroup = null;
            }
        }
        // Captured as final so the exposure callback reports the same root to recordImpression.
        final View adView = viewGroup;
        //注册视图到百度SDK
        data.registerViewForInteraction(viewGroup, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                AdLog.info(null, "onADExposed");
                data.recordImpression(adView);
                notifyAdExposedAsync();
            }

            @Override
            public void onADExposureFailed(int i) {

            }

            @Override
            public void onAdClick() {
                AdLog.info(null, "onAdClick");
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
    public View getAdView() {
        if (context == null) {
            AdLog.info(null, "baidu getAdvancedView context 不能为空");
            return null;
        }
        // Created and rendered once; later calls return the same view even if setContext is called
        // again.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(data);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public void onBindView(@NonNull ViewGroup viewGroup, @NonNull View contentView) {
        // Older base SDK versions lack the method for making only the material clickable
        boolean isSupport = true;
        // Probes the base class by reflection. If the method exists, this method does nothing; if
        // it is missing, the whole contentView is registered as the single click view.
        try {
            NativeAdRenderer.class.getDeclaredMethod("rRa", ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            isSupport = false;
        }
        if (!isSupport) {
            AdLog.info(null, "该版本主SDK，不支持仅素材可点击");
            List<View> cl = new ArrayList<>();
            cl.add(contentView);
            onRegisterViews(viewGroup, cl);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

}
