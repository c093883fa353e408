/*
 * Abstract BaseItem with a count and timestamp; subclasses define update.
 */
package unnamed;

public abstract class TimedItem extends BaseItem {
    public int count;
    public long timestamp;

    public interface ItemCallback<S extends TimedItem> {
        void accept(S item);
    }

    public abstract void update();
}
