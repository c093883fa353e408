/*
 * A function type whose arity is set by implementers and whose invoke takes any number of non-null
 * arguments.
 */
package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.3")
interface VarargFunction<R> : kotlin.jvm.internal.FunctionBase<R>, Function<R> {
    override val arity: Int

    fun invoke(vararg args: Any): R
}
