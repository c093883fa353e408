/*
 * Abstract DataHolder subtype that only passes its data up to the parent constructor.
 */
package unnamed;

public abstract class ParamHolder<T> extends DataHolder<T> {

    public ParamHolder(T data) {
        super(data);
    }

}
