/*
 * Declares the queries and the copy operation of a class descriptor, whose original and copies are
 * of the same descriptor type. The nested defaults class supplies an isFun that rejects a null
 * receiver through ParamChecks and otherwise always answers false.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassDescriptorCore extends DescriptorNode, Toggle {
  public abstract int getModality();

  @NotNull
  public abstract kotlin.reflect.jvm.internal.impl.descriptors.CJA getKind();

  public abstract boolean isInline();

  public boolean isData();

  public boolean isValue();

  @NotNull
  public abstract ClassDescriptorCore getOriginal();

  @NotNull
  public abstract ClassDescriptorCore copy(
      @NotNull kotlin.reflect.jvm.internal.impl.descriptors.CJA newOwner, @NotNull ClassName name, int index);

  @Nullable
  public abstract TypeReference getCompanionObject();

  @Override
  @NotNull
  Collection<ClassDescriptorCore> getSealedSubclasses();

  public final class ClassDescriptorDefaults {
    public static boolean isFun(@NotNull ClassDescriptorCore $this) {
        ParamChecks.checkParameter($this, "this");
        return false;
    }
  }
}
