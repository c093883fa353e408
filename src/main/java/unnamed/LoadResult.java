/*
 * Immutable result of a load: the originating request, any error, the payload and an extra value.
 * All four are set once in the constructor.
 */
package unnamed;

public final class LoadResult {
    public final EventBusHolder request;
    public final Throwable error;
    public final Object payload;
    public final Object extra;

    public LoadResult(EventBusHolder request, Throwable error, Object payload, Object extra) {
        this.request = request;
        this.error = error;
        this.payload = payload;
        this.extra = extra;
    }
}
