package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/** Represents a DASH media presentation description. */
public class DashManifest implements FilterableManifest<DashManifest> {
  
  public final long publishTimeMs;
  public final long timeShiftBufferMs;
  public final long minUpdateIntervalMs;
  
  public final long durationMs;
  public final boolean isDynamic;
  public final long presentationDelayMs;
  public final @Nullable ServiceDescription serviceDescription;
  public final @Nullable UtcTiming utcTiming;
  public final @Nullable Uri location;
  public final long minBufferMs;
  public final @Nullable TimeRange programInfo;
  public final List<Period> periods;
  
  public DashManifest(
      long availabilityStartTime,
      long durationMs,
      long minBufferTimeMs,
      boolean dynamic,
      long minUpdateTimeMs,
      long timeShiftBufferDepthMs,
      long suggestedPresentationDelayMs,
      long publishTimeMs,
      @Nullable UtcTiming utcTiming,
      @Nullable ServiceDescription serviceDescription,
      @Nullable TimeRange programInformation,
      @Nullable Uri location,
      List<Period> periods) {
    this.startTimeMs = availabilityStartTime;
    this.durationMs = durationMs;
    this.minBufferMs = minBufferTimeMs;
    this.isDynamic = dynamic;
    this.minUpdateIntervalMs = minUpdateTimeMs;
    this.timeShiftBufferMs = timeShiftBufferDepthMs;
    this.presentationDelayMs = suggestedPresentationDelayMs;
    this.publishTimeMs = publishTimeMs;
    this.utcTiming = utcTiming;
    this.serviceDescription = serviceDescription;
    this.location = location;
    this.programInfo = programInformation;
    this.periods = periods == null ? Collections.emptyList() : periods;
  }
  public final long startTimeMs;
  
  
  /**
   * 从已排序的 StreamKey 队列中依次取出属于同一 Period 的键，并据此筛选出 AdaptationSet 及其 Representation。
   * 第一个不属于该 Period 的键会被放回队列头部。
   *
   * @param originalPeriod 原 Period 中的 AdaptationSet 列表。
   * @param renditionKey 已排序的 StreamKey 队列，末尾须有哨兵键。
   * @return 筛选出的 AdaptationSet 列表。
   */
  public static ArrayList<AdaptationSet> selectAdaptationSets(
          List<AdaptationSet> originalPeriod, LinkedList<StreamKey> renditionKey) {
    StreamKey key = renditionKey.poll();
    int periodId = key.periodIndex;
    ArrayList<AdaptationSet> adaptationSets = new ArrayList<>();
    
    do {
      int adaptationSetId = key.groupIndex;
      AdaptationSet adaptationSet = originalPeriod.get(adaptationSetId);
      List<Representation> representations = adaptationSet.representations;
      ArrayList<Representation> selectedRepresentations = new ArrayList<>();
      
      do {
        Representation representation = representations.get(key.streamIndex);
        selectedRepresentations.add(representation);
        key = renditionKey.poll();
      } while (key.periodIndex == periodId && key.groupIndex == adaptationSetId);
      
      adaptationSets.add(
              new AdaptationSet(
                      adaptationSet.id,
                      adaptationSet.type,
                      selectedRepresentations,
                      adaptationSet.accessibilityDescriptors,
                      adaptationSet.essentialProperties,
                      adaptationSet.supplementalProperties));
    } while (key.periodIndex == periodId);
    renditionKey.addFirst(key);
    return adaptationSets;
  }
  
  @Override
  public final DashManifest copy(List<StreamKey> list) {
    LinkedList<StreamKey> renditionKeys = new LinkedList<>(list);
    Collections.sort(renditionKeys);
    renditionKeys.add(new StreamKey(-1, -1, -1));
    ArrayList<Period> periods = new ArrayList<>();
    long shiftMs = 0;
    long totalDurationMs = -9223372036854775807L;
    for (int periodIndex = 0; periodIndex < getPeriodCount(); ++periodIndex) {
      if (renditionKeys.get(0).periodIndex != periodIndex) {
        long thisPeriodDuration = computePeriodDuration(periodIndex);
        if (thisPeriodDuration != -9223372036854775807L) {
          shiftMs += thisPeriodDuration;
        }
      } else {
        Period period = getPeriod(periodIndex);
        ArrayList<AdaptationSet> adaptationSets = selectAdaptationSets(period.adaptationSets, renditionKeys);
        periods.add(new Period(period.id, period.startMs - shiftMs, adaptationSets, period.eventStreams));
      }
    }
    
    if (durationMs != -9223372036854775807L) {
      totalDurationMs = durationMs - shiftMs;
    }
    
    return new DashManifest(
            startTimeMs,
            totalDurationMs,
            minBufferMs,
            isDynamic,
            minUpdateIntervalMs,
            timeShiftBufferMs,
            presentationDelayMs,
            publishTimeMs,
            utcTiming,
            serviceDescription,
            programInfo,
            location,
            periods);
  }
  
  /**
   * 返回给定 Period 的持续时间。
   *
   * @param periodIndex 周期的索引。
   * @return 持续时间（毫秒）
   */
  public final long computePeriodDuration(int periodIndex) {
    return periodIndex == periods.size() - 1
            ? (durationMs == -9223372036854775807L ? -9223372036854775807L : durationMs - periods.get(periodIndex).startMs)
            : periods.get(periodIndex + 1).startMs - periods.get(periodIndex).startMs;
  }
  
  public final int getPeriodCount() {
    return periods.size();
  }
  
  public final long getPeriodDurationU(int periodIndex) {
    return StringArrays.msToUs(computePeriodDuration(periodIndex));
  }
  
  public final Period getPeriod(int periodIndex) {
    return periods.get(periodIndex);
  }
}
