// ContractsDsl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.contracts.ConditionalEffect

import kotlin.contracts.Effect

import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

/**
 * An Effect that can be narrowed into a ConditionalEffect, so callers must opt in to
 * ExperimentalContracts.
 */
@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
interface ContractScope : Effect {
    /**
     * Infix, so it reads as "effect implies condition"; the effect is claimed only when the
     * expression is true.
     */
    @ExperimentalContracts
    @ContractsDsl
    infix fun implies(booleanExpression: Boolean): ConditionalEffect
}
