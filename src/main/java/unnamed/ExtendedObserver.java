package unnamed;

/**
 * Adds no members of its own beyond Keyed.
 */
public interface ExtendedObserver extends Keyed {
}
