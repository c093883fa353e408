package unnamed;

/**
 * An empty marker implementation of {@link Transformation2}.
 */
public final class EmptyTransformation implements Transformation2 {
}
