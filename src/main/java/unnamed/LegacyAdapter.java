/*
 * Deprecated marker that only joins two legacy interfaces into one type.
 */
package unnamed;

@Deprecated
public interface LegacyAdapter extends LegacyGlideComponentRegistrar, LegacyModuleOptions {}
