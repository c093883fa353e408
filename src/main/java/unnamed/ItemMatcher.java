/*
 * Defines a single boolean test of whether two TypeConstructor values match.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ItemMatcher {

  /**
   * Compares two type constructors.
   */
  public boolean matches(@NotNull TypeConstructor first, @NotNull TypeConstructor second);
}
