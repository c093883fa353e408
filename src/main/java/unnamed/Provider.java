package unnamed;

import kotlin.Function;

import kotlin.SinceKotlin;

/**
 * Marked as available from Kotlin 1.4; createBuilder returns a Function of unspecified type.
 */
@SinceKotlin(version = "1.4")
public interface Provider {

    Function<?> createBuilder();
}
