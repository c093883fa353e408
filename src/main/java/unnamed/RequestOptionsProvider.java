/*
 * Narrows the inherited getCacheKey to return a non-null DeclarationDescriptor.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface RequestOptionsProvider extends OptionsProvider {
	@Override
	public @NotNull DeclarationDescriptor getCacheKey();
}
