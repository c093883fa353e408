/*
 * Gives List<String> a type of its own and adds no methods.
 */
package unnamed;

import java.util.List;

public interface StringList extends List<String> {
}
