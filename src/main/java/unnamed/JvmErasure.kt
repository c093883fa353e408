package unnamed

import kotlin.SinceKotlin
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

/**
 * A class is its own erasure. For a type parameter, the first upper bound naming a real class
 * wins. For example, T : Comparable<T>, Number erases to Number. Otherwise the first bound is
 * used, or Any if there are none.
 */
val ReflectClassifier.jvmErasure: ReflectClass<*>
    get() = when (this) {
        is ReflectClass<*> -> this
        is ReflectTypeParameter -> {
            // Prefer the first upper bound whose classifier is a class (not an interface or an
            // annotation); otherwise fall back to the first upper bound, or to Any.
            val firstClass = upperBounds.firstOrNull { bound ->
                ((bound as KTypeImpl).O2X().e().U9J() as? ClassDeclaration)?.let { klass ->
                    klass.kind != ClassKind.INTERFACE && klass.kind != ClassKind.ANNOTATION_CLASS
                } ?: false
            }
            (firstClass ?: upperBounds.firstOrNull())?.jvmErasure ?: ReflectionHelper.createKotlinClass(Any::class.java)
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

/**
 * Throws when the type has no classifier.
 */
@SinceKotlin("1.1")
val ReflectType.jvmErasure: ReflectClass<*>
    get() = (classifier
        ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")).jvmErasure
