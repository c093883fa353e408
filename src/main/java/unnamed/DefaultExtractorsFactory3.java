/*
 * Keeps no state. The URI-and-headers path passes this factory itself to ExtractorsHelper along
 * with the request data, while the no-argument path asks the helper for its default set with no
 * request context.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

/**
 * 解析器工厂实现，委托给 {@link ExtractorsHelper}。
 */
public final class DefaultExtractorsFactory3 implements ExtractorsFactory {

    /**
     * 单例实例。
     */
    public static final DefaultExtractorsFactory3 INSTANCE = new DefaultExtractorsFactory3();

    /**
     * 创建解析器数组。
     *
     * @param uri 媒体的URI。
     * @param responseHeaders 响应头信息。
     * @return 解析器数组。
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return ExtractorsHelper.createExtractors(this, uri, responseHeaders);
    }


    @Override
    public final Extractor[] createExtractors() {
        return ExtractorsHelper.createDefaultExtractors();
    }
}
