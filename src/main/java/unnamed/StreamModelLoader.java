package unnamed;

import java.io.InputStream;

@Deprecated
public class StreamModelLoader extends BaseLoader<InputStream> {

    public StreamModelLoader(ModelLoader<Model, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    @Deprecated
    public static class Factory extends BaseLoader.StreamFactory {
    }
}
