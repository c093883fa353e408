package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Receives one result. The argument is annotated as never null.
 */
public interface ResultCallback5 {
    void onResult(@NotNull AdContext2 bubbleBuilder);
}
