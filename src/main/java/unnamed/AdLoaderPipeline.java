/*
 * Turns an ad position's configured sources into a ranked waterfall of AdLoader objects. load
 * moves to a background thread. There createItems wraps each config item in a LoaderSlot, sort
 * orders the slots by descending eCPM, assignRanks numbers them, and buildAdLoaders asks
 * AdSourceFactory for a loader for each slot. The read-only list of slots that got a loader is
 * then passed to the callback on the main thread. positionConfig, adContext and the log tag and
 * prefix come from the constructor, setPositionConfig and setLogTags, and are read during that
 * background run.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdLoaderPipeline implements AdLoadingStrategy {

    /**
     * Provides the scene type, ad type, place id, context, listener and start time used to build
     * loaders, and receives every loader built through addLoader.
     */
    public AdLoaderGroup adContext;
    public AdGroupParams reporter;
    public PositionConfigBean positionConfig;
    /**
     * Until setLogTags runs these are null, and string concatenation then writes "null" into every
     * log line.
     */
    public String logPrefix;
    public String logTag;

    /**
     * Copied into the preload flag of the one load request shared by all slots.
     */
    public boolean parallelEnabled;

    public AdLoaderPipeline(AdLoaderGroup adContext, PositionConfigBean config, AdGroupParams reporter, boolean parallelEnabled) {
        this.parallelEnabled = parallelEnabled;
        this.positionConfig = config;
        this.adContext = adContext;
        this.reporter = reporter;
    }

    @Override
    public void load(@MainThread Callback<List<LoaderSlot>> callback) {
        ThreadUtil.runInBackground(() -> preprocessAndDeliver(callback));
    }

    private void preprocessAndDeliver(Callback<List<LoaderSlot>> callback) {
        AdLog.log(logTag, logPrefix + "开始预处理瀑布流数据");

        List<LoaderSlot> preprocessed = createItems();
        // Sorting must come before ranking, because assignRanks compares each price only with the
        // price just before it.
        preprocessed = sort(preprocessed, new EcpmDescComparator());
        preprocessed = assignRanks(preprocessed);

        AdLog.log(logTag, logPrefix + "预处理瀑布流数据完成，当前可加载列表项：" + preprocessed.size());

        List<LoaderSlot> finalOrder = buildAdLoaders(preprocessed);
        ThreadUtil.runOnMainThread(() -> deliverResult(callback, finalOrder));
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    @Override
    public void setLogTags(String tag, String prefix) {
        this.logPrefix = prefix;
        this.logTag = tag;
    }

    @Override
    public List<LoaderSlot> sort(List<LoaderSlot> sorted, Comparator<LoaderSlot> comparator) {
        // Sorts the given list in place with EcpmDescComparator and returns that same list.
        // Collections.sort is stable, so slots with equal eCPM keep their config order.
        Collections.sort(sorted, new EcpmDescComparator());
        return sorted;
    }

    @Override
    public List<LoaderSlot> assignRanks(List<LoaderSlot> sorted) {
        // The sentinel makes the first slot get rank 1, unless its price is exactly -999. Ranks
        // are dense: prices 50, 50, 30 get ranks 1, 1, 2.
        double cachedEcpm = -999d;
        int rank = 0;
        for (int i = 0; i < sorted.size(); i++) {
            LoaderSlot next = sorted.get(i);
            double nextEcpm = next.item.getEcpmPrice();

            if (cachedEcpm != nextEcpm) {
                rank++;
            }

            next.rank = rank;
            cachedEcpm = nextEcpm;

            if (AdLog.isEnabled()) {
                AdLog.log(logTag,
                        logPrefix + "代码位[" + next.item.getAdId() + "]，ecpm[" + nextEcpm + "]，生成序号：" + rank);
            }
        }

        return sorted;
    }

    @Override
    public List<LoaderSlot> createItems() {
        List<LoaderSlot> items = new ArrayList<>();
        // positionConfig must be non-null here. A null or empty ad config yields an empty list,
        // and the callback then receives an empty list.
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();

        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem positionConfigItem : adConfig) {
                LoaderSlot item = new LoaderSlot();
                item.item = positionConfigItem;
                items.add(item);
            }
        }

        return items;
    }

    public void logBuildComplete(List<LoaderSlot> protocol) {
        AdLog.log(logTag, logPrefix + "构建瀑布流链路 完成");
    }

    @Override
    public List<LoaderSlot> buildAdLoaders(List<LoaderSlot> result) {
        AdLog.log(logTag, logPrefix + "开始构建瀑布流AdLoader");
        List<LoaderSlot> finalResult = new ArrayList<>();
        // The bid option and show filter are resolved once for the whole build. The filter exists
        // only in debug mode; otherwise null is passed for every slot.
        AdConfigResponse.BidOption bidConfig = AdConfig2.getInstance().getBidOption(adContext.getSceneType());
        DefaultShowFilter showFilter = SceneAdSdk.isDebugMode() ? new DefaultShowFilter() : null;

        AdLoaderCollector collector = new AdLoaderCollector(adContext.getAdType());

        AdSourceFactory.LoadRequest loadParams = buildLoadParams();
        boolean hasFiltered = false;
        for (LoaderSlot loaderProtocol : result) {
            AdSourceFactory.LoadResult loadResult = buildLoader(
                    loaderProtocol.item,
                    bidConfig,
                    loadParams,
                    showFilter
            );
            // The flag is ORed, so one filtered slot or several still produce a single toast.
            hasFiltered |= loadResult.filtered;
            AdLoader newLoader = loadResult.loader;
            // Slots with no loader are dropped, so the result can be shorter than the input. Ranks
            // keep their gaps: if the rank-2 slot fails, the list holds ranks 1 and 3.
            if (newLoader != null) {
                bindLoader(loaderProtocol, newLoader);
                finalResult.add(loaderProtocol);
                collector.add(newLoader);
                adContext.addLoader(newLoader);
            }
        }

        if (hasFiltered) {
            ToastUtils.show(SceneAdSdk.getApplication(), "注意！已过滤指定广告源");
        }

        if (AdLog.isEnabled() && finalResult.size() > 0) {
            for (LoaderSlot loader : finalResult) {
                AdLog.logDebug(logTag, logPrefix + "AdLoader 代码位[" + loader.item.getAdId() + "]，ecpm[" + loader.loader.getEcpm() + "]，序号：" + loader.loader.waterfallRank + "，构建成功");
            }
        }

        // Callers get a read-only view and cannot add or remove slots.
        finalResult = Collections.unmodifiableList(finalResult);
        logBuildComplete(finalResult);

        return finalResult;
    }

    public void bindLoader(LoaderSlot loaderSlot, AdLoader loader) {
        // The rank is copied onto the loader so it carries its waterfall position; the slot also
        // keeps the loader for later logging.
        loader.waterfallRank = loaderSlot.rank;
        loaderSlot.loader = loader;
    }

    public AdSourceFactory.LoadRequest buildLoadParams() {
        AdSourceFactory.LoadRequest params = new AdSourceFactory.LoadRequest();
        params.adSource = adContext.placeId;
        params.preload = parallelEnabled;
        params.context = adContext.context;
        params.config = this.positionConfig;
        params.positionHolder = adContext.config;
        params.listener = adContext.strategyInfo.getListener();
        params.startTime = adContext.strategyInfo.getStartTime();
        return params;
    }

    public AdSourceFactory.LoadResult buildLoader(PositionConfigBean.PositionConfigItem item,
                                                  AdConfigResponse.BidOption bidOption,
                                                  AdSourceFactory.LoadRequest params,
                                                  @Nullable ShowFilter showFilter) {
        AdSourceFactory.LoadResult loadResult = AdSourceFactory.tryLoadAd(params, item, bidOption, showFilter);

        // A failure is logged only when no loader was made and the factory gave a reason.
        if (loadResult.loader == null
                && !TextUtils.isEmpty(loadResult.message)) {
            AdLog.log(logTag, logPrefix + loadResult.message);
        }

        return loadResult;
    }

    public static void deliverResult(Callback<List<LoaderSlot>> callback, List<LoaderSlot> result) {
        callback.onResult(result);
    }

    public static final class EcpmDescComparator implements Comparator<LoaderSlot> {
        @Override
        public int compare(LoaderSlot o1, LoaderSlot o2) {
            double ecpm1 = o1.item.getEcpmPrice();
            double ecpm2 = o2.item.getEcpmPrice();

            if (o1 == o2) {
                return 0;
            } else {
                // A higher eCPM sorts first. Equal prices return 0, and the same instance returns
                // 0 before any price comparison.
                return ecpm1 > ecpm2 ? -1 : (ecpm1 < ecpm2 ? 1 : 0);
            }
        }
    }
}
