/*
 * Provides TS extractors through a shared DEFAULT_FACTORY instance that holds no fields. The
 * Uri-and-map overload routes through ExtractorProviderDefaults with this factory, and the
 * no-argument form returns TsExtractor.Y7Bw().
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

import java.util.Map;

/** Factory for {@link TsExtractor} instances. */
public final class TsExtractorsFactory implements ExtractorProvider {

  public static final TsExtractorsFactory DEFAULT_FACTORY =
      new TsExtractorsFactory();

  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    return ExtractorProviderDefaults.createExtractors(this, uri, map);
  }


  @Override
  public final Extractor[] createExtractors() {
    return TsExtractor.Y7Bw();
  }
}
