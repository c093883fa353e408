/*
 * Reports a KotlinType as terminal when its getFqName() result is a TerminalNode; a null result
 * yields false.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ChainNodesKt {
   public static final boolean isTerminal(@NotNull KotlinType type) {
      Intrinsics.checkNotNullParameter(type, "<this>");
      return type.getFqName() instanceof TerminalNode;
   }
}
