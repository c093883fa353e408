/*
 * Abstract generic wrapper that hands its wrapped value to BaseWrapper's constructor.
 */
package unnamed;

public abstract class ObjectWrapper<T> extends BaseWrapper<T> {

    public ObjectWrapper(T t) {
        super(t);
    }
}
