/*
 * Stateless ExtractorsFactory used through INSTANCE. The no-argument form returns the array from
 * CJA.Y7Bw(), and the Uri/Map form delegates to ExtractorsFactories.createExtractors with this
 * factory.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

public final class DefaultExtractorsFactory2 implements ExtractorsFactory {
  public static final DefaultExtractorsFactory2 INSTANCE = new DefaultExtractorsFactory2();

  @Override
  public final Extractor[] createExtractors(){
    return com.google.android.exoplayer2.extractor.ts.CJA.Y7Bw();
  }


  @Override
  public Extractor[] createExtractors(Uri uri, Map map){
    return ExtractorsFactories.createExtractors(this,uri,map);
  }
}
