package unnamed;

/** Marks an SDK function service (such as in-app purchase) that ServiceLocator hands out. */
public interface BaseFunction {
}
