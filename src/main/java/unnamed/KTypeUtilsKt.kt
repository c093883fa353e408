/*
 * Extensions on ReflectType that cast receivers to KTypeImpl, which throws ClassCastException
 * otherwise. isSameTypeReversed just swaps the arguments of isSameType.
 */
package unnamed

import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

@kotlin.SinceKotlin(version = "1.1")
public fun ReflectType.isSameType(other: ReflectType): Boolean =
        TypeUtilsKt.iwB((this as KTypeImpl).O2X(), (other as KTypeImpl).O2X())

@kotlin.SinceKotlin(version = "1.1")
public fun ReflectType.withNullable(nullable: Boolean): ReflectType = (this as KTypeImpl).WrrR(nullable)

@kotlin.SinceKotlin(version = "1.1")
public fun ReflectType.isSameTypeReversed(other: ReflectType): Boolean = other.isSameType(this)
