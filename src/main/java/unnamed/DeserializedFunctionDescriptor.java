/*
 * Holds a function declaration read from serialized metadata together with the ProtoBuf.Function
 * record, name resolver, type table, version requirement table and optional container source
 * needed to interpret it. The main constructor hands the common descriptor data to
 * DeserializedMemberDescriptorBase, turning a null source into SourceElement.NO_SOURCE, then
 * checks the remaining arguments and stores them. The mask constructor only forwards to the main
 * one. The copy method d creates a sibling instance with a new owner, kind, annotations and
 * source, reusing this instance's proto and tables through the getters.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeserializedFunctionDescriptor extends DeserializedMemberDescriptorBase implements DeserializedCallableContract {
    /**
     * proto, nameResolver, typeTable and versionRequirementTable are null-checked in the main
     * constructor; containerSource is the only field here that may stay null.
     */
    @NotNull
    public final ProtoBuf.Function proto;
    @NotNull
    public final NameResolver nameResolver;
    @NotNull
    public final TypeTable typeTable;
    @NotNull
    public final VersionRequirementTable versionRequirementTable;
    @Nullable
    public final ContainerSource containerSource;

    // Default-argument constructor: bit 0x400 of the mask drops the given source
    public DeserializedFunctionDescriptor(DeclarationDescriptor containingDeclaration, kotlin.reflect.jvm.internal.impl.descriptors.R45dU original, Annotations annotations, Name name,
            CallableMemberDescriptor.Kind kind, ProtoBuf.Function proto, NameResolver nameResolver, TypeTable typeTable, VersionRequirementTable versionRequirementTable, ContainerSource containerSource, SourceElement source,
            int mask, DefaultConstructorMarker marker) {
        // With the bit set, for example mask 0x400, null is forwarded as the source and the main
        // constructor then uses SourceElement.NO_SOURCE; with the bit clear, as in mask 0, the
        // given source passes through unchanged.
        this(containingDeclaration, original, annotations, name, kind, proto, nameResolver, typeTable, versionRequirementTable, containerSource, (mask & 0x400) != 0 ? null : source);
    }

    @Override
    @NotNull
    public kotlin.reflect.jvm.internal.impl.descriptors.impl.CJA d(@NotNull DeclarationDescriptor newOwner, @Nullable kotlin.reflect.jvm.internal.impl.descriptors.FKavd original,
            @NotNull CallableMemberDescriptor.Kind kind, @Nullable Name newName,
            @NotNull Annotations annotations, @NotNull SourceElement source) {
        Intrinsics.checkNotNullParameter(newOwner, "newOwner");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(source, "source");
        // The cast keeps a null original as null; a non-null original of another type fails here
        // with ClassCastException.
        kotlin.reflect.jvm.internal.impl.descriptors.R45dU original2 = (kotlin.reflect.jvm.internal.impl.descriptors.R45dU) original;
        Name name = newName;
        // A null newName means the copy keeps this descriptor's own name, which is checked to be
        // non-null before use.
        if (name == null) {
            name = getName();
            Intrinsics.checkNotNullExpressionValue(name, "name");
        }
        // The copy receives the same proto, resolver and table objects that this instance's
        // getters return, so both descriptors read one shared metadata record.
        DeserializedFunctionDescriptor descriptor = new DeserializedFunctionDescriptor(newOwner, original2, annotations, name, kind, getProto(), getNameResolver(),
                getTypeTable(), getVersionRequirementTable(), getContainerSource(), source);
        descriptor.q(i());
        return descriptor;
    }

    @Override
    @NotNull
    public TypeTable getTypeTable() {
        return this.typeTable;
    }

    @Override
    @NotNull
    public ProtoBuf.Function getProto() {
        return this.proto;
    }

    @Override
    @NotNull
    public NameResolver getNameResolver() {
        return this.nameResolver;
    }

    @NotNull
    public VersionRequirementTable getVersionRequirementTable() {
        return this.versionRequirementTable;
    }

    @Override
    @Nullable
    public ContainerSource getContainerSource() {
        return this.containerSource;
    }

    public DeserializedFunctionDescriptor(@NotNull DeclarationDescriptor containingDeclaration, @Nullable kotlin.reflect.jvm.internal.impl.descriptors.R45dU original,
            @NotNull Annotations annotations, @NotNull Name name, @NotNull CallableMemberDescriptor.Kind kind, @NotNull ProtoBuf.Function proto,
            @NotNull NameResolver nameResolver, @NotNull TypeTable typeTable,
            @NotNull VersionRequirementTable versionRequirementTable, @Nullable ContainerSource containerSource, @Nullable SourceElement source) {
        // Java requires the super call first, so the null-to-NO_SOURCE substitution happens inline
        // here and the parameter checks below run only after the base constructor has finished.
        super(containingDeclaration, original, annotations, name, kind, source != null ? source : SourceElement.NO_SOURCE);
        Intrinsics.checkNotNullParameter(containingDeclaration, "containingDeclaration");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        Intrinsics.checkNotNullParameter(versionRequirementTable, "versionRequirementTable");
        this.proto = proto;
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        this.containerSource = containerSource;
    }
}
