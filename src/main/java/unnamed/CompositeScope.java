/*
 * Presents a list of MemberSource objects as a single one. Each method first checks its parameters
 * with ParamChecks and then calls the same method on every inner source in list order. The record
 * methods let every source append into the caller's collection. The name methods gather each
 * source's list into a fresh ArrayList, so a name that two sources offer appears twice.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CompositeScope implements MemberSource {
    @NotNull
    public final List<MemberSource> scopes;

    public CompositeScope(@NotNull List<? extends MemberSource> inner) {
        ParamChecks.checkParameter(inner, "inner");
        // The caller's list is kept by reference, so later changes to it change which sources are
        // consulted.
        this.scopes = (List<MemberSource>) inner;
    }

    @Override
    public void recordFunctionsTo(
            @NotNull ClassInfo thisDescriptor, @NotNull ClassName name,
            @NotNull Collection<kotlin.reflect.jvm.internal.impl.descriptors.R45dU> result) {
        ParamChecks.checkParameter(thisDescriptor, "thisDescriptor");
        ParamChecks.checkParameter(name, "name");
        ParamChecks.checkParameter(result, "result");

        // Sources run in list order, so results from earlier sources come first in result.
        for (MemberSource scope : scopes) {
            scope.recordFunctionsTo(thisDescriptor, name, result);
        }
    }


    @NotNull
    @Override
    public List<ClassName> getFunctionNames(@NotNull ClassInfo thisDescriptor) {
        ParamChecks.checkParameter(thisDescriptor, "thisDescriptor");

        List<ClassName> names = new ArrayList<>();
        for (MemberSource scope : scopes) {
            ListUtils.addAll(names, scope.getFunctionNames(thisDescriptor));
        }
        // With no inner sources the result is an empty list.
        return names;
    }

    @NotNull
    @Override
    public List<ClassName> getPropertyNames(@NotNull ClassInfo thisDescriptor) {
        ParamChecks.checkParameter(thisDescriptor, "thisDescriptor");

        List<ClassName> names = new ArrayList<>();
        for (MemberSource scope : scopes) {
            ListUtils.addAll(names, scope.getPropertyNames(thisDescriptor));
        }
        return names;
    }

    @Override
    public void recordPropertiesTo(
            @NotNull ClassInfo thisDescriptor, @NotNull ClassName name,
            @NotNull Collection<kotlin.reflect.jvm.internal.impl.descriptors.R45dU> result) {
        ParamChecks.checkParameter(thisDescriptor, "thisDescriptor");
        ParamChecks.checkParameter(name, "name");
        ParamChecks.checkParameter(result, "result");

        for (MemberSource scope : scopes) {
            scope.recordPropertiesTo(thisDescriptor, name, result);
        }
    }


    @Override
    public void recordClassifierNamesTo(@NotNull ClassInfo thisDescriptor, @NotNull List<ClassifierInfo> result) {
        ParamChecks.checkParameter(thisDescriptor, "thisDescriptor");
        ParamChecks.checkParameter(result, "result");

        for (MemberSource scope : scopes) {
            scope.recordClassifierNamesTo(thisDescriptor, result);
        }
    }

}
