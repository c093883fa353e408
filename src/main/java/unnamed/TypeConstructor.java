/*
 * Describes a type constructor: its type parameters, supertypes, built-ins and an optional
 * classifier descriptor, plus refine, which yields a TypeConstructor for a given
 * KotlinTypeRefiner.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypeConstructor extends ClassifierBase {
   @NotNull
   List<TypeParameterDescriptor> getParameters();

   @NotNull
   Collection<KotlinType> getSupertypes();

   boolean R45dU();

   @NotNull
   kotlin.reflect.jvm.internal.impl.builtins.Y7Bw getBuiltIns();

   @Nullable
   ClassifierDescriptor U9J();

   @NotNull
   TypeConstructor refine(@NotNull KotlinTypeRefiner refiner);
}
