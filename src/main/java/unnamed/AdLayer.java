/*
 * Runs one layer of an ad waterfall: it starts every loader in its chain, gathers each success or
 * failure callback, and decides whether to deliver a result, park a loaded ad in the shared pool,
 * or hand off to the next layer. onLayerClear starts the loads and arms a main-thread timeout.
 * Each callback goes through handleLoaderResult, which reads the fill level and fill count in
 * strategyInfo to choose a branch. destroyLoader ends the layer by starting nextGroup or, on the
 * last layer, by dispatching the final result. The callbacks, the timeout and the dispatch methods
 * share the flags loadDone, usedCache and reportEnabled and the pendingLoader field, and with
 * observers registered, results go out as CompareEvents instead of direct listener calls.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * 分层处理：等待分层加载完成之后，进入下一层，如果所有分层完成也没有广告，则说明当前位置无广告
 */
public abstract class AdLayer extends AdLoaderGroup {

    /**
     * Snapshot of the chosen candidate and the next loader. onLayerClear sets next to head, and
     * updateResultCandidate fills both; getResultHolder returns it when no later layer has a
     * candidate.
     */
    public final WaterfallSnapshot resultHolder = new WaterfallSnapshot();
    /**
     * Created on the first addObserver, so it stays null until then; every use sits behind
     * hasObservers().
     */
    public EventObservable observable;
    /**
     * Set once this layer has dispatched a fill, or once the last layer has dispatched its final
     * result. It blocks a second dispatch in handleLoaderResult and onCachedAdLoaded.
     */
    public boolean loadDone;

    /**
     * 当前分层中已加载成功、等待回调的广告
     */
    public AdLoader pendingLoader;

    /**
     * The load timeout runs on the main thread, and removeCallbacksAndMessages(null) on this
     * handler cancels it once a result is reached.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * eCPM of the last loader in the chain, recorded in onLayerClear. While it stays at -1,
     * destroyLoader sends no COMPARE_GROUP_LOAD_NEXT event.
     */
    public double lastEcpm = -1;

    public volatile boolean isAborted = false;

    public AdLayer(AdGroupParams model) {
        super(model);
    }

    /**
     * startTime is passed to postDelayed as the delay in milliseconds before onLoadTimeout fires.
     */
    public void scheduleTimeoutCheck() {
        mainHandler.postDelayed(this::onLoadTimeout, startTime);
    }

    /**
     * Starts this layer. The timeout list is emptied first, and an empty chain moves straight on
     * through destroyLoader. Otherwise each loader is started in chain order, and a request is
     * counted per loader.
     */
    @Override public void onLayerClear() {
        loaders.clear();
        if (isEmpty()) {
            destroyLoader();
            return;
        }

        AdLoader current = this.head;
        while (current != null) {
            AdLog.debug(logTag, logPrefix + "子位置[" + current.getSubPosition() + "]，" + current.getPositionId() + "，" + current.getSource()
                .getSourceType() + " 开始加载", cacheEnabled);
            this.trace.append("第[").append(this.getLevel()).append("]层" + "开始执行; ");
            current.startLoad();
            this.getConfig().increaseRequestCount(placeId);
            // Only the loader with no successor sets lastEcpm, so it ends up holding the chain's
            // tail eCPM.
            if (current.getNextLoader() == null) {
                this.lastEcpm = current.getEcpm();
            }

            current = current.getNextLoader();
        }

        // No group timeout is armed when a fill is already recorded at this layer or an earlier
        // one. For example, fill level 2 at layer 3 means this layer only fills extra cache.
        if (!isFillIncomplete()) {
            scheduleTimeoutCheck(); // 启动加载超时
        } else {
            AdLog.info(logTag, logPrefix + "瀑布流需要填充多个，当前组不需要设置组内超时");
        }

        // Before any callback arrives, the snapshot points at the first loader of the chain.
        resultHolder.next = this.head;
    }

    /**
     * True when a fill level is set and is not past this layer: fill level 2 gives true at layers
     * 2 and 3 and false at layer 1, and fill level 0 gives false everywhere.
     */
    public final boolean isFillIncomplete() {
        return strategyInfo.getFillLevel() > 0
            && strategyInfo.getFillLevel() <= level;
    }

    /**
     * Empty hook that onCachedAdLoaded calls just before clearLoader(true) when the layer has
     * failed entirely.
     */
    public void onLayerReset() {

    }

    /**
     * 所有分层结束后分发加载结果
     */
    public void dispatchLoadResult() {
        // Final result after the last layer. Without observers, the shared pool is checked first,
        // then the best loader is delivered or failure is reported on a ThreadUtil thread, and the
        // pool is saved. With observers, a compare event is sent with no layer attached. onFinish
        // runs in both cases.
        if (!hasObservers()) {
            if (checkFromShareAdPool2(null)) {
                this.usedCache = true;
            }
            // getBestLoader is read after the pool check, so an ad found in the pool counts as a
            // fill here.
            AdLoader bestLoader = getBestLoader();
            if (bestLoader != null) {
                this.ready = true;
                this.usedCache = true;
                AdLog.debug(logTag, logPrefix + "实时加载无广告返回，从共享池/兜底池补充了一个", cacheEnabled);
                ThreadUtil.execute(() -> notifyAdLoaded(bestLoader));
            } else {
                AdLog.debug(logTag, logPrefix + "所有分层加载失败，回调无填充", cacheEnabled);
                ThreadUtil.execute(this::notifyAllFailed);
            }
            if (config != null) {
                config.saveCachePool(poolKey);
            }
        } else {
            CompareEvent compareEvent = new CompareEvent("COMPARE_BIDDING_GROUP_ECPM_TYPE");
            observable.notifyObservers(compareEvent);
        }

        onFinish();
    }

    /**
     * Delivers a fill for this layer. It is reached from handleLoaderResult, onCachedAdLoaded and
     * onLoadTimeout.
     */
    public void dispatchResult(AdLoader first) {
        if (!hasObservers()) {
            AdLoader bestLoader = getBestLoader();
            if (bestLoader != null) {
                // The best loader is marked as selected before the pool check, which receives that
                // loader.
                bestLoader.markSelected();
            }
            checkFromShareAdPool2(bestLoader);
            AdLog.debug(logTag, logPrefix + "回调有填充 CB_NoBid", cacheEnabled);
            ThreadUtil.execute(this::notifyLoadedAfterBid);

            if (config != null) {
                config.saveCachePool(poolKey);
            }
        } else {
            // Only logged when more than one fill is configured, to compare the configured count
            // with the current one.
            if (retryCount > 1) {
                AdLog.info(logTag, logPrefix + "服务器配置填充个数：" + retryCount
                    + ", 当前瀑布流填充个数为：" + strategyInfo.getFillCount());
            }
            CompareEvent compareEvent = new CompareEvent("COMPARE_BIDDING_GROUP_ECPM_TYPE");
            // The layer is attached so that observers can compare this layer's result, unlike the
            // event in dispatchLoadResult.
            compareEvent.layer = this;
            observable.notifyObservers(compareEvent);
        }

        onFinish();
    }

    /**
     * 回调有填充，输出调试信息并通知监听
     */
    private void notifyLoadedAfterBid() {
        // Debug details are written only when config exists and a best loader is found.
        if (config != null) {
            AdLoader bestLoader = getBestLoader();
            if (bestLoader != null) {
                config.appendDebugLog("广告源：" + bestLoader.getSource().getSourceType());
                config.appendDebugLog("策略中的优先级：" + level);
                config.appendDebugLog("优先级中的权重：" + bestLoader.getWeight());
                config.appendDebugLog("是否从缓存获取：" + config.isLoadedFromLoader());
                config.appendDebugLog("广告源ID：" + bestLoader.getPositionId());
            }
        }

        AdLoader adLoader = getBestLoader();
        // The id stays empty when no best loader exists, and showIfReady then receives null.
        String id = "";
        if (null != adLoader) {
            id = adLoader.getPositionId();
        }
        AdLog.debug(logTag, logPrefix + "11回调有填充[" + id + "]，触发监听", cacheEnabled);
        showIfReady(adLoader);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * Runs on a ThreadUtil thread from dispatchLoadResult when no layer or pool produced an ad.
     */
    private void notifyAllFailed() {
        if (config != null) {
            config.appendDebugLog("所有广告源加载失败");
        }
        AdLog.debug(logTag, logPrefix + "回调无填充，触发监听", cacheEnabled);
        if (listener != null) {
            listener.onAdFailed("所有广告源加载失败");
        }
    }

    /**
     * Listener path for an ad taken from the pool after all layers ended without a live fill.
     */
    private void notifyAdLoaded(AdLoader bestLoader) {
        AdLog.debug(logTag, logPrefix + "回调有填充[" + bestLoader.getPositionId() + "]，触发监听", cacheEnabled);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * 获取此组缓存的loader，没有则从下一组获取
     *
     * @param refreshCacheUsable 是否重新校验缓存可用性
     */
    @Override public AdLoader findBestLoader(boolean refreshCacheUsable) {
        // This layer's cached loader comes first. Otherwise the call recurses down the nextGroup
        // chain, and null comes back only after the last group finds nothing.
        AdLoader bestLoader = getCachedLoader(refreshCacheUsable);
        if (bestLoader != null) {
            return bestLoader;
        }

        if (nextGroup != null) {
            return nextGroup.findBestLoader(refreshCacheUsable);
        }

        return null;
    }

    public WaterfallSnapshot getResultHolder() {

        // Recursion prefers the snapshot of a deeper layer that has a candidate. For layers 1→2→3
        // where only layer 2 has one, layer 3 returns its own empty snapshot, layer 2 then returns
        // its own, and layer 1 returns layer 2's. A next group that is not an AdLayer stops the
        // search.
        if (nextGroup != null && nextGroup instanceof AdLayer) {
            AdLayer nextAdLayer = (AdLayer) nextGroup;
            WaterfallSnapshot next = nextAdLayer.getResultHolder();
            if (next.candidate != null) {
                return next;
            }
        }
        return resultHolder;
    }

    @Override public void addObserver(Observer observer) {
        // Lazy creation keeps hasObservers false until the first observer arrives.
        if (observable == null) {
            observable = new EventObservable();
        }
        observable.addObserver(observer);
    }

    /**
     * Success callback. After handleLoaderResult, and only while the layer has not timed out,
     * observers get COMPARE_GROUP_COMPARE_ECPM when the chain is empty; otherwise onTimeout
     * decides on unit reporting.
     */
    @Override public void onLoaded(AdLoader adLoader) {
        AdLog.debug(logTag, logPrefix + "子位置[" + adLoader.getSubPosition() + "]，" + adLoader.getPositionId() + " 加载成功，ecpm：" + adLoader
            .getEcpm(), cacheEnabled);
        trace.append("第[").append(adLoader.getLayer()).append("]层.").append("onAdLoaded([")
            .append(adLoader.getPositionId()).append(", ").append(adLoader.getWeight()).append("]); ");
        handleLoaderResult(adLoader);
        if (!reportEnabled) {
            if (this.head == null) {
                if (hasObservers()) {
                    CompareEvent compareEvent = new CompareEvent("COMPARE_GROUP_COMPARE_ECPM");
                    observable.notifyObservers(compareEvent);
                }
            } else {
                onTimeout();
            }
        }
    }

    /**
     * Failure counterpart of onLoaded, with the same flow after handleLoaderResult.
     */
    @Override public void loadAd(AdLoader adLoader) {
        AdLog.debug(logTag, logPrefix + "子位置[" + adLoader.getSubPosition() + "]，" + adLoader.getPositionId() + " 加载失败", cacheEnabled);
        trace.append("第[").append(adLoader.getLayer()).append("]层.").append("onAdFailed([")
            .append(adLoader.getPositionId()).append(", ").append(adLoader.getWeight()).append("]); ");

        handleLoaderResult(adLoader);
        if (!reportEnabled) {
            if (this.head == null) {
                if (hasObservers()) {
                    CompareEvent compareEvent = new CompareEvent("COMPARE_GROUP_COMPARE_ECPM");
                    observable.notifyObservers(compareEvent);
                }
            } else {
                onTimeout();
            }
        }
    }

    /**
     * Central decision for one loader callback. If the layer is already empty, a loaded ad that is
     * still unused is simply moved to the shared pool and the pool is saved.
     */
    public void handleLoaderResult(AdLoader adLoader) {
        if (isEmpty()) {
            AdLog.debug(logTag, logPrefix + "adLoadersIsEmpty", cacheEnabled);
            if (adLoader.loadSucceed) {
                if (!adLoader.isUsed()) {
                    deleteLoader(adLoader, false);
                    putToSharePool(poolKey, adLoader);
                    if (isPlaceEnabled()) {
                        config.saveCachePool(poolKey);
                    }
                }
            }
            return;
        }

        // Run before any deleteLoader below, so the candidate is chosen from the chain while it
        // still holds this loader.
        updateResultCandidate();

        trace.append("on checkStatus: [").append(adLoader.getPositionId()).append(", ")
            .append(adLoader.getWeight()).append("]; ");

        // On success the fill count rises before a branch is picked, so checkFillCount below
        // already sees this fill.
        if (adLoader.loadSucceed) {
            clearPlaceLoader(adLoader);
            strategyInfo.increaseFillCount();

            // After the layer timeout, successes are only parked through onLayerTimeout; nothing
            // is dispatched.
            if (reportEnabled) {
                onLayerTimeout(adLoader);
                return;
            }

            // Another layer already recorded the fill, so this ad is parked as extra cache: the
            // timeout is cancelled, the ad goes into the pool and to the head of the chain, and it
            // is held as pendingLoader without dispatching.
            if (hasPendingFill()) {
                AdLog.error(logTag, logPrefix + "配置了多个填充[" + retryCount + "]，后续有填充直接放缓存池，当前已填充个数：" + strategyInfo
                    .getFillCount());
                mainHandler.removeCallbacksAndMessages(null);
                this.usedCache = true;
                deleteLoader(adLoader, false);
                putToSharePool(poolKey, adLoader);
                insertFirstLoader(adLoader);

                this.pendingLoader = adLoader;
                if (isPlaceEnabled()) {
                    config.saveCachePool(poolKey);
                }
            } else if (!loadDone && isPrecedingReady(adLoader)) {
                // First fill for this layer, taken only when isPrecedingReady allows it. The
                // timeout is cancelled and the ad is pooled, placed first and dispatched.
                // Recording this level as the fill level makes hasPendingFill true in other
                // layers.
                mainHandler.removeCallbacksAndMessages(null);
                this.usedCache = true;
                trace.append("call deleteAdLoader in checkStatus() 1; ");
                deleteLoader(adLoader, false);
                putToSharePool(poolKey, adLoader);

                insertFirstLoader(adLoader);
                AdLog.debug(logTag, logPrefix + "子位置[" + adLoader.getSubPosition() + "]，" + adLoader.getPositionId() + " 回调加载成功，id是： "
                    + adLoader.getPositionId(), cacheEnabled);
                this.pendingLoader = adLoader;
                dispatchResult(adLoader);
                this.loadDone = true;
                strategyInfo.setFillLevel(level);
            } else {
                // Otherwise the success is held for onCachedAdLoaded. It replaces the held loader
                // only when isHigherWeight(held, new) is true: held weight 8 and new weight 5
                // makes the new loader pending, while held 5 and new 8 keeps the held one.
                if (pendingLoader == null || isHigherWeight(pendingLoader, adLoader)) {
                    pendingLoader = adLoader;
                }
                AdLog.debug(logTag, logPrefix + "子位置[" + adLoader.getSubPosition() + "]，" + adLoader.getPositionId() + " 放缓存池，id是： "
                    + adLoader.getPositionId(), cacheEnabled);
                trace.append("call deleteAdLoader in checkStatus() 2; ");
                deleteLoader(adLoader, false);
                putToSharePool(poolKey, adLoader);
            }
            // Every success ends by checking whether enough fills exist or the next layer must
            // start.
            checkFillCount(adLoader);
        } else {
            AdLog.debug(logTag, logPrefix + "子位置[" + adLoader.getSubPosition() + "]，" + adLoader.getPositionId() + " 广告加载失败，id是： "
                + adLoader.getPositionId(), cacheEnabled);
            AdLog.error(logTag, logPrefix + "配置了多个填充[" + retryCount + "]，代码位[" + adLoader.getPositionId()
                + "]加载失败，当前已填充个数：" + strategyInfo.getFillCount());
            // A failure after the layer timeout changes nothing.
            if (reportEnabled) {
                AdLog.debug(logTag, logPrefix + "分层超时，不处理", cacheEnabled);
                return;
            }
            // A failure may release a held success that could not be delivered earlier, or may
            // show that the whole layer is exhausted.
            onCachedAdLoaded(adLoader);
        }
    }

    /**
     * 检查填充个数是否满足服务器配置，不满足时继续下一层填充
     *
     * @param adLoader 当前回调的loader
     */
    public void checkFillCount(AdLoader adLoader) {
        // Moves on to the next layer only while fills fall short and allParentsProcessed holds.
        // For example, with retryCount 3 and a fill count of 1, destroyLoader starts the next
        // layer; the other cases only log.
        if (strategyInfo.getFillCount() < retryCount && allParentsProcessed()) {
            AdLog.warn(logTag, logPrefix + "当前填充个数为：" + strategyInfo.getFillCount() + "，不满足服务器配置的填充个数：" + retryCount + "，" + "继续下一层填充");
            destroyLoader();
        } else {
            if (allParentsProcessed() && retryCount > 1 && strategyInfo.getFillCount() >= retryCount) {
                AdLog.warn(logTag, logPrefix + "当前填充个数为：" + strategyInfo.getFillCount()
                    + "，已满足服务器配置的填充个数：" + retryCount + "，" + "【填充完成】");
            }
            if (allParentsProcessed() && retryCount <= 1) {
                AdLog.error(logTag, logPrefix + "当前广告位没有配置瀑布流填充多个缓存");
            }
        }
    }

    /**
     * 是否已在其他分层完成填充
     */
    public boolean hasPendingFill() {
        // True when a fill level is set for a different layer: fill level 1 seen from layer 2
        // gives true, while fill level 2 seen from layer 2 gives false.
        return strategyInfo.getFillLevel() > 0 && strategyInfo.getFillLevel() != level;
    }

    public void updateResultCandidate() {
        // Walks the leading finished loaders from head and stops at the first unfinished one. The
        // first loader becomes the candidate, and a later one replaces it only if the current
        // candidate failed and the later one has not expired.
        AdLoader current = head;
        while (current != null && current.loadFinished) {
            if (resultHolder.candidate != null) {
                if (!resultHolder.candidate.loadSucceed && !current.isExpired()) {
                    resultHolder.candidate = current;
                }
            } else {
                resultHolder.candidate = current;
            }
            current = current.getNextLoader();
        }

        // The next pointer prefers pendingLoader, then the candidate's successor, then the next
        // group's head; if none of these exists, next keeps its previous value.
        if (resultHolder.candidate != null) {
            if (pendingLoader != null) {
                resultHolder.next = pendingLoader;
            } else {
                if (resultHolder.candidate.getNextLoader() != null) {
                    resultHolder.next = resultHolder.candidate.getNextLoader();
                } else {
                    // 当前层已无后续loader，取下一层的第一个
                    if (this.nextGroup != null) {
                        if (this.nextGroup.head != null) {
                            resultHolder.next = this.nextGroup.head;
                        }
                    }
                }
            }

        }
    }

    public AdLoader getCachedLoader(boolean checkCache) {
        // Returns nothing unless this layer has marked its cache as used.
        if (!usedCache) {
            return null;
        }

        AdLoader cached = head;
        if (cached != null) {
            return cached.getCacheLoader();
        }
        if (!checkCache) {
            return null;
        }
        // With checking on, a loader is fetched, inserted as head, and the method recurses. The
        // recursion stops after one more step because head is then non-null.
        cached = fetchLoader(false);
        if (cached != null) {
            AdLog.debug(logTag, logPrefix + "重新从缓存获取成功，" + cached.getPositionId(), cacheEnabled);
            this.usedCache = true;
            insertFirstLoader(cached);
            return getCachedLoader(checkCache);
        }

        return null;
    }

    public void onLayerTimeout(AdLoader loader) {
        // Handles a success that arrives after the timeout. The loader goes to the shared pool, is
        // added back to the chain, is marked expired and is recorded in loaders, the timeout list
        // that onLoadTimeout scans on the last layer.
        if (loader != null) {
            AdLog.debug(logTag, logPrefix + "子位置[" + loader.getSubPosition() + "]，" + loader.getPositionId() + " 分层已超时，放缓存池，id是： "
                + loader.getPositionId(), cacheEnabled);
            trace.append("call deleteAdLoader in checkIsLoadTimeout(); ");
            deleteLoader(loader, false);
            putToSharePool(poolKey, loader);
            trace.append("call addAdLoader in checkIsLoadTimeout(); ");
            addLoader(loader);

            this.expired = true;
            loaders.add(loader);

            if (isPlaceEnabled()) {
                config.saveCachePool(poolKey);
            }
        } else {
            AdLog.debug(logTag, logPrefix + "分层超时，不处理", cacheEnabled);
        }
        handleTimeout();
    }

    @Override public void onTimeout() {
        // Decides when a unit request is reported. With observers this is left to them through an
        // event. Without observers, a layer that failed entirely reports only if it is the last
        // one.
        if (hasObservers()) {
            CompareEvent compareEvent = new CompareEvent("UPLOAD_AD_UNIT_REQUEST_EVENT_TYPE");
            observable.notifyObservers(compareEvent);
        } else {
            if (allLoadersFailed()) {
                if (this.nextGroup == null) {
                    getConfig().reportUnit(placeId);
                }
            } else {
                // If every loader ran and no cache was used, again only the last layer reports.
                if (allParentsProcessed() && !usedCache) {
                    if (this.nextGroup == null) {
                        getConfig().reportUnit(placeId);
                    }
                } else {
                    // After the timeout, a best loader means a report in any layer, while having
                    // none reports only in the last layer; both cases return early.
                    if (reportEnabled) {
                        AdLoader bestLoader = getBestLoader();
                        if (bestLoader != null) {
                            getConfig().reportUnit(placeId);
                            return;
                        } else {
                            if (this.nextGroup == null) {
                                getConfig().reportUnit(placeId);
                                return;
                            }
                        }
                    }

                    if (allParentsProcessed()) {
                        getConfig().reportUnit(placeId);
                    }
                }
            }
        }
    }

    @Override public void destroyLoader() {
        // Ends this layer. Observers hear about the next load only if the layer started loaders,
        // since lastEcpm stays -1 otherwise.
        if (hasObservers()) {
            // 下一组加载事件
            if (lastEcpm >= 0) {
                CompareEvent compareEvent = new CompareEvent("COMPARE_GROUP_LOAD_NEXT");
                compareEvent.ecpm = lastEcpm;
                observable.notifyObservers(compareEvent);
            }
        }
        if (this.nextGroup != null) {
            AdLog.debug(logTag, logPrefix + "开始下一分层加载", cacheEnabled);

            // The trace is cleared so that it holds only the next layer's steps.
            trace.setLength(0);
            this.nextGroup.onLayerClear();
        } else {
            AdLog.debug(logTag, logPrefix + "当前分层为最后分层，无下一分层", cacheEnabled);
            // The last layer produces the final result, and loadDone is set only after that
            // dispatch.
            dispatchLoadResult();
            this.loadDone = true;
        }

    }

    public void onFinish() {
    }

    public boolean hasObservers() {
        // Both a non-null observable and at least one registered observer are needed.
        return observable != null && observable.countObservers() > 0;
    }

    @Override public WaterfallSnapshot getBidInfo() {
        return getResultHolder();
    }

    public StringBuffer getLogBuffer() {
        return this.trace;
    }

    @Override public void release() {
        // Pending timeouts and observers are dropped before the base class releases the loaders.
        mainHandler.removeCallbacksAndMessages(null);
        if (observable != null) {
            observable.deleteObservers();
        }
        super.release();
    }

    public boolean isHigherWeight(AdLoader o1, AdLoader o2) {
        // Strictly greater, so equal weights give false.
        return o1.getWeight() > o2.getWeight();
    }

    public void onCachedAdLoaded(AdLoader adLoader) {
        // Delivers a held success once isPrecedingReady allows it, in the same steps as the
        // first-fill branch, and returns without handleTimeout.
        if (this.pendingLoader != null && !this.loadDone && isPrecedingReady(this.pendingLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            this.usedCache = true;
            AdLog.debug(logTag, logPrefix + "子位置[" + this.pendingLoader.getSubPosition() + "]，" + this.pendingLoader.getPositionId()
                + " 回调加载成功，id是： " + this.pendingLoader.getPositionId(), cacheEnabled);
            insertFirstLoader(this.pendingLoader);
            this.dispatchResult(this.pendingLoader);
            this.loadDone = true;
            strategyInfo.setFillLevel(level);
            checkFillCount(adLoader);
            return;
        } else {
            // The layer is abandoned only when every loader failed and nothing is held. It then
            // moves to the next layer, unless the timeout already fired.
            if (allLoadersFailed() && this.pendingLoader == null) {
                mainHandler.removeCallbacksAndMessages(null);
                this.usedCache = false;
                onLayerReset();
                clearLoader(true);
                if (!reportEnabled) {
                    AdLog.debug(logTag, logPrefix + "当前分层已完成加载，准备加载下一分层广告", cacheEnabled);
                    destroyLoader();
                }
            }
        }
        handleTimeout();
    }

    /**
     * Fires after the startTime delay on the main thread. Setting reportEnabled makes later
     * callbacks park their loaders instead of dispatching.
     */
    private void onLoadTimeout() {
        // 组标注超时
        this.reportEnabled = true;
        this.usedCache = false;

        // Tries the pooled loader at index 0, and a show-cache loader for the same placeId takes
        // its place.
        AdLoader loader = findLoader(this.poolKey, 0);
        AdLoader showCacheLoader = this.config.getShowCacheLoader();
        if (showCacheLoader != null && showCacheLoader.getPlaceId()
            .equals(this.placeId)) {
            AdLog.debug(logTag, logPrefix + "showCache已使用实时加载的广告", cacheEnabled);
            loader = showCacheLoader;
        }

        if (loader != null) {
            AdLog.debug(logTag, logPrefix + "从缓存获取成功，" + loader.getPositionId(), cacheEnabled);
            insertFirstLoader(loader);
            this.usedCache = true;
            dispatchResult(loader);
            AdLog.info(logTag, logPrefix + "瀑布流超时，保底调用一次Unit上报");
            onTimeout();
        } else {
            AdLog.debug(logTag, logPrefix + "加载失败，失败原因：超时 & 从缓存获取失败", cacheEnabled);

            // The last layer, with nothing pooled, scans the timeout lists of every group from the
            // config's first group onward and dispatches the first best loader it finds.
            if (this.nextGroup == null) {
                AdLoaderGroup group = getConfig().getGroupObj();
                while (group != null) {
                    if (group.loaders.size() > 0) {
                        AdLoader cached = pickBestLoader(group.loaders);
                        if (cached != null) {
                            AdLog.debug(logTag, logPrefix + "从超时列表获取成功，" + cached.getPositionId(), cacheEnabled);
                            insertFirstLoader(cached);
                            this.usedCache = true;
                            this.loaders.clear();
                            dispatchResult(cached);
                            break;
                        }

                    }

                    group = group.getNextGroup();
                }
                AdLog.info(logTag, logPrefix + "最后一层瀑布流超时，保底调用一次Unit上报");
                onTimeout();
            }
        }
        // Moves on when nothing was delivered or fills are still short. For example, with
        // retryCount 2 and a fill count of 1, a delivered cache ad still starts the next layer.
        if (!this.usedCache || strategyInfo.getFillCount() < retryCount) {
            destroyLoader();
        }
    }

    /**
     * Hook for the page's activity events (shown, hidden); a plain layer does nothing with them.
     */
    public void onActivityEvent(Activity activity, int type) {
    }

    /**
     * Whether loaders wait for the layer before them (waterfall layering).
     */
    public boolean isStratifyEnabled() {
        return true;
    }

    /**
     * Whether a loader is left out of this layer's comparison.
     */
    public boolean isAdLoaderIgnored(AdLoader adLoader) {
        return false;
    }

    /**
     * Parks a loaded ad in the shared pool under this layer's pool key and saves the pool.
     */
    public void putToCache(AdLoader adLoader) {
        putToSharePool(poolKey, adLoader);
        if (isPlaceEnabled()) {
            config.saveCachePool(poolKey);
        }
    }
}
