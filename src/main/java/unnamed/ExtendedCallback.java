package unnamed;

/**
 * Adds no members of its own beyond BaseCallback.
 */
public interface ExtendedCallback extends BaseCallback {
}
