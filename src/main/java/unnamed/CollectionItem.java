/*
 * Abstract named item whose text form appends its info's description.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class CollectionItem {
    @NotNull
    public String name;

    @NotNull
    public ItemInfo info;


    @Override
    @NotNull
    public String toString() {
        // A name "Foo" with description "bar" gives "Foo (bar)"; an empty description gives just
        // "Foo".
        String description = getDescription();
        if (description.length() > 0) {
            return name + " (" + description + ")";
        } else {
            return name;
        }
    }

    @NotNull
    public String getDescription() {
        return getInfo().getDescription();
    }

    @NotNull
    public ItemInfo getInfo() {
        return info;
    }
}
