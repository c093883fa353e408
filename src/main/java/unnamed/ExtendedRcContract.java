package unnamed;

/**
 * Adds no members; it only gives PackageFragment this separate type name.
 */
public interface ExtendedRcContract extends PackageFragment {
}
