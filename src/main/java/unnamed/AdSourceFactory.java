/*
 * Turns a placement's ad configuration into a tree of ad loaders that are ready to request. The
 * bid configs become loaders in one bidding group. The waterfall configs are vetted one at a time
 * by tryLoadAd and chained into groups by priority. Each loader comes from getAdSource, which
 * resolves the platform's source and then builds the loader through createLoader's chain of
 * factories. The returned root is the bidding group with the waterfall attached, or the head of
 * the waterfall when no bidding group was formed.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

public class AdSourceFactory {
    public AdSourceFactory() {
    }

    /**
     * Tries the primary factory first, then the registry. Only if both return null does it fall
     * back to an UnsupportedAdLoader, so this method never returns null. Callers detect the
     * fallback with instanceof instead of a null check.
     */
    public static AdLoader createLoader(Context context, AdContext adSource, PositionConfigBean.PositionConfigItem config, AdListener adCallback, NotificationParams adConfig, String posId) {
        AdLoader loader = PrimaryAdLoaderFactory.createLoader(context, adSource, config, adCallback, adConfig, posId);
        if (loader != null) {
            return loader;
        } else {
            AdLoader loader1 = AdSourceRegistry.createLoader(context, adSource, config, adCallback, adConfig, posId);
            if (loader1!=null) {
                return loader1;
            }
        }

        return new UnsupportedAdLoader(context, adSource, config, adCallback, adConfig, posId);
    }

    /**
     * Auto strategy wins over bidding. (true, any) gives SerialAdLoadTask, (false, true) gives
     * LayeredBiddingFlow, and (false, false) gives BiddingCallback. loadAds passes its isBidDy
     * value as the third argument, not the raw bid flag.
     */
    public static AdFlowController createStrategy(CompareAdGroup loaderGroup, boolean autoStrategy, boolean mBidStrategy) {
        return autoStrategy ? new SerialAdLoadTask(loaderGroup) : (mBidStrategy ? new LayeredBiddingFlow(loaderGroup) : new BiddingCallback(loaderGroup));
    }

    /**
     * Returns null in two cases. In the first, no source is registered for the config's platform;
     * the request is reported with 501 and nothing is configured. In the second, createLoader fell
     * back to UnsupportedAdLoader; the loader is fully configured first so that its stat bean
     * carries the strategy source, and it is then reported with 502.
     */
    public static AdLoader getAdSource(String strategyPri, Context context, PositionConfigBean.PositionConfigItem config,
                                       AdPlacementInfo placementInfo, NotificationParams adServiceCallBack, AdEventListener adCallback,
                                       long startTime, String posId, AdWorker placement, int type) {
        AdContext adSource;
        AdLoader loader;
        String adPlatform = config.getAdPlatform();
        adSource = AdSourceManager.getInstance().getSource(adPlatform);
        if (adSource == null) {
            AdLog.e(null, "getAdSource return null : " + adPlatform);
            // This throwaway loader exists only to supply a stat bean for the 501 report.
            adSource = new UnsupportedPlatform(adPlatform);
            loader = new UnsupportedAdLoader(context, adSource, config, placementInfo, adServiceCallBack, posId);
            AdStatReporter.reportSourceRequest(loader.getStatBean(), 501, "未配置媒体ID等相关初始化配置");
            return null;
        } else {
            loader = createLoader(context, adSource, config, placementInfo, adServiceCallBack, posId);
            loader.setAdEventListener(adCallback);
            loader.setStartTime(startTime);
            loader.bindRequestContext(placement, strategyPri);
            loader.setAdSource(strategyPri);
            loader.setBidType(type);
            loader.getStatBean().setAdSource(strategyPri);
            // The instanceof check comes after configuration on purpose, because the 502 report
            // reads the stat bean that the setters above have filled in.
            if (loader instanceof UnsupportedAdLoader) {
                AdStatReporter.reportSourceRequest(loader.getStatBean(), 502, "未依赖广告源sdk");
                return null;
            } else {
                return loader;
            }
        }
    }

    /**
     * Builds the bid group from the bid configs and the waterfall chain from the position configs.
     * It then links them so that the bid group is the root whenever it exists. The result is null
     * when there are no waterfall configs at all and no bid loader survived the filters.
     */
    public static AdLoaderGroup loadAds(LoadRequest request) {
        String strategyPri = request.adSource;
        boolean isCacheIn = request.preload;
        Context context = request.context;
        PositionConfigBean mAdConfig = request.config;
        AdWorker placement = request.positionHolder;
        String posId = placement.getPosId();
        String sceneKey = request.sceneKey;
        AdPlacementInfo placementInfo = placement.getAdCallback();
        NotificationParams adServiceCallBack = placement.getAdConfig();
        AdEventListener adCallback = request.listener;
        long startTime = request.startTime;
        int mStrategyType = mAdConfig.getAutoStrategyType();
        boolean mAutoStrategy = mAdConfig.isAutoStrategy();
        boolean mBidStrategy = mAdConfig.isBidStrategy();
        // Segmented bidding runs only when bidding is on, at least one bid config was delivered,
        // and the config did not come from the cache. For example, bidding on with three bid
        // configs read from the cache gives false, and the default flow is used.
        boolean isBidDy = (mBidStrategy && mAdConfig.getBidConfigs() != null && mAdConfig.getBidConfigs().size() > 0) && !mAdConfig.isConfigFromCache();
        if (AdLog.isDebugEnabled() && mBidStrategy && !isBidDy) {
            if (mAdConfig.isConfigFromCache()) {
                AdLog.i("ygsdk_AD_LOAD", "广告位[" + posId + "]开了Bid实时算法，但实时配置请求失败，使用缓存配置时，不走分段请求");
            } else {
                AdLog.i("ygsdk_AD_LOAD", "广告位[" + posId + "]开了Bid实时算法，但没下发Bid配置，走默认的请求流程");
            }
        }

        String mStrategyId = mAdConfig.getAutoStrategyId();
        // Collects only the waterfall loaders from the non-auto, non-bid path, and reports them
        // against the bid group at the end.
        CompareGroupCollector strategyReporter = new CompareGroupCollector(posId);
        int mAdPositionType = mAdConfig.getAdPositionType();
        AdConfigResponse.BidOption bidOption = AdStrategyManager.getInstance().getBidOption(mAdPositionType);
        int mBidType = bidOption.bidType;
        int mLayerCount = bidOption.limit;
        // A null bid config list becomes an empty one, so the bid loop below simply does nothing.
        ArrayList<PositionConfigBean.PositionConfigItem> mBidConfig = mAdConfig.getBidConfigs() != null ? mAdConfig.getBidConfigs() : new ArrayList<PositionConfigBean.PositionConfigItem>();
        ArrayList<PositionConfigBean.PositionConfigItem> mAdConfigs = mAdConfig.getAdConfig();
        // In segmented-bid mode, the delivered waterfall configs are replaced by a single blank
        // item. The waterfall loop then runs exactly once and creates one bid chain node, with no
        // loader added to it.
        if (isBidDy) {
            mAdConfigs = new ArrayList<>();
            PositionConfigBean.PositionConfigItem fallbackCacheConfig = new PositionConfigBean.PositionConfigItem();
            mAdConfigs.add(fallbackCacheConfig);
        }

        boolean bidShowFilter = false;
        ShowFilter f = null;
        // The show filter exists only in debug mode. Otherwise f stays null and nothing is
        // filtered.
        if (SceneAdSdk.isDebugMode()) {
            f = new DefaultShowFilter();
        }

        // One builder is shared by every group params object, bid and waterfall alike, so they all
        // report to the same listener and start time.
        AdGroupParams.CacheBidBuilder cacheBidBuilder = new AdGroupParams.CacheBidBuilder();
        cacheBidBuilder.setAdEventListener(adCallback);
        cacheBidBuilder.setStartTime(startTime);
        BidChainStrategy bidGroup = null;
        BiddingCacheGroup biddingCacheGroup = null;

        // Each bid config that passes the filter, the platform lookup, the three limit checks and
        // the bid-support test joins a single lazily created group. That group is a
        // BiddingCacheGroup when preloading and a BidChainStrategy otherwise.
        for (PositionConfigBean.PositionConfigItem config: mBidConfig) {
            if (f != null && f.shouldFilter(config)) {
                bidShowFilter = true;
            } else {
                AdLoader loader = getAdSource(strategyPri, context, config, placementInfo, adServiceCallBack, adCallback, startTime, posId, placement, mBidType);
                if (loader == null) {
                    String platform = config.getAdPlatform();
                    AdLog.e(null, "getAdSource return null : " + platform);
                    AdLog.e(null, platform + " 未依赖，或者未配置AppId");
                } else {
                    loader.setPositionConfig(mAdConfig);
                    AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---------------------------------");
                    AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---BID层开始判断代码位是否要加载---");
                    AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", config.getAdId());
                    ShowLimitChecker checker = new ShowLimitChecker();
                    // Checks run in order: product, then ad type, then platform. The first one
                    // that trips reports its code (1, 2 or 3), and the config is dropped without
                    // joining any group.
                    if (checker.checkProductLimit(config)) {
                        AdStatReporter.reportLimit(loader.getStatBean(), 1);
                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---BID层结束判断代码位是否要加载---");
                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---------------------------------");
                    } else if (checker.checkAdTypeLimit(config)) {
                        AdStatReporter.reportLimit(loader.getStatBean(), 2);
                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---BID层结束判断代码位是否要加载---");
                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---------------------------------");
                    } else if (checker.checkPlatformLimit(config)) {
                        AdStatReporter.reportLimit(loader.getStatBean(), 3);
                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---BID层结束判断代码位是否要加载---");
                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---------------------------------");
                    } else {
                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---BID层结束判断代码位是否要加载---");
                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---------------------------------");
                        // Loaders that cannot bid are skipped silently, with no stat report.
                        if (!loader.isSupportBid()) {
                            continue;
                        }

                        AdGroupParams params = new AdGroupParams();
                        params.setRequestContext(placement);
                        // Bid groups always use priority 0, whereas waterfall groups take the
                        // configured priority.
                        params.setPriority(0);
                        params.setPosId(posId);
                        params.setSceneKey(sceneKey);
                        params.setPlacementInfo(placementInfo);
                        params.setContext(context);
                        params.setSourceInfo(adServiceCallBack);
                        params.setStgId(mAdConfig.getStgId());
                        params.setAdPositionType(mAdPositionType);
                        params.setAdSource(strategyPri);
                        params.setFillTargetNum(mAdConfig.getFillAdTargetNum());
                        params.setCacheBidBuilder(cacheBidBuilder);
                        params.setAutoStrategy(mAutoStrategy);
                        params.setAutoStrategyType(mStrategyType);
                        params.setAutoStrategyId(mStrategyId);
                        params.setBidStrategy(mBidStrategy);
                        // In preload mode a loader without preload support is turned off and
                        // reported with 508, rather than being placed in a non-cache group.
                        if (isCacheIn) {
                            if (loader.isSupportPreload()) {
                                // The group and its flow controller are created once, by the first
                                // qualifying loader. Later loaders only get added and stamped with
                                // the same strategy info.
                                if (biddingCacheGroup == null) {
                                    biddingCacheGroup = new BiddingCacheGroup(params);
                                    biddingCacheGroup.setLayerCount(mLayerCount);
                                    biddingCacheGroup.setLoadCallback(createStrategy(biddingCacheGroup, mAutoStrategy, isBidDy));
                                }

                                biddingCacheGroup.addLoader(loader);
                                loader.getStatBean().setStrategyInfo(biddingCacheGroup.getStrategyInfo());
                            } else {
                                loader.setPreload(false);
                                AdStatReporter.reportSourceRequest(loader.getStatBean(), 508, "代码位不支持缓存");
                                AdLog.e(null, "getAdSource don't support preLoad : " + config.getAdPlatform());
                            }
                        } else {
                            if (bidGroup == null) {
                                bidGroup = new BidChainStrategy(params);
                                bidGroup.setLayerCount(mLayerCount);
                                bidGroup.setLoadCallback(createStrategy(bidGroup, mAutoStrategy, isBidDy));
                            }

                            bidGroup.addLoader(loader);
                            loader.getStatBean().setStrategyInfo(bidGroup.getStrategyInfo());
                        }
                    }
                }
            }
        }

        AdLoaderGroup loaderGroup = null;
        AdLoaderGroup lastGroup = null;
        // Starts at -1 so that, for any non-negative priority, the first config opens a group.
        int currPri = -1;

        for (PositionConfigBean.PositionConfigItem config : mAdConfigs) {
            // In auto or segmented-bid mode no per-config loader is built here. The group nodes
            // load from the position config themselves, so every config collapses to priority 1
            // and a single group.
            boolean isAutoOrBid = mAutoStrategy || isBidDy;
            AdLoader loader = null;
            if (!isAutoOrBid) {
                LoadResult loadResult = tryLoadAd(
                        request,
                        config,
                        bidOption,
                        f
                );
                // The filtered flag is kept even when the result carries no loader, so that the
                // debug toast still fires.
                if (loadResult.filtered) {
                    bidShowFilter = true;
                }
                loader = loadResult.loader;
                if (loader == null) {
                    continue;
                }
                strategyReporter.addLoader(loader);
            }

            int wfPri = config.getPriorityS();
            if (isAutoOrBid) {
                wfPri = 1;
            }

            AdLoaderGroup mGroup;
            // A new priority starts a new group, chained after the previous one
            if (currPri != wfPri) {
                AdGroupParams params = new AdGroupParams();
                params.setRequestContext(placement);
                params.setPriority(wfPri);
                params.setPosId(posId);
                params.setSceneKey(sceneKey);
                params.setPlacementInfo(placementInfo);
                params.setContext(context);
                params.setSourceInfo(adServiceCallBack);
                params.setStgId(mAdConfig.getStgId());
                params.setAdSource(strategyPri);
                params.setCacheBidBuilder(cacheBidBuilder);
                params.setAdPositionType(mAdPositionType);
                params.setFillTargetNum(mAdConfig.getFillAdTargetNum());
                params.setCacheBidBuilder(cacheBidBuilder);
                params.setAutoStrategy(mAutoStrategy);
                params.setAutoStrategyType(mStrategyType);
                params.setAutoStrategyId(mStrategyId);
                params.setBidStrategy(mBidStrategy);
                // The node type depends on the mode (auto, segmented bid, or plain) and on whether
                // this is a preload. The auto flag takes precedence over segmented bid.
                if (mAutoStrategy) {
                    if (isCacheIn) {
                        mGroup = new AutoGroupPushCacheStrategy(params, mAdConfig);
                    } else {
                        mGroup = new AutoChainNode(params, mAdConfig);
                    }
                } else if (isBidDy) {
                    if (isCacheIn) {
                        mGroup = new BidPreloadChainNode(params, mAdConfig);
                    } else {
                        mGroup = new BidChainNode(params, mAdConfig);
                    }
                } else if (isCacheIn) {
                    mGroup = new PreloadChainNode(params);
                } else {
                    mGroup = new CompareGroup(params);
                }

                // Every waterfall group observes the bid group that matches this request's preload
                // mode, if that bid group was created.
                CompareAdGroup bidGrp = isCacheIn ? biddingCacheGroup : bidGroup;
                if (bidGrp != null) {
                    mGroup.addObserver(bidGrp);
                }

                mGroup.setLayerCount(mLayerCount);
                // The first group becomes the chain head. Each later one is linked after the
                // previous group through lastGroup.
                if (loaderGroup == null) {
                    loaderGroup = mGroup;
                } else {
                    lastGroup.setNextGroup(mGroup);
                }

                currPri = wfPri;
            } else {
                mGroup = lastGroup;
            }

            if (!isAutoOrBid && loader != null) {
                mGroup.addLoader(loader);
            }
            lastGroup = mGroup;
        }

        // A single toast covers every filtered config, whether it came from the bid list or the
        // waterfall.
        if (bidShowFilter) {
            ToastUtils.showShort("注意！已过滤指定广告源");
        }

        CompareAdGroup bidGrp = isCacheIn ? biddingCacheGroup : bidGroup;
        // The comparison report is skipped in auto mode, because the collector holds no loaders
        // then.
        if (!mAutoStrategy) {
            strategyReporter.reportResult(bidGrp, posId);
        }

        // When both exist, the bid group becomes the root and holds the waterfall head, so callers
        // receive one entry point.
        if (bidGrp != null) {
            if (loaderGroup != null) {
                bidGrp.setWaterfallGroup(loaderGroup);
            }

            return bidGrp;
        } else {
            return loaderGroup;
        }
    }

    /**
     * Vets one waterfall config and returns either a configured loader or a null loader with a
     * reason. The checks run in order: show filter, cached-bid ecpm floor, platform lookup,
     * preload support, the three limit checks, and finally the per-position show count.
     */
    public static LoadResult tryLoadAd(
            LoadRequest request,
            PositionConfigBean.PositionConfigItem config,
            AdConfigResponse.BidOption bidOption,
            @Nullable ShowFilter f
    ) {
        LoadResult loadResult = new LoadResult();
        String strategyPri = request.adSource;
        boolean isCacheIn = request.preload;
        Context context = request.context;
        PositionConfigBean mAdConfig = request.config;
        AdWorker placement = request.positionHolder;
        String posId = placement.getPosId();
        AdPlacementInfo placementInfo = placement.getAdCallback();
        NotificationParams adServiceCallBack = placement.getAdConfig();
        AdEventListener adCallback = request.listener;
        long startTime = request.startTime;
        int mBidType = bidOption.bidType;
        // Only the layer count is used below, and only as the strategy info stamped on the
        // accepted loader.
        int mLayerCount = bidOption.limit;

        if (f != null && f.shouldFilter(config)) {
            loadResult.filtered = true;
            loadResult.message = "已过滤指定广告源";
            return loadResult;
        } else {
            Double mOldEcpm = config.getThirdEcpm();
            // When serving from the primary pool with a known bid ecpm, a config is dropped unless
            // its own ecpm is strictly higher. For example, with a bid of 50, a config at 40 or 50
            // is discarded and one at 60 continues. A null on either side skips this check.
            if (placement.isPrimaryPool() && placement.getBidEcpm() != null && mOldEcpm != null) {
                if (placement.getBidEcpm() >= mOldEcpm) {
                    loadResult.message = "缓存比价模式，代码位[" + config.getAdId() + "]，ecpm[" + mOldEcpm + "]，低于缓存阈值：" + placement.getBidEcpm() + "，丢弃";
                    return loadResult;
                }
            }

            AdLoader loader = getAdSource(strategyPri, context, config, placementInfo, adServiceCallBack, adCallback, startTime, posId, placement, mBidType);
            if (loader == null) {
                loadResult.message = "getAdSource return null : " + config.getAdPlatform();
                AdLog.e(null, loadResult.message);
                return loadResult;
            } else {
                loader.setPositionConfig(mAdConfig);
                // Unlike the bid loop, a non-preloadable loader here aborts with 508, and no
                // loader is returned.
                if (isCacheIn && !loader.isSupportPreload()) {
                    loader.setPreload(false);
                    AdStatReporter.reportSourceRequest(loader.getStatBean(), 508, "代码位不支持缓存");
                    loadResult.message = "getAdSource don't support preLoad : " + config.getAdPlatform();
                    AdLog.e(null, loadResult.message);
                    return loadResult;
                } else {
                    AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---------------------------------");
                    AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---瀑布流开始判断代码位是否要加载---");
                    AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", config.getAdId());
                    ShowLimitChecker checker = new ShowLimitChecker();
                    // Each limit hit reports its own code (1 to 3) and returns the same message
                    // with a null loader.
                    if (checker.checkProductLimit(config)) {
                        AdStatReporter.reportLimit(loader.getStatBean(), 1);
                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---瀑布流结束判断代码位是否要加载---");
                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---------------------------------");
                        loadResult.message = "代码位展示限制";
                        return loadResult;
                    } else if (checker.checkAdTypeLimit(config)) {
                        AdStatReporter.reportLimit(loader.getStatBean(), 2);
                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---瀑布流结束判断代码位是否要加载---");
                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---------------------------------");
                        loadResult.message = "代码位展示限制";
                        return loadResult;
                    } else if (checker.checkPlatformLimit(config)) {
                        AdStatReporter.reportLimit(loader.getStatBean(), 3);
                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---瀑布流结束判断代码位是否要加载---");
                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---------------------------------");
                        loadResult.message = "代码位展示限制";
                        return loadResult;
                    } else {
                        // The flag is reset first, so that a loader accepted without a count check
                        // is never marked limited.
                        loader.setShowCountLimited(false);

                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "开始执行代码位展示次数限制");

                        String recordKey = config.getRecordShowCountKey();
                        // With no record key, the show count is not tracked and the loader is
                        // accepted.
                        if (recordKey == null) {
                            AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "当前代码位未配置限制次数限制");
                        } else {
                            AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "人群ID-物理位/虚拟位ID-代码位：" + recordKey);
                            int ecpmLimit = mAdConfig.getEcpmLimit();
                            AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "当前代码位展示限制的价格ecpm：" + ecpmLimit);
                            // Integer.MAX_VALUE marks a price limit that was not delivered, and in
                            // that case no count check is done.
                            if (ecpmLimit == Integer.MAX_VALUE) {
                                AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "当前代码位ecpm未下发");
                            } else {
                                AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "开始过滤展示次数超过上限的代码位");
                                AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "当前代码位设置的ecpm：" + mOldEcpm);
                                if (mOldEcpm != null) {
                                    // The count limit applies only at or above the price limit.
                                    // For example, with a limit of 100, an ecpm of 120 and a
                                    // maximum of 3 shows, a count of 3 rejects the config with
                                    // code 4. A count of 2 accepts it, but the loader stays
                                    // flagged as limited.
                                    if (mOldEcpm >= ecpmLimit) {
                                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "‘代码位设置的ecpm’ 大于或者等于 ‘当前代码位展示限制的价格ecpm’");
                                        int maxShowCount = config.getMaxShowCount();
                                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "当前代码位展示限制的次数：" + maxShowCount);
                                        int currentShowCount = AdShowCountStore.getInstance().getShowCount(recordKey);
                                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "当前代码位已经展示次数：" + currentShowCount);
                                        loader.setShowCountLimited(true);
                                        if (currentShowCount >= maxShowCount) {
                                            AdStatReporter.reportLimit(loader.getStatBean(), 4);
                                            AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "当前代码位已经超过展示次数限制");
                                            AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "此代码位限制请求");
                                            AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---瀑布流结束判断代码位是否要加载---");
                                            AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---------------------------------");
                                            loadResult.message = "代码位展示限制";
                                            return loadResult;
                                        }
                                    } else {
                                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "‘代码位设置的ecpm’ 小于 ‘当前代码位展示限制的价格ecpm’");
                                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "此代码位不限制请求次数");
                                    }
                                } else {
                                    // A null ecpm is treated as below the limit, so the loader is
                                    // accepted without counting.
                                    AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "‘代码位设置的ecpm’ 小于 ‘当前代码位展示限制的价格ecpm’");
                                }
                            }
                        }
                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "结束执行代码位展示次数限制");
                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---瀑布流结束判断代码位是否要加载---");
                        AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "---------------------------------");
                        loader.getStatBean().setStrategyInfo(mLayerCount);
                        loadResult.loader = loader;
                        return loadResult;
                    }
                }
            }
        }
    }

    /**
     * Carries the inputs shared by loadAds and tryLoadAd. Both methods dereference config and
     * positionHolder without null checks, so those two fields must be set.
     */
    public static final class LoadRequest {
        public String adSource;
        public boolean preload;
        public Context context;
        public PositionConfigBean config;
        public AdWorker positionHolder;
        public String sceneKey;
        public AdEventListener listener;
        public long startTime;
    }

    /**
     * A null loader means the config was rejected, and message holds the reason. filtered is set
     * only by the debug show filter, never by the limit checks.
     */
    public static final class LoadResult {
        public boolean filtered;
        public AdLoader loader;
        public String message;
    }

    /**
     * The three checks are consulted in order by both the bid loop and tryLoadAd. A true result
     * from any of them stops that config with limit code 1, 2 or 3 respectively.
     */
    public static final class ShowLimitChecker {
        public boolean checkProductLimit(PositionConfigBean.PositionConfigItem config) {
            AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "开始产品纬度总体限制检测");

            // The platform is read without a null check, so configs passed here must carry a
            // platform.
            String adSource = config.getAdPlatform();
            if (adSource.equals("bingomobi")) {
                AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "广告源为缤果，不检测");
                return false;
            }

            return false;
        }

        public boolean checkAdTypeLimit(PositionConfigBean.PositionConfigItem config) {
            AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "开始广告类型总体限制检测");

            String adSource = config.getAdPlatform();
            config.getAdPositionType();
            if (adSource.equals("bingomobi")) {
                AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "广告源为缤果，不检测");
                return false;
            }

            return false;
        }

        public boolean checkPlatformLimit(PositionConfigBean.PositionConfigItem config) {
            AdLog.d("ygsdk_RECORD_AD_SHOW_COUNT", "开始广告平台限制检测");
            return false;
        }
    }
}
