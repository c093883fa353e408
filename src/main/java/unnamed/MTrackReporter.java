/*
 * Gathers M_prepare, M_get and M_show tracking data for one ad position into a single
 * AdGetStatBean and sends it through AdStatReporter, with nearly every path gated on the SDK
 * config's MTrack flag. Session ids come from refreshSessionId, called on auto prepare and when a
 * new M_get starts after a sent M_show. trackGet fills cache price, state and requesting level
 * before reporting M_get; recordShowTime backfills a missing M_get; onAdShow or onShowFail fill
 * the show result before reportShowIfReady sends M_show. The flags getCalled and sessionUsed pair
 * these calls and are both cleared after each M_show that reportShowIfReady sends at once. A show
 * with result code 500 may be held back once per position state and sent later through
 * onFillTimeout or reportShowAfterTimeout.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class MTrackReporter {
    /**
     * TYPE_MANUAL (0) and TYPE_AUTO (1) are compared with the prepare argument and also with the
     * bean's prepareType, which applyConfigForLoad sets to 0, applyConfigForPrepare to 1 and reset
     * to 2.
     */
    public static final int TYPE_MANUAL = 0;
    public static final int TYPE_AUTO = 1;

    public static final String LOG_TAG = "M_track";

    /**
     * One bean is mutated and resent for every report, so a field not overwritten before a report
     * keeps the value from the previous one until reset restores its default.
     */
    public final AdGetStatBean trackInfo;
    public final String positionId;

    // 是否上报过M_get
    public final AtomicBoolean getCalled;
    // 当前SessionId是否尚未被展示使用
    public final AtomicBoolean sessionUsed;

    /**
     * Null until recordShowTime stores the first show call; later calls only log, and reset puts
     * it back to null.
     */
    public Long firstShowTime;

    public MTrackReporter(final String adPosId) {
        this.positionId = adPosId;
        this.trackInfo = new AdGetStatBean();
        this.trackInfo.setPosId(adPosId);
        this.sessionUsed = new AtomicBoolean(false);
        this.getCalled = new AtomicBoolean(false);
    }

    /**
     * 重新生成sessionId
     */
    public final void refreshSessionId() {
        // The new id replaces the old one in the shared bean, and sessionUsed becomes true so
        // trackGet will not replace it again until a sent M_show clears the flag.
        this.trackInfo.setSessionId(ChannelUtil.createSessionId());
        AdLog.debug(LOG_TAG, "设置新的SessionId " + trackInfo.getSessionId());
        this.sessionUsed.set(true);
    }

    /**
     * 执行一个预请求
     *
     * @param requestId 请求ID或外部流量ID
     */
    public final void prepare(final int prepareType, final String requestId) {
        final YGSdkParams config = SceneAdSdk.getConfig();
        // Nothing happens before the SDK is initialized. Otherwise a manual prepare switches
        // MTrack on.
        if (config == null || !SceneAdSdk.isInitialized()) {
            return;
        }
        // A manual prepare only switches MTrack on; it creates no session id, which comes from the
        // next auto prepare that trackGet runs.
        if (prepareType == TYPE_MANUAL) {
            config.setMTrackEnabled(true);
        }

        // Auto prepare runs only while the bean has no session id, so once an id exists later auto
        // prepares change nothing and no further M_prepare is sent.
        if (prepareType == TYPE_AUTO && TextUtils.isEmpty(trackInfo.getSessionId())) {
            autoPrepare(requestId);
        }
    }

    /**
     * 执行预请求
     *
     * @param requestId 请求ID或外部流量ID
     */
    public void manualPrepare(final String requestId) {
        // The log line runs even when prepare returned early because the SDK was not initialized.
        prepare(TYPE_MANUAL, requestId);
        AdLog.debug(LOG_TAG, "手动调用M_prepare，设置MTrack功能为开");
    }

    /**
     * 自动执行预请求
     *
     * @param requestId 请求ID或外部流量ID
     */
    public void autoPrepare(final String requestId) {
        // The request id is stored before the enabled check, so it is kept even when MTrack is
        // off; a null or empty id leaves the previous one in place.
        if (!TextUtils.isEmpty(requestId)) {
            this.trackInfo.setRequestId(requestId);
        }
        if (!SceneAdSdk.getConfig().isMTrackEnabled()) {
            AdLog.debug(LOG_TAG, "M_get/M_show 功能未启用，不调用M_prepare");
            return;
        }

        // 记录prepare起始时间
        this.trackInfo.setPrepareTime(SystemClock.uptimeMillis());
        AdLog.debug(LOG_TAG, "自动调用M_prepare");
        // The id is refreshed before reportPrepare so the prepare report already carries the new
        // session id.
        refreshSessionId();
        AdStatReporter.reportPrepare(this.trackInfo);
    }
    /**
     * 超时失败延迟上报的情况，开始上报MShow */
    public void reportShowAfterTimeout(AdLoaderGroup next) {
        AdLog.debug(LOG_TAG, "超时失败延迟上报的情况，开始上报MShow");
        // Sends M_show directly without touching getCalled or sessionUsed, unlike the immediate
        // path in reportShowIfReady.
        reportShow(next);
    }

    public final void reportShow(AdLoaderGroup next) {
        // 设置填充层级
        trackInfo.setStgLevel(fillStgLevel(next));
        AdLog.debug(LOG_TAG, "上报M_show");
        AdStatReporter.reportShow(this.trackInfo);
    }

    /**
     * 重置发送成功的数据
     */
    public void reset() {
        // Restores show-related fields to their defaults but keeps the session id, request id,
        // posId and both flags, so a reset does not start a new session.
        this.trackInfo.setShowTime(0);
        this.firstShowTime = null;
        // Prepare type 2 is neither TYPE_MANUAL nor TYPE_AUTO, so a later trackGet without cached
        // bid data writes cachePrice 0.0 rather than -1.0.
        this.trackInfo.setPrepareType(2);
        this.trackInfo.setCurrentPlacementId(null);
        this.trackInfo.setFirstRequestTime(null);
        // 填充加载到的层级
        this.trackInfo.setLoadLevel(-1);
        // 填充加载到层级对应的分数
        this.trackInfo.setEcpm(0.0);
        this.trackInfo.setEcpmReveal(0.0);
        // 填充缓存最高价，-1默认，0是没有数据
        this.trackInfo.setCachePrice(-1.0);
        // 缓存最高价来源
        this.trackInfo.setCacheSource("");
        // 缓存最高价id
        this.trackInfo.setCacheSourceId("");
        // 填充状态
        this.trackInfo.setState(0);
    }


    /**
     * 获取填充分层
     * */
    public int fillStgLevel(AdLoaderGroup adLoaderStratifyGroup) {
        // Returns -1 for a null group, a cache group or a ready last group, -2 when unwrapping
        // yields no group, and otherwise the level of the first group in the chain that is expired
        // or has isUsedCache set. For example with levels 1, 2, 3 where only level 2 has
        // isUsedCache, the walk passes level 1 and returns 2; if no group matches, the initial -1
        // is returned.
        AdLog.info(LOG_TAG, "getFillStgLevel ");
        if (adLoaderStratifyGroup == null) {
            AdLog.info(LOG_TAG, "getFillStgLevel adLoaderStratifyGroup == null");
            return -1;
        }

        // Only a level-0 CompareAdGroup is replaced by its waterfall group, so -2 below arises
        // only when that waterfall group is null.
        AdLoaderGroup firstWaterfallGroup = unwrapFirstGroup(adLoaderStratifyGroup);
        if (firstWaterfallGroup == null) {
            AdLog.info(LOG_TAG, "getFillStgLevel firstWaterfallGroup == null");
            return -2;
        }

        if (firstWaterfallGroup instanceof CacheAdGroup) {
            AdLog.info(LOG_TAG, "直接使用缓存的情况，不算填充");
            return -1;
        }

        int fillStgLevel = -1;
        AdLoaderGroup adLoaderGroup = firstWaterfallGroup;

        do {
            AdLog.info(LOG_TAG, "check adConfigs level : " + adLoaderGroup.getLevel());
            //超时
            if (adLoaderGroup.isExpired()) {
                fillStgLevel = adLoaderGroup.getLevel();
                AdLog.info(LOG_TAG, "getFillStgLevel timeout fill level : " + fillStgLevel);
                break;
            }

            // The expiry check runs before this, so an expired last group still yields its level,
            // while a ready last group that is not expired yields -1 even when isUsedCache is set.
            boolean lastGroup = adLoaderGroup.getNextGroup() == null;

            boolean loadDone = adLoaderGroup.isReady();

            //最后一层，由缓存池捞到广告的情况按无填充处理
            if (lastGroup && loadDone) {
                AdLog.info(LOG_TAG, "getFillStgLevel 搜索到最后一层自身加载失败，由缓存池捞到广告，这里算按无填充来埋点");
                fillStgLevel = -1;
                break;
            }

            //处理完成
            if (adLoaderGroup.isUsedCache()) {
                fillStgLevel = adLoaderGroup.getLevel();
                AdLog.info(LOG_TAG, "getFillStgLevel isLoadDone level : " + fillStgLevel);
                break;
            }

            adLoaderGroup = adLoaderGroup.getNextGroup();
        } while (adLoaderGroup != null);

        return fillStgLevel;
    }

    /**
     * Runs only with MTrack enabled; ensureGetTracked first sends any missing M_get, then only the
     * first call stores the show time, in uptime milliseconds, for getFirstShowTime.
     */
    public void recordShowTime(AdWorker worker, String slotId, String sessionId) {
        if (!SceneAdSdk.getConfig().isMTrackEnabled()) {
            return;
        }
        ensureGetTracked(worker);
        if (firstShowTime == null) {
            long showTime = SystemClock.uptimeMillis();
            AdLog.debug(LOG_TAG, "记录广告位[" + slotId + "], SessionId[" + sessionId + "]首次调用展示的时间：" + showTime);
            firstShowTime = showTime;
        } else {
            AdLog.debug(LOG_TAG, "广告位[" + slotId + "], SessionId[" + sessionId + "]多次调用展示，当前时间为：" + SystemClock.uptimeMillis() + "，首次调用时间为：" + firstShowTime);
        }
    }



    /**
     * Assumes a non-null group; both level methods return early on null before calling it.
     */
    public final AdLoaderGroup unwrapFirstGroup(AdLoaderGroup group) {
        if ((group.getLevel() == 0) && (group instanceof CompareAdGroup)) {
            return ((CompareAdGroup) group).getWaterfallGroup();
        }
        return group;
    }

    public void onShowFail(AdWorker worker, AdLoader adResource, AdErrorInfo errorInfo) {
        // Error code 701 is dropped before any other check, so no field is updated and no M_show
        // is sent for it.
        if (errorInfo != null && errorInfo.getCode() == 701) {
            return;
        }

        // Without a session id or with MTrack off, the failure is not recorded at all.
        if (trackInfo.getSessionId() == null || !SceneAdSdk.getConfig().isMTrackEnabled()) {
            AdLog.debug(LOG_TAG, "M_get/M_show 功能未启用，不上报trackMShow fail");
            return;
        }
        if (adResource != null) {
            this.trackInfo.setEcpm(adResource.D().getAdEcpm());
            this.trackInfo.setEcpmReveal(adResource.D().getAdEcpmReveal());
        }

        // resultCode is left as it is here, so the deferral check in reportShowIfReady sees
        // whatever value was set before this call.
        this.trackInfo.setShown(false);
        // The error code and message are only filled in when errorInfo is present.
        if (errorInfo != null) {
            this.trackInfo.setErrorCode(errorInfo.getCode());
            this.trackInfo.setErrorMessage(errorInfo.getMessage());
        }
        AdLog.debug(LOG_TAG, "updateOnAdShowFail");
        reportShowIfReady(worker);
    }

    public void applyConfigForPrepare(PositionConfigBean posConfig) {
        // Prepare type 1 equals TYPE_AUTO, so a later trackGet without cached bid data resets the
        // cache fields to -1.0 and empty strings; state becomes 1 for a non-empty ad config list
        // and 2 for a null or empty one.
        this.trackInfo.setPrepareType(1);
        this.trackInfo.setPlacementId(posConfig.getAutoStrategyId());
        this.trackInfo.setAutoStrategyType(posConfig.getAutoStrategyType());
        if (posConfig.getAdConfig() != null && posConfig.getAdConfig().size() > 0) {
            markAdConfigured();
        } else {
            markNoAds();
        }
    }


    public final void trackGetInner(AdWorker worker) {
        AdLog.debug(LOG_TAG, "调用 trackMGetInner");
        trackGet(worker);
    }

    public void trackGet(AdWorker worker) {
        // Works in a fixed order: auto prepare, the session and placement checks, timing, cache
        // fields, state and requesting level, the session refresh, then the M_get report; the
        // early returns leave getCalled unchanged.
        final AdLoader adLoader = worker.getSucceedLoader();
        final NotificationParams notificationInfo = worker.getAdConfig();
        final String placementId;
        if (worker.getGroupObj() != null) {
            placementId = worker.getGroupObj().getPlaceId();
        } else {
            // An empty placement id makes the method stop at the placement check below, after
            // prepare has already run.
            placementId = "";
        }

        final String requestId = getSourceId(notificationInfo);
        // 调用load时, 补充一个外部流量ID
        prepare(TYPE_AUTO, requestId);
        // The session id is still null only when prepare did nothing, for example with MTrack off
        // or the SDK not initialized.
        if (trackInfo.getSessionId() == null) {
            AdLog.debug(LOG_TAG, "MGet功能未启用，不需要上报M_get");
            AdLog.debug(LOG_TAG, "手动调用M_get，设置MTrack功能为开");
            return;
        }
        if (TextUtils.isEmpty(placementId)) {
            AdLog.debug(LOG_TAG, "先调用AdWorker.load()，再调用trackMGet()");
            return;
        }

        // getCalled is set only after both checks pass, so a skipped M_get can still be backfilled
        // by ensureGetTracked.
        this.getCalled.set(true);
        long nowTime = SystemClock.uptimeMillis();
        this.trackInfo.setStartTime(nowTime);
        // firstRequestTime keeps the first M_get's start until reset, while startTime moves with
        // every call.
        if (this.trackInfo.getFirstRequestTime() == null) {
            this.trackInfo.setFirstRequestTime(nowTime);
        }
        AdLog.debug(LOG_TAG, "本次调用MGet的preTake耗时：" + (this.trackInfo.getNowTime()-this.trackInfo.getStartTime()) + "，真实按第一次调用的preTake："+this.trackInfo.getRealPreTake());
        //缓存对象
        AdSlotState adSlotState = worker.getPositionState(placementId);
        StatisticsAdBean adInfoResult = adSlotState.getUnitData();

        // Cached bid data counts only when its bidSourceIdMax is non-empty; otherwise the cache
        // fields depend on prepareType, for example type 1 gives cachePrice -1.0 and type 0 or 2
        // gives 0.0.
        if (adInfoResult != null && !TextUtils.isEmpty(adInfoResult.getBidSourceIdMax())) {
            //首个数据ecpm
            this.trackInfo.setEcpm(adInfoResult.getAdEcpm());
            //首个数据ecpmReveal
            this.trackInfo.setEcpmReveal(adInfoResult.getAdEcpmReveal());
            //缓存最高价
            this.trackInfo.setCachePrice(adInfoResult.getBidPriceMax());
            //缓存最高价adId
            this.trackInfo.setCacheSourceId(adInfoResult.getBidSourceIdMax());
            //公榜还是私榜
            this.trackInfo.setCacheSource(adInfoResult.getBidRange());
        } else {
            if (trackInfo.getPrepareType() == TYPE_AUTO) {
                //缓存最高价
                this.trackInfo.setCachePrice(-1.0);
                //缓存最高价adId
                this.trackInfo.setCacheSourceId("");
                //公榜还是私榜
                this.trackInfo.setCacheSource("");
            } else {
                //缓存最高价
                this.trackInfo.setCachePrice(0.0);
            }
        }

        //是否使用了缓存
        this.trackInfo.setLoadedFromLoader(false);
        // A ready unit sets state 4 when the worker has a succeeded loader and 3 when it has none,
        // with requesting level -2; otherwise the level is computed from the worker's group and
        // the elapsed time is only logged.
        boolean unitReady = new AdWorker.ExternalBridge(worker).isUnitReady();
        if (unitReady) {
            if (adLoader != null) {
                this.trackInfo.setLoadedFromLoader(true);//是否使用缓存
                this.trackInfo.setState(4);//状态
            } else {
                this.trackInfo.setState(3);//状态
            }

            this.trackInfo.setRequestingLevel(-2);
        } else {
            long start = System.currentTimeMillis();
            int requestingLevel = requestingStgLevel(worker.getGroupObj());
            this.trackInfo.setRequestingLevel(requestingLevel);
            long dur = System.currentTimeMillis() - start;
            AdLog.debug(LOG_TAG, "setMGetRequestingLevel：" + this.trackInfo.getRequestingLevel() + "，调用耗时：" + dur + "ms");
        }
        //广告位id
        if (this.trackInfo.getCurrentPlacementId() == null) {
            this.trackInfo.setCurrentPlacementId(this.trackInfo.getPosId());
        }

        // The flag is false here after reportShowIfReady cleared it, so this M_get starts a new
        // session and sets the flag again; a fresh id from prepare above already set it true, so
        // no second refresh happens.
        if (sessionUsed.compareAndSet(false, true)) {
            AdLog.debug(LOG_TAG, "上一次sessionId，已有展示，刷新sessionId");
            refreshSessionId();
        }

        AdLog.debug(LOG_TAG, "上报M_get");
        AdStatReporter.reportGet(this.trackInfo);
    }


    /**
     * 补充 M_get 相关埋点数据
     */
    public final void ensureGetTracked(AdWorker worker) {
        // Nothing happens when both flags are true. With sessionUsed false, for example right
        // after a sent M_show, a new session id is made before the backfilled M_get; with only
        // getCalled false, the M_get is sent under the current id.
        boolean used = sessionUsed.get();
        boolean getCalled = this.getCalled.get();
        if (used && getCalled) {
            return;
        }
        if (!used) {
            AdLog.debug(LOG_TAG, "触发M_show时，当前sessionId，已被使用过，补充一个M_get，并刷新sessionId");
            refreshSessionId();
        } else {
            AdLog.debug(LOG_TAG, "触发M_show时，没有配套调用mGet，补一个M_get 事件");
        }
        trackGetInner(worker);
    }

    /**
     * 获取正在请求分层
     * */
    public final int requestingStgLevel(AdLoaderGroup adLoaderStratifyGroup) {
        // Returns -1 for a null group and -2 when unwrapping yields none; while walking, a group
        // with isUsedCache ends the walk with -2 and a group with isReportEnabled is skipped. In
        // any other group, an empty one gives 0 when the group passed in is closed or the current
        // one is a ChannelGroup; a group whose parents are not all processed gives its own level
        // when open, or its first valid loader's e() value when closed, and -2 stays when that
        // loader is null.
        AdLog.info(LOG_TAG, "getRequestingStgLevel ");
        if (adLoaderStratifyGroup == null) {
            AdLog.info(LOG_TAG, "getRequestingStgLevel adLoaderStratifyGroup == null");
            return -1;
        }

        AdLoaderGroup firstWaterfallGroup = unwrapFirstGroup(adLoaderStratifyGroup);
        if (firstWaterfallGroup == null) {
            AdLog.info(LOG_TAG, "getRequestingStgLevel firstWaterfallGroup == null");
            return -2;
        }

        int adHit = -2;
        AdLoaderGroup adLoaderGroup = firstWaterfallGroup;
        do {
            AdLog.info(LOG_TAG, "check adConfigs level : " + adLoaderGroup.getLevel());
            //加载完成
            boolean loadReady = adLoaderGroup.isUsedCache();
            //超时
            boolean timeout = adLoaderGroup.isReportEnabled();

            if (loadReady) {
                adHit = -2;
                AdLog.info(LOG_TAG, "getRequestingStgLevel isLoadDone level : " + adLoaderGroup.getLevel());
                break;
            } else if (timeout) {
                if (adLoaderGroup.getNextGroup() == null) {
                    AdLog.debug(LOG_TAG, "timeout and no next group, finish!");
                    adHit = -2;
                }
                adLoaderGroup = adLoaderGroup.getNextGroup();
            } else {
                boolean loading = !adLoaderGroup.allParentsProcessed();

                if (adLoaderGroup.isEmpty() && (adLoaderStratifyGroup.isClosed() || adLoaderGroup instanceof ChannelGroup)) {
                    adHit = 0;
                    AdLog.info(LOG_TAG, "getRequestingStgLevel channel mode : " + adHit);
                    break;
                } else if (loading) {
                    if (!adLoaderGroup.isClosed()) {
                        adHit = adLoaderGroup.getLevel();
                        AdLog.info(LOG_TAG, "getRequestingStgLevel isLoading level : " + adHit);
                        break;
                    } else {
                        AdLoader loader = adLoaderGroup.getFirstValidLoader();
                        if (loader != null) {
                            adHit = loader.e();
                        }
                        AdLog.info(LOG_TAG, "getRequestingStgLevel loading ecpmIndex : " + adHit);
                        break;
                    }
                }

                if (adLoaderGroup.getNextGroup() == null) {
                    AdLog.debug(LOG_TAG, "No next group, finish!");
                    break;
                }
                adLoaderGroup = adLoaderGroup.getNextGroup();
            }

        } while (adLoaderGroup != null);

        return adHit;
    }


    // 报广告展示
    public final void reportShowIfReady(AdWorker worker) {
        // 超时失败且该位置尚未上报时延后上报
        boolean reportNow = true;
        // Only result code 500 with a non-empty position key can defer; the first such call for a
        // slot marks it reported and holds M_show, and a later call for the same slot sends at
        // once because the flag is already set.
        if (trackInfo.getResultCode() == 500) {
            String key = trackInfo.getPositionStateKey();
            if (!TextUtils.isEmpty(key)) {
                AdSlotState slotState = worker.getPositionState(key);
                if (!slotState.isReported()) {
                    slotState.setReported(true);
                    reportNow = false;
                }
            }
        }
        // The load level is written in both branches, so a deferred report later sent through
        // reportShowAfterTimeout still carries it.
        this.trackInfo.setLoadLevel(requestingStgLevel(worker.getGroupObj()));
        if (reportNow) {
            // Clearing both flags makes the next trackGet refresh the session and makes
            // ensureGetTracked backfill an M_get under a new id on the next recordShowTime.
            getCalled.set(false);
            sessionUsed.set(false);
            reportShow(worker.getGroupObj());
        } else {
            AdLog.debug(LOG_TAG, "超时失败的情况，MShow延时上报");
        }
    }

    public void onAdShow(final AdWorker worker, final AdLoader adResource) {
        if (trackInfo.getSessionId() == null || !SceneAdSdk.getConfig().isMTrackEnabled()) {
            AdLog.debug(LOG_TAG, "M_get/M_show 功能未启用，不上报trackMShow");
            return;
        }
        if (adResource != null) {
            this.trackInfo.setEcpm(adResource.D().getAdEcpm());
            this.trackInfo.setEcpmReveal(adResource.D().getAdEcpmReveal());
        }

        this.trackInfo.setShown(true);
        this.trackInfo.setLoadStatus(0);        //是否加载中
        // Result code 200 is written before reportShowIfReady, so a successful show is never
        // deferred.
        this.trackInfo.setResultCode(200);      //处理结果
        this.trackInfo.setErrorMessage("");
        AdLog.debug(LOG_TAG, "updateOnAdShow");
        reportShowIfReady(worker);


    }


    public void applyConfigForLoad(PositionConfigBean positionConfigBean) {
        // Prepare type 0 makes trackGet write cachePrice 0.0 when no cached bid data exists; the
        // state follows the same rule as applyConfigForPrepare.
        this.trackInfo.setPrepareType(TYPE_MANUAL);
        this.trackInfo.setPlacementId(positionConfigBean.getAutoStrategyId());
        this.trackInfo.setAutoStrategyType(positionConfigBean.getAutoStrategyType());
        if (positionConfigBean.getAdConfig() != null && positionConfigBean.getAdConfig().size() > 0) {
            markAdConfigured();
        } else {
            markNoAds();
        }
    }

    public long getFirstShowTime(String sessionId) {
        // Without a recorded show the current uptime is returned but not stored, so repeated calls
        // give different values.
        long firstShowTime = this.firstShowTime != null ? this.firstShowTime : SystemClock.uptimeMillis();
        AdLog.debug(LOG_TAG, "返回广告位[" + positionId + "], SessionId[" + sessionId + "]获取首次调用展示的时间：" + firstShowTime);
        return firstShowTime;
    }

    public void setPlacementId(final AdPlacementHolder.PlacementInfo placementInfo) {
        // A null holder or empty placement id leaves the stored id unchanged; a different id
        // replaces it.
        String placementId = placementInfo != null ? placementInfo.placementId : null;
        if (TextUtils.isEmpty(placementId)) {
            return;
        }
        String currentId = this.trackInfo.getPlacementId();
        if (TextUtils.isEmpty(currentId) || !placementId.equals(currentId)) {
            this.trackInfo.setPlacementId(placementId);
        }
    }

    public void fillConfig(PositionConfigBean positionConfigBean, String flowId) {
        // posId is rewritten from the id given to the constructor, undoing any other value set on
        // the bean.
        this.trackInfo.setPosId(positionId);
        this.trackInfo.setPosName(positionConfigBean.getAdPosName());
        this.trackInfo.setAdPositionType(positionConfigBean.getAdPositionType());
        this.trackInfo.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
        this.trackInfo.setVAdPosId(positionConfigBean.getVAdPosId());
        this.trackInfo.setVadPosName(positionConfigBean.getVadPosName());
        this.trackInfo.setStgId(positionConfigBean.getStgId());
        this.trackInfo.setStgName(positionConfigBean.getStgName());
        this.trackInfo.setCrowdId(positionConfigBean.getCrowdId());
        this.trackInfo.setSourceRequestId(flowId);
        // The priority comes from the last ad config item; for example items whose getPriorityS
        // values are 5, 3 and 9 give 9, and a null or empty list gives 0.
        int priority = 0;
        PositionConfigBean.PositionConfigItem lastItem = null;
        if (positionConfigBean.getAdConfig() != null && positionConfigBean.getAdConfig().size() > 0) {
            lastItem = positionConfigBean.getAdConfig().get(positionConfigBean.getAdConfig().size()-1);
        }
        if (lastItem != null) {
            priority = lastItem.getPriorityS();
        }
        this.trackInfo.setPriority(priority);
    }

    public void setShowTime(long showTime) {
        this.trackInfo.setShowTime(showTime);
    }

    /**
     * 标记广告位上已经配置过广告
     */
    public void markAdConfigured() {
        // The state field takes 1 here, 2 in markNoAds, 3 or 4 in trackGet and 0 in reset, so each
        // report sends whichever was written last.
        this.trackInfo.setState(1);
    }

    /**
     * 标记广告位上没有配置广告
     */
    public void markNoAds() {
        this.trackInfo.setState(2);
    }

    public AdGetStatBean getTrackInfo() {
        return trackInfo;
    }


    /**
     * 从 Notification 中获取 流量ID
     *
     * @param notificationParams Notification
     * @return 流量ID
     */
    public final String getSourceId(final NotificationParams notificationParams) {
        // A null result leaves the request id already stored by autoPrepare unchanged.
        return notificationParams != null ? notificationParams.getSubtitle() : null;
    }

    /**
     * @return sessionId
     */
    public String getSessionId() {
        return this.trackInfo.getSessionId();
    }

    // AdWorker names these steps differently; each points at the one above.

    public void applyConfig(PositionConfigBean positionConfigBean, String flowId) {
        fillConfig(positionConfigBean, flowId);
    }

    public void reportAdShow(AdWorker worker, AdLoader adResource) {
        onAdShow(worker, adResource);
    }

    public void reportShowFailed(AdWorker worker, AdLoader adResource, AdErrorInfo errorInfo) {
        onShowFail(worker, adResource, errorInfo);
    }

    public void reportGroup(AdLoaderGroup group) {
        reportShow(group);
    }

    /** After a fill timeout the M_show that waited is sent for the worker's current group. */
    public void onFillTimeout(AdWorker worker) {
        reportShowAfterTimeout(worker.getGroupObj());
    }

    public long getRequestTime(String sessionId) {
        // The request time returned is the first show time, or the current uptime when none is
        // recorded.
        return getFirstShowTime(sessionId);
    }

    /** The page the ad is requested on is the M_get/M_show ad scene. */
    public void setPageId(String pageId) {
        this.trackInfo.setAdScene(pageId);
    }

    public void setUnitTake(long unitTake) {
        this.trackInfo.setUnitTake(unitTake);
    }
}
