/*
 * Forwards every MemberScope operation to the scope returned by getDelegate, so subclasses
 * override only what they change. Each name-and-location lookup rejects null arguments through
 * Intrinsics.checkNotNullParameter and then calls the same method on the delegate. The name-set
 * methods forward with no checks. getBaseScope walks through nested delegating scopes to the
 * innermost one that is not a DelegatingMemberScope.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DelegatingMemberScope implements MemberScope {
   @NotNull
   public final MemberScope getBaseScope() {
      // Recurses while the delegate is itself a DelegatingMemberScope, so A delegating to B
      // delegating to C returns C. getDelegate is called again in the chosen branch, so it must
      // return the same scope on repeated calls.
      return getDelegate() instanceof DelegatingMemberScope ? 
         ((DelegatingMemberScope)getDelegate()).getBaseScope() : getDelegate();
   }

   @Override
   @NotNull
   public Collection<kotlin.reflect.jvm.internal.impl.descriptors.R45dU> CJA(@NotNull ClassName name, @NotNull LookupLocation location) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(location, "location");
      return getDelegate().CJA(name, location);
   }

   @Override
   @NotNull
   public Collection<PropertyDescriptor> FKavd(@NotNull ClassName name, @NotNull LookupLocation location) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(location, "location");
      return getDelegate().FKavd(name, location);
   }

   @Override
   public void R45dU(@NotNull ClassName name, @NotNull LookupLocation location) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(location, "location");
      getDelegate().R45dU(name, location);
   }

   @Override
   @NotNull
   public Collection<DeclarationDescriptor> getContributedDescriptors(@NotNull DescriptorKindFilter kindFilter, @NotNull Transformer<? super ClassName, Boolean> nameFilter) {
      Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
      Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
      return getDelegate().getContributedDescriptors(kindFilter, nameFilter);
   }

   @Override
   @Nullable
   public TypeSystem rgk(@NotNull ClassName name, @NotNull LookupLocation location) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(location, "location");
      return getDelegate().rgk(name, location);
   }

   @Override
   @NotNull
   public Set<ClassName> U9J() {
      return getDelegate().U9J();
   }

   @Override
   @NotNull
   public Set<ClassName> Y7Bw() {
      return getDelegate().Y7Bw();
   }

   @Override
   @Nullable
   public Set<ClassName> awV() {
      // Unlike the other two name-set methods, this one may return null, and a null from the
      // delegate is passed through unchanged.
      return getDelegate().awV();
   }

   @NotNull
   public abstract MemberScope getDelegate();
}
