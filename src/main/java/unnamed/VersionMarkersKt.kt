/*
 * Declares fifteen top-level functions with empty bodies that differ only by name and @SinceKotlin
 * level: thirteen at 1.1 and two at 1.3.
 */
package unnamed

import kotlin.SinceKotlin

// 空方法，只携带 @SinceKotlin 版本信息

@SinceKotlin("1.1")
fun noOpSince11A() {}

@SinceKotlin("1.3")
fun noOpSince13A() {}

@SinceKotlin("1.1")
fun noOpSince11B() {}

@SinceKotlin("1.3")
fun noOpSince13B() {}

@SinceKotlin("1.1")
fun noOpSince11C() {}

@SinceKotlin("1.1")
fun noOpSince11D() {}

@SinceKotlin("1.1")
fun noOpSince11E() {}

@SinceKotlin("1.1")
fun noOpSince11F() {}

@SinceKotlin("1.1")
fun noOpSince11G() {}

@SinceKotlin("1.1")
fun noOpSince11H() {}

@SinceKotlin("1.1")
fun noOpSince11I() {}

@SinceKotlin("1.1")
fun noOpSince11J() {}

@SinceKotlin("1.1")
fun noOpSince11K() {}

@SinceKotlin("1.1")
fun noOpSince11L() {}

@SinceKotlin("1.1")
fun noOpSince11M() {}
