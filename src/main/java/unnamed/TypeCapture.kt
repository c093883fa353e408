/*
 * Records, at construction, the type argument T that a subclass gives to TypeCapture,
 * canonicalized by Gson, in type; subclasses implement write for values of T.
 */
package unnamed

import com.google.gson.internal.`$Gson$Types`
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeCapture<T> {

    // The underlying type captured by this instance.
    var type: Type? = resolveTypeArgument(javaClass)

    @Throws(IOException::class)
    public abstract fun write(data: T)

    fun resolveTypeArgument(subclass: Class<*>): Type? {

        // Only the immediate superclass is read, so an indirect subclass whose parent is
        // non-generic gets a plain Class here and takes the throw below.
        val superClass: Type? = subclass.getGenericSuperclass()


        if (superClass is Class<*>) {
            throw RuntimeException("Missing type parameter.")
        }

        val parameterized: ParameterizedType = superClass as ParameterizedType

        return `$Gson$Types`.canonicalize(parameterized.actualTypeArguments[0])
    }
}
