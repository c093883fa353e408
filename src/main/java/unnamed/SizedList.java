/*
 * A list of SizedElement entries whose constructors pass an optional maximum size and default
 * value straight to BaseSizedList.
 */
package unnamed;

public class SizedList extends BaseSizedList<SizedElement> {

    public static final int EMPTY_INDEX = 0;

    public SizedList() {
        super();
    }

    public SizedList(int maxSize) {
        super(maxSize);
    }

    public SizedList(int maxSize, SizedElement defaultValue) {
        super(maxSize, defaultValue);
    }
}
