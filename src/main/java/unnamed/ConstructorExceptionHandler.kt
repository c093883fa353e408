/*
 * Caches one Throwable-to-Throwable mapping function per exception class: the function comes from
 * ExceptionsConstructorKt.CJA and is built lazily.
 */
package unnamed

import kotlinx.coroutines.internal.ExceptionsConstructorKt
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

/**
 * Caches, per exception class, the mapping function created for that class.
 */
@IgnoreJRERequirement
internal object ConstructorExceptionHandler : ExceptionMapper() {
    @JvmField
    val constructors = object : ClassValue<(Throwable) -> Throwable>() {
        // ClassValue keeps one computed value per class, so later lookups for that class reuse it.
        override fun computeValue(type: Class<*>?): (Throwable) -> Throwable =
            ExceptionsConstructorKt.CJA(type as Class<out Throwable>)
    }

    override fun mapException(c: Class<out Throwable>): (Throwable) -> Throwable = constructors[c]
}
