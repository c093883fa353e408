/*
 * Wraps a Java class for use where Kotlin reflection is unavailable: reading members throws, and
 * equality and hash code depend on jClass alone, ignoring moduleName.
 */
package unnamed

import kotlin.jvm.KotlinReflectionNotSupportedError

@SinceKotlin("1.1")
class ClassReference(
    override val jClass: Class<*>,
    val moduleName: String
) : JavaClassContainer {

    override val members: Collection<CallableMember<*>>
        get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean =
        other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
        "$jClass (Kotlin reflection is not available)"
}
