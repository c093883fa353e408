/*
 * Resolves a ClassId to a ClassDescriptor by asking each package fragment that the provider
 * returns for the class's package. Only deserialized fragments are consulted, through their own
 * class resolver. The first non-null result is returned, and null means no fragment had the class.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassFinder implements ClassResolver {

    @NotNull
    public final PackageFragmentProvider packageFragmentProvider;

    public ClassFinder(@NotNull PackageFragmentProvider packageFragmentProvider) {
        Intrinsics.checkNotNullParameter(packageFragmentProvider, "packageFragmentProvider");
        this.packageFragmentProvider = packageFragmentProvider;
    }

    @Override
    @Nullable
    public ClassDescriptor findClass(@NotNull ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        PackageFragmentProvider provider = packageFragmentProvider;
        FqName fqName = classId.getPackageFqName();
        Intrinsics.checkNotNullExpressionValue(fqName, "classId.packageFqName");

        // Fragments of any other type are skipped, so a package served only by non-deserialized
        // fragments yields null.
        for (PackageFragmentDescriptor packageFragment : PackageFragmentUtils.packageFragments(provider, fqName)) {

            if (packageFragment instanceof DeserializedPackageFragment) {
                ClassDescriptor it = ((DeserializedPackageFragment) packageFragment).getClassResolver().findClass(classId);
                if (it != null) {
                    return it;
                }
            }
        }

        return null;
    }
}
