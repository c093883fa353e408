package unnamed;

import kotlin.SinceKotlin;

/**
 * Marked as available from Kotlin 1.4; createBuilder returns a Callable2 of unspecified type.
 */
@SinceKotlin(version = "1.4")
public interface Provider {

    Callable2<?> createBuilder();
}
