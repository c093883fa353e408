/*
 * Loads URL models by wrapping each URL in a Model and passing it to a Model-to-InputStream loader
 * that the factory obtains from the multi-model factory.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

public class UrlModelLoader implements ModelLoader<URL, InputStream> {
  public final ModelLoader<Model, InputStream> delegate;

  public UrlModelLoader(ModelLoader<Model, InputStream> delegate) {
    this.delegate = delegate;
  }

  @Override
  public LoadData<InputStream> buildLoadData(@NonNull URL model, int width, int height,
      @NonNull Options options) {
    return delegate.buildLoadData(new Model(model), width, height, options);
  }

  @Override
  public boolean handles(@NonNull URL model) {
    // Every URL is accepted; whether it loads is left to the delegate.
    return true;
  }

  public static class Factory implements ModelLoaderFactory<URL, InputStream> {
    @NonNull
    @Override
    public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // The delegate is looked up once per build from the registered Model loaders.
      return new UrlModelLoader(multiFactory.build(Model.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
