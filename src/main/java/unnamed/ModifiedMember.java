/*
 * Exposes a member's java.lang.reflect.Modifier bit mask through getModifiers. ModifierUtils turns
 * that mask into a Visibility and into final, static and abstract flags. Each helper first rejects
 * a null member through Intrinsics before reading the mask.
 */
package unnamed;

import java.lang.reflect.Modifier;

import org.jetbrains.annotations.NotNull;

public interface ModifiedMember extends ModifierOwner {
   int getModifiers();

   public static final class ModifierUtils {
      @NotNull
      public static Visibility getVisibility(@NotNull ModifiedMember member) {
         Intrinsics.checkNotNullParameter(member, "this");
         int modifiers = member.getModifiers();
         // Checks run public, then private, then protected, then a fallback. Protected splits into
         // a static and a non-static kind. A mask with none of the three access bits yields
         // package visibility. Example: mask 0x0C (protected plus static) gives
         // ProtectedStaticVisibility.
         return Modifier.isPublic(modifiers) ? Visibilities.Public.INSTANCE : (Modifier.isPrivate(modifiers) ? Visibilities.Private.INSTANCE : (Modifier.isProtected(modifiers) ? (Modifier.isStatic(modifiers) ? ProtectedVisibilities.ProtectedStaticVisibility.INSTANCE : ProtectedVisibilities.ProtectedAndPackage.INSTANCE) : ((ProtectedVisibilities.PackageVisibility)null).INSTANCE));
      }

      public static boolean isFinal(@NotNull ModifiedMember member) {
         Intrinsics.checkNotNullParameter(member, "this");
         return Modifier.isFinal(member.getModifiers());
      }

      public static boolean isStatic(@NotNull ModifiedMember member) {
         Intrinsics.checkNotNullParameter(member, "this");
         return Modifier.isStatic(member.getModifiers());
      }

      public static boolean isAbstract(@NotNull ModifiedMember member) {
         Intrinsics.checkNotNullParameter(member, "this");
         return Modifier.isAbstract(member.getModifiers());
      }
   }
}
