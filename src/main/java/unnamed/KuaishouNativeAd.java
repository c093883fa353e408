/*
 * Adapts a Kuaishou KsNativeAd to NativeAdRenderer. The text, icon and image getters read the ad
 * held in data, with fallbacks for missing button text and a missing image list. onRegisterViews
 * registers views with the SDK and turns its click and show callbacks into the base class's click
 * and exposure notifications. getAdView returns a muted SDK video view, and onBindView checks by
 * reflection whether NativeAdRenderer declares rRa, registering the whole ad view itself only when
 * it does not.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.yao.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAd extends NativeAdRenderer<KsNativeAd> {

    public KuaishouNativeAd(KsNativeAd ksNativeAd, AdListener adDataRef) {
        super(ksNativeAd, adDataRef);
    }

    @Override
    public String getAdSourceName() {
        return data.getAdSource();
    }

    @Override
    public boolean isVideo() {
        return data.getInteractionType() == 1;
    }

    @Override
    public String getIconUrl() {
        return data.getAppIconUrl();
    }

    @Override
    public String getButtonText() {
        String text = data.getActionDescription();
        // A null or empty SDK action text falls back to the fixed label.
        return TextUtils.isEmpty(text) ? "查看详情" : text;
    }

    @Override
    public String getTitle() {
        return data.getAppName();
    }

    @Override
    public String getAdId() {
        // The same constant for every ad, not an ID taken from the SDK.
        return "KuaiShou";
    }

    @Override
    public String getDescription() {
        return data.getAdDescription();
    }

    @Override
    public List<String> getImageUrlList() {
        // Built once and kept in the inherited imageUrlList, so later changes to the SDK image
        // list are not seen; a null SDK list yields an empty list.
        if (null == imageUrlList) {
            imageUrlList = new ArrayList<>();
            List<KsImage> imageList = data.getImageList();
            if (null != imageList) {
                for (KsImage ksImage : imageList) {
                    imageUrlList.add(ksImage.getImageUrl());
                }
            }
        }


        return imageUrlList;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup mAdView, @NonNull List<View> listVg) {
        // Nothing is registered when the ad or the view list is missing or empty.
        if (null == data || null == listVg || listVg.size() <= 0) {
            return;
        }
        ViewGroup mVg = null;
        // The container is the given ad view if non-null, otherwise the first view when it is a
        // ViewGroup, otherwise that view's parent; a first view that is neither and has no parent
        // leaves the container null.
        if (null == mAdView) {
            View view = listVg.get(0);
            if (view instanceof ViewGroup) {
                mVg = (ViewGroup) view;
            } else if (view.getParent() != null) {
                mVg = (ViewGroup) view.getParent();
            }
        } else {
            mVg = mAdView;
        }
        // SDK clicks and shows map to the asynchronous click and exposure notifications; the
        // download-dialog callbacks do nothing and handleDownloadDialog returns false.
        data.registerViewForInteraction(mVg, listVg, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                notifyAdClickedAsync();
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                notifyAdExposedAsync();
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
                return false;
            }
        });
    }

    @Override
    public void renderAd() {
    }

    @Override
    public View getAdView() {
        // A new play config with sound off is made on each call, and the view is created with the
        // application from SceneAdSdk rather than a view's context.
        KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
        videoPlayConfig.setVideoSoundEnable(false);//关闭声音
        return data.getVideoView(SceneAdSdk.getApplication(), videoPlayConfig);
    }

    @Override
    public int getDefaultIconRes() {
        return R.drawable.ygsdk_kuaishou_ad_tag;
    }

    @Override
    public void onBindView(@NonNull ViewGroup adViewRef, @NonNull View mAdView) {
        boolean isCanRRa = false;
        //主SDK中没有rRa方法时，改为注册整个视图
        try {
            // getDeclaredMethod finds only a method declared in NativeAdRenderer itself with
            // parameters (ViewGroup, List); when it is absent, NoSuchMethodException leaves the
            // flag false.
            NativeAdRenderer.class.getDeclaredMethod("rRa", ViewGroup.class, List.class);
            isCanRRa = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When rRa exists nothing is registered here; otherwise the whole ad view becomes the only
        // clickable view, with adViewRef as container.
        if (!isCanRRa) {
            AdLog.e(null, "该版本主SDK，不支持仅素材可点击");
            List<View> listVf = new ArrayList<>();
            listVf.add(mAdView);
            onRegisterViews(adViewRef, listVf);

        }
    }

    /**
     * Gives callers the underlying SDK ad object.
     */
    public KsNativeAd getNativeAd() {
        return data;
    }
}
