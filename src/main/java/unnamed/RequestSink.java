package unnamed;

import unnamed.KotlinClassFinder.Request2;

public final class RequestSink {

    // Intentionally does nothing with the request.
    public static void consume(Request2 request) {
    }
}
