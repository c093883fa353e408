package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class PackageFragmentBase extends NamedDescriptorBase implements PackageFragment {
  @NotNull
  public final FqName fqName;
  @NotNull
  public final String debugName;

  public PackageFragmentBase(@NotNull AdContext2 module, @NotNull FqName fqName) {
    super(module, AnnotationSet.FACTORY.empty(), fqName.shortNameOrSpecial(), SourceElement.NO_SOURCE);
    this.fqName = fqName;
    this.debugName = "package " + fqName + " of " + module;
  }

  @NotNull
  @Override
  public AdContext2 getContainingModule() {
    return (AdContext2) super.getContainingModule();
  }

  @Override
  public <R, D> R accept(@NotNull DescriptorVisitor<R, D> visitor, D data) {
    return visitor.visitPackageFragmentDescriptor(this, data);
  }

  @NotNull
  @Override
  public final FqName getFqName() {
    return this.fqName;
  }

  @NotNull
  @Override
  public SourceElement getSource() {
    SourceElement NO_SOURCE = SourceElement.NO_SOURCE;
    return NO_SOURCE;
  }

  @NotNull
  @Override
  public String toString() {
    return this.debugName;
  }
}
