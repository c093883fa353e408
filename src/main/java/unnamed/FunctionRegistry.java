/*
 * Collects per-function enhancement metadata into one insertion-ordered map keyed by a signature
 * string. A ClassBuilder fixes the owner class name, and its function method creates a
 * FunctionBuilder. The caller's init lambda then adds parameters and sets a return type, after
 * which build runs and the resulting key and FunctionEnhancementInfo go into the outer registry's
 * map. Parameters keep the order in which addParameter is called, and the last return-type setter
 * called wins. Because ClassBuilder is an inner class, every class builder made from one registry
 * writes into that same map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt___ArraysKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

import org.jetbrains.annotations.NotNull;

public final class FunctionRegistry {
    /**
     * Keyed by the string that build produces. Registering the same key again replaces the earlier
     * value but keeps the entry's original position in the LinkedHashMap.
     */
    @NotNull
    public final Map<String, FunctionEnhancementInfo> functions = new LinkedHashMap<>();

    @NotNull
    public final Map<String, FunctionEnhancementInfo> getFunctions() {
        return this.functions;
    }

    public final class ClassBuilder {
        @NotNull
        public final String className;

        public ClassBuilder(@NotNull String className) {
            Intrinsics.checkNotNullParameter(className, "className");
            this.className = className;
        }

        @NotNull
        public final String getClassName() {
            return this.className;
        }

        public final void function(@NotNull String name, @NotNull Function1<? super FunctionBuilder, Unit> init) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(init, "init");
            FunctionBuilder builder = new FunctionBuilder(name);
            // init runs to completion before build, so only what the lambda does during this call
            // is recorded in the registered entry.
            init.invoke(builder);

            Pair<String, FunctionEnhancementInfo> result = builder.build();
            functions.put(result.getFirst(), result.getSecond());
        }

        // 一个类中可以有多个Function
        public final class FunctionBuilder {
            @NotNull
            public final String functionName;
            @NotNull
            public final List<Pair<String, TypeEnhancementInfo>> parameters = new ArrayList<>();
            @NotNull
            public Pair<String, TypeEnhancementInfo> returnType = TupleUtils.pairOf("V", null);

            public FunctionBuilder(@NotNull String functionName) {
                Intrinsics.checkNotNullParameter(functionName, "functionName");
                this.functionName = functionName;
            }

            @NotNull
            public final String getFunctionName() {
                return this.functionName;
            }

            public final void addParameter(@NotNull String type, @NotNull TypeQualifiers... qualifiers) {
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(qualifiers, "qualifiers");
                TypeEnhancementInfo info;
                // With no qualifiers the parameter records null info rather than an empty map,
                // unlike setReturnType, which always creates a TypeEnhancementInfo.
                if (qualifiers.length == 0) {
                    info = null;
                } else {
                    // 按参数下标记录限定符
                    Iterable indexedQualifiers = ArraysKt___ArraysKt.By(qualifiers);
                    int capacity = RangeUtils.coerceAtLeast(MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(indexedQualifiers, 10)), 16);
                    Map<Integer, TypeQualifiers> qualifierMap = new LinkedHashMap<>(capacity);
                    for (IndexedItem item : (Iterable<IndexedItem>) indexedQualifiers) {
                        // Each qualifier is stored under the index its IndexedItem carries; if an
                        // index appears twice, Map.put keeps only the last value.
                        qualifierMap.put(item.getIndex(), (TypeQualifiers) item.getValue());
                    }
                    info = new TypeEnhancementInfo(qualifierMap);
                }
                parameters.add(TupleUtils.pairOf(type, info));
            }

            public final void setReturnType(@NotNull String type, @NotNull TypeQualifiers... qualifiers) {
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(qualifiers, "qualifiers");
                Iterable indexedQualifiers = ArraysKt___ArraysKt.By(qualifiers);
                int capacity = RangeUtils.coerceAtLeast(MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(indexedQualifiers, 10)), 16);
                Map<Integer, TypeQualifiers> qualifierMap = new LinkedHashMap<>(capacity);
                for (IndexedItem item : (Iterable<IndexedItem>) indexedQualifiers) {
                    qualifierMap.put(item.getIndex(), (TypeQualifiers) item.getValue());
                }
                // Replaces any earlier return type, including one set by setPrimitiveReturnType.
                returnType = TupleUtils.pairOf(type, new TypeEnhancementInfo(qualifierMap));
            }

            public final void setPrimitiveReturnType(@NotNull JvmPrimitiveType type) {
                Intrinsics.checkNotNullParameter(type, "type");
                String desc = type.getDesc();
                Intrinsics.checkNotNullExpressionValue(desc, "type.desc");
                // Primitive return types carry no qualifier info, only the type's descriptor
                // string.
                returnType = TupleUtils.pairOf(desc, null);
            }

            @NotNull
            public final Pair<String, FunctionEnhancementInfo> build() {
                SignatureBuildingComponents components = SignatureBuildingComponents.CJA;
                String ownerName = ClassBuilder.this.getClassName();
                String name = this.getFunctionName();
                // Parameter types are gathered in addParameter call order, so the resulting key
                // depends on that order.
                ArrayList<String> parameterTypes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parameters, 10));
                for (Pair<String, TypeEnhancementInfo> parameter : parameters) {
                    parameterTypes.add(parameter.getFirst());
                }

                // hKwVZ receives the function name, the parameter type strings and the return type
                // string; its result is passed with the owner class name to zzK8, whose result
                // becomes the map key.
                String descriptor = components.hKwVZ(name, parameterTypes, returnType.getFirst());
                String first = components.zzK8(ownerName, descriptor);

                TypeEnhancementInfo second = returnType.getSecond();
                // Infos line up one-to-one with parameterTypes by position, with null entries for
                // parameters added without qualifiers.
                ArrayList<TypeEnhancementInfo> parameterInfos = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parameters, 10));
                for (Pair<String, TypeEnhancementInfo> parameter : parameters) {
                    parameterInfos.add(parameter.getSecond());
                }

                return TupleUtils.pairOf(first, new FunctionEnhancementInfo(second, parameterInfos));
            }
        }

    }

    @NotNull
    public static final Map getFunctionsOf(FunctionRegistry registry) {
        return registry.functions;
    }
}
