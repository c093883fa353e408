package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder.Request;

public final class RequestSink {

    // Intentionally does nothing with the request.
    public static void consume(Request request) {
    }
}
