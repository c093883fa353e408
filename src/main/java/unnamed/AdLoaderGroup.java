/*
 * Manages one layer of an ad waterfall: an ordered, doubly linked chain of AdLoader objects
 * reached through head and tail, plus a link to a following layer of the same concrete class
 * through nextGroup. Loaders are appended or moved to the front, started at most once on a
 * background thread, and ranked by eCPM, then priority, then layer. After live loads finish,
 * checkFromShareAdPool2 can replace the chain with a better ad taken from a shared pool or a
 * bottom pool. calculateMediation turns per-source eCPMs into placement segments and passes them
 * to every later group. trace keeps a text record of list changes and anomalies, which is sent
 * with error reports.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Subclasses supply loading, result handling, showing, ranking and timeout behaviour; the
 * linked-list upkeep, pool checks and mediation math are shared here.
 */
public abstract class AdLoaderGroup {

    /**
     * Source of position ids, the cache lookups, show counts and report settings used throughout
     * the group.
     */
    public final AdWorker config;
    /**
     * First node of the loader chain; isEmpty, traversal, ranking and insertion all start from
     * here.
     */
    public AdLoader head;
    /**
     * Last node of the chain; addLoader links new loaders after it, so it must be set whenever
     * head is set.
     */
    public AdLoader tail;
    /**
     * Cleared by release(), after which notifyError drops errors silently.
     */
    @Nullable
    public AdLoadListener listener;
    public final String adType;
    public final int sceneType;
    /**
     * Set by release() and propagated to every following group.
     */
    public boolean released;

    public String placeId;
    public String logTag;
    public String logPrefix;
    /**
     * At level 0, calculateMediation also applies placement info to each loader in this group.
     */
    public final int level;
    /**
     * Append-only log of add, delete and insert operations plus detected anomalies;
     * allParentsProcessed sends its text with the error report when it finds a loop.
     */
    public StringBuffer trace;

    @Nullable
    public final String strategyId;
    public final int bidType;

    /**
     * 是否需要上报
     */
    public boolean reportEnabled;
    public long startTime;
    public List<AdLoader> loaders;
    /**
     * Read once at construction from AdStrategyManager.shouldUseBidding().
     */
    public boolean enabled;
    public AdGroupParams.CacheBidBuilder strategyInfo;

    public boolean cacheEnabled;
    /**
     * Set to true when checkFromShareAdPool2 fills an empty live result from the shared or bottom
     * pool.
     */
    public boolean usedCache;
    public boolean expired;

    public boolean closed;
    public final Context context;
    public final String sourceKey;
    /**
     * Taken from the config's request position id; checkFromShareAdPool2 uses it as the
     * shared-pool key for a beaten live loader.
     */
    public final String poolKey;
    public final NotificationParams reporter;
    /**
     * Source name to placement segment map written by calculateMediation, and also copied to
     * waterfallGroup and the groups after it; null when no eCPMs were supplied.
     */
    public Map<String, AdPlacementHolder.PlacementInfo> segments;
    public boolean ready;
    public int retryCount;
    public boolean canCache;
    public boolean canShare;

    /**
     * 下一个层级
     */
    public AdLoaderGroup nextGroup;

    /**
     * Copies everything from params and the worker; the chain starts empty and the group starts
     * not ready and not closed.
     */
    public AdLoaderGroup(AdGroupParams params) {
        config = params.getAdWorker();
        placeId = params.getPlaceId();
        level = params.getLevel();
        adType = params.getAdType();
        sourceKey = params.getSourceKey();
        poolKey = config.getRequestPosId();
        listener = params.getListener();
        reporter = params.getNotificationParams();
        context = params.getContext();
        sceneType = params.getSceneType();
        strategyInfo = params.getStrategyInfo();
        retryCount = params.getRetryCount();
        ready = false;
        // Group log lines use the worker's tag with a "_GROUP" suffix.
        logTag = config.getLogTag() + "_GROUP";
        loaders = new ArrayList<>();
        enabled = AdStrategyManager.getInstance().shouldUseBidding();
        trace = new StringBuffer();
        canCache = params.isCanCache();
        canShare = params.isCanShare();
        strategyId = params.getStrategyId();
        bidType = params.getBidType();
        closed = false;
    }

    public String getAdType() {
        return adType;
    }

    public abstract void destroyLoader();

    public abstract void loadAd(AdLoader referenceLoader);

    /**
     * Fires notifyReady only for a loader that belongs to this group's placeId and whose status is
     * 0; null or foreign loaders are ignored.
     */
    public void showIfReady(@Nullable AdLoader loader) {
        if (loader != null && getPlaceId().equals(loader.getPlaceId()) && loader.getStatus() == 0) {
            loader.notifyReady();
        }
    }

    public abstract void showAd(Activity activity, int showCount);

    /**
     * The loadStarted guard makes each loader start at most once, however often it is posted;
     * prepareLoad runs before the flag is set and before the subclass's loadAd.
     */
    private void startLoad(AdLoader loader) {
        if (loader.loadStarted) {
            return;
        }
        loader.prepareLoad();
        loader.loadStarted = true;
        loadAd(loader);
    }

    public void postStartLoad(AdLoader loader) {
        // Defers the start to ThreadUtil so the caller does not run the load itself.
        ThreadUtil.execute(() -> startLoad(loader), false);
    }

    /**
     * 开始加载 AdLoader，并在需要时上报广告请求情况
     *
     * @param loader
     */
    private void startLoadAndReport(AdLoader loader) {
        if (loader.loadStarted) {
            return;
        }
        loader.prepareLoad();
        loader.loadStarted = true;
        onLoaded(loader);
        if (reportEnabled) {
            BidRecordCache.getInstance().notifyLoaded(false, loader.getStatInfo().getRequestId(), loader.getTraceId(),
                    loader.getStatInfo().getPositionId(), loader.getCodeId(), loader.getCodeType(), loader.getStatInfo().getBidPrice(),
                    loader.getStatInfo().getSourceId(), false, System.currentTimeMillis());
        }
    }

    public void postStartLoadAndReport(AdLoader loader) {
        ThreadUtil.execute(() -> startLoadAndReport(loader), false);
    }

    public abstract void onLoaded(AdLoader loader);

    /**
     * Counts a show against this group's placeId on the config.
     */
    public void clearPlaceLoader(AdLoader loader) {
        getConfig().increaseShowCount(placeId);
    }

    public long getStartTime() {
        return startTime;
    }

    public int getLevel() {
        return level;
    }

    public boolean isEmpty() {
        return head == null;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public abstract boolean canShow();

    public abstract void onLayerClear();

    public boolean isReady() {
        return ready;
    }

    public boolean isUsedCache() {
        return usedCache;
    }

    public boolean isExpired() {
        return expired;
    }

    public int getSceneType() {
        return sceneType;
    }

    public String getPlaceId() {
        return placeId;
    }

    public AdLoaderGroup getNextGroup() {
        return nextGroup;
    }

    public WaterfallSnapshot getBidInfo() {
        return null;
    }

    /**
     * False when there is no config or the config is not requesting this placeId.
     */
    public boolean isPlaceEnabled() {
        return getConfig() != null && getConfig().isRequesting(placeId);
    }

    public AdLoader getBestLoader() {
        return findBestLoader(true);
    }

    public abstract AdLoader findBestLoader(boolean changeFlag);

    /**
     * Returns the first loader in chain order whose load has not finished, or null if the chain is
     * empty or every load is done.
     */
    public AdLoader getFirstValidLoader() {
        AdLoader temp = head;
        while (temp != null) {
            if (!temp.loadFinished) {
                return temp;
            } else {
                temp = temp.getNext();
            }
        }
        return null;
    }

    /**
     * Compares by identity against findBestLoader(false), so a null best loader always gives
     * false.
     */
    public boolean isFirstLoader(AdLoader loader) {
        AdLoader bestLoader = findBestLoader(false);
        return bestLoader != null && bestLoader == loader;
    }

    /**
     * Only the listener hears the error; nothing is logged when it is null.
     */
    public void notifyError(AdErrorInfo error) {
        if (listener == null) {
            return;
        }
        listener.onAdShowFailed(error);
    }

    /**
     * Always sends error 515 to the listener; the impression report is added only when a loader is
     * given, with a null report config if the group has no worker.
     */
    public void notifyBidBelowFloor(AdLoader loader) {
        AdErrorInfo error = new AdErrorInfo();
        error.setCode(515);
        error.setMessage("bid竟胜但低于门槛值");
        notifyError(error);
        if (loader == null) {
            return;
        }
        StatisticsAdBean statInfo = loader.getStatInfo();
        AdWorker config = this.config;
        AdStatReporter.reportImpression(statInfo, config != null ? config.getReportConfig() : null, 515, "bid竟胜但低于门槛值");
    }

    public void putToSharePool(String sourceKey, AdLoader loader) {
        config.putSharedLoader(sourceKey, loader);
    }

    public AdLoader findLoader(String adType, int sceneType) {
        return config.getCachedLoader(adType, placeId, sceneType);
    }

    public AdLoader findNextLoader(AdLoader adLoader, boolean statClue) {
        return AdCacheUtils.selectCacheLoaderNoForce(adType, config, adLoader, statClue);
    }

    public AdLoader[] findLoaders(AdLoader adLoader, boolean statClue) {
        return AdCacheUtils.selectCacheLoaders(adType, config, adLoader, statClue, false);
    }

    public AdLoader fetchLoader(boolean checkShow) {
        return fetchLoaderFromConfig(checkShow, false);
    }

    public AdLoader fetchLoaderFromConfig(boolean checkShow, boolean isNextLevel) {
        return config.findBestCacheLoader(checkShow, isNextLevel);
    }

    public AdWorker getConfig() {
        return config;
    }

    /**
     * Orders by eCPM, then priority, then layer; for example eCPM 10 against 10 with priority 2
     * against 1 returns 1. A null loader ranks below a non-null one, and two nulls return 0. Two
     * non-null loaders that tie on all three keys return -1, never 0.
     */
    public int compareLoaders(AdLoader adLoader, AdLoader adLoader2) {
        if (adLoader != null && adLoader2 != null) {
            if (adLoader.getEcpm() == adLoader2.getEcpm()) {
                if (adLoader.getPriority() == adLoader2.getPriority()) {
                    return adLoader.getLayer() > adLoader2.getLayer() ? 1 : -1;
                }
                return adLoader.getPriority() > adLoader2.getPriority() ? 1 : -1;
            }
            return adLoader.getEcpm() > adLoader2.getEcpm() ? 1 : -1;
        }
        if (adLoader != null && adLoader2 == null) {
            return 1;
        }
        if (adLoader == null && adLoader2 != null) {
            return -1;
        }
        return 0;
    }

    /**
     * Only loaders with loadSuccess are candidates, and a candidate replaces the current best only
     * when it is strictly higher on eCPM, then priority, then layer. So with A(ecpm 5, priority 1)
     * before B(ecpm 5, priority 1), A stays best. Returns null for a null or empty list or when
     * nothing succeeded.
     */
    public AdLoader pickBestLoader(List<AdLoader> list) {
        AdLoader best = null;
        if (list != null && list.size() != 0) {
            for (AdLoader candidate : list) {
                if (candidate.loadSuccess && (best == null || best.getEcpm() < candidate.getEcpm()
                        || best.getEcpm() == candidate.getEcpm()
                        && (best.getPriority() < candidate.getPriority()
                        || best.getPriority() == candidate.getPriority() && best.getLayer() < candidate.getLayer()))) {
                    best = candidate;
                }
            }
        }
        return best;
    }

    /**
     * Flag 8 is the duplicate mark set by checkDuplicate. A flagged loader always gets code 605,
     * with the duplicate message only when showed is true. Otherwise showed=false with
     * expired=false gives -500, and any other pair gives 503. The message depends only on showed
     * and the flag, not on expired.
     */
    public AdErrorInfo buildError(AdLoader adLoader, boolean showed, boolean expired) {
        String msg;
        if (showed) {
            if (adLoader.hasFlag(8)) {
                msg = "请求号重复";
            } else {
                msg = "该广告位已经展示过了";
            }
        } else {
            msg = "该广告位已经过期了";
        }
        int code;
        if (adLoader.hasFlag(8)) {
            code = 605;
        } else if (!showed && !expired) {
            code = -500;
        } else {
            code = 503;
        }
        return new AdErrorInfo(code, msg);
    }

    public void addObserver(Observer observer) {
    }

    /**
     * With hasDestroy the whole chain is destroyed through head.destroyAll(); either way head is
     * dropped, so isEmpty() becomes true.
     */
    public void clearLoader(boolean hasDestroy) {
        if (head == null) {
            return;
        }
        if (hasDestroy) {
            head.destroyAll();
        }
        head = null;
    }

    /**
     * In debug mode a non-empty AdCacheGuard.sessionId overrides the loader's material id, and
     * that override is written back into adData. An empty material id never counts as a duplicate.
     * A hit in AdCacheGuard for this code id and material id marks the loader with flag 8 and as
     * duplicated, which buildError later turns into code 605.
     */
    public boolean checkDuplicate(AdLoader loader) {
        String materialId = loader.adData.getMaterialId();
        if (SceneAdSdk.isDebugMode() && !TextUtils.isEmpty(AdCacheGuard.sessionId)) {
            loader.adData.setMaterialId(AdCacheGuard.sessionId);
            materialId = AdCacheGuard.sessionId;
        }
        if (!TextUtils.isEmpty(materialId)) {
            AdLog.i("ygsdk_WIND_CONTROL", "广告位： " + loader.getAdPosId() + "，代码位：" + loader.getCodeId() + " 检查素材重复度");
            if (AdCacheGuard.containsCache(loader.getCodeId(), materialId)) {
                AdLog.w(logTag, "当前广告位[" + loader.getCodeId() + "]，素材id：" + materialId + ", 检测到已重复");
                loader.addFlag(8);
                loader.setDuplicated(true);
                return true;
            } else {
                AdLog.i("ygsdk_WIND_CONTROL", "素材[" + materialId + "]正常，未重复");
            }
        }
        return false;
    }

    public void setNextGroup(AdLoaderGroup nextGroup) {
        // Exact class equality is required, so a subclass of this group's class is rejected too;
        // passing null throws NullPointerException from getClass().
        if (nextGroup.getClass() != getClass()) {
            throw new IllegalArgumentException("传入的nextLoaderGroup必须跟当前类同一类型");
        }
        this.nextGroup = nextGroup;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Walks the whole chain on each call, so the cost is linear in the chain length.
     */
    public int countLoaders() {
        AdLoader temp = head;
        int count = 0;
        while (temp != null) {
            temp = temp.getNext();
            count++;
        }
        return count;
    }

    /**
     * Appends at the tail and claims the loader for this group; the index comes from a full walk,
     * so the new loader gets the chain size minus one.
     */
    public void addLoader(AdLoader loader) {
        trace.append("-> addAdLoader([").append(loader.getCodeId()).append(", ").append(loader.getLayer()).append("]); ");
        if (head == null) {
            head = loader;
        } else {
            tail.setNext(loader);
            loader.setPrev(tail);
        }
        tail = loader;
        loader.setLoaderGroup(this);
        loader.setIndex(indexOfLoader(loader));
    }

    /**
     * Returns -1 for an empty chain, otherwise the zero-based position. A loader not in the chain
     * gets the chain length, not -1.
     */
    public int indexOfLoader(AdLoader loader) {
        if (head == null) {
            return -1;
        }
        AdLoader temp = head;
        int index = 0;
        while (temp != null && temp != loader) {
            temp = temp.getNext();
            index++;
        }
        return index;
    }

    public void deleteLoader(AdLoader adLoader, boolean isDestroy) {
        trace.append("-> deleteAdLoader([").append(adLoader.getCodeId()).append(", ").append(adLoader.getLayer()).append("]); ");
        unlinkLoader(adLoader, isDestroy);
    }

    /**
     * Same as deleteLoader with destruction, so a loader owned by this group is destroyed after
     * unlinking.
     */
    public void removeLoader(AdLoader loader) {
        deleteLoader(loader, true);
    }

    /**
     * Removal is delegated to whichever group owns the loader, so callers may pass a loader from
     * another layer. The loader is destroyed only on the branch where this group owns it. A loader
     * with no group but with neighbours only leaves an anomaly note in trace.
     */
    public final void unlinkLoader(AdLoader adLoader, boolean isDestroy) {
        if (adLoader == null) {
            return;
        }
        AdLoaderGroup parentGroup = adLoader.getLoaderGroup();
        if (parentGroup == this) {
            AdLoader temp = head;
            if (adLoader != head) {
                while (temp != null && temp != adLoader) {
                    temp = temp.getNext();
                }
                // The search starts at head, so a match can equal head only when adLoader is head,
                // which was already handled before the walk.
                if (temp == head) {
                    temp = null;
                }
            }

            if (temp != null) {
                // A head match only moves head forward to the next node.
                if (temp == head) {
                    head = temp.getNext();
                } else if (temp == tail) {
                    tail = temp.getPrev();
                    if (temp.getPrev() != null) {
                        temp.getPrev().setNext(null);
                    }
                } else {
                    if (temp.getPrev() != null) {
                        temp.getPrev().setNext(temp.getNext());
                    }
                    if (temp.getNext() != null) {
                        temp.getNext().setPrev(temp.getPrev());
                    }
                }
                // Clearing both links marks the loader as detached, which the null-group branch
                // below relies on to tell whether it still had neighbours.
                temp.setPrev(null);
                temp.setNext(null);
            }

            if (isDestroy) {
                adLoader.destroy();
            }
        } else if (parentGroup != null) {
            parentGroup.unlinkLoader(adLoader, isDestroy);
        } else {
            if (adLoader.getPrev() != null || adLoader.getNext() != null) {
                trace.append("==============！！deleteAdLoader【异常】：");
                trace.append("parentAdLoaderStratifyGroup == null =================");
            }
        }

    }

    /**
     * Returns true only when a pooled loader was installed as this group's chain. The pool check
     * runs only for bidding requests. A pooled ad placed by this same worker is never taken back.
     * The bottom pool is tried only when the shared pool is empty, the live load returned nothing
     * (loader is null) and the position has the bottom pool enabled.
     */
    public boolean checkFromShareAdPool2(AdLoader loader) {
        if (config == null) {
            return false;
        }
        if (!config.isBiddingRequest()) {
            AdLog.d(logTag, logPrefix + " !isNormalMode, 不需要检查共享池比价");
            return false;
        }
        // peekBestLoader only inspects the pool; the loader is removed from it later by
        // takeBestLoader, which can return null if the pool changed between the two calls.
        AdLoader cacheLoader = AdCachePool.getAuxPoolFactory().peekBestLoader(config.getPosIdString(), config.getPosId(), config.getVPosIdString(), false);
        if (cacheLoader != null) {
            if (cacheLoader.getAdWorker() != config) {
                AdLog.d(logTag, logPrefix + "加载完毕，检查共享池是否有比当前加载高的广告");
                if (loader == null) {
                    cacheLoader = AdCachePool.getAuxPoolFactory().takeBestLoader(config.getPosIdString(), config.getPosId(), config.getVPosIdString());
                    if (cacheLoader != null) {
                        AdLog.d(logTag, logPrefix + "当前实时加载无广告返回，直接使用共享池广告");
                        trace.append("call insertFirstAdLoaderForCache in checkFromShareAdPool() 1; ");
                        insertFirstCachedLoader(cacheLoader);
                        usedCache = true;
                        return true;
                    }
                } else {
                    // Swaps only when the pooled eCPM is strictly higher; for example a live 8.0
                    // against a pooled 9.5 swaps, while 9.5 against 9.5 keeps the live loader.
                    if (loader.getEcpm() < cacheLoader.getEcpm()) {
                        AdLog.d(logTag, logPrefix + "共享池广告 ecpm 比实时加载返回最高的广告 高");
                        cacheLoader = AdCachePool.getAuxPoolFactory().takeBestLoader(config.getPosIdString(), config.getPosId(), config.getVPosIdString());
                        if (cacheLoader != null) {
                            trace.append("call deleteAdLoader in checkFromShareAdPool(); ");
                            // The beaten live loader is unlinked without being destroyed, then handed
                            // to the shared pool under poolKey with its report fields copied.
                            deleteLoader(loader, false);
                            putToSharePool(poolKey, loader);
                            if (loader.getAdWorker() != null) {
                                loader.getAdWorker().copyReportFields(loader.getPlaceId(), loader);
                            }
                            trace.append("call insertFirstAdLoaderForCache in checkFromShareAdPool() 2; ");
                            insertFirstCachedLoader(cacheLoader);
                            return true;
                        }
                    }
                }
            } else {
                AdLog.d(logTag, logPrefix + " 那这个共享池里面拿到的这个广告是这次请求放进去的");
            }
        } else {
            AdLog.d(logTag, logPrefix + " 检查共享池无合适的广告缓存");
            boolean isContained = BottomAdPoolManager.getInstance().isBottomPoolEnabled(config.getPosId(), AdPositionConfigs.getPositionConfig(config.getPosId()));
            if (loader == null && isContained) {
                AdLog.d(logTag, logPrefix + "当前实时加载无广告返回且共享池为空，开始检查兜底池的广告缓存");
                cacheLoader = AdCachePool.getBottomPoolFactory().takeLoader(config.getAdPositionTypeString());
                if (cacheLoader != null) {
                    AdLog.d(logTag, logPrefix + "有可用的兜底池广告：" + cacheLoader.getCodeId() + ", ecpm : " + cacheLoader.getDisplayEcpm());
                    trace.append("call insertFirstAdLoaderForCache in checkFromShareAdPool() 3; ");
                    insertFirstCachedLoader(cacheLoader);
                    usedCache = true;
                    return true;
                }
            } else if (!isContained) {
                AdLog.i(logTag, "该广告位[" + config.getPosId() + "]未开始兜底池，不从兜底池查找可用广告");
            }
        }

        return false;
    }

    /**
     * Makes the given loader the only node by pointing head and tail at it; the old chain is not
     * unlinked or destroyed here.
     */
    public void insertFirstCachedLoader(AdLoader loader) {
        trace.append("-> insertFirstAdLoaderForCache; ");
        head = loader;
        tail = loader;
        // A pooled loader with no group passes through removeLoader, which, finding no owner,
        // destroys nothing and at most notes an anomaly in trace if the loader still has
        // neighbours; head and tail are then set again and the group claims it.
        if (loader.getLoaderGroup() == null) {
            trace.append("call deleteAdLoader in insertFirstAdLoaderForCache(); ");
            removeLoader(loader);
            head = loader;
            tail = loader;
            loader.setLoaderGroup(this);
        }
    }

    /**
     * Moving to the front first unlinks the loader without destroying it, from whichever group
     * owns it. It is then linked before the current head, or becomes the only node when the chain
     * is empty. The computed index is always 0.
     */
    public void insertFirstLoader(AdLoader adLoader) {
        trace.append("-> insertFirstAdLoader([").append(adLoader.getCodeId()).append(", ").append(adLoader.getLayer()).append("]); ");
        if (adLoader == head) {
            return;
        }
        trace.append("call deleteAdLoader in insertFirstAdLoader(); ");
        deleteLoader(adLoader, false);
        if (head != null) {
            head.setPrev(adLoader);
            adLoader.setNext(head);
            // When the old head had no successor it was the only node, so it becomes the tail
            // behind the inserted loader.
            if (head.getNext() == null) {
                tail = head;
            }
        } else {
            adLoader.setPrev(null);
            adLoader.setNext(null);
            tail = adLoader;
        }
        head = adLoader;
        adLoader.setLoaderGroup(this);
        adLoader.setIndex(indexOfLoader(adLoader));
    }

    /**
     * True only when every loader has finished and none succeeded; an empty chain also returns
     * true.
     */
    public boolean allLoadersFailed() {
        for (AdLoader temp = head; temp != null; temp = temp.getNext()) {
            if (!temp.loadFinished) {
                return false;
            }
            if (temp.loadSuccess) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes code ids joined by "->" from start through end inclusive, or to the chain's end if
     * end is never reached.
     */
    public void appendChainTrace(AdLoader start, AdLoader end) {
        while (start != null) {
            trace.append(start.getCodeId());
            trace.append("->");
            if (start == end) break;
            start = start.getNext();
        }
    }

    /**
     * Releasing walks nextGroup recursively, so every following layer is released too.
     */
    public void release() {
        released = true;
        listener = null;
        if (nextGroup != null) {
            nextGroup.release();
        }
    }

    /**
     * Returns false at the first loader that is not processed. A revisited node means the next
     * links form a loop. The loop is cut by clearing the next link of that node's previous loader,
     * reported as common error 1 with the trace text, and treated as all processed.
     */
    public boolean allParentsProcessed() {
        AdLoader temp = head;
        Set<AdLoader> visited = new HashSet<>();
        while (temp != null) {
            if (!isLoaderProcessed(temp)) {
                return false;
            }

            // 检测链表闭环
            if (visited.contains(temp)) {
                trace.append("==============！！allAdLoaderParentHasProcess【异常】：链表出现闭环，关键节点： ");
                appendChainTrace(head, temp);
                trace.append(" =================");
                AdLoader parent = temp.getPrev();
                if (parent != null) {
                    parent.setNext(null);
                }
                AdStatReporter.reportCommonError(1, trace.toString());
                return true;
            }

            visited.add(temp);
            temp = temp.getNext();
        }
        return true;
    }

    public boolean isLoaderProcessed(AdLoader loader) {
        return loader.isProcessed();
    }

    /**
     * Walks from head toward target and returns false if an earlier loader is still loading, or
     * succeeded but has not been consumed. The walk stops at the chain end or at the first loader
     * on a higher layer than target. The chain must not be empty unless target is null.
     */
    public boolean isPrecedingReady(AdLoader target) {
        AdLoader anchor = head;
        while (anchor != target) {
            if (!anchor.loadFinished) {
                return false;
            }
            if (anchor.loadSuccess && !anchor.consumed) {
                return false;
            }
            anchor = anchor.getNext();
            // 已经是最后一个或超过目标层级，剩下的都不用看
            if (anchor == null || anchor.getLayer() > target.getLayer()) {
                break;
            }
        }
        return true;
    }

    /**
     * Only the last group in the chain (no nextGroup), and only after every loader is processed,
     * forwards the timeout to onTimeout.
     */
    public void handleTimeout() {
        // 最后一层超时
        if (nextGroup == null && allParentsProcessed()) {
            AdLog.i(logTag, logPrefix + "最后一层，广告超时失败，补充触发上报Unit");
            onTimeout();
        }
    }

    public abstract void onTimeout();

    /**
     * The map holds eCPM per source name, and negative values are skipped when computing the max
     * and the average. Example: {A=2.0, B=4.0, C=-1.0} gives validCount 2, maxEcpm 4.0 from B, sum
     * 6.0 and avgEcpm 3.0. The caller's map also gains an "EMPTY" entry holding the average.
     * Segments are matched only when waterfallGroup is non-null.
     */
    public void calculateMediation(Map<String, Double> map, AdLoaderGroup waterfallGroup) {
        AdWorker.ExternalBridge externalBridge = new AdWorker.ExternalBridge(config);
        String maxSource;
        double maxEcpm;
        double avgEcpm;
        AdPlacementHolder.PlacementInfo selectedInfo;
        Map<String, AdPlacementHolder.PlacementInfo> segmentMap;
        if (map.size() > 0) {
            segmentMap = new HashMap<>();
            maxSource = "EMPTY";
            double ecpmSum = 0.0;
            maxEcpm = 0.0;
            int validCount = 0;
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                double ecpm = entry.getValue().doubleValue();
                String sourceName = entry.getKey();
                if (ecpm < 0.0) {
                    continue;
                }
                validCount++;
                // The strict comparison means zero-eCPM sources never become maxSource, and ties
                // keep the first source seen in map order; if every value is zero or below,
                // maxSource stays "EMPTY".
                if (maxEcpm < ecpm) {
                    maxEcpm = ecpm;
                    maxSource = sourceName;
                }
                ecpmSum += ecpm;
            }
            if (ecpmSum > 0.0) {
                // validCount is at least 1 here, because a positive sum needs at least one
                // non-negative entry.
                avgEcpm = ecpmSum / validCount;
            } else {
                avgEcpm = 0.0;
            }
            map.put("EMPTY", avgEcpm);
            selectedInfo = null;
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                String key = entry.getKey();
                String logName;
                if ("EMPTY".equals(key)) {
                    logName = "avg";
                } else {
                    logName = key;
                }
                AdPlacementHolder.PlacementInfo placementInfo;
                if (waterfallGroup != null) {
                    double bidEcpm = entry.getValue().doubleValue();
                    boolean mapped = false;
                    // A negative source is matched as if it bid maxEcpm and marked through
                    // fallbackSource; in the example, C is matched at 4.0 with fallbackSource B.
                    if (bidEcpm < 0.0) {
                        bidEcpm = maxEcpm;
                        mapped = true;
                    }
                    AdLog.d(logTag, logPrefix + "开始生成自动策略ID[" + this.strategyId + "],[" + logName + "]，bidEcpm：" + bidEcpm + " 所属的瀑布流Ecpm分段");

                    placementInfo = AdPlacementHolder.matchPlacement(this.bidType, this.strategyId, this.sceneType, bidEcpm, key);
                    // The first entry's result is kept unless the maxSource entry comes later,
                    // which always wins; when maxSource is "EMPTY", the average entry plays that
                    // role.
                    if (selectedInfo == null || key.equals(maxSource)) {
                        selectedInfo = placementInfo;
                    }
                    if (placementInfo == null) {
                        AdLog.w(logTag, logPrefix + "自动策略ID[" + this.strategyId + "],[" + logName + "], bidEcpm：" + bidEcpm + " 没有匹配到Ecpm分段");
                        AdStrategyManager.getInstance().onCodeMissing(waterfallGroup.getAdType());
                    } else {
                        placementInfo.maxEcpm = maxEcpm;
                        placementInfo.avgEcpm = avgEcpm;
                        placementInfo.maxSource = maxSource;
                        if (mapped) {
                            placementInfo.fallbackSource = maxSource;
                        }
                        AdLog.d(logTag, logPrefix + "自动策略ID[" + this.strategyId + "],[" + logName + "], bidEcpm：" + bidEcpm + " 匹配到瀑布流区段：" + placementInfo.toLogString());
                        externalBridge.applyStat(placementInfo);
                    }
                } else {
                    placementInfo = null;
                }
                segmentMap.put(key, placementInfo);
            }
            if (level == 0) {
                // Each loader looks up its source's segment, and a default built from the computed
                // max, average and max source fills any gap.
                for (AdLoader temp = head; temp != null; temp = temp.getNext()) {
                    AdPlacementHolder.PlacementInfo loaderInfo = segmentMap.get(temp.getSource().getSourceName());
                    if (loaderInfo == null) {
                        loaderInfo = AdPlacementHolder.PlacementInfo.createDefault(this.strategyId, maxEcpm, avgEcpm, maxSource);
                    }
                    temp.applyPlacementInfo(loaderInfo, null);
                }
            }
        } else {
            // An empty map leaves segments null and falls back to a default placement with zero
            // eCPMs and "EMPTY" as the source.
            selectedInfo = null;
            segmentMap = null;
            maxSource = "EMPTY";
            maxEcpm = 0.0;
            avgEcpm = 0.0;
        }
        segments = segmentMap;
        if (selectedInfo == null) {
            selectedInfo = AdPlacementHolder.PlacementInfo.createDefault(this.strategyId, maxEcpm, avgEcpm, maxSource);
        }
        // Whatever placement was chosen, defaulted or matched, is recorded on the worker for this
        // placeId before it is passed to later groups.
        if (getConfig() != null) {
            getConfig().applyLoadingStat(this.placeId, selectedInfo);
        }
        // Gives the same segment map to waterfallGroup and every group after it. The placement info
        // is set only on the following StrategyLoaderGroup instances, not on waterfallGroup itself.
        AdLoaderGroup group = waterfallGroup;
        while (group != null) {
            group.segments = segmentMap;
            group = group.nextGroup;
            if (group instanceof StrategyLoaderGroup) {
                ((StrategyLoaderGroup) group).placementInfo = selectedInfo;
            }
        }
    }

    /**
     * How many bid layers the position's bid option allows (BidOption.limit); each loader's report
     * carries it.
     */
    public int layerCount;

    public void setLayerCount(int layerCount) {
        this.layerCount = layerCount;
    }

    public int getStrategyInfo() {
        return layerCount;
    }
}
