/*
 * Runs a waterfall of ad loaders in ascending index order, driven by messages on a main-looper
 * Handler. Each fill notification is either dropped once a winner exists or turned into a call to
 * onFillFinished. onFillFinished lets at most one detection round run at a time through
 * ThreadUtil.execute. A round takes the best filled index and the first unfinished slot, turns
 * them into an inclusive index range, and starts every unrequested slot in that range whose
 * channel allows it, scheduling a timeout for each. Loader completion and timeouts both go through
 * checkEarlyWin, which sets the shared won flag and deletes not-yet-started loaders from the host.
 * setLoaders and configure must be called before the scans and logging run, because loaders and
 * the log tags start unset.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 瀑布流代码位填充控制。
 * <p>
 * 按下标区间请求代码位（上/下探），代码位有结果后检查是否可以提前竞胜，
 * 提前竞胜时清除剩余未加载的代码位。
 *
 * <h3>数据结构说明</h3>
 * <ul>
 *   <li>{@link LoaderSlot}：包含代码位的下标、加载器和是否已请求的标志</li>
 *   <li>{@link #loaders}：按下标升序排列</li>
 * </ul>
 *
 * <h3>处理流程</h3>
 * <h4>1. 加载检查流程（onFillFinished）</h4>
 * <ol>
 *   <li>入参：{@code slotId}（触发检查的代码位）、{@code position}（填充结果下标，&gt;0=成功，&lt;0=失败）</li>
 *   <li>同一时间只进行一轮检查，检查期间收到的事件在本轮结束后补发一次下探</li>
 *   <li>已提前竞胜 → 返回，不需再上/下探</li>
 *   <li>计算检查区间 [start, end]：
 *     <ul>
 *       <li><b>已有填充成功的代码位</b> → start=最前面未完成的下标，end=已填充的下标</li>
 *       <li><b>没有填充成功的代码位</b> → start=最前面未完成的下标，end=start+下探数（默认 3）</li>
 *     </ul>
 *   </li>
 *   <li>请求区间内未请求且满足通道并行策略的代码位</li>
 * </ol>
 *
 * <h4>2. 提前竞胜（checkEarlyWin）</h4>
 * <ul>
 *   <li>按顺序遍历代码位，遇到已填充成功的代码位即提前竞胜</li>
 *   <li>前面有加载中或等待执行的代码位时，只继续检查同一下标的代码位</li>
 * </ul>
 *
 * <h4>3. 超时</h4>
 * <ul>
 *   <li>请求后按宿主的超时时间发送超时消息</li>
 *   <li>超时后重新处理该代码位，并检查是否提前竞胜</li>
 * </ul>
 */
public class EcpmFillController implements FillCallback {

    /**
     * Passed as arg1 of a FILL_MODE_NOTIFY message: CHECK when requestLoad was told the previous
     * load succeeded, PLAIN otherwise; only CHECK forwards the loader index to the detection
     * round.
     */
    public static final int FILL_MODE_PLAIN = 1;
    public static final int FILL_MODE_CHECK = 2;

    public static final int NO_INDEX = -1;
    /**
     * These are message what codes for the handler below. FILL_MODE_NOTIFY shares the value 2 with
     * FILL_MODE_CHECK, but one travels in what and the other in arg1, so they never collide.
     */
    public static final int MSG_DELAYED_LOAD = 0x04;
    public static final int MSG_CHECK_NEXT = 0x03;
    public static final int FILL_MODE_NOTIFY = 0x02;
    /**
     * Bound to the main looper, so the three message kinds are handled one at a time on the main
     * thread, while the detection rounds themselves are handed to ThreadUtil.execute.
     */
    public final Handler handler;

    public final ChannelSelector channelSelector;

    /**
     * 代码位列表，按下标升序
     */
    public List<LoaderSlot> loaders;

    /**
     * 宿主实例
     */
    public final AdLayer host;

    /**
     * 标记是否已有代码位提前竞胜
     */
    public final AtomicBoolean won;

    /**
     * 是否正在进行上/下探检查
     */
    public final AtomicBoolean detecting;

    /**
     * 检查进行中又收到新事件时置位，本轮检查结束后补发一次下探
     */
    public final AtomicBoolean retryPending = new AtomicBoolean(false);

    public String tag;

    public String slotName;

    /**
     * Holds the keys of loaders already passed to requestLoad and serves only to stop the same
     * loader being sent to its channel twice. It is separate from each slot's requested flag,
     * which requestRange sets.
     */
    public final Set<String> requestedKeys;

    public String logPrefix;

    public String debugTag;

    /**
     * 构造函数
     * @param host 宿主实例
     */
    public EcpmFillController(AdLayer host) {
        this.host = host;
        this.detecting = new AtomicBoolean(false);
        this.won = new AtomicBoolean(false);
        this.requestedKeys = new HashSet<>();

        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {

                final int msgWhat = msg.what;
                // A fill notification is dropped once won is set, after asking the host to report.
                // Otherwise it becomes a MSG_CHECK_NEXT carrying the loader index in CHECK mode
                // and NO_INDEX in PLAIN mode; for example, arg1 2 with arg2 5 becomes a check for
                // index 5.
                if (msgWhat == FILL_MODE_NOTIFY) {
                    int fillMode = msg.arg1;
                    final boolean isCheckMode = (fillMode == FILL_MODE_CHECK);
                    final int index = isCheckMode ? msg.arg2 : NO_INDEX;
                    String slotId = (String) msg.obj;

                    boolean isEarlyWon = EcpmFillController.this.won.get();
                    if (isEarlyWon) { // 已经早胜
                        String fillResult = isCheckMode ? "填充成功" : "填充失败";
                        String earlyWinLog = "代码位[" + slotId + "]" + fillResult + "，但瀑布流已产生组内竞胜结果，不需要再上/下探";
                        AdLog.d(tag, logPrefix + earlyWinLog);
                        // 本层请求结束，如果广告已经有结果，剩余的代码位不会再请求，需要补上报unit
                        EcpmFillController.this.reportPendingUnit();
                        return;
                    }
                    obtainMessage(MSG_CHECK_NEXT, index, 0, slotId).sendToTarget();
                } else if (msgWhat == MSG_CHECK_NEXT) {// 检查下一级
                    Object slotIdObj = msg.obj;
                    String slotId = (slotIdObj != null) ? (String) slotIdObj : null;
                    int index = msg.arg1;
                    // The check is skipped once the host is released, so queued messages cannot
                    // start loads on a released host.
                    if (!host.released) {// 非释放状态执行检查
                        onFillFinished(slotId, index);
                    }
                } else if (msgWhat == MSG_DELAYED_LOAD) {
                    // Timeout messages carry the loader as obj, which is also what cancelTimeout
                    // matches on.
                    AdLoader adLoader = (AdLoader) msg.obj;
                    // 处理超时
                    handleLoadTimeout(adLoader);
                }
            }
        };

        // 构建ChannelSelector
        this.channelSelector = new ChannelSelector();
    }

    /**
     * 比较两个代码位的先后顺序
     * <p>
     * 下标不同时比较下标，下标相同时比较在列表中的位置
     *
     * @param a 广告拉取器A
     * @param b 广告拉取器B
     * @return a 的下标大于 b，或下标相同且 a 在列表中靠后时为 true
     */
    @Override
    public boolean isHigherPriority(AdLoader a, AdLoader b) {
        // Loaders with equal index are ordered by their 1-based position in the loaders list, and
        // a loader missing from the list keeps rank 0. For example, a at position 3 and b at
        // position 1 gives true, while a missing a gives false.
        if (a.index == b.index) {
            // 位置相同，比较在列表中的顺序
            int rankA = 0, rankB = 0;
            int i = 0;
            for (LoaderSlot slot : loaders) {
                i++;
                if (slot.loader == a) {
                    rankA = i;
                } else if (slot.loader == b) {
                    rankB = i;
                }
                // Stops as soon as both ranks are known. If a and b are the same object, only
                // rankA is ever set and the loop runs to the end.
                if (rankA > 0 && rankB > 0) break;
            }
            return rankA > rankB;
        }
        // 位置不同，比较下标
        return a.index > b.index;
    }

    /**
     * 围绕代码位顺序进行广告加载
     * 当前加载完成的为index代码位
     *
     * @param slotId     代码位ID
     * @param fillResult 填充结果
     */
    public void onFillFinished(String slotId, int fillResult) {
        // 同一时间只进行一轮检查，其它事件通过标志位补发
        if (detecting.compareAndSet(false, true)) {
            // 获取锁成功，开启下探检查.
            if (AdLog.isEnabled() && (!TextUtils.isEmpty(slotId))) {
                // fillResult carries the finished loader's index for a successful fill (from a
                // CHECK notification) and -1 otherwise, so any positive value reads as success.
                String checkSummary = fillResult > 0 ? "下标[" + fillResult + "]填充成功，检查是否有更高Ecpm代码位需要填充" : "填充失败，并触发新一轮[下探]检查";
                AdLog.d(tag, logPrefix + "代码位[" + slotId + "]" + checkSummary);
            }

            // Only the caller that flipped detecting from false to true gets here, so at most one
            // round runs at a time; checkAfterFill clears the flag when it is done.
            ThreadUtil.execute(() -> {
                checkAfterFill(slotId, fillResult);

            });
        } else {
            if (AdLog.isEnabled() && (!TextUtils.isEmpty(slotId))) {
                String checkSummary = fillResult > 0 ? "下标[" + fillResult + "]填充成功，但不重复检查下探" : "填充失败或通道超时，但不重复检查下探";
                AdLog.d(tag, logPrefix + "上一轮下探正在检查中，代码位[" + slotId + "]" + checkSummary);
            }
            // This flag is set for every event that arrives during a round, so it gets a retry.
            retryPending.set(true);
        }

    }

    /**
     * Runs one detection round: it stops if a winner exists, otherwise it computes the range and
     * requests it. The finally block releases detecting even if requestRange throws, so later
     * events are not locked out.
     */
    private void checkAfterFill(String slotId, int fillResult){
        try {
            if (won.get()){
                if (AdLog.isEnabled()){
                    String fillSummary = fillResult > 0 ? "填充成功" : "填充失败";
                    AdLog.d(tag, logPrefix + "代码位[" + slotId + "]"  + fillSummary + "，瀑布流已产生组内竞胜结果，不需要再上/下探");
                }
                return;
            }

            int[] caulObj = computeDetectRange();
            if (caulObj == null){
                return;
            }
            int start = caulObj[0];
            int end = caulObj[1];

            requestRange(start, end);

            AdLog.d(tag, logPrefix + "代码位[" + slotId  + "]触发的检查完成");

        } finally {
            detecting.compareAndSet(true, false);
        }

        // 检查期间收到过新事件时，补发一次下探
        if (retryPending.compareAndSet(true, false)) {
            if (won.get()){
                return; // 被提前获胜
            }
            AdLog.d(tag, logPrefix + "补发一次下探事件，防止事件丢失");
            handler.obtainMessage(MSG_CHECK_NEXT, NO_INDEX, 0, null).sendToTarget();
        }
    }

    /**
     * 宿主已有广告结果时，补充触发上报
     */
    public void reportPendingUnit(){
        // Acts only when the host already has a result, and calls host.onTimeout to make it
        // report.
        if (host.hasAdResult()) {
            AdLog.i(tag, logPrefix + "最后一层，广告有结果，补充触发上报Unit");
            host.onTimeout();
        }
    }


    public final void scheduleTimeout(AdLoader adLoader) {
        // 在宿主的超时时间后发送超时消息
        Handler handler = getHandler();
        // The message obj is the loader itself, so cancelTimeout can remove just this loader's
        // timeout; the delay is read from host.timeout when the timeout is scheduled.
        handler.sendMessageDelayed(handler.obtainMessage(MSG_DELAYED_LOAD, adLoader), host.timeout);
    }

    /**
     * 检查是否有代码位可以提前竞胜，可以时清除剩余未加载的代码位
     *
     * @param adLoader 广告拉取器
     * @return 已经提前竞胜或本次判定提前竞胜时为 true
     */
    @Override
    public boolean checkEarlyWin(AdLoader adLoader) {
        String slotId = "";
        if (adLoader != null){
            slotId = adLoader.getSlotId();
        }
        if (isDebugEnabled()){
            AdLog.i(debugTag, logPrefix + "代码位[" + slotId + "]有结果，开始检查是否提前竞胜");
        }

        // A null or empty list, which destroy leaves behind, is treated as already decided and
        // returns true without scanning.
        if (loaders == null || loaders.size() == 0){
            if (isDebugEnabled()){
                AdLog.i(debugTag, logPrefix + "代码位[" + slotId + "]有结果，但前面代码位已提前竞胜，不需要再检查");
            }
            return true;
        }

        if (won.get()){
            if (isDebugEnabled()){
                AdLog.i(debugTag, logPrefix + "代码位[" + slotId + "]有结果，但前面代码位已提前竞胜，不需要再检查");
            }
            return true;
        }

        // hasPendingLoader marks that an earlier slot is still loading or not yet requested; after
        // that, only slots sharing the previous slot's index may still win. For indices [1, 1, 2]
        // with the first slot loading and the second filled, the second wins. If the second had
        // failed instead, the scan stops at index 2 and nobody wins.
        boolean hasPendingLoader = false;
        int preIndex = 0;
        LoaderSlot winnerSlot = null;

        for (LoaderSlot slot : loaders) {
            int currentIndex = slot.index;

            if (hasPendingLoader) {
                // 前面有未完成的代码位时，只继续检查同一下标的代码位
                if (isDebugEnabled()){
                    AdLog.i(debugTag, logPrefix + "检查是否有同一层下标["+ preIndex +"]的其它代码位");
                }

                if (preIndex != currentIndex) {
                    if (isDebugEnabled()){
                        AdLog.i(debugTag, logPrefix + "无下标为["+ preIndex +"]的其它代码位,检查完成，不能提前竞胜");
                    }
                    break; // 已经遍历到下个下标
                }
            }

            // A slot counts as finished only when it was requested and its loader reports loaded.
            // Slots that finished without a fill are passed over and do not block later ones.
            if (slot.requested.get() && slot.loader.loaded){
                if (slot.loader.filled) {
                    // 存在一个早胜的代码位
                    if (isDebugEnabled()){
                        String stateDesc = describeState(slot.loader);
                        AdLog.i(debugTag, logPrefix + "代码位[" + slot.loader.getSlotId() + "]，下标[" + currentIndex + "]，"+ stateDesc +"，提前竞胜");
                    }
                    winnerSlot = slot;
                    break;
                } else {
                    // 代码位加载完成，但没填充成功
                    if (isDebugEnabled()){
                        String stateDesc = describeState(slot.loader);
                        AdLog.i(debugTag, logPrefix + "代码位[" + slot.loader.getSlotId() + "]，下标[" + currentIndex + "]，"+ stateDesc);
                    }
                }
            } else {
                // 代码位正在加载中或者等待执行
                if (isDebugEnabled()) {
                    String status = slot.requested.get() ? "加载中" : "等待执行";
                    AdLog.i(debugTag, logPrefix + "代码位[" + slot.loader.getSlotId() + "]，下标[" + currentIndex + "]，" + status);
                }
                hasPendingLoader = true;
            }
            // preIndex follows every visited slot, so the same-index rule compares against the
            // slot just before.
            preIndex = currentIndex;
        }

        // 根据标志位，进行早胜设置
        if (winnerSlot != null){
            final AdLoader earlyWinLoader = winnerSlot.loader;
            // won is set before the deletions, so later fill notifications and detection rounds
            // see the winner and stop.
            won.set(true);

            AdLog.i(tag, logPrefix + slotName + "-瀑布流 触发提前竞胜，代码位["
                    + earlyWinLoader.getSlotId() + "],下标[" + earlyWinLoader.index + "], ecpm：" + earlyWinLoader.getEcpm()
                    + ", 清除剩余未加载的代码位");
            
            // 清除所有未开始的代码位
            AdLoader temp = host.head;
            // Walks the host's linked loaders from head and deletes only those that never started.
            // next is read before deleteLoader runs, so the walk can continue after the current
            // loader is removed.
            while(temp != null) {
                AdLoader next = temp.getNext();
                if (!temp.isStarted()){
                    host.deleteLoader(temp, true);
                    if (isDebugEnabled()){
                        AdLog.i(debugTag, logPrefix + "清除未加载的代码位[" + temp.getSlotId() + "],下标[" + temp.index + "]");
                    }
                }
                temp = next;
            }
        }
        return winnerSlot != null;
    }

    /**
     * Paired with scheduleTimeout; Handler.removeMessages matches obj by identity, so only this
     * loader's timeout is dropped.
     */
    public final void cancelTimeout(AdLoader adLoader) {
        // 获取处理程序，移除延迟加载消息
        Handler handler = getHandler();
        // 移除与指定广告加载器相关的延迟加载消息
        handler.removeMessages(MSG_DELAYED_LOAD, adLoader);
    }

    @Override
    public void reset() {
        // Clears the request history and every pending message, including timeouts and queued
        // checks; the won, detecting and retryPending flags are left as they are.
        requestedKeys.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 处理超时
     *
     * @param adLoader 拉取器
     */
    public final void handleLoadTimeout(AdLoader adLoader) {
        // 打印警告信息
        AdLog.w(tag, logPrefix + "代码位[" + adLoader.getSlotId() + "]" + ", 通道加载超时，移出通道并检查下探");

        // 重置通道
        adLoader.resetChannel();
        // If the loader's key is not yet recorded, this passes it to its channel as unsuccessful
        // and posts a PLAIN notification, which leads to a new detection round. If the key is
        // already recorded, the call does nothing.
        requestLoad(adLoader, false);

        // 检查是否提前胜出
        checkEarlyWin(adLoader);

        AdLog.i(tag, logPrefix + "检查是否提前竞胜");

        host.onCachedAdLoaded(adLoader);
    }

    public final Handler getHandler() {
        return handler;
    }

    public final boolean isDebugEnabled() {
        return AdLog.isEnabled();
    }

    public AdChannel selectChannel(AdLoader adLoader) {
        return channelSelector.select(adLoader);
    }

    /**
     * 计算本次需要请求的代码位下标区间 [start, end]
     *
     * @return 下标区间，不需要再请求时为 null
     */
    @WorkerThread
    public int[] computeDetectRange() {
        // The returned pair is [start, end], inclusive on both ends, as requestRange reads it.
        int[] reportSlot = new int[2]; // 返回，代码位区间
        // 当前已填充的最高Ecpm代码位
        int filledIndex = findBestFilledIndex();


        int start, end;
        // 选取最前面未完成的代码位
        LoaderSlot topSlot = findNextLoader(filledIndex);
        // null means every slot up to the filled index, or the whole list when nothing is filled,
        // already has a result; the log then falls back to the last slot's index.
        if (topSlot == null){
            // 没有可以下探的
            if (AdLog.isEnabled()){
                int fillIndex = filledIndex;
                if (filledIndex == NO_INDEX){
                    fillIndex = loaders.get(loaders.size() - 1).index;
                }

                String groupLog = filledIndex > 0 ? "瀑布流区间[1,"+ fillIndex +"]" : "瀑布流列表";
                String checkLog = groupLog + "已全部有结果，不需要再填充";
                AdLog.w(tag, logPrefix + checkLog);
            }
            return null;
        }

        // Only a positive filled index counts as a fill here, so a slot with index 0 takes the
        // detection branch. With a fill, the range runs from the first unfinished slot up to the
        // filled one; for example, unfinished at 2 and filled at 4 gives [2, 4].
        if (filledIndex > 0){
                // 存在已填充的代码位 [未完成下标-->成功下标]
                start = topSlot.index;
                end = filledIndex;
                reportSlot[0] = start;
                reportSlot[1] = end;
        } else {
            // 上/下探策略
            start = topSlot.index;
            // 检查找到的代码位距离是否需要继续下探
            AdConfigResponse adConfigResponse = AdPositionConfigs.getConfig();
            int detectCount = 3; // 默认下探数量为3
            if (adConfigResponse != null) {
                detectCount = adConfigResponse.detectCount;
            }

            // The range is capped at the last slot's index: start 2 with detectCount 3 gives [2,
            // 5], or [2, 4] when the last slot has index 4. A config whose detectCount is 0 gives
            // [start, start].
            end = Math.min(loaders.get(loaders.size() - 1).index, start + detectCount);
            if (AdLog.isEnabled()){
                AdLog.i(tag, logPrefix + "搜索到当前请求中的最高Ecpm代码位[" + topSlot.loader.getSlotId()
                        + "], ecpm[" + topSlot.loader.getEcpm() + "]" + ", 下标[" + start+"]"
                        + ", 下探数[" + detectCount + "]，下探区间[" + start  +","+ end + "]");
            }
            reportSlot[0] = start;
            reportSlot[1] = end;
        }

        return reportSlot;
    }

    /**
     * 获取当前已填充的最大Ecpm代码位
     * @return 代码位下标，没有时为 -1
     */
    public final int findBestFilledIndex() {
        // Because loaders are in ascending index order, the first slot that is loaded, filled and
        // not channel-timed-out has the lowest index, which the log treats as the highest eCPM.
        // Returns NO_INDEX when no slot qualifies.
        int filledIndex = NO_INDEX;
        for (LoaderSlot slot : loaders) {
            AdLoader loader = slot.loader;
            if (!loader.loaded){
                continue;
            }
            if (loader.filled){
                if (loader.isChannelTimeout()){
                    // 通道超时
                    continue;
                }

                int loaderIndex = slot.index;
                AdLog.i(tag, logPrefix + "当前已填充的最高Ecpm代码位[" + slot.loader.getEcpm() +"]"+ "，下标[" + loaderIndex +"]");
                filledIndex = loaderIndex;
                break;
            }
        }
        return filledIndex;
    }


    @Override
    public String describeState(AdLoader loader) {
        // Builds a log label from an optional channel-timeout prefix plus one state: filled,
        // failed, loading or waiting. A loaded loader that is neither filled nor failed is still
        // shown as loading.
        String timeout = loader.isChannelTimeout() ? "通道已超时," : "" ;
        String filled = loader.loaded ? (loader.filled ? "已填充成功" : (loader.isFillFailed() ? "已填充失败" : "加载中")) : (loader.isStarted() ? "加载中": "等待执行") ;
        return timeout + filled;
    }

    @Override
    public void onLoaderFinished(AdLoader adLoader, boolean success) {
        // The timeout is cancelled first, so a loader that already finished does not later go
        // through handleLoadTimeout.
        cancelTimeout(adLoader);
        checkEarlyWin(adLoader);
    }

    /**
     * 找到指定位置以下，且当前未完成加载的起始代码位。
     *
     * @param start 起始层级
     * @return 找到的下一个加载器，没有找到为null
     */
    public LoaderSlot findNextLoader(int start) {
        // Returns the first slot that is either unrequested or still loading. Both returns come
        // before the bound check, so start only ends the scan at a finished slot whose index is
        // past start; with start NO_INDEX the whole list is scanned.
        for (LoaderSlot slot : loaders) {
            if (!slot.requested.get()) {
                // 未执行：作为新扫描起点
                return slot;
            }

            if (!slot.loader.loaded) {
                // 加载中：作为起始点
                return slot;
            }

            // 检查是否结束
            if (start > 0 && slot.index > start) {
                AdLog.d(tag, logPrefix + "上/下探，检查结束");
                break;
            }
        }
        return null;
    }

    @Override
    public void setSlotName(String name){
        this.slotName = name;
    }


    /**
     * 请求范围内的代码位（跳过已执行或不在范围内的）
     *
     * @param start 起始位置
     * @param end 结束位置
     */
    public void requestRange(int start, int end) {
        // Index bounds are inclusive. requested is set only after the channel's parallel policy
        // accepts the slot, so a skipped slot stays eligible for a later round. The request count
        // and timeout are recorded before startLoad begins the load.
        for (LoaderSlot slot : loaders) {
            int reportSlot = slot.index;

            if (reportSlot < start || reportSlot > end) {
                continue;
            }
            if (slot.requested.get()){
                if (AdLog.isEnabled()){
                    String stateDesc = describeState(slot.loader);
                    AdLog.i(debugTag, logPrefix + "代码位[" + slot.loader.getSlotId() + "]，下标[" + slot.index + "] "+ stateDesc +"，忽略");
                }
                // 跳过已执行或者加载中的代码位
                continue;
            }

            // 找到可用通道
            AdChannel adChannel = selectChannel(slot.loader);
            if (!adChannel.canRequest(slot.loader)){
                AdLog.i(tag, logPrefix + "代码位[" + slot.loader.getSlotId() + "]，下标[" + slot.index +"]，" + "通道[" + adChannel.getChannelName() + "] 不满足并行策略限制，跳过请求");
                // 不满足条件的,跳过
               continue;
            }

            host.getConfig().increaseRequestCount(host.placeId);

            slot.requested.set(true);

            scheduleTimeout(slot.loader);

            AdLog.d(tag, logPrefix + "代码位[" + slot.loader.getSlotId() + "]，下标[" + slot.index +"]，" + "通道[" + adChannel.getChannelName() + "] 开始请求广告");
            slot.loader.startLoad();

        }
    }


    /**
     * 请求代码位，已请求过的不重复请求
     *
     * @param adLoader 代码位加载器
     * @param lastWeight 是否填充成功
     */
    @Override
    public void requestLoadOnce(AdLoader adLoader, boolean lastWeight) {
        // Delegates to requestLoad, whose key check turns repeated calls for the same loader into
        // no-ops.
        requestLoad(adLoader, lastWeight);
    }

    public void requestLoad(AdLoader adLoader, boolean lastSucc) {
       
        // 请求加载
        if (isRequested(adLoader)){
            return;
        }
        // The key is recorded before the channel request, so a second call for the same loader
        // returns at the check above even if the channel request throws.
        requestedKeys.add(adLoader.getKey());
        final AdChannel adChannel = selectChannel(adLoader); // 选择当前层的对应通道
        adChannel.request(adLoader, lastSucc);

        int fillNotifyCode = lastSucc ? FILL_MODE_CHECK: FILL_MODE_PLAIN;

        // The notification carries the mode in arg1, the loader index in arg2 and the slot id in
        // obj. For example, lastSucc true for index 3 ends as onFillFinished(slotId, 3), and false
        // ends as onFillFinished(slotId, -1), unless a winner exists by then.
        handler.obtainMessage(FILL_MODE_NOTIFY, fillNotifyCode, adLoader.index, adLoader.getSlotId()).sendToTarget();
    }

    @Override
    public void destroy() {
        // Drops every pending timeout and queued check. With loaders set to null afterwards,
        // checkEarlyWin returns true immediately.
        if (handler != null){
            // 在释放代码位时，停止所有的任务
            handler.removeCallbacksAndMessages(null);
        }
        requestedKeys.clear();
        loaders = null;
    }

    @Override
    public void configure(String tag, String logPrefix, String debugTag) {
        this.logPrefix = logPrefix;
        this.debugTag = debugTag;
        this.tag = tag;
    }

    /**
     * The list is kept by reference, so changes the caller makes to it are seen by every later
     * scan.
     */
    @Override
    public void setLoaders(List<LoaderSlot> loaderSlots) {
        // 保存外层列表供 checkEarlyWin 等方法使用
        this.loaders = loaderSlots;
    }

    /**
     * Reads only requestedKeys, so it reflects requestLoad calls and not slots started through
     * requestRange.
     */
    public boolean isRequested(AdLoader adLoader) {
        return requestedKeys.contains(adLoader.getKey());
    }

    @Override
    public void logMultiChannelPolicy(AdLoader adLoader, int index) {
        boolean loaded = adLoader.loaded;
        // 需要修改，兼容多个代码位同下标，填充多个的功能，目前还不支持
        String log = "多通道策略，目前不兼容物理位填充多个的功能，待后续完善";
        AdLog.e(tag, logPrefix + log);
    }

    @Override
    public void startNextDetection() {
        // A null slot id keeps onFillFinished from logging, and -1 marks the round as a plain
        // detection without a fill.
        onFillFinished(null, -1);
    }

    @Override
    public void markWon() {
        // After this, checkEarlyWin returns true at once and queued fill notifications stop early,
        // but no loaders are deleted.
        won.set(true);
    }

    @Override
    public boolean isWon() {
        return won.get();
    }

}
