/*
 * Holds a name and a count in final fields set once by the constructor.
 */
package unnamed;

public final class NameCount implements KeyMarker {
    public final String name;
    public final int count;

    public NameCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
