/*
 * Subclasses give, for each exception class, a function that turns a thrown exception into
 * another.
 */
package unnamed

abstract class ExceptionMapper {
    abstract fun mapException(exceptionClass: Class<out Throwable>): (Throwable) -> Throwable
}
