/*
 * A Typed value that also exposes the Typed it wraps.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ChainedAdapter extends Typed {

     @NotNull Typed getDelegate();
 
}
