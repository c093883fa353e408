package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.IOException;
import java.util.List;

/** Extracts media samples from a container file. */
public interface Extractor {

  /** Factory for {@link Extractor} instances. */
  interface ExtractorFactory {

    /**
     * Returns a new {@link Extractor} instance, or null.
     *
     * @param trackId        生成的Extractor对应的id
     * @param format         Extractor对应的格式
     * @param hasNextExtractor 当前Extractor是否有下一层
     * @param sampleFormats  样本格式
     * @param trackOutput    output{@link TrackOutput}
     */
    @Nullable Extractor create(int trackId, com.google.android.exoplayer2.zzK8 format, boolean hasNextExtractor,
        List<com.google.android.exoplayer2.zzK8> sampleFormats, @Nullable TrackOutput trackOutput,
        ExtractorListener listener);
  }

  /** A provider of {@link TrackOutput} instances for extracted tracks. */
  interface TrackOutputProvider {

    /**
     * Track output
     *
     * @param id   track id
     * @param type 对应的类型
     */
    TrackOutput track(int id, int type);
  }

  /**
     * 从输入中读取数据。
     * @throws IOException 读取出错时
     */
    boolean extract(ExtractorInput input) throws IOException;

  /**
   * 初始化对象.
   *
   * @param output 初始化监听
   * @param startTimeUs 开始时间
   * @param timeUs 时间
   */
  void init(@Nullable TrackOutputProvider output, long startTimeUs, long timeUs);

  /**
   * 返回该 extractor 的索引，可能为{@code null}。
   */
  @Nullable
  SeekMap getSeekMap();

  /**
   * @return 如果未知，就返回null。
   */
  @Nullable
  com.google.android.exoplayer2.zzK8[] getSampleExtractors();

  /** 释放extractor持有的资源。 */
  void release();
}
